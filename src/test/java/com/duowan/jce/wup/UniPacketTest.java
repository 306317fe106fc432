package com.duowan.jce.wup;

import static org.junit.Assert.assertEquals;

import com.duowan.oclive.BaseReq;
import com.duowan.oclive.UserMsgListReq;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class UniPacketTest {

    @Test
    public void packetDecodesWithItsNamesIdAndValues() throws Exception {
        UserMsgListReq req = new UserMsgListReq(new BaseReq(), 2, 20, 1_700_000_000_000L);
        ArrayList<String> tags = new ArrayList<>(Arrays.asList("a", "动态"));
        // Version 2 (the default) and version 3 (UniPacket(true)) lay out the values differently.
        for (UniPacket packet : new UniPacket[]{new UniPacket(), new UniPacket(true)}) {
            packet.setServantName("ocliveui");
            packet.setFuncName("getUserSysMsgList");
            packet.setRequestId(7);
            packet.put("tReq", req);
            packet.put("tags", tags);

            // Receivers make the packet by reflection, as the cloud game dispatcher does.
            UniPacket read = UniPacket.class.newInstance();
            read.decode(packet.encode());

            assertEquals("ocliveui", read.getServantName());
            assertEquals("getUserSysMsgList", read.getFuncName());
            assertEquals(7, read.getRequestId());
            assertEquals(req, read.get("tReq", new UserMsgListReq()));
            assertEquals(tags, read.get("tags", new ArrayList<>(Arrays.asList(""))));
        }
    }
}
