/*
 * Manages one cloud-game socket session: it asks the CloudGameUI service for a host, then opens
 * the socket to the returned IP, port and room, logging in as a server or as a user depending on
 * the init param. Incoming frames are unwrapped from SocketPacket, routed through
 * MessageDispatcher and fanned out to the registered JceMsgListeners. Socket state events pass
 * through a wrapper listener that updates the connection flags before forwarding them. A handler
 * thread posts periodic service heartbeats, and a network broadcast receiver reconnects when the
 * network returns after a connect. mLock guards both listener lists, and onDestroy tears all of
 * this down.
 */
package com.dallevex.mtp.hycloudgame.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostReq;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.HUYA.SendCloudGameHeartbeatReq;
import com.duowan.HUYA.SendCloudGameHeartbeatRsp;
import com.duowan.HUYA.ServerLogin;
import com.duowan.hy.UserLogin;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.api.CloudGameUI;
import com.dallevex.mtp.hycloudgame.base.SocketFactory;
import com.dallevex.mtp.hycloudgame.base.data.MonitorInfo;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.base.utils.NetworkUtil;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.ISocketPacket;
import com.dallevex.mtp.hyns.api.SocketPacket;
import com.duowan.hy.UserId;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * websocket 管理类
 * 所有网络相关的内容都委托给此类
 */
public class SocketManager {
    
    //具体ui对websocket的监听
    private ISocketListener mCloudGameStateListener;
    //websocket对ui的监听
    private ISocketStateListener mWebSocketStateListener;
    /**
     * Set only by onDestroy; the host-connect response checks it so that a reply arriving after
     * destroy does not open a socket.
     */
    private boolean isFinished;
    
    private static final String TAG = "NetService-SocketManager";

    /**
     * Static and shared by every instance, so each handler thread gets its own name suffix: the
     * first instance's thread is "NetService-SocketManager1", the second's
     * "NetService-SocketManager2".
     */
    private static final AtomicInteger mCount = new AtomicInteger(1);

    //默认websocket地址
    private String mSocketUrl = "ws://203.0.113.10:17999";
    //websocket client
    private final ISocketClient mSocketClient;
    /**
     * Runs mHeartTask; its thread is started in the constructor and quit in onDestroy, which drops
     * any pending heartbeat.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    //websocket初始化参数
    private SocketInitParam mParam;

    /**
     * Session identity, stored only after a successful host-connect response and reused in the
     * heartbeat and disconnect requests.
     */
    private String mAppId;
    private UserId mUserId;
    private String mStartUpArg;

    //websocket分发器
    private MessageDispatcher mMessageDispatcher;

    /**
     * Set by the three-argument connect and reset to "" by clearWebSocket.
     */
    private String mRoomId;
    /**
     * Becomes true only when the client reports init completed, and false again on disconnect or
     * error; isHasConnected returns it.
     */
    private Boolean mHasWSConnected = false;
    /**
     * Guards the three-argument connect against a second call while one is pending. It is cleared
     * on connected, disconnected, error, a throwing connectTube, and disconnect.
     */
    private boolean mIsConnecting = false;

    //监听websocket建链状态的的监听器
    private ArrayList<ISocketStateListener> mWebSocketStateListeners = new ArrayList<>();
    //心跳间隔
    private int mHeartBeatInterval;
    /**
     * Wall-clock millis of the last heartbeat response; 0 means none has been seen yet.
     */
    private long mLastSocketHeartbeatTime = 0;

    private ArrayList<JceMsgListener> mJceRspListener = new ArrayList<>();

    /**
     * Guards mJceRspListener and mWebSocketStateListeners during add, remove, clear and iteration.
     */
    private final Object mLock = new Object();

    /**
     * The socket client and handler thread are created first, so the heartbeat can be posted
     * later. The dispatcher and wrapper listener are built here but are only attached to the
     * client by the three-argument connect.
     */
    public SocketManager(SocketInitParam param, Context context) {
        mParam = param;
        mSocketClient = SocketFactory.createSocket(mParam.getSocketType(), mParam.isAutoReconnect(), context);
        int count = mCount.getAndIncrement();
        mHandlerThread = new HandlerThread(TAG + count);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        initMsgDispatcher();
        initWebSocketListener();

        //设置解析策略
        mSocketClient.setMessageParseStrategy(new WebSocketHandler.OnMessageDispatchListener() {
            @Override
            public byte[] onRevMessage(ByteBuffer message) {
                // Each incoming buffer is read as a SocketPacket, and only its data payload is
                // returned to the client for dispatch.
                SocketPacket socketPacketRsp = new SocketPacket();
                socketPacketRsp.readFrom(message);
                return socketPacketRsp.data;
            }
        });
        //监听网络变化
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new NetworkConnectChangedReceiver();
        // Registered on the application context rather than the passed context; onDestroy
        // unregisters it there.
        MTPApi.CONTEXT.getApplication().registerReceiver(mReceiver, filter);
        mReceiver.addNetStateListener(new NetworkStateListener() {
            @Override
            public void onNetChange(boolean isConnected) {
                // Reconnects only once connectTube has set isNeedReconnect. disconnect and
                // onDestroy clear that flag, so a network change after a deliberate disconnect
                // does not reopen the socket.
                if (isConnected && isNeedReconnect) {
                    MTPApi.LOGGER.info(TAG,"onNetChange, reconnect now.");
                    reConnectSocket();
                }
            }
        });
    }

    /**
     * 建立消息分发器，解析网络返回的协议
     */
    private void initMsgDispatcher(){
        mMessageDispatcher = new MessageDispatcher();
        mMessageDispatcher.setJceRspListener(new JceMsgListener() {
            @Override
            public void onResponse(String command, JceStruct response) {
                switch (command) {
                    // Either login response tells the client its init step is done.
                    case "serverlogin":
                    case "userlogin":
                        if (mSocketClient != null) {
                            mSocketClient.checkNotifyInitCompleted();
                        }
                        break;
                    case "heartbeat":
                        long curHeartTime = System.currentTimeMillis();
                        // The first heartbeat only stores its time and returns, so it is never
                        // passed to the JCE listeners. Example: with a 10000 ms timeout and
                        // heartbeats at 1000 and 12500 ms, the gap is 11500 > 10000, so
                        // onHeartBeatTimeOut fires and the heartbeat is still dispatched.
                        if (mLastSocketHeartbeatTime == 0) {
                            //首个心跳只记录时间，不分发
                            mLastSocketHeartbeatTime = curHeartTime;
                            return;
                        }
                        if (curHeartTime - mLastSocketHeartbeatTime > mParam.getSocketTimeOut()) {
                            if (mCloudGameStateListener != null) {
                                mCloudGameStateListener.onHeartBeatTimeOut();
                            }
                        }
                        // Updated after the check, so each gap is measured between consecutive
                        // heartbeats.
                        mLastSocketHeartbeatTime = curHeartTime;
                        break;
                }
                //分发消息
                synchronized (mLock) {
                    if (mJceRspListener != null) {
                        for (JceMsgListener listener : mJceRspListener) {
                            listener.onResponse(command, response);
                        }
                    }
                }
            }
        });
    }

    /**
     * 建立websocket client 状态监听器，这里用于外部ui和内部websocket通信
     */
    private void initWebSocketListener() {
        mWebSocketStateListener = new ISocketStateListener() {
            @Override
            public void onSocketConnected() {
                // Connected only ends the pending state; mHasWSConnected stays false until init
                // completes.
                mIsConnecting = false;
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketConnected ");
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketConnected();
                        }
                    }
                }
            }

            @Override
            public void onSocketDisconnected() {
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketDisconnected ");
                mIsConnecting = false;
                mHasWSConnected = false;
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketDisconnected();
                        }
                    }
                }
            }

            @Override
            public void onSocketError(int error, Throwable throwable) {
                mHasWSConnected = false;
                mIsConnecting = false;
                MTPApi.LOGGER.info(TAG, "onSocketError errorCode = %d", error);
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketError(error, throwable);
                        }
                    }
                }
            }

            @Override
            public void onSocketInitCompleted() {
                // The only place that marks the socket as ready.
                mHasWSConnected = true;
                MTPApi.LOGGER.info(TAG, "wrapper onSocketInitCompleted");
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketInitCompleted();
                        }
                    }
                }
            }
        };
    }

    public void addJceRspListener(JceMsgListener listener) {
        synchronized (mLock) {
            mJceRspListener.add(listener);
        }
    }

    public void removeJceRspListener(JceMsgListener listener) {
        synchronized (mLock) {
            mJceRspListener.remove(listener);
        }
    }

    /**
     * 添加socket 状态监听
     */
    private void addSocketStateListener(ISocketStateListener listener) {
        // Null listeners are ignored, and after onDestroy nulls the list this does nothing. Its
        // only caller already holds mLock.
        if (mWebSocketStateListeners != null && listener != null) {
            mWebSocketStateListeners.add(listener);
        }
    }

    /**
     * 移除socket 状态监听
     */
    private void removeSocketStateListener(ISocketStateListener listener) {
        if (mWebSocketStateListeners != null && listener != null) {
            mWebSocketStateListeners.remove(listener);
        }
    }

    public boolean isHasConnected() {
        return mHasWSConnected;
    }

    public void disconnect() {
        disconnect(null);
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setCloudGameStateListener(ISocketListener cloudGameStateListener) {
        mCloudGameStateListener = cloudGameStateListener;
    }

    /**
     * A null packet is logged as "null" and still handed to the client.
     */
    public void sendWebSocketPacket(ISocketPacket webSocketPacketReq) {
        MTPApi.LOGGER.debug(TAG, "sendWebSocketPacket: %s.",
                (webSocketPacketReq != null ? webSocketPacketReq.length() : "null"));
        if (mSocketClient != null) {
            mSocketClient.sendTubeRequest(webSocketPacketReq);
        }
    }

    /**
     * Builds the login struct and command from isIsServer, and bundles them with the heartbeat
     * time into MonitorInfo for the client's ClientMonitor. If anything throws, mIsConnecting is
     * reset so a later connect can try again, and isNeedReconnect keeps its previous value.
     */
    private void connectTube(String host, String port) {
        MTPApi.LOGGER.info(TAG, "connectTube %s:%s, roomId:%s ", host, port, mRoomId);
        this.mSocketUrl = "ws://" + host + ":" + port;
        try {
            JceStruct loginJce;
            String loginCmd;
            if (mParam.isIsServer()) {
                loginJce = new ServerLogin(mRoomId);
                loginCmd = "serverlogin";
            } else {
                loginJce = new UserLogin(mRoomId);
                loginCmd = "userlogin";
            }
            MonitorInfo monitorInfo = new MonitorInfo(loginJce, mParam.getSocketHeartBeatTime(), loginCmd);
            mSocketClient.connect(host, port,
                    new ClientMonitor(monitorInfo, mSocketClient));
            // Reached only when the client's connect call returned without throwing.
            isNeedReconnect = true;
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, e.toString());
            mIsConnecting = false;
        }
    }

    /**
     * An interval of 0 (the default, and after onDestroy) means no heartbeat is scheduled.
     */
    private void startHeartBeat() {
        if (mHeartBeatInterval > 0) {
            mHandler.post(mHeartTask);
        }
    }

    /**
     * Sends a service heartbeat and reposts itself every mHeartBeatInterval seconds; the results
     * are only logged. The loop stops when disconnect removes the callback or the interval becomes
     * 0.
     */
    private Runnable mHeartTask = new Runnable() {

        @Override
        public void run() {
            if (mHeartBeatInterval > 0) {
                NS.get(CloudGameUI.class)
                        .sendCloudGameHeartbeat(new SendCloudGameHeartbeatReq(mUserId, mAppId, mRoomId))
                        .enqueue(new NSCallback<SendCloudGameHeartbeatRsp>() {
                            @Override
                            public void onResponse(NSResponse<SendCloudGameHeartbeatRsp> nsResponse) {
                                MTPApi.LOGGER.info(TAG, "sendCloudGameHeartbeat success.");
                            }

                            @Override
                            public void onError(NSException nsException) {
                                MTPApi.LOGGER.info(TAG, "sendCloudGameHeartbeat fail.");
                            }

                            @Override
                            public void onCancelled() {

                            }
                        });
                // Seconds are converted to milliseconds, e.g. an interval of 5 gives a delay of
                // 5000 ms.
                mHandler.postDelayed(this, mHeartBeatInterval * 1000);
            }
        }
    };

    /**
     * Set through setCloudGameStateListener and called when the gap between heartbeat responses
     * exceeds the socket timeout.
     */
    public interface ISocketListener {
        /**
         * 心跳超时回调
         */
        void onHeartBeatTimeOut();
    }

    /**
     * Receives the current connectivity whenever connectivity or network type changes.
     */
    public interface NetworkStateListener {
        void onNetChange(boolean state);
    }

    /**
     * Reports the outcome of the host request, before any socket connection is attempted.
     */
    public interface OnConnectHostCallBack {
        /**
         * 请求成功的回调
         *
         * @param connectCloudGameHostRsp
         */
        void onRequestSuccess(ConnectCloudGameHostRsp connectCloudGameHostRsp);

        /**
         * 请求失败的回调
         *
         * @param exception
         */
        void onRequestError(NSException exception);
    }
    /**
     * As the five-argument connect, with no callback and no state listener.
     */
    public void connect(UserId userId, String appId, String startupArg) {
        connect(userId, appId, startupArg, null, null);
    }

    /**
     * 初始化websocket client
     * @param userId
     * @param appId
     * @param startupArg
     * @param connectCallBack
     * @param socketStateListener
     */
    public void connect(final UserId userId,
                        final String appId,
                        final String startupArg,
                        final OnConnectHostCallBack connectCallBack,
                        final ISocketStateListener socketStateListener) {
        // Asks the service for a host. On success it stores the session identity and interval,
        // replaces the state listeners, and opens the socket to the returned address and room.
        MTPApi.LOGGER.info(TAG, "connect userId:%s, appId:%s, startupArg:%s", userId, appId, startupArg);
        ConnectCloudGameHostReq connectCloudGameHostReq = new ConnectCloudGameHostReq(userId, appId, startupArg);
        
        NS.get(CloudGameUI.class).connectCloudGameHost(connectCloudGameHostReq).enqueue(
                new NSCallback<ConnectCloudGameHostRsp>() {
                    @Override
                    public void onResponse(NSResponse<ConnectCloudGameHostRsp> nsResponse) {
                        ConnectCloudGameHostRsp rsp;
                        // A response that arrives after onDestroy is dropped, leaving every field
                        // and listener untouched.
                        if(isFinished){
                            MTPApi.LOGGER.info(TAG, "connectCloudGameHost fail. socket had been destroy.");
                            return;
                        }
                        MTPApi.LOGGER.info(TAG, "connectCloudGameHost success.");
                        rsp = nsResponse.getData();
                        mAppId = appId;
                        mUserId = userId;
                        mStartUpArg = startupArg;
                        // In seconds. Zero disables both the heartbeat loop and the service
                        // disconnect request.
                        mHeartBeatInterval = rsp.iHeartBeatInterval;
                        if (connectCallBack != null) {
                            connectCallBack.onRequestSuccess(rsp);
                        }
                        // Clearing the list before adding means only the listener from the latest
                        // connect receives state events; a null listener leaves the list empty.
                        synchronized (mLock) {
                            //清理旧的监听
                            if (mWebSocketStateListeners != null) {
                                mWebSocketStateListeners.clear();
                            }
                            //添加新的sock监听
                            addSocketStateListener(socketStateListener);
                        }
                        //连接
                        connect(rsp.sServerIP, String.valueOf(rsp.iPort), rsp.sRoomId);
                    }

                    @Override
                    public void onError(NSException e) {
                        // On failure no fields change and no socket is opened.
                        if (connectCallBack != null) {
                            connectCallBack.onRequestError(e);
                        }
                        MTPApi.LOGGER.error(TAG, "connectCloudGameHost error.", e);
                    }

                    @Override
                    public void onCancelled() {

                    }
                }
        );
    }

    /**
     * Set true once connectTube starts a connection, and false in disconnect and onDestroy; it
     * gates network-triggered reconnects.
     */
    boolean isNeedReconnect = false;

    /**
     * Closes the socket and stops the reconnect and heartbeat. The service is told to disconnect
     * only when a heartbeat interval was received; otherwise the callback gets a locally built
     * empty response.
     */
    public void disconnect(final NSCallback<DisconnectCloudGameHostRsp> callback) {
        mIsConnecting = false;
        isNeedReconnect = false;
        if (mSocketClient != null) {
            mSocketClient.disconnect();
        }

        if (mHeartBeatInterval > 0) {
            mHandler.removeCallbacks(mHeartTask);
            NS.get(CloudGameUI.class)
                    .disconnectCloudGameHost(new DisconnectCloudGameHostReq(mUserId, mAppId, mRoomId))
                    .enqueue(new NSCallback<DisconnectCloudGameHostRsp>() {
                        @Override
                        public void onResponse(NSResponse<DisconnectCloudGameHostRsp> nsResponse) {
                            MTPApi.LOGGER.info(TAG, "disconnectCloudGameHost success.");
                            if (callback != null) {
                                callback.onResponse(nsResponse);
                            }
                        }

                        @Override
                        public void onError(NSException nsException) {
                            MTPApi.LOGGER.error(TAG, "disconnectCloudGameHost fail", nsException);
                            if (callback != null) {
                                callback.onError(nsException);
                            }
                        }

                        @Override
                        public void onCancelled() {
                            if (callback != null) {
                                callback.onCancelled();
                            }
                        }
                    });
        } else if (callback != null) {
            // Built with code 0 and an empty DisconnectCloudGameHostRsp, so callers see a success
            // result without any request.
            callback.onResponse(new NSResponse<>(new DisconnectCloudGameHostRsp(), null, 0, null));
        }
    }


    public void connect(String sServerIP, String iServerPort, String sRoomId) {
        // A call made while a connection is pending changes nothing, including the room id.
        if (mIsConnecting) {
            MTPApi.LOGGER.info(TAG, "hasConnected, return.");
            return;
        }
        MTPApi.LOGGER.info(TAG, "connect sServerIP:%s, iServerPort:%s, sRoomId:%s", sServerIP, iServerPort, sRoomId);
        mRoomId = sRoomId;
        mIsConnecting = true;
        if (mSocketClient != null) {
            // The dispatcher and wrapper listener are attached before connectTube, so events from
            // the new connection reach them.
            mSocketClient.setMessageDispatcher(mMessageDispatcher);
            mSocketClient.setSocketStateListener(mWebSocketStateListener);
        }
        connectTube(sServerIP, iServerPort);
        startHeartBeat();
    }

    /**
     * Delegates to the client only; it does not repeat the host request or change any flags here.
     */
    public void reConnectSocket() {
        MTPApi.LOGGER.info(TAG, "reConnectSocket");
        if (mSocketClient != null) {
            mSocketClient.reConnect();
        }
    }

    /**
     * Removes the JCE listeners and detaches the dispatcher, so no more messages are delivered.
     * State listeners are kept.
     */
    public void clearWebSocket() {
        synchronized (mLock) {
            if (mJceRspListener != null) {
                mJceRspListener.clear();
            }
        }
        mRoomId = "";
        mSocketUrl = "";
        if (mSocketClient != null) {
            mSocketClient.setMessageDispatcher(null);
            mSocketClient.disconnect();
        }
    }

    /**
     * The flags are cleared first so that a late host response or network change does nothing.
     * Then the socket and service session are closed, the thread and client are shut down, and the
     * listeners and receiver are released.
     */
    public void onDestroy() {
        isNeedReconnect = false;
        isFinished = true;
        disconnect();
        clearWebSocket();
        mHandlerThread.quit();
        mSocketClient.destroy();
        synchronized (mLock) {
            mWebSocketStateListeners.clear();
            // The null checks on this list elsewhere rely on it being null after destroy.
            mWebSocketStateListeners = null;
        }
        
        if (mReceiver != null) {
            mReceiver.clearNetStateListener();
            MTPApi.CONTEXT.getApplication().unregisterReceiver(mReceiver);
        }

        mJceRspListener.clear();
        mMessageDispatcher = null;
        mWebSocketStateListener = null;
        // Resetting the interval to 0 makes startHeartBeat and any running mHeartTask do nothing.
        mHeartBeatInterval = 0;
    }

    /**
     * Assigned in the constructor and unregistered in onDestroy.
     */
    private NetworkConnectChangedReceiver mReceiver;

    /**
     * 监听网络变化的广播
     */
    private static class NetworkConnectChangedReceiver extends BroadcastReceiver {
        private static final String TAG = "NetworkConnectChanged";

        private NetworkStateListener mNetworkStateListener;
        /**
         * Starts as connected, with an empty type, so the first broadcast notifies listeners
         * whenever the reported type differs from the empty string.
         */
        private boolean mHasNetWork = true;
        private String mNetType = "";
        private ArrayList<NetworkStateListener> mNetListeners = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            // Listeners are notified only when connectivity or network type changes. For example,
            // switching from wifi to mobile keeps connectivity true, but the type change still
            // notifies with true, which can trigger a reconnect.
            boolean curHasNet = isConnected(context);
            String curNetType = NetworkUtil.getNetWorkType(MTPApi.CONTEXT.getApplication());
            if (mHasNetWork != curHasNet ||
                    !mNetType.equals(curNetType)) {
                mHasNetWork = curHasNet;
                mNetType = curNetType;
                for (NetworkStateListener listener : mNetListeners) {
                    listener.onNetChange(mHasNetWork);
                }
            }
            mHasNetWork = curHasNet;
        }

        public void addNetStateListener(NetworkStateListener listener) {
            if (listener != null) {
                mNetListeners.add(listener);
            }
        }

        public void removeNetStateListener(NetworkStateListener listener) {
            if (listener != null) {
                mNetListeners.remove(listener);
            }
        }

        public void clearNetStateListener() {
            mNetListeners.clear();
        }
    }

    /**
     * Returns true only when an active network exists, reports isConnected and is in state
     * CONNECTED; a missing service or no active network gives false.
     */
    private static boolean isConnected(Context context) {
        boolean result = false;
        // 得到网络连接信息
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 去进行判断网络是否连接
        if (cm != null) {
            NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                if (mNetworkInfo.isConnected()) {
                    if (mNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }
}
