/*
 * Relays the callbacks of one OkHttp WebSocket to the package-private hooks of its
 * WebSocketClient, passing the socket along. This lets the client ignore a socket it has replaced.
 */
package com.dallevex.mtp.hycloudgame.base.websocket.client;

import java.nio.ByteBuffer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Hands the events of one OkHttp WebSocket to its client.
 */
public class WebSocketHandler extends WebSocketListener {

    /**
     * Reads a received frame into the message the dispatcher gets.
     */
    public interface OnMessageDispatchListener {
        byte[] onRevMessage(ByteBuffer message);
    }

    private final WebSocketClient client;

    WebSocketHandler(WebSocketClient client) {
        this.client = client;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        client.onOpen(webSocket);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are copied into a new array for the client.
        client.onMessage(webSocket, bytes.toByteArray());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Text frames become their UTF-8 bytes, so the client handles a single message type.
        client.onMessage(webSocket, ByteString.encodeUtf8(text).toByteArray());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the peer's close with the same code so the closing handshake finishes and
        // onClosed follows.
        webSocket.close(code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // A clean close carries no error, so the client reports a disconnect.
        client.onClosed(webSocket, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Failures, cancel included, count as closes with an error.
        client.onClosed(webSocket, t);
    }
}
