package com.dallevex.mtp.hyns.api;

/**
 * Told each message a proxy signalling socket receives: action 2 for a text message (its UTF-8
 * bytes), else the command type of a binary one and its body.
 */
public interface IProxySignalJceMsgListener {
    void onResponse(int action, byte[] data);
}
