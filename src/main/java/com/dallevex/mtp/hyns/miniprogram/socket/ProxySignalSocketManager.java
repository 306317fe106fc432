/*
 * Each connect closes any earlier socket of this manager and opens a new one, so a manager holds
 * at most one socket at a time. OkHttp calls back on its own threads. Callbacks from a socket that
 * a later connect replaced are dropped, while those of a socket closed by disconnect still arrive,
 * so its close is reported. Incoming frames go to every registered JCE listener; connection events
 * go only to the listener given to the latest connect.
 */
package com.dallevex.mtp.hyns.miniprogram.socket;

import android.content.Context;

import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketClient;
import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.duowan.taf.jce.JceParser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A proxy signalling socket over OkHttp's WebSocket (to the config's url, or where the
 * "hyHalConfig" setting points). Type 2 is a text message; a binary one is a WebSocketCommand,
 * whose type and body reach the listeners.
 */
public class ProxySignalSocketManager implements NSProxySignalApi.IProxySignalManager {

    private static final String TAG = "ProxySignalSocketManager";
    /**
     * Send type and received action for text frames; received text is passed on as its UTF-8
     * bytes.
     */
    public static final int TYPE_TEXT = 2;
    public static final int ERROR_CONNECTION = -1;

    /**
     * One client for all managers, so their sockets share its connection pool and threads.
     */
    private static final OkHttpClient sOkHttp = new OkHttpClient();

    private final Context context;
    /**
     * Copy-on-write, so deliver can run on OkHttp's thread while listeners are added; a listener
     * added during a delivery gets only later frames.
     */
    private final List<IProxySignalJceMsgListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Written by connect and disconnect and read on OkHttp callback threads, hence volatile; null
     * while not connected.
     */
    private volatile WebSocket webSocket;
    /**
     * Set by disconnect so that a failure of the socket being closed is reported as a disconnect,
     * not an error.
     */
    private volatile boolean closing;

    public ProxySignalSocketManager(Context context) {
        // Keeps the application context when there is one, rather than the context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void connect(NSConnectConfig config, final IProxySignalListener listener) {
        // Closing first and then clearing closing means failures of the new socket count as errors
        // again.
        disconnect();
        closing = false;
        String url = WebSocketClient.resolveUrl(context, config.getUrl());
        MTPApi.LOGGER.info(TAG, "connect %s (asked for %s)", url, config.getUrl());
        Request.Builder request = new Request.Builder().url(url);
        if (config.getUserId() != null) {
            // The user id is sent as a request header only when the config has one.
            request.header("HUYA_UID", String.valueOf(config.getUserId().lUid));
        }
        webSocket = sOkHttp.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                // A callback from a socket replaced by a later connect is ignored here and in
                // every handler below.
                if (isStale(ws)) {
                    return;
                }
                listener.onSocketConnected();
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (isStale(ws)) {
                    return;
                }
                deliver(TYPE_TEXT, text.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                if (isStale(ws)) {
                    return;
                }
                // The frame is read as a JCE WebSocketCommand: its command type becomes the action
                // and its data the body. A frame that does not parse is only logged.
                WebSocketCommand command = JceParser.parse(bytes.toByteArray(), new WebSocketCommand());
                if (command != null) {
                    deliver(command.iCmdType, command.vData);
                } else {
                    MTPApi.LOGGER.error(TAG, "unreadable frame of %d bytes", bytes.size());
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Answers the peer's close with the same code and reason, so the close handshake
                // completes and onClosed follows.
                ws.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (isStale(ws)) {
                    return;
                }
                listener.onSocketDisconnected();
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (isStale(ws)) {
                    return;
                }
                // After disconnect, a failure of the closing socket is reported as a disconnect;
                // otherwise it is reported as ERROR_CONNECTION with the cause.
                if (closing) {
                    listener.onSocketDisconnected();
                } else {
                    listener.onSocketError(ERROR_CONNECTION, t);
                }
            }
        });
    }

    /**
     * Stale only when another socket is current; after disconnect the field is null, so the closed
     * socket's onClosed or onFailure still reaches its listener. Example: connect A then connect B
     * makes A's callbacks stale, while connect A then disconnect does not.
     */
    private boolean isStale(WebSocket ws) {
        WebSocket current = webSocket;
        return current != null && current != ws;
    }

    private void deliver(int action, byte[] data) {
        for (IProxySignalJceMsgListener listener : listeners) {
            listener.onResponse(action, data);
        }
    }

    @Override
    public void sendWebSocketPacket(byte[] data, int type) {
        WebSocket ws = webSocket;
        if (ws == null || data == null) {
            MTPApi.LOGGER.error(TAG, "not connected, message dropped");
            return;
        }
        // Type 2 is sent as a text frame decoded from UTF-8; any other type sends the bytes
        // unchanged as a binary frame.
        if (type == TYPE_TEXT) {
            ws.send(new String(data, StandardCharsets.UTF_8));
        } else {
            ws.send(ByteString.of(data));
        }
    }

    @Override
    public void addJceRspListener(IProxySignalJceMsgListener listener) {
        listeners.add(listener);
    }

    @Override
    public void disconnect() {
        WebSocket ws = webSocket;
        if (ws != null) {
            closing = true;
            // close returns false when the socket is already closing or closed, or cannot queue
            // the close; in that case it is cancelled outright.
            if (!ws.close(1000, "disconnect")) {
                ws.cancel();
            }
            // Cleared so later sends are dropped as not connected.
            webSocket = null;
        }
    }

    @Override
    public void destroy() {
        disconnect();
        // Unlike disconnect, this also removes every JCE listener, so after a later connect frames
        // go to no one until new listeners are added.
        listeners.clear();
    }
}
