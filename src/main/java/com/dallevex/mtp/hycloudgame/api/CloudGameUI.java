/*
 * Declares the cloud-game host calls as a WUP servant, so NS.get builds the implementation through
 * the protocol the annotation names. Each method returns an NSCall that sends its request only
 * when enqueued or executed.
 */
package com.dallevex.mtp.hycloudgame.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostReq;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.HUYA.SendCloudGameHeartbeatReq;
import com.duowan.HUYA.SendCloudGameHeartbeatRsp;

/**
 * The cloud-game server: a host for a game room, the room's heartbeat, and leaving the host.
 */
@NSApi(WupProtocol.class)
@WupServant("cloudgameui")
public interface CloudGameUI {

    /**
     * Each enqueue or execute of the returned call sends this request again. Cancel stops all of
     * them.
     */
    NSCall<ConnectCloudGameHostRsp> connectCloudGameHost(ConnectCloudGameHostReq req);

    NSCall<SendCloudGameHeartbeatRsp> sendCloudGameHeartbeat(SendCloudGameHeartbeatReq req);

    NSCall<DisconnectCloudGameHostRsp> disconnectCloudGameHost(DisconnectCloudGameHostReq req);
}
