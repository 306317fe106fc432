/*
 * Keeps one current OkHttp WebSocket and rebuilds it from the stored url, config and monitor on
 * connect, reConnect and scheduled reconnects. Each socket gets a WebSocketHandler that calls back
 * into onOpen, onMessage and onClosed. Those callbacks drop events from any socket that is no
 * longer mWebSocket. Frames go through the parse strategy to the dispatcher. The listener and
 * dispatcher are read when each event happens, so they should be set before connect for the first
 * events to reach them. Reconnects run on a private single daemon thread.
 */
package com.dallevex.mtp.hycloudgame.base.websocket.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.base.websocket.WebSocketConfig;
import com.dallevex.mtp.hyns.api.ISocketPacket;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * A socket over OkHttp's WebSocket. It goes to the url given, or, when the "hyHalConfig" setting
 * is on, to the setting's ip and port (keeping the url's path). On opening, the monitor starts; on
 * closing it stops, and with auto reconnect a connection that was not closed by disconnect opens
 * again after a pause.
 */
public class WebSocketClient implements ISocketClient {

    private static final String TAG = "WebSocketClient";
    public static final int ERROR_CONNECTION = -1;
    /**
     * Pause before a reconnect that onClosed schedules: a failure at time t opens again at t + 3
     * s, unless disconnect or destroy ran in between.
     */
    private static final long RECONNECT_DELAY_MS = 3000;

    /**
     * One client is shared by every instance, so all sockets share its connection pool and
     * threads.
     */
    private static final OkHttpClient sOkHttp = new OkHttpClient();

    private final Context mContext;
    private final boolean mAutoReconnect;
    /**
     * A daemon thread, so a pending reconnect does not keep the JVM alive. Destroy shuts it down.
     */
    private final ScheduledExecutorService mReconnector = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ws-reconnect");
        t.setDaemon(true);
        return t;
    });

    /**
     * The socket whose callbacks count; the callbacks of a replaced socket fail the identity
     * checks below.
     */
    private volatile WebSocket mWebSocket;
    private volatile IMessageDispatcher mDispatcher;
    private volatile ISocketStateListener mStateListener;
    private volatile WebSocketHandler.OnMessageDispatchListener mParseStrategy;
    private String mUrl;
    private WebSocketConfig mConfig;
    private ISocketStateMonitor mMonitor;
    /**
     * Set by checkNotifyInitCompleted and cleared on each open and close, so init completed is
     * reported once per connection.
     */
    private volatile boolean mInitCompleted;
    /**
     * True after disconnect: a close then counts as asked for and is not reconnected. Connect and
     * reConnect clear it.
     */
    private volatile boolean mClosedByUser;
    private volatile boolean mDestroyed;

    public WebSocketClient(Context context, boolean autoReconnect) {
        // Holds the application context when there is one, rather than a possibly shorter-lived
        // caller context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAutoReconnect = autoReconnect;
    }

    /**
     * The address url goes to: the "hyHalConfig" setting's ip and port when it is on.
     */
    public static String resolveUrl(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE);
        // With the setting off, which is the default, url is used unchanged.
        if (!sp.getBoolean("enable", false)) {
            return url;
        }
        String path = URI.create(url).getRawPath();
        return "ws://" + sp.getString("ip", "") + ":" + sp.getInt("port", 0) + (path == null || path.isEmpty() ? "/" : path);
    }

    @Override
    public void connect(String host, String port, ISocketStateMonitor monitor) {
        // Passing no config means no extra headers are sent.
        connect("ws://" + host + ":" + port, (WebSocketConfig) null, monitor);
    }

    @Override
    public synchronized void connect(String url, WebSocketConfig config, ISocketStateMonitor monitor) {
        // Stored so that open, reConnect and scheduled reconnects reuse them.
        mUrl = url;
        mConfig = config;
        mMonitor = monitor;
        mClosedByUser = false;
        open();
    }

    private synchronized void open() {
        // Before any connect, or after destroy, nothing is opened.
        if (mDestroyed || mUrl == null) {
            return;
        }
        if (mWebSocket != null) {
            // The old socket is cancelled first. Once mWebSocket is replaced below, its late
            // callbacks are ignored and cannot trigger a second reconnect.
            mWebSocket.cancel();
        }
        // A new connection must be answered again before init completes.
        mInitCompleted = false;
        String address = resolveUrl(mContext, mUrl);
        MTPApi.LOGGER.info(TAG, "connect %s (asked for %s)", address, mUrl);
        Request.Builder builder = new Request.Builder().url(address);
        if (mConfig != null && mConfig.getHeader() != null) {
            for (Map.Entry<String, String> header : mConfig.getHeader().entrySet()) {
                // OkHttp rejects null header values, so a null is sent as an empty value.
                builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
        }
        // OkHttp starts connecting asynchronously. Events arrive later on its threads through the
        // new handler.
        mWebSocket = sOkHttp.newWebSocket(builder.build(), new WebSocketHandler(this));
    }

    void onOpen(WebSocket webSocket) {
        if (webSocket != mWebSocket) {
            return;
        }
        ISocketStateListener listener = mStateListener;
        if (listener != null) {
            listener.onSocketConnected();
        }
        ISocketStateMonitor monitor = mMonitor;
        if (monitor != null) {
            // The listener hears of the connection before the monitor starts, which per
            // ISocketStateMonitor is where the login goes out.
            monitor.start();
        }
    }

    void onMessage(WebSocket webSocket, byte[] frame) {
        if (webSocket != mWebSocket) {
            return;
        }
        WebSocketHandler.OnMessageDispatchListener strategy = mParseStrategy;
        // The strategy gets the frame wrapped, which shares its array. Without a strategy, the raw
        // bytes are dispatched.
        byte[] message = strategy != null ? strategy.onRevMessage(ByteBuffer.wrap(frame)) : frame;
        IMessageDispatcher dispatcher = mDispatcher;
        if (dispatcher != null) {
            dispatcher.dispatchMessage(message);
        }
    }

    void onClosed(WebSocket webSocket, Throwable error) {
        if (webSocket != mWebSocket) {
            return;
        }
        ISocketStateMonitor monitor = mMonitor;
        if (monitor != null) {
            monitor.stop();
        }
        mInitCompleted = false;
        ISocketStateListener listener = mStateListener;
        if (listener != null) {
            // A failure after disconnect, such as one caused by cancel, is reported as a plain
            // disconnect rather than an error.
            if (error != null && !mClosedByUser) {
                MTPApi.LOGGER.error(TAG, "socket failed: " + error);
                listener.onSocketError(ERROR_CONNECTION, error);
            } else {
                listener.onSocketDisconnected();
            }
        }
        // Both clean closes and failures reconnect, unless disconnect or destroy came first.
        if (mAutoReconnect && !mClosedByUser && !mDestroyed) {
            mReconnector.schedule(() -> {
                synchronized (WebSocketClient.this) {
                    // Checked again under the lock, because disconnect may run during the pause.
                    // Open itself refuses after destroy.
                    if (!mClosedByUser) {
                        open();
                    }
                }
            }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void setMessageParseStrategy(WebSocketHandler.OnMessageDispatchListener strategy) {
        mParseStrategy = strategy;
    }

    @Override
    public void setMessageDispatcher(IMessageDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    @Override
    public void setSocketStateListener(ISocketStateListener listener) {
        mStateListener = listener;
    }

    @Override
    public void checkNotifyInitCompleted() {
        // Only the first answer after each open counts. Repeats do nothing until an open or close
        // clears the flag.
        if (mInitCompleted) {
            return;
        }
        mInitCompleted = true;
        ISocketStateListener listener = mStateListener;
        if (listener != null) {
            listener.onSocketInitCompleted();
        }
        ISocketStateMonitor monitor = mMonitor;
        if (monitor != null) {
            monitor.startHeartBeat();
        }
    }

    @Override
    public void sendTubeRequest(ISocketPacket packet) {
        WebSocket webSocket = mWebSocket;
        // Without a socket or packet, the packet is logged and dropped, not queued.
        if (webSocket == null || packet == null) {
            MTPApi.LOGGER.error(TAG, "not connected, packet dropped");
            return;
        }
        ByteBuffer buffer = packet.getByteBuffer();
        // Sends length() bytes from the start of the backing array as one binary frame, whatever
        // the buffer's position. The buffer must be array-backed.
        webSocket.send(ByteString.of(buffer.array(), 0, packet.length()));
    }

    @Override
    public synchronized void reConnect() {
        mClosedByUser = false;
        // Reuses the url, config and monitor of the last connect. Before any connect, open returns
        // without doing anything.
        open();
    }

    @Override
    public synchronized void disconnect() {
        mClosedByUser = true;
        WebSocket webSocket = mWebSocket;
        // Code 1000 is the WebSocket normal closure. If close returns false because a shutdown is
        // already under way, the socket is cancelled instead.
        if (webSocket != null && !webSocket.close(1000, "disconnect")) {
            webSocket.cancel();
        }
    }

    @Override
    public void destroy() {
        // Disconnect runs first, so its close counts as asked for. The destroyed flag then blocks
        // later opens, and shutdownNow drops a pending reconnect.
        disconnect();
        mDestroyed = true;
        mReconnector.shutdownNow();
        mDispatcher = null;
    }
}
