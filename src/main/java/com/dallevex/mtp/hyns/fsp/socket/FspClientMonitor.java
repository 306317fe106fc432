/*
 * Sends a periodic heartbeat through an Android Handler. start posts the first beat at once; each
 * handled beat sends the heartbeat request through FspSocketManager and reschedules itself after
 * the configured interval. stop clears the queue. The monitor's mIsStart flag makes repeated start
 * or stop calls do nothing, and the handler's own flag makes it ignore any beat delivered after
 * stopping. startHeartBeat restarts the chain so the next beat comes one full interval later.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hyns.fsp.data.FspMonitorInfo;

public class FspClientMonitor extends ISocketStateMonitor {

    public static final String TAG = "NetService-FspClientMonitor";

    private static final int MSG_HEARTBEAT = 1;

    private FspMonitorInfo mMonitorInfo;
    private MonitorHandler mHandler;
    private boolean mIsStart = false;

    private boolean mDoLogin = false;

    /**
     * With a null client this returns early and leaves mHandler and mMonitorInfo null; start,
     * startHeartBeat and stop each check mHandler, so they then do nothing.
     */
    public FspClientMonitor(FspMonitorInfo monitorInfo, ISocketClient webSocketClient, FspSocketManager fspSocketManager) {
        if (webSocketClient == null) {
            MTPApi.LOGGER.error(TAG, "bug bug WebSocketClient is null");
            return;
        }
        this.mMonitorInfo = monitorInfo;
        // A Handler built without a Looper argument binds to the calling thread's Looper, so this
        // constructor must run on a thread that has one.
        mHandler = new MonitorHandler(mMonitorInfo, webSocketClient, fspSocketManager);
    }

    @Override
    public void start() {
        if (mIsStart) {
            MTPApi.LOGGER.error(TAG, "is started.");
            return;
        }
        mIsStart = true;
        mDoLogin = false;
        if (mHandler != null && !mHandler.isStarted()) {
            mHandler.setIsStarted(true);
            // There is no delay here, so the first heartbeat goes out as soon as the handler's
            // looper handles this message.
            mHandler.sendEmptyMessage(MSG_HEARTBEAT);
        }

    }

    @Override
    public void startHeartBeat() {
        MTPApi.LOGGER.info(TAG, "初始化成功，开始心跳");
        if (mHandler == null) {
            return;
        }
        // Dropping pending beats first keeps a single chain; without it a second loop would run
        // alongside and double the rate. With a 30000 ms interval, the next beat fires 30000 ms
        // after this call, whenever the previous one went.
        mHandler.removeMessages(MSG_HEARTBEAT);
        mHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
    }

    @Override
    public void stop() {
        if (mIsStart) {
            mIsStart = false;
            if (mHandler != null && mHandler.isStarted()) {
                mHandler.setIsStarted(false);
                // A null token removes every pending callback and message of this handler, which
                // ends the heartbeat loop.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Static, so it holds no reference to the enclosing monitor and keeps its own copies of the
     * references it needs.
     */
    private static final class MonitorHandler extends Handler {

        private ISocketClient mWebSocketClient;
        private FspMonitorInfo mMonitorInfo;
        private FspSocketManager mFspSocketManager;
        private boolean mIsStarted;


        public MonitorHandler(FspMonitorInfo monitorInfo, ISocketClient webSocketClient, FspSocketManager fspSocketManager) {
            this.mWebSocketClient = webSocketClient;
            this.mMonitorInfo = monitorInfo;
            this.mFspSocketManager = fspSocketManager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Checked on every message, so a beat handled after the flag was cleared neither sends
            // nor reschedules, and the loop cannot restart itself.
            if (mIsStarted) {
                switch (msg.what) {
                    case MSG_HEARTBEAT: {
                        //发心跳
                        MTPApi.LOGGER.debug(TAG, "Fsp HeartBeat Handle Message Send.");
                        if (mFspSocketManager != null) {
                            // Sent with a null callback, so no response to the heartbeat is
                            // observed here.
                            mFspSocketManager.request(mMonitorInfo.getHeartBeatReq(), null);
                        }
                        // Rescheduling happens even when there is no manager, so the loop keeps
                        // running until stop.
                        sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        public boolean isStarted() {
            return mIsStarted;
        }

        public void setIsStarted(boolean isStarted) {
            this.mIsStarted = isStarted;
        }
    }
}
