package com.dallevex.mtp.hycloudgame.utils;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.hyns.api.ISocketPacket;
import com.dallevex.mtp.hyns.api.SocketPacket;

public final class SocketHelper {

    private SocketHelper() {
    }

    /**
     * A frame holding a CloudGamePacket of command with body (none when body is null).
     */
    public static ISocketPacket getCommonPacket(JceStruct body, String command) {
        CloudGamePacket packet = new CloudGamePacket("", command, body == null ? new byte[0] : body.toByteArray());
        SocketPacket socketPacket = new SocketPacket();
        socketPacket.data = packet.toByteArray();
        return socketPacket;
    }
}
