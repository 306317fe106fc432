package com.duowan.taf.jce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.ArchiveGroupInfo;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetArchivesRsp;
import com.duowan.oclive.UserMsgListReq;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class JceStreamTest {

    static GetArchivesRsp sample() {
        char[] longText = new char[300];
        Arrays.fill(longText, '档');
        ArchiveGroupInfo group = new ArchiveGroupInfo(5_000_000_000L, "基础", new String(longText));
        HashMap<String, ArchiveAttributeInfo> attributes = new HashMap<>();
        attributes.put("age", new ArchiveAttributeInfo("age", "年龄", "", "17", "int", -1, 70000, "", "", "", "", group, 2));
        attributes.put("name", new ArchiveAttributeInfo("name", "名字", "", "", "string", 0, 0, "", "", "", "", null, 1));
        ArrayList<ArchiveGroupInfo> groups = new ArrayList<>(Arrays.asList(group, new ArchiveGroupInfo(-3, "", "")));
        return new GetArchivesRsp(new BaseRsp(1, 200, "ok"), attributes, groups);
    }

    @Test
    public void structWithNestedStructListAndMapReadsBackEqual() {
        GetArchivesRsp rsp = sample();

        GetArchivesRsp read = new GetArchivesRsp();
        read.readFrom(new JceInputStream(rsp.toByteArray()));

        assertEquals(rsp, read);
        // Each element is a new struct, not the shared sample the struct keeps for reading.
        GetArchivesRsp again = new GetArchivesRsp();
        again.readFrom(new JceInputStream(rsp.toByteArray()));
        assertNotSame(read.groupInfos.get(0), again.groupInfos.get(0));
    }

    /** Reads none of its fields, so all of them are skipped. */
    private static class NoFields extends JceStruct {
        @Override
        public void writeTo(JceOutputStream os) {
        }

        @Override
        public void readFrom(JceInputStream is) {
        }
    }

    @Test
    public void fieldAfterASkippedStructWithNestedStructsIsRead() {
        JceOutputStream os = new JceOutputStream();
        os.write(sample(), 0);
        os.write(42, 1);

        JceInputStream is = new JceInputStream(os.toByteArray());
        is.read(new NoFields(), 0, true);
        assertEquals(42, is.read(0, 1, true));
    }

    @Test
    public void missingRequiredFieldFailsTheParse() {
        // UserMsgListReq requires its baseReq (tag 0); these bytes hold only tag 1.
        JceOutputStream os = new JceOutputStream();
        os.write(20, 1);

        assertNull(JceParser.parse(os.toByteArray(), new UserMsgListReq()));
    }
}
