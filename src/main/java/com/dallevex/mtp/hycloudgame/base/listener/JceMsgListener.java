package com.dallevex.mtp.hycloudgame.base.listener;

import com.duowan.taf.jce.JceStruct;

/**
 * Told each message of a socket: its command and the struct it was read into.
 */
public interface JceMsgListener {
    void onResponse(String command, JceStruct response);
}
