/*
 * Builds Jce-struct request packets through WupUtil, giving each an increasing request id.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WupFunction<Req extends JceStruct, Rsp extends JceStruct> extends UniPacketFunction<Req, Rsp> {

    /**
     * Static, so ids rise across all WupFunction instances: the first packet gets 1, the next 2.
     */
    private static AtomicInteger requestCounter = new AtomicInteger(0);

    @Override
    protected UniPacket createPacket(Req request) {
        UniPacket packet = WupUtil.createPacket(getServantName(), getFuncName(), getKeyName(), request, getExtras());
        packet.setRequestId(requestCounter.incrementAndGet());
        return packet;
    }

    /**
     * Null by default, in which case WupUtil starts a new map.
     */
    public Map<String, Object> getExtras() {
        return null;
    }

    public abstract String getKeyName();
}
