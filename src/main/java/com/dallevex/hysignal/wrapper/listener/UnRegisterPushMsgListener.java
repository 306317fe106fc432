package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

/**
 * Told, for each group id asked for, whether the push long link left it.
 */
public interface UnRegisterPushMsgListener {
    void onUnRegisterSucceed(RegistResultInfo registResultInfo);

    void onUnRegisterFailed(RegistResultInfo registResultInfo);
}
