/*
 * HyCloudGameImpl adapts the NSCloudGameApi interface onto CloudProtoMapper, which holds the
 * command-to-class registry, and onto SocketManager, which does the socket work. newCloudSocket
 * copies the caller's InitParam into a SocketInitParam and wraps a fresh SocketManager in a
 * HyCloudSocketItem. Each item forwards its calls to its own manager. It also translates types at
 * the boundary: game listeners become JceMsgListener wrappers, manager state callbacks become
 * ConnectStateListener calls, and host responses become CloudGameHostData.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.module.CloudProtoMapper;
import com.dallevex.mtp.hycloudgame.module.SocketInitParam;
import com.dallevex.mtp.hycloudgame.module.SocketManager;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.ConnectStateListener;
import com.dallevex.mtp.hyns.api.GameJceMsgListener;
import com.dallevex.mtp.hyns.api.ISocketPacket;
import com.dallevex.mtp.hyns.api.NSCloudGameApi;
import com.dallevex.mtp.hyns.api.OnConnectParamCallBack;
import com.duowan.hy.UserId;

import java.util.concurrent.ConcurrentHashMap;

public class HyCloudGameImpl implements NSCloudGameApi {
    public static final String TAG = "HyCloudGameImpl";

    @Override
    public boolean isCommandExist(String command) {
        // Lookup and registration both go through the static CloudProtoMapper, so every socket
        // item shares one command table.
        return CloudProtoMapper.isCommandExist(command);
    }

    @Override
    public NSCloudGameApi.ICloudSocketItem newCloudSocket(InitParam param) {
        // Exactly five settings are carried over: server mode, heartbeat time, timeout, socket
        // type and auto-reconnect. Any other InitParam field does not reach the manager.
        return new HyCloudSocketItem(new SocketInitParam.Builder().setIsServer(param.isServer())
                .setSocketHeartBeatTime(param.getSocketHeartBeatTime())
                .setSocketTimeOut(param.getSocketTimeOut())
                .setSocketType(param.getSocketType())
                .setAutoReconnect(param.isAutoReconnect())
                .build());
    }

    @Override
    public void register(String command, Class bean) {
        CloudProtoMapper.register(command, bean);
    }

    /**
     * Each item owns one SocketManager for its whole life. After destroy, the same manager is
     * still referenced, so the item should not be reused.
     */
    public static class HyCloudSocketItem implements ICloudSocketItem {
        SocketManager mSocketManager;
        /**
         * Maps each caller listener to the wrapper registered with the manager. Removal needs the
         * exact wrapper instance, because the manager never sees the caller's listener itself.
         */
        ConcurrentHashMap<GameJceMsgListener, JceMsgListener> mGameListenerMap = new ConcurrentHashMap<>();

        public HyCloudSocketItem(SocketInitParam socketInitParam) {
            // MTPApi.CONTEXT must already hold an application before any socket item is built.
            mSocketManager = new SocketManager(socketInitParam, MTPApi.CONTEXT.getApplication());
        }

        @Override
        public void addJceRspListener(GameJceMsgListener gameJceMsgListener) {
            JceMsgListener jceMsgListener = new JceMsgListener() {
                @Override
                public void onResponse(String name, JceStruct jceStruct) {
                    gameJceMsgListener.onResponse(name, jceStruct);
                }
            };
            // If the same game listener is added twice, the older wrapper is unregistered first.
            // Each response then reaches that listener once, not twice.
            JceMsgListener previous = mGameListenerMap.put(gameJceMsgListener, jceMsgListener);
            if (previous != null) {
                this.mSocketManager.removeJceRspListener(previous);
            }
            this.mSocketManager.addJceRspListener(jceMsgListener);
        }

        @Override
        public void connect(UserId userId, String firstParam, String secondParam) {
            mSocketManager.connect(userId, firstParam, secondParam);
        }

        @Override
        public void destroy() {
            mSocketManager.onDestroy();
            // The map is cleared after the manager is torn down. A later removeJceRspListener then
            // finds no wrapper and does nothing.
            mGameListenerMap.clear();
        }

        @Override
        public void disconnect() {
            mSocketManager.disconnect();
        }

        @Override
        public void reConnectSocket() {
            mSocketManager.reConnectSocket();
        }

        @Override
        public void removeJceRspListener(GameJceMsgListener gameJceMsgListener) {
            JceMsgListener jceMsgListener = mGameListenerMap.remove(gameJceMsgListener);
            // A listener that was never added, or was already removed, leaves the manager
            // untouched.
            if (jceMsgListener != null) {
                mSocketManager.removeJceRspListener(jceMsgListener);
            }
        }

        @Override
        public void sendWebSocketPacket(ISocketPacket iSocketPacket) {
            mSocketManager.sendWebSocketPacket(iSocketPacket);
        }

        @Override
        public void connect(UserId userId, String firstParam, String secondParam, OnConnectParamCallBack onConnectParamCallBack, ConnectStateListener connectStateListener) {
            // connectStateListener may be null. Every callback checks for it, so a null listener
            // just drops state events.
            ISocketStateListener stateListener = new ISocketStateListener() {
                @Override
                public void onSocketConnected() {
                    if (connectStateListener != null) {
                        connectStateListener.onSocketConnected();
                    }
                }

                @Override
                public void onSocketDisconnected() {
                    if (connectStateListener != null) {
                        connectStateListener.onSocketDisconnected();
                    }
                }

                @Override
                public void onSocketError(int errorCode, Throwable throwable) {
                    // Only the error code is passed on; the throwable is not forwarded to the
                    // caller's listener.
                    if (connectStateListener != null) {
                        connectStateListener.onSocketError(errorCode);
                    }
                }

                @Override
                public void onSocketInitCompleted() {
                    if (connectStateListener != null) {
                        connectStateListener.onSocketInitCompleted();
                    }
                }
            };
                mSocketManager.connect(userId, firstParam, secondParam, new SocketManager.OnConnectHostCallBack() {
                    @Override
                    public void onRequestError(NSException nsException) {
                        if (onConnectParamCallBack != null) {
                            onConnectParamCallBack.onRequestError(nsException);
                        }
                    }

                    @Override
                    public void onRequestSuccess(ConnectCloudGameHostRsp connectCloudGameHostRsp) {
                        // If either the callback or the response is null, success is reported to
                        // no one.
                        if (onConnectParamCallBack == null || connectCloudGameHostRsp == null) {
                            return;
                        }
                        // The host response is copied field by field into CloudGameHostData:
                        // server IP, port, room id, heartbeat interval, extra data and message.
                        onConnectParamCallBack.onRequestSuccess(
                                new OnConnectParamCallBack.CloudGameHostData()
                                        .setsServerIP(connectCloudGameHostRsp.sServerIP)
                                        .setiPort(connectCloudGameHostRsp.iPort)
                                        .setsRoomId(connectCloudGameHostRsp.sRoomId)
                                        .setiHeartBeatInterval(connectCloudGameHostRsp.iHeartBeatInterval)
                                        .setsExtraData(connectCloudGameHostRsp.sExtraData)
                                        .setsMessage(connectCloudGameHostRsp.sMessage)
                        );
                    }
                }, stateListener);

        }

        @Override
        public void disconnect(DisconnectCallback disconnectCallback) {
            // Outcomes map one to one: a remote error calls onDisConnectFailRemote and any
            // response calls onDisConnectSuccRemote. The callback is used without a null check.
            mSocketManager.disconnect(new NSCallback<DisconnectCloudGameHostRsp>() {
                @Override
                public void onError(NSException e) {
                    disconnectCallback.onDisConnectFailRemote();

                }

                @Override
                public void onResponse(NSResponse<DisconnectCloudGameHostRsp> response) {
                    disconnectCallback.onDisConnectSuccRemote();
                }

                // Cancellation reports neither success nor failure to disconnectCallback.
                @Override
                public void onCancelled() {

                }
            });
        }

        @Override
        public void connect(String firstParam, String secondParam, String extra) {
            // This three-string variant takes no UserId and no callbacks, so the caller gets no
            // host data or state events from it.
            mSocketManager.connect(firstParam, secondParam, extra);
        }
    }
}
