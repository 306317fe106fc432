package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

/**
 * Signs the logged-in user in on the push long link.
 */
@NSApi(HySignalProtocol.class)
public interface NSVerifyApi {

    /**
     * Sends the login token of the signed-in account, if any, and tells the listener the result.
     */
    void verifyTokenIfNeed(VerifyBizListener listener);

    interface VerifyBizListener {
        void onResult(boolean success, String error);
    }
}
