package com.dallevex.mtp.hycloudgame.base.listener;

/**
 * States of a socket: connected, logged in (init completed), disconnected, failed.
 */
public interface ISocketStateListener {
    void onSocketConnected();

    void onSocketDisconnected();

    void onSocketError(int errorCode, Throwable throwable);

    void onSocketInitCompleted();
}
