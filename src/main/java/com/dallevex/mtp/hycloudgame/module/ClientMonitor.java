/*
 * Sends a login request and then periodic heartbeats over a socket client, timing both with an
 * Android Handler. start() sets the started flag on the monitor and on its handler, then posts one
 * login message; the handler builds the packet from MonitorInfo's login request and command.
 * startHeartBeat() posts the first heartbeat one interval ahead, and each heartbeat reschedules
 * itself at the same interval. stop() clears the handler's flag and removes every pending message,
 * which ends the heartbeat chain. While the flag is off, the handler ignores any message it
 * receives.
 */
package com.dallevex.mtp.hycloudgame.module;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.data.MonitorInfo;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.utils.SocketHelper;

public class ClientMonitor extends ISocketStateMonitor {

    public static final String TAG = "ClientMonitor";
    private static final int MSG_HEARTBEAT = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_LOGOUT = 3;



    private MonitorInfo mMonitorInfo;
    private ISocketClient mWebSocketClient;
    private boolean mIsStart = false;
    private boolean mDoLogin = false;

    /**
     * Static nested class, so it keeps no reference to ClientMonitor; it therefore keeps its own
     * started flag and its own copies of the client and MonitorInfo.
     */
    private static final class MonitorHandler extends Handler{

        private ISocketClient mWebSocketClient;
        private MonitorInfo mMonitorInfo;
        private boolean mIsStarted;

        public MonitorHandler(MonitorInfo monitorInfo, ISocketClient webSocketClient) {
            mWebSocketClient = webSocketClient;
            mMonitorInfo = monitorInfo;
        }

        @Override
        public void handleMessage(Message msg) {
            // If startHeartBeat() is called before start(), the heartbeat message is dropped here
            // and not rescheduled, so the chain never begins.
            if (mIsStarted) {
                switch (msg.what) {
                    case MSG_HEARTBEAT:
                        mWebSocketClient.sendTubeRequest(SocketHelper.getCommonPacket(null,"heartbeat"));
                        // The heartbeat schedules the next one, so an interval of 30000 repeats it
                        // every 30000 until stop() removes the pending message.
                        this.sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
                        break;
                    case MSG_LOGIN:
                        MTPApi.LOGGER.info(TAG, "云游戏登录 room id = %s" ,mMonitorInfo.getLoginReq().toString());
                        // Login is sent once for each start() and is not rescheduled.
                        mWebSocketClient.sendTubeRequest(SocketHelper.getCommonPacket(mMonitorInfo.getLoginReq(),mMonitorInfo.getCommand()));
                        break;
                    case MSG_LOGOUT:
                        break;
                }
            }
        }

        public void setIsStarted(boolean started) {
            mIsStarted = started;
        }

    }

    private MonitorHandler mHandler;

    /**
     * With a null client the constructor logs and returns, leaving every field null, mHandler
     * included.
     */
    public ClientMonitor(MonitorInfo monitorInfo, ISocketClient webSocketClient) {
        if (webSocketClient == null) {
            MTPApi.LOGGER.error(TAG, "bug bug WebSocketClient is null");
            return;
        }
        mMonitorInfo = monitorInfo;
        mHandler = new MonitorHandler(mMonitorInfo, webSocketClient);
        mWebSocketClient = webSocketClient;
    }

    @Override
    public void start() {

        // A second start() is refused until stop() resets the flag.
        if (mIsStart) {
            MTPApi.LOGGER.error(TAG, "is started.");
            return;
        }
        mIsStart = true;
        mDoLogin = false;
        if (mHandler != null) {
            mHandler.setIsStarted(true);
            //做登陆
            mHandler.sendEmptyMessage(MSG_LOGIN);
        }
    }

    @Override
    public void startHeartBeat() {
        MTPApi.LOGGER.info(TAG, "初始化成功，开始心跳");
        // The first heartbeat goes out one interval after this call, not at once.
        mHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
    }

    @Override
    public void stop() {
        // Does nothing unless started.
        if (mIsStart) {
            mIsStart = false;
            if (mHandler != null) {
                mHandler.setIsStarted(false);
                // A null token removes every pending message and callback, so a queued login or
                // the next heartbeat never runs.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

}
