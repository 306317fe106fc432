package com.dallevex.mtp.hycloudgame.base.websocket;

/**
 * Started when a socket connects (e.g. to log in), told to beat the heart once the login is
 * answered, stopped when the socket closes.
 */
public abstract class ISocketStateMonitor {

    public abstract void start();

    public abstract void startHeartBeat();

    public abstract void stop();
}
