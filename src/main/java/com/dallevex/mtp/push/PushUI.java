/*
 * WUP API of servant "pushui". Both calls send a PushTokenReq under "tReq" and read a PushTokenRsp
 * from "tRsp". TokenSyncHelper uses bindToken when a user is synced and unbindToken on logout.
 */
package com.dallevex.mtp.push;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The push server: which user each push token reaches.
 */
@NSApi(WupProtocol.class)
@WupServant("pushui")
public interface PushUI {
    /**
     * The key and class given here match the defaults, so without WupRsp the same "tRsp" would be
     * read into PushTokenRsp, taken from the NSCall type argument.
     */
    @WupRsp(classes = PushTokenRsp.class, keys = "tRsp")
    NSCall<PushTokenRsp> bindToken(@WupReq("tReq") PushTokenReq req);

    @WupRsp(classes = PushTokenRsp.class, keys = "tRsp")
    NSCall<PushTokenRsp> unbindToken(@WupReq("tReq") PushTokenReq req);
}
