package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.jce.wup.UniPacket;

/**
 * Sends a WUP packet made by the caller (servant, function and values already set) and answers
 * with the packet the server sends back.
 */
@NSApi(WupProtocol.class)
public interface UnipacketApi {
    NSCall<UniPacket> request(UniPacket packet);
}
