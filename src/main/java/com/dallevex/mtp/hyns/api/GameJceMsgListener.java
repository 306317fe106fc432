package com.dallevex.mtp.hyns.api;

import com.duowan.taf.jce.JceStruct;

/**
 * Told each message of a cloud-game socket: its command and the struct it was read into (null
 * when it could not be read).
 */
public interface GameJceMsgListener {
    void onResponse(String command, JceStruct response);
}
