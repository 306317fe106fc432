// Stand-in for the hysignal long-link SDK (not served): its client. One WebSocket (OkHttp) to the address the Hal config gives (its debug ip and port, which the "hyHalConfig" setting sets) carries the requests of every channel as WebSocketCommand frames and brings the pushes; QUIC is not offered.
package com.dallevex.hysignal.core;

import android.util.Log;

import com.dallevex.hal.HalConfig;
import com.dallevex.hysignal.jce.WSMsgItem;
import com.dallevex.hysignal.jce.WSPushMessage;
import com.dallevex.hysignal.jce.WSPushMessage_V2;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.duowan.taf.jce.JceParser;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class HySignalClient {

    private static final String TAG = "HySignalClient";
    /** Link states as getLinkStatus reports them. */
    public static final int STATE_UNAVAILABLE = 0;
    public static final int STATE_CONNECTING = 3;
    public static final int STATE_CONNECTED = 4;
    private static final int PUSH_CMD = 7;
    private static final int PUSH_CMD_V2 = 22;
    private static final int QUIC_CHANNEL = 4;
    private static final long TIMEOUT_MS = 15000;
    private static final long RECONNECT_MS = 3000;
    private static final long CONNECT_WAIT_MS = 3000;

    private static final HySignalClient sInstance = new HySignalClient();

    /** Told each change of the link's state, with the server's address when connected. */
    public interface LinkStateListener {
        void onLinkStateChange(int state, String serverIp, int serverPort);
    }

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hysignal-timer");
        t.setDaemon(true);
        return t;
    });
    private final AtomicLong requestIds = new AtomicLong(1);
    private final Map<Long, Pending> pending = new ConcurrentHashMap<>();
    private final List<NSLongLinkApi.PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final Map<LinkType, List<NSLongLinkApi.PushDataListener>> dataListeners = new ConcurrentHashMap<>();
    private final List<LinkStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final OkHttpClient okHttp;

    private volatile String url;
    private volatile WebSocket socket;
    private volatile int state = STATE_UNAVAILABLE;
    private volatile String clientIp = "";
    private volatile String serverIp = "";
    private volatile int serverPort;

    private static final class Pending {
        final Callback callback;
        final ScheduledFuture<?> timeout;

        Pending(Callback callback, ScheduledFuture<?> timeout) {
            this.callback = callback;
            this.timeout = timeout;
        }
    }

    private HySignalClient() {
        okHttp = new OkHttpClient();
    }

    public static HySignalClient getInstance() {
        return sInstance;
    }

    /**
     * Opens the link to the config's address and keeps it open (it reconnects after a drop).
     */
    public synchronized void start(HalConfig config) {
        String next = config.isDebug
                ? "ws://" + config.debugIp + ":" + config.debugPort + "/"
                : "wss://" + config.wsHost + "/";
        if (next.equals(url) && state != STATE_UNAVAILABLE) {
            return;
        }
        url = next;
        if (socket != null) {
            socket.cancel();
        }
        connect();
    }

    private synchronized void connect() {
        if (url == null) {
            return;
        }
        setState(STATE_CONNECTING);
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad link address " + url);
            setState(STATE_UNAVAILABLE);
            return;
        }
        socket = okHttp.newWebSocket(request, new Link());
    }

    private final class Link extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (webSocket == socket) {
                HttpUrl address = response.request().url();
                serverIp = address.host();
                serverPort = address.port();
                // The local address the system routes to the server by (a UDP connect sends nothing).
                try (DatagramSocket probe = new DatagramSocket()) {
                    probe.connect(InetAddress.getByName(serverIp), serverPort);
                    clientIp = probe.getLocalAddress().getHostAddress();
                } catch (IOException e) {
                    clientIp = "";
                }
                setState(STATE_CONNECTED);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            WebSocketCommand command = JceParser.parse(bytes.toByteArray(), new WebSocketCommand());
            if (command == null) {
                Log.w(TAG, "frame not read, " + bytes.size() + " bytes");
            } else if (command.iCmdType == PUSH_CMD || command.iCmdType == PUSH_CMD_V2) {
                dispatchPush(command);
            } else {
                Pending p = pending.remove(command.lRequestId);
                if (p != null) {
                    p.timeout.cancel(false);
                    p.callback.onResponse(command.vData != null ? command.vData : new byte[0], new HySignalError(0, 0));
                }
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            dropped(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.w(TAG, "link failed: " + t);
            dropped(webSocket);
        }
    }

    private void dropped(WebSocket webSocket) {
        if (webSocket != socket) {
            return;
        }
        setState(STATE_UNAVAILABLE);
        for (Long id : pending.keySet()) {
            fail(id, new HySignalError(HySignalError.TYPE_NO_LINK, -1));
        }
        timer.schedule(this::connect, RECONNECT_MS, TimeUnit.MILLISECONDS);
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (NSLongLinkApi.PushListener listener : pushListeners) {
            listener.onLinkStateChange(newState);
        }
        for (LinkStateListener listener : stateListeners) {
            listener.onLinkStateChange(newState, serverIp, serverPort);
        }
    }

    private void fail(long id, HySignalError error) {
        Pending p = pending.remove(id);
        if (p != null) {
            p.timeout.cancel(false);
            p.callback.onResponse(null, error);
        }
    }

    private void dispatchPush(WebSocketCommand command) {
        if (command.iCmdType == PUSH_CMD) {
            WSPushMessage push = JceParser.parse(command.vData, new WSPushMessage());
            if (push != null) {
                deliver(new NSLongLinkApi.HySignalMessage((int) push.iUri, push.sMsg, push.sGroupId, push.lMsgId,
                        false, LinkType.DEF_PUSH_LONG_LINK, "ws"));
            }
        } else {
            WSPushMessage_V2 batch = JceParser.parse(command.vData, new WSPushMessage_V2());
            if (batch != null && batch.vMsgItem != null) {
                for (WSMsgItem item : batch.vMsgItem) {
                    deliver(new NSLongLinkApi.HySignalMessage((int) item.iUri, item.sMsg, batch.sGroupId, item.lMsgId,
                            false, LinkType.DEF_PUSH_LONG_LINK, "ws"));
                }
            }
        }
    }

    private void deliver(NSLongLinkApi.HySignalMessage message) {
        for (NSLongLinkApi.PushListener listener : pushListeners) {
            listener.onPush(message);
        }
        List<NSLongLinkApi.PushDataListener> listeners = dataListeners.get(message.sourceLinkType);
        if (listeners != null) {
            for (NSLongLinkApi.PushDataListener listener : listeners) {
                listener.onData(message);
            }
        }
    }

    /**
     * Whether the link of type is up; waits a little for a link that is connecting. QUIC is never
     * up.
     */
    public boolean isLinkConnected(LinkType type) {
        if (type == LinkType.DEF_QUIC_LINK) {
            return false;
        }
        long end = System.currentTimeMillis() + CONNECT_WAIT_MS;
        while (state == STATE_CONNECTING && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return state == STATE_CONNECTED;
    }

    /**
     * State of the link of the channel (QUIC, channel 4, is never available).
     */
    public int getLinkStatus(int channel) {
        return channel == QUIC_CHANNEL ? STATE_UNAVAILABLE : state;
    }

    public HySignalCall newCall(Request request) {
        return new HySignalCall(this, request);
    }

    void send(Request request, Callback callback) {
        if (request.channel() == QUIC_CHANNEL) {
            callback.onResponse(null, new HySignalError(HySignalError.TYPE_NO_CHANNEL, -3));
            return;
        }
        WebSocket link = socket;
        if (link == null || !isLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
            callback.onResponse(null, new HySignalError(HySignalError.TYPE_NO_LINK, -1));
            return;
        }
        final long id = requestIds.getAndIncrement();
        WebSocketCommand command = new WebSocketCommand();
        command.iCmdType = request.cmdId();
        command.lRequestId = id;
        command.setVData(request.body());
        if (!request.isSendOnly()) {
            pending.put(id, new Pending(callback, timer.schedule(
                    () -> fail(id, new HySignalError(HySignalError.TYPE_TIMEOUT, -1)), TIMEOUT_MS, TimeUnit.MILLISECONDS)));
        }
        boolean queued = link.send(ByteString.of(command.toByteArray()));
        if (request.isSendOnly()) {
            callback.onResponse(null, queued ? new HySignalError(0, 0) : new HySignalError(HySignalError.TYPE_NO_LINK, -1));
        } else if (!queued) {
            fail(id, new HySignalError(HySignalError.TYPE_NO_LINK, -1));
        }
    }

    public void addPushListener(NSLongLinkApi.PushListener listener) {
        pushListeners.add(listener);
    }

    public void addPushDataListener(LinkType type, NSLongLinkApi.PushDataListener listener) {
        dataListeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void addLinkStateListener(LinkStateListener listener) {
        stateListeners.add(listener);
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getServerIp() {
        return state == STATE_CONNECTED ? serverIp : "";
    }

    public int getServerPort() {
        return state == STATE_CONNECTED ? serverPort : 0;
    }
}
