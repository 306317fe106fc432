/*
 * Keeps one WebSocket long link to a proxy host, sends request packets over it and routes replies
 * and pushes back to callers. connectForDns picks a host from the config flags and resolves it on
 * a background thread by HttpDns, falling back to the system resolver. connect and connectTube
 * then start the socket with a heartbeat monitor. Incoming frames are unwrapped, and the
 * dispatcher sends push commands to the group presenter and other replies to the callback stored
 * under their request id. A wrapper state listener updates the shared flags and notifies the
 * caller, and a network receiver triggers reconnects.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.exception.WSBaseException;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.utils.NetworkUtil;
import com.dallevex.mtp.hycloudgame.base.websocket.WebSocketConfig;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.fsp.config.FspConfig;
import com.dallevex.mtp.hyns.fsp.data.FspMonitorInfo;
import com.dallevex.mtp.hyns.fsp.data.FspRequest;
import com.dallevex.mtp.hyns.fsp.data.FspSocketData;
import com.dallevex.mtp.hyns.fsp.presenter.FspGroupPresenter;
import com.dallevex.mtp.hyns.fsp.presenter.FspPushListener;
import com.dallevex.mtp.hyns.fsp.presenter.IFspGroupPresenter;
import com.dallevex.mtp.hyns.fsp.utils.FspPacketHelper;
import com.dallevex.mtp.hyns.fsp.utils.FspSocketUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Must be released with destroy, which unregisters the network receiver registered in the
 * constructor and quits the background thread.
 */
public class FspSocketManager implements IFspSocketManager {

    private static final String TAG = "NetService-FspSocketManager";

    public static final String DEFAULT_PORT = "443";
    public static final String WSPROXY_HUYA_COM = "proxy-main.example";
    public static final String WSPROXY_OVER_COM = "proxy-intl.example";
    public static final String WSPROXY_HUYA_COM_TEST = "proxy-main-test.example";
    public static final String WSPROXY_OVER_COM_TEST = "proxy-intl-test.example";
    /**
     * Heartbeat period handed to FspMonitorInfo in connectTube, 60 * 1000 = 60000.
     */
    public static final int HEART_BEAT_INTERVAL = 60 * 1000;
    /**
     * Command type used for plain data requests; replies of any type other than the two push types
     * below are matched to callers by request id.
     */
    public static final int REQUESD_DATA_CMDID = 3;
    /**
     * Commands of type 7 or 22 are treated as server pushes rather than replies.
     */
    public static final int PUSH_DATA_CMDID = 7;
    public static final int PUSH_DATA_CMDID_V2 = 22;
    /**
     * Heartbeat command, sent with an empty body by the monitor set up in connectTube.
     */
    private static final int HEART_BEAT_CMDID = 20;

    /**
     * Static, so request ids start at 1 and are unique across every manager in the process.
     */
    private static final AtomicLong mTaskCount = new AtomicLong(1);

    /**
     * Set by the connected and init-completed callbacks and cleared on disconnect and error;
     * connect uses it with mCurConnectUrl to skip reconnecting to the same url.
     */
    private Boolean mHasWSConnected = Boolean.FALSE;
    /**
     * True from connect until the client reports connected, disconnected or error, or connectTube
     * throws; while true, further connect calls are ignored.
     */
    private boolean mIsConnecting = false;
    /**
     * Set once connectTube hands the url to the client and cleared by disconnect and destroy; the
     * network listener reconnects only while it is set.
     */
    private boolean isNeedReconnect = false;
    /**
     * Guards mWebSocketStateListeners; mTaskMap is guarded by its own monitor.
     */
    private final Object mLock = new Object();
    private FspMessageDispatcher mMessageDispatcher;
    private final ISocketClient mSocketClient;
    private FspSocketInitParam mParam;

    private NetworkConnectChangedReceiver mReceiver;
    private IFspGroupPresenter mGroupPresenter;

    private ISocketStateListener mWebSocketStateListener;
    private String mCurConnectUrl = "";

    private FspThreadWrapper mBackgroudThread = new FspThreadWrapper("-Backgroud");
    /**
     * Pending callbacks keyed by request id, each removed when its reply arrives.
     */
    private HashMap<Long, Callback> mTaskMap = new HashMap<>();
    private ArrayList<ISocketStateListener> mWebSocketStateListeners = new ArrayList<>();

    public FspSocketManager(FspSocketInitParam param, Context context) {
        mParam = param;
        mSocketClient = new WebSocketClient(context, false);
        mGroupPresenter = new FspGroupPresenter(this);
        initMsgDispatcher();
        initWebSocketListener();

        // Each incoming frame is parsed as an FspSocketData and only its payload is passed on, the
        // reverse of the wrapping done in sendWebSocketPacket.
        mSocketClient.setMessageParseStrategy(new WebSocketHandler.OnMessageDispatchListener() {
            @Override
            public byte[] onRevMessage(ByteBuffer message) {
                FspSocketData data = new FspSocketData();
                data.readFrom(message);
                return data.data;
            }
        });

        // Any wifi or connectivity broadcast reaches the receiver, which notifies listeners only
        // when reachability or network type changed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.mReceiver = new NetworkConnectChangedReceiver();
        MTPApi.CONTEXT.getApplication().registerReceiver(mReceiver, intentFilter);
        mReceiver.addNetStateListener(new NetworkStateListener() {
            @Override
            public void onNetChange(boolean hasNet) {
                // Reconnects only links that were started and not explicitly disconnected.
                if (hasNet && isNeedReconnect) {
                    MTPApi.LOGGER.info(TAG, "onNetChange , reconnect now.");
                    reConnectSocket();
                }
            }
        });
    }

    public interface NetworkStateListener {
        void onNetChange(boolean isNetConnected);
    }

    /**
     * Returns early if a connect is under way, the url is empty, or that url is already connected;
     * a different url first tears down the live link. Example: while connected to url A,
     * connect(A) returns at once, while connect(B) disconnects and then connects to B.
     */
    private void connect(String url, FspConfig config, ISocketStateListener listener) {
        if (mIsConnecting) {
            MTPApi.LOGGER.info(TAG, "hasConnecting, return.");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            MTPApi.LOGGER.info(TAG, "IP Url is NULL");
            return;
        }

        if (mHasWSConnected) {
            if (url.equals(mCurConnectUrl)) {
                MTPApi.LOGGER.info(TAG, "hasConnected, return.");
                return;
            }
            disconnect();
            MTPApi.LOGGER.info(TAG, "hasConnected, disconnect the first one.");
        }
        // Recorded before connecting so a later call with the same url is recognised once the link
        // is up.
        mCurConnectUrl = url;
        mIsConnecting = true;

        if (mSocketClient != null) {
            // The caller list is cleared and then refilled, so only the listener of the latest
            // connect receives state events.
            synchronized (mLock) {
                mWebSocketStateListeners.clear();
            }
            mSocketClient.setMessageDispatcher(mMessageDispatcher);
            mSocketClient.setSocketStateListener(mWebSocketStateListener);
            synchronized (mLock) {
                mWebSocketStateListeners.add(listener);
            }
        }

        connectTube(url, config);
    }

    /**
     * Resolves the host with the system resolver and connects to its address on port 443. If
     * resolving fails, it connects with the host string itself as the url. The caller's state
     * listener is passed on either path.
     */
    private void connectForLocalDns(final String url, final FspConfig fspConfig, final ISocketStateListener listener) {
        runOnBackgroudThread(new Runnable() {
            @Override
            public void run() {
                InetAddress inetadress = null;
                try {
                    // Blocking lookup, which is why this runs on the background thread.
                    inetadress = InetAddress.getByName(url);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                if (inetadress != null) {
                    mGroupPresenter.setHost(inetadress.getHostAddress());
                    String socketUrl = FspSocketUtils.getSocketUrl(inetadress.getHostAddress(), DEFAULT_PORT);
                    connect(socketUrl, fspConfig, listener);
                    MTPApi.LOGGER.info(TAG, "FspSocket Connect LocalDns IP:%s", inetadress.getHostAddress());
                } else {
                    mGroupPresenter.setHost(url);
                    MTPApi.LOGGER.info(TAG, "FspSocket Connect DefaultUrl", url);
                    connect(url, fspConfig, listener);
                }
            }
        });
    }

    /**
     * Starts the socket with a heartbeat monitor built from an empty-body command 20 request and
     * HEART_BEAT_INTERVAL, adding the config's header only when a config is given.
     */
    private void connectTube(String url, FspConfig config) {
        MTPApi.LOGGER.info(TAG, "connectTube url:%s", url);
        try {
            FspRequest fspRequest = new FspRequest.Builder().setCmdId(HEART_BEAT_CMDID).setRequestBody("".getBytes()).build();
            FspMonitorInfo info = new FspMonitorInfo(fspRequest, HEART_BEAT_INTERVAL);
            WebSocketConfig wsConfig = null;
            if (null != config) {
                wsConfig = new WebSocketConfig();
                wsConfig.setHeader(config.getHeader());
            }
            mSocketClient.connect(url, wsConfig, new FspClientMonitor(info, mSocketClient, this));
            // Set only after the client accepted the connect call, which enables network-triggered
            // reconnects.
            isNeedReconnect = true;
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, e.toString());
            // Clears the connecting flag so a failed attempt does not block every later connect.
            mIsConnecting = false;
        }
    }

    /**
     * Routes each decoded WebSocketCommand by type: 7 or 22 go to onPush and the group presenter,
     * anything else to onResponse by lRequestId. Example: a type 3 reply with lRequestId 5 fires
     * the callback that request stored under 5.
     */
    private void initMsgDispatcher() {
        mMessageDispatcher = new FspMessageDispatcher();
        mMessageDispatcher.setJceRspListener(new FspJceMsgListener() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(WebSocketCommand command) {
                int cmdType = command.iCmdType;
                long reqId = command.lRequestId;
                if (cmdType == PUSH_DATA_CMDID || cmdType == PUSH_DATA_CMDID_V2) {
                    onPush(command);
                } else {
                    FspSocketManager.this.onResponse(reqId, command.vData);
                }
            }
        });
    }

    /**
     * Builds the single listener given to the socket client; each event updates the shared flags
     * first and then is passed, under mLock, to the caller listeners set in connect.
     */
    private void initWebSocketListener() {
        mWebSocketStateListener = new ISocketStateListener() {
            @Override
            public void onSocketConnected() {
                mIsConnecting = false;
                mHasWSConnected = Boolean.TRUE;
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketConnected ");
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener webSocketStateListener : mWebSocketStateListeners) {
                            if (webSocketStateListener != null) {
                                webSocketStateListener.onSocketConnected();
                            }
                        }
                        // After callers are notified, the presenter gets link state 4,
                        // re-registers groups while isNeedReconnect is set, and verifies the token
                        // if needed.
                        mGroupPresenter.setLinkState(4);
                        if (isNeedReconnect) {
                            mGroupPresenter.reRegisterGroupsIfNeed();
                        }
                        mGroupPresenter.verifyTokenIfNeed();
                    }
                }
            }

            @Override
            public void onSocketDisconnected() {
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketDisconnected ");
                // Clearing the url lets a later connect to the same url go through; onSocketError
                // does the same.
                mCurConnectUrl = "";
                mIsConnecting = false;
                mHasWSConnected = Boolean.FALSE;
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener webSocketStateListener : mWebSocketStateListeners) {
                            if (webSocketStateListener != null) {
                                webSocketStateListener.onSocketDisconnected();
                            }
                        }
                        mGroupPresenter.setLinkState(2);
                    }
                }
            }

            @Override
            public void onSocketInitCompleted() {
                // Marks the link connected but, unlike onSocketConnected, leaves mIsConnecting and
                // the presenter untouched.
                mHasWSConnected = Boolean.TRUE;
                MTPApi.LOGGER.info(TAG, "wrapper onSocketInitCompleted");
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener webSocketStateListener : mWebSocketStateListeners) {
                            if (webSocketStateListener != null) {
                                webSocketStateListener.onSocketInitCompleted();
                            }
                        }
                    }
                }
            }

            @Override
            public void onSocketError(int errorCode, Throwable throwable) {
                // A null throwable is replaced so the listeners are handed a non-null one.
                if (null == throwable) {
                    throwable = new WSBaseException("throwable = null");
                }

                mHasWSConnected = Boolean.FALSE;
                mIsConnecting = false;
                mCurConnectUrl = "";
                MTPApi.LOGGER.info(TAG, "wrapper onSocketError errorCode = %d", errorCode);
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener webSocketStateListener : mWebSocketStateListeners) {
                            if (webSocketStateListener != null) {
                                webSocketStateListener.onSocketError(errorCode, throwable);
                            }
                        }
                    }
                }
            }
        };
    }

    // Runs directly when already off the main thread, otherwise posts to the background thread.
    private void runOnBackgroudThread(Runnable runnable) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            Handler handler = mBackgroudThread.getHandler();
            handler.post(runnable);
        }
    }

    /**
     * Drops the packet when data is null; otherwise wraps it with its command type through
     * FspPacketHelper and sends it as a tube request.
     */
    private void sendWebSocketPacket(byte[] data, int command) {
        MTPApi.LOGGER.debug(TAG, "sendWebSocketPacket:%d, command:%d", data != null ? data.length : 0, command);
        if (mSocketClient == null || data == null) {
            return;
        }
        FspSocketData packet = FspPacketHelper.getCommonPacket(data, command);
        mSocketClient.sendTubeRequest(packet);
    }

    @Override
    public void addPushListener(final FspPushListener pushListener) {
        mGroupPresenter.addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onLinkStateChange(int link_state) {

            }

            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
                if (pushListener != null) {
                    pushListener.onPush(message);
                }
            }
        });
    }

    /**
     * Drops the presenter's push listeners, detaches the message dispatcher from the client, then
     * disconnects it; unlike disconnect, it leaves isNeedReconnect and mCurConnectUrl as they are.
     */
    public void clearWebSocket() {
        synchronized (mLock) {
            mGroupPresenter.clearPushListener();
        }
        if (mSocketClient != null) {
            mSocketClient.setMessageDispatcher(null);
            mSocketClient.disconnect();
        }
    }

    @Override
    public void connectForDns(final FspConfig fspConfig, ISocketStateListener socketStateListener) {
        MTPApi.LOGGER.info(TAG, fspConfig.toString());
        String testHost;
        if (fspConfig.isTest()) {
            testHost = fspConfig.isOverSea() ? WSPROXY_OVER_COM_TEST : WSPROXY_HUYA_COM_TEST;
        } else {
            testHost = fspConfig.isOverSea() ? WSPROXY_OVER_COM : WSPROXY_HUYA_COM;
        }
        MTPApi.LOGGER.info(TAG, "FspPgSocket Connect bizId:%s", String.valueOf(fspConfig));

        final String finalTestHost = testHost;
        final ISocketStateListener finalSocketStateListener = socketStateListener;
        runOnBackgroudThread(new Runnable() {
            @Override
            public void run() {
                // Uses the first HttpDns address; if there is none, it falls back to the system
                // resolver in connectForLocalDns.
                String[] hostByName = NS.get(NSDnsApi.class).getHostByName(finalTestHost, 3000L, false);
                if (hostByName != null && hostByName.length > 0) {
                    MTPApi.LOGGER.info(TAG, "FspSocket Connect HttpDns:%s", hostByName[0]);
                    mGroupPresenter.setHost(hostByName[0]);
                    String realAdress = FspSocketUtils.getSocketUrl(hostByName[0], DEFAULT_PORT);
                    connect(realAdress, fspConfig, finalSocketStateListener);
                } else {
                    MTPApi.LOGGER.info(TAG, "Fsp HttpDns ip not found.");
                    connectForLocalDns(finalTestHost, fspConfig, finalSocketStateListener);
                }
            }
        });
    }

    @Override
    public void destroy() {
        isNeedReconnect = false;
        disconnect();
        clearWebSocket();
        mBackgroudThread.quit();
        mSocketClient.destroy();
        synchronized (mLock) {
            mWebSocketStateListeners.clear();
        }
        if (mReceiver != null) {
            mReceiver.clearNetStateListener();
            MTPApi.CONTEXT.getApplication().unregisterReceiver(mReceiver);
        }
        mGroupPresenter.unVerifyTokenIfNeed();
        mGroupPresenter.clearPushListener();
        mGroupPresenter.destroy();
        mMessageDispatcher.clear();
        mMessageDispatcher = null;
        mWebSocketStateListener = null;
    }

    @Override
    public void disconnect() {
        isNeedReconnect = false;
        mIsConnecting = false;
        mCurConnectUrl = "";
        if (mSocketClient != null) {
            mSocketClient.disconnect();
        }
    }

    @Override
    public boolean isHasConnected() {
        return mHasWSConnected;
    }

    /**
     * Called by the dispatcher for push command types; the presenter decides which group listeners
     * receive it.
     */
    public void onPush(WebSocketCommand command) {
        mGroupPresenter.push(command);
    }

    /**
     * Removing under the map lock means each callback fires at most once, and replies with an
     * unknown or already used id are ignored; the callback runs outside the lock with a
     * HySignalError built from zeros.
     */
    public void onResponse(long taskId, byte[] bytes) {
        Callback cb;
        synchronized (mTaskMap) {
            cb = mTaskMap.remove(taskId);
        }
        if (cb != null) {
            cb.onResponse(bytes, new HySignalError(0, 0));
        }
    }

    /**
     * Asks the client to reconnect; the network listener calls this once connectivity returns.
     */
    public void reConnectSocket() {
        MTPApi.LOGGER.info(TAG, "reConnectSocket");
        if (mSocketClient != null) {
            mSocketClient.reConnect();
        }
    }

    public void reRegisterGroupsIfNeed() {
        mGroupPresenter.reRegisterGroupsIfNeed();
    }

    @Override
    public void registerGroup(ArrayList<String> groups, NSRegisterApi.RegisterPushMsgListener listener) {
        mGroupPresenter.registerGroup(groups, listener);
    }

    @Override
    public void request(byte[] data, Callback callback) {
        // Wraps a raw body as a command 3 request.
        FspRequest fspRequest = new FspRequest.Builder().setCmdId(REQUESD_DATA_CMDID).setRequestBody(data).build();
        request(fspRequest, callback);
    }

    @Override
    public void unRegisterGroup(ArrayList<String> groups, NSRegisterApi.UnRegisterPushMsgListener listener) {
        mGroupPresenter.unRegisterGroup(groups, listener);
    }

    @Override
    public void request(FspRequest fspRequest, Callback callback) {
        WebSocketCommand webSocketCommand = new WebSocketCommand();

        long taskId = mTaskCount.getAndIncrement();
        webSocketCommand.lRequestId = taskId;
        if (callback != null) {
            synchronized (mTaskMap) {
                mTaskMap.put(taskId, callback);
            }
        }
        webSocketCommand.iCmdType = fspRequest.getCmdId();
        webSocketCommand.setVData(fspRequest.getRequestBody());

        sendWebSocketPacket(webSocketCommand.toByteArray(), webSocketCommand.iCmdType);
    }

    /**
     * Remembers the last seen reachability and network type, so repeated broadcasts with no change
     * do not notify listeners.
     */
    private static class NetworkConnectChangedReceiver extends BroadcastReceiver {
        private static final String TAG = "NetworkConnectChanged";
        private boolean mHasNetWork = true;
        private String mNetType = "";

        private ArrayList<NetworkStateListener> mNetListeners = new ArrayList<>();
        private NetworkStateListener mNetworkStateListener;

        public void addNetStateListener(NetworkStateListener listener) {
            if (null != listener) {
                mNetListeners.add(listener);
            }
        }

        public void clearNetStateListener() {
            mNetListeners.clear();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean hasNetWork = FspSocketUtils.isConnected(context);
            String currentNetWorkType = NetworkUtil.getNetWorkType(MTPApi.CONTEXT.getApplication());
            // Example: switching from wifi to mobile with the network still up notifies listeners
            // with true, which triggers a reconnect while isNeedReconnect is set.
            if (mHasNetWork != hasNetWork || !mNetType.equals(currentNetWorkType)) {
                mHasNetWork = hasNetWork;
                mNetType = currentNetWorkType;
                for (NetworkStateListener listener : mNetListeners) {
                    listener.onNetChange(mHasNetWork);
                }
            }
            mHasNetWork = hasNetWork;
        }

        public void removeNetStateListener(NetworkStateListener listener) {
            if (null != listener) {
                mNetListeners.remove(listener);
            }
        }
    }
}
