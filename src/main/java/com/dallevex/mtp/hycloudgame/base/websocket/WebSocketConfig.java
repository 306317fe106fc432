/*
 * Holds the headers that WebSocketClient.open copies into each opening request, including
 * reconnects.
 */
package com.dallevex.mtp.hycloudgame.base.websocket;

import java.util.HashMap;

/**
 * Headers sent with a WebSocket's opening request.
 */
public class WebSocketConfig {
    private HashMap<String, String> header;

    public HashMap<String, String> getHeader() {
        return header;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }
}
