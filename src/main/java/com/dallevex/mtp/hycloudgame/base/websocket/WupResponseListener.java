package com.dallevex.mtp.hycloudgame.base.websocket;

import com.duowan.jce.wup.UniPacket;

/**
 * Told the WUP packet a socket received for a request id.
 */
public interface WupResponseListener {
    void onResponse(UniPacket packet);
}
