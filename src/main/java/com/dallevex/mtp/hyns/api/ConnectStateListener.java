/*
 * Callback interface through which a socket reports initialization, connection, disconnection and
 * numeric error codes to its owner.
 */
package com.dallevex.mtp.hyns.api;

public interface ConnectStateListener {

    void onSocketInitCompleted();

    /**
     * 连接上服务客户端回回调该方法
     */
    void onSocketConnected();

    /**
     * 连接断开（可能是从平台断开，也可能时从游戏服务断开）
     */
    void onSocketDisconnected();

    /**
     * 错误回调
     */
    void onSocketError(int errorCode);

    int ERROR_CODE_PARAMETER = 1;

}
