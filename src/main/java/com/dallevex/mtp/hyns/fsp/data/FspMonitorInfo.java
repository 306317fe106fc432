/*
 * Pairs the request sent as a heartbeat with the heartbeat interval. Both are fixed at
 * construction, because the class offers only getters.
 */
package com.dallevex.mtp.hyns.fsp.data;

public class FspMonitorInfo {
    private FspRequest mHeartBeatReq;
    private long mHeartBeatInterval;

    public FspMonitorInfo(FspRequest heartBeatReq, long heartBeatInterval) {
        mHeartBeatReq = heartBeatReq;
        mHeartBeatInterval = heartBeatInterval;
    }


    /**
     * 获取心跳设置间隔
     */
    public long getHeartBeatInterval() {
        return mHeartBeatInterval;
    }

    /**
     * 获取心跳请求
     */
    public FspRequest getHeartBeatReq() {
        return mHeartBeatReq;
    }
}
