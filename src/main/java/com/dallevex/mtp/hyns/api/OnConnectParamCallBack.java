/*
 * onRequestError carries an NSException for a failed host request; onRequestSuccess carries a
 * CloudGameHostData with the server address, room and heartbeat settings to connect with.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSException;

/**
 * Result of asking for a cloud-game host before its socket is connected.
 */
public interface OnConnectParamCallBack {

    void onRequestError(NSException exception);

    void onRequestSuccess(CloudGameHostData hostData);

    class CloudGameHostData {
        /**
         * String fields start empty, so unset ones read as "" rather than null; int fields start
         * at 0.
         */
        public String sServerIP = "";
        public int iPort;
        public String sRoomId = "";
        public int iHeartBeatInterval;
        public String sExtraData = "";
        public String sMessage = "";

        /**
         * Each setter returns this, so a host can be filled in one chain, e.g. new
         * CloudGameHostData().setsServerIP(ip).setiPort(port).
         */
        public CloudGameHostData setsServerIP(String sServerIP) {
            this.sServerIP = sServerIP;
            return this;
        }

        public CloudGameHostData setiPort(int iPort) {
            this.iPort = iPort;
            return this;
        }

        public CloudGameHostData setsRoomId(String sRoomId) {
            this.sRoomId = sRoomId;
            return this;
        }

        public CloudGameHostData setiHeartBeatInterval(int iHeartBeatInterval) {
            this.iHeartBeatInterval = iHeartBeatInterval;
            return this;
        }

        public CloudGameHostData setsExtraData(String sExtraData) {
            this.sExtraData = sExtraData;
            return this;
        }

        public CloudGameHostData setsMessage(String sMessage) {
            this.sMessage = sMessage;
            return this;
        }
    }
}
