package com.dallevex.mtp.hycloudgame.base.listener;

/**
 * Takes each message a socket receives (after the client's parse strategy).
 */
public interface IMessageDispatcher {
    void dispatchMessage(byte[] message);
}
