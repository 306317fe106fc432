/*
 * Told when a proxy signalling socket connects, drops or fails.
 */
package com.dallevex.mtp.hyns.api;

public interface IProxySignalListener {
    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketError(int code, Throwable error);
}
