package com.dallevex.mtp.hycloudgame.base.data;

import com.duowan.taf.jce.JceStruct;

/**
 * What a socket's monitor sends: the login struct and its command, and the heartbeat interval in
 * milliseconds.
 */
public class MonitorInfo {
    private final JceStruct mLoginReq;
    private final int mHeartBeatInterval;
    private final String mCommand;

    public MonitorInfo(JceStruct loginReq, int heartBeatInterval, String command) {
        mLoginReq = loginReq;
        mHeartBeatInterval = heartBeatInterval;
        mCommand = command;
    }

    public JceStruct getLoginReq() {
        return mLoginReq;
    }

    public int getHeartBeatInterval() {
        return mHeartBeatInterval;
    }

    public String getCommand() {
        return mCommand;
    }
}
