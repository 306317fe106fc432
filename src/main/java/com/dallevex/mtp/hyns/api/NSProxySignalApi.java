package com.dallevex.mtp.hyns.api;

import android.content.Context;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

/**
 * Sockets of the mini-program proxy signalling: binary and text messages over a WebSocket.
 */
@NSApi(HySignalProtocol.class)
public interface NSProxySignalApi {

    IProxySignalManager newProxySignalItem(NSProxySignalInitParam param, Context context);

    interface IProxySignalManager {
        void connect(NSConnectConfig config, IProxySignalListener listener);

        /**
         * type 2 sends data as a text message, any other type as a binary one.
         */
        void sendWebSocketPacket(byte[] data, int type);

        void addJceRspListener(IProxySignalJceMsgListener listener);

        void disconnect();

        void destroy();
    }

    class NSProxySignalInitParam {
    }
}
