package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

/**
 * Told, for each group id asked for, whether the push long link joined it.
 */
public interface RegisterPushMsgListener {
    void onRegisterSucceed(RegistResultInfo registResultInfo);

    void onRegisterFailed(RegistResultInfo registResultInfo);
}
