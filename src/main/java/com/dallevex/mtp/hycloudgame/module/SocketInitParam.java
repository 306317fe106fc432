/*
 * Holds socket settings: type, server flag, timeout, heartbeat interval and auto-reconnect. The
 * class has only getters, and its constructors are package-private, so outside code gets instances
 * through Builder. Builder starts from defaults and its setters chain, and build() stores the
 * timeout as the heartbeat interval plus the configured timeout.
 */
package com.dallevex.mtp.hycloudgame.module;

public class SocketInitParam {

    private int mSocketType;
    private boolean mIsServer;
    /**
     * When built by Builder, this holds the sum of heartbeat interval and configured timeout, not
     * the value passed to setSocketTimeOut.
     */
    private int mSocketTimeOut;
    private int mSocketHeartBeatTime; //发心跳间隔时间
    private boolean mAutoReconnect = false; //断网是否需要自动重连

    SocketInitParam() {
    }

    /**
     * Stores the arguments as given; only Builder.build() adds the heartbeat interval to the
     * timeout.
     */
    SocketInitParam(int mSocketType, boolean mIsServer, int mSocketTimeOut, int mSocketHeartBeatTime, boolean mAutoReconnect) {
        this.mSocketType = mSocketType;
        this.mIsServer = mIsServer;
        this.mSocketTimeOut = mSocketTimeOut;
        this.mSocketHeartBeatTime = mSocketHeartBeatTime;
        this.mAutoReconnect = mAutoReconnect;
    }

    public int getSocketType() {
        return mSocketType;
    }

    public boolean isIsServer() {
        return mIsServer;
    }

    public int getSocketTimeOut() {
        return mSocketTimeOut;
    }

    public int getSocketHeartBeatTime() {
        return mSocketHeartBeatTime;
    }

    public boolean isAutoReconnect() {
        return mAutoReconnect;
    }

    public static final class Builder {

        /**
         * Defaults apply to any setter that is not called: type 1, client, timeout 40000,
         * heartbeat 30000, no reconnect.
         */
        private int mSocketType = 1;
        private boolean mIsServer = false;
        private int mSocketTimeOut = 40 * 1000; //默认socket超时时间
        private int mSocketHeartBeatTime = 30 * 1000; //默认发心跳间隔时间
        private boolean mAutoReconnect = false; //断网是否需要自动重连

        public Builder() {
        }

        /**
         * With defaults, the stored timeout is 30000 + 40000 = 70000; with heartbeat 10000 and
         * timeout 5000 it is 15000. Each call returns a new object built from the current builder
         * values.
         */
        public SocketInitParam build() {
            // 实际超时时间 = 心跳间隔 + 设置的超时时间
            return new SocketInitParam(mSocketType, mIsServer, mSocketHeartBeatTime + mSocketTimeOut, mSocketHeartBeatTime, mAutoReconnect);
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            mAutoReconnect = autoReconnect;
            return this;
        }

        public Builder setIsServer(boolean server) {
            mIsServer = server;
            return this;
        }

        public Builder setSocketHeartBeatTime(int socketHeartBeatTime) {
            mSocketHeartBeatTime = socketHeartBeatTime;
            return this;
        }

        public Builder setSocketTimeOut(int socketTimeOut) {
            mSocketTimeOut = socketTimeOut;
            return this;
        }

        public Builder setSocketType(int socketType) {
            mSocketType = socketType;
            return this;
        }
    }
}
