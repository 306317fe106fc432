/*
 * Defines a JCE message of four long fields, lId, lClientSendTs, lProxySendTs and lPorxyBackTs,
 * stored at tags 0 to 3 in that order. Both constructors route their values through the setters,
 * so either path sets every field. writeTo always emits all four tags because primitive fields
 * cannot be null, while readFrom treats each tag as optional. equals, hashCode and display all
 * walk the same four fields.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 云游Ping数据
 */
public class CloudGamePing extends JceStruct implements Cloneable {

    public long lId = 0L;
    public long lClientSendTs = 0L;
    public long lProxySendTs = 0L;
    public long lPorxyBackTs = 0L;

    public CloudGamePing() {
        setLId(this.lId);
        setLClientSendTs(this.lClientSendTs);
        setLProxySendTs(this.lProxySendTs);
        setLPorxyBackTs(this.lPorxyBackTs);
    }

    public CloudGamePing(long lId, long lClientSendTs, long lProxySendTs, long lPorxyBackTs) {
        setLId(lId);
        setLClientSendTs(lClientSendTs);
        setLProxySendTs(lProxySendTs);
        setLPorxyBackTs(lPorxyBackTs);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lId, "lId");
        displayer.display(this.lClientSendTs, "lClientSendTs");
        displayer.display(this.lProxySendTs, "lProxySendTs");
        displayer.display(this.lPorxyBackTs, "lPorxyBackTs");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses getClass rather than instanceof, a subclass instance never equals a
        // CloudGamePing.
        if (o == null || getClass() != o.getClass()) return false;
        CloudGamePing that = (CloudGamePing) o;
        return JceUtil.equals(this.lId, that.lId)
                && JceUtil.equals(this.lClientSendTs, that.lClientSendTs)
                && JceUtil.equals(this.lProxySendTs, that.lProxySendTs)
                && JceUtil.equals(this.lPorxyBackTs, that.lPorxyBackTs);
    }

    public long getLClientSendTs() {
        return this.lClientSendTs;
    }

    public long getLId() {
        return this.lId;
    }

    public long getLPorxyBackTs() {
        return this.lPorxyBackTs;
    }

    public long getLProxySendTs() {
        return this.lProxySendTs;
    }

    @Override
    public int hashCode() {
        // Combines the four per-field hashes in tag order. Because equals compares the same
        // fields, equal pings always produce equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lId),
                JceUtil.hashCode(this.lClientSendTs),
                JceUtil.hashCode(this.lProxySendTs),
                JceUtil.hashCode(this.lPorxyBackTs)
        });
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // These tag numbers must match writeTo exactly. A missing tag returns the value passed in,
        // so on a fresh instance that field stays 0.
        setLId(reader.read(this.lId, 0, false));
        setLClientSendTs(reader.read(this.lClientSendTs, 1, false));
        setLProxySendTs(reader.read(this.lProxySendTs, 2, false));
        setLPorxyBackTs(reader.read(this.lPorxyBackTs, 3, false));
    }

    public void setLClientSendTs(long lClientSendTs) {
        this.lClientSendTs = lClientSendTs;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public void setLPorxyBackTs(long lPorxyBackTs) {
        this.lPorxyBackTs = lPorxyBackTs;
    }

    public void setLProxySendTs(long lProxySendTs) {
        this.lProxySendTs = lProxySendTs;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Renumbering or reordering these tags breaks compatibility with any other code that
        // encodes or decodes the same struct.
        writer.write(this.lId, 0);
        writer.write(this.lClientSendTs, 1);
        writer.write(this.lProxySendTs, 2);
        writer.write(this.lPorxyBackTs, 3);
    }

    public String className() {
        return "HUYA.CloudGamePing";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGamePing";
    }

}
