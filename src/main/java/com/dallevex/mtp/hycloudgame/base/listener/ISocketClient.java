package com.dallevex.mtp.hycloudgame.base.listener;

import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.base.websocket.WebSocketConfig;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.api.ISocketPacket;

/**
 * A client socket: connects, sends frames, hands what it receives (read by the parse strategy)
 * to the dispatcher and its states to the listener; the monitor logs in and beats the heart.
 */
public interface ISocketClient {

    void connect(String host, String port, ISocketStateMonitor monitor);

    void connect(String url, WebSocketConfig config, ISocketStateMonitor monitor);

    void setMessageParseStrategy(WebSocketHandler.OnMessageDispatchListener strategy);

    void setMessageDispatcher(IMessageDispatcher dispatcher);

    void setSocketStateListener(ISocketStateListener listener);

    /**
     * Called when the login was answered: tells the listener init completed (once a connection)
     * and starts the heartbeat.
     */
    void checkNotifyInitCompleted();

    void sendTubeRequest(ISocketPacket packet);

    void reConnect();

    void disconnect();

    void destroy();
}
