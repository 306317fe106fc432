/*
 * Declares the cloud game socket service: a factory for socket items configured by an InitParam,
 * plus registration of packet classes by name and a check for whether a command exists. The @NSApi
 * annotation ties the interface to NSCloudGameProtocol. Callers build an InitParam through its
 * Builder and pass it to newCloudSocket. They then drive the returned item through connect, send,
 * listener and disconnect calls, and finally destroy it.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSCloudGameProtocol;
import com.duowan.hy.UserId;

import org.jetbrains.annotations.NotNull;

@NSApi(NSCloudGameProtocol.class)
public interface NSCloudGameApi {
    /**
     * Any setting left unset on the Builder falls back to its default, so a plain new
     * Builder().build() gives a WebSocket client with auto-reconnect on.
     */
    ICloudSocketItem newCloudSocket(@NotNull InitParam param);

    void register(String clzName, Class<?> packetClass);

    boolean isCommandExist(String command);

    /**
     * Both intervals are written as seconds times 1000, giving 30000 and 10000;
     * DEFAULT_HEARTBEAT_INTERVAL also seeds the Builder's heartbeat default.
     */
    interface SocketConstant {
        /**
         * 心跳时间间隔，默认值
         */
        int DEFAULT_HEARTBEAT_INTERVAL = 30 * 1000;
        /**
         * 超时重联时间
         */
        int HEARTBEAT_TIMEOUT = 10 * 1000;
        /**
         * Values for InitParam's socket type; the Builder starts at SOCKET_TYPE_WEBSOCKET.
         */
        int SOCKET_TYPE_WEBSOCKET = 1;
        int SOCKET_TYPE_TCP = 2;
    }

    interface DisconnectCallback {

        /**
         * 断开成功回调
         */
        void onDisConnectSuccRemote();

        /**
         * 连接断开失败
         * 再次尝试断开
         */
        void onDisConnectFailRemote();
    }

    interface ICloudSocketItem {
        void connect(UserId token, String host, String path);
        void connect(String token, String host, String path);
        /**
         * Only this overload takes a parameter callback and a state listener; the other two differ
         * only in whether the token is a UserId or a String.
         */
        void connect(UserId token, String host, String path, OnConnectParamCallBack onConnectParamCallBack, ConnectStateListener connectStateListener);

        /**
         * 用于重试连接
         */
        void reConnectSocket();

        /**
         * 用于本地断开socket连接
         * <p>
         * 此时使用 connect 需要先调用 reConnectSocket
         */
        void disconnect();

        /**
         * 用于远程断开socket连接
         * <p>
         * 1、当使用远程断开方法后，connect时即为初始化状态，不需要调用reconnect
         */
        void disconnect(DisconnectCallback callback);

        void sendWebSocketPacket(ISocketPacket packet);

        void addJceRspListener(GameJceMsgListener listener);

        void removeJceRspListener(GameJceMsgListener listener);

        void destroy();
    }

    class InitParam {
        private int mSocketType;
        private boolean mIsServer;
        private int mSocketTimeOut;
        private int mSocketHeartBeatTime;
        private boolean mAutoReconnect;

        /**
         * Arguments are positional, and the three int and two boolean parameters sit side by side,
         * so a swapped pair still compiles; the Builder's named setters avoid that.
         */
        public InitParam(int mSocketType, boolean mIsServer, int mSocketTimeOut, int mSocketHeartBeatTime, boolean mAutoReconnect) {
            this.mSocketType = mSocketType;
            this.mIsServer = mIsServer;
            this.mSocketTimeOut = mSocketTimeOut;
            this.mSocketHeartBeatTime = mSocketHeartBeatTime;
            this.mAutoReconnect = mAutoReconnect;
        }

        public int getSocketHeartBeatTime() {
            return mSocketHeartBeatTime;
        }

        public int getSocketTimeOut() {
            return mSocketTimeOut;
        }

        public int getSocketType() {
            return mSocketType;
        }

        public boolean isAutoReconnect() {
            return mAutoReconnect;
        }

        public boolean isServer() {
            return mIsServer;
        }

        public static class Builder {
            private int mSocketType = SocketConstant.SOCKET_TYPE_WEBSOCKET;

            private boolean mIsServer = false;

            /**
             * 40000 equals DEFAULT_HEARTBEAT_INTERVAL plus HEARTBEAT_TIMEOUT (30000 + 10000), but
             * it is a literal, so changing either constant leaves it unchanged.
             */
            private int mSocketTimeOut = 40000;

            private int mSocketHeartBeatTime = SocketConstant.DEFAULT_HEARTBEAT_INTERVAL;

            private boolean mAutoReconnect = true;

            /**
             * Setters store the value without range checks and return this for chaining.
             */
            public Builder setSocketType(int socketType) {
                this.mSocketType = socketType;
                return this;
            }

            public Builder setIsServer(boolean isServer) {
                mIsServer = isServer;
                return this;
            }

            public Builder setSocketTimeOut(int socketTimeOut) {
                mSocketTimeOut = socketTimeOut;
                return this;
            }

            public Builder setSocketHeartBeatTime(int socketHeartBeatTime) {
                mSocketHeartBeatTime = socketHeartBeatTime;
                return this;
            }

            public Builder setAutoReconnect(boolean autoReconnect) {
                mAutoReconnect = autoReconnect;
                return this;
            }

            /**
             * Copies the current primitive values, so later setter calls on the same Builder do
             * not alter an InitParam already built.
             */
            public InitParam build() {
                return new InitParam(mSocketType, mIsServer, mSocketTimeOut, mSocketHeartBeatTime, mAutoReconnect);
            }
        }
    }
}
