package com.dallevex.mtp.hycloudgame.base;

import android.content.Context;

import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketClient;

public final class SocketFactory {

    private SocketFactory() {
    }

    /**
     * The client for socketType. The WebSocket client is the only kind this build has, so every
     * type (SOCKET_TYPE_TCP too) gets one.
     */
    public static ISocketClient createSocket(int socketType, boolean autoReconnect, Context context) {
        return new WebSocketClient(context, autoReconnect);
    }
}
