/*
 * Defines a JCE-serializable message with two long fields: lId at tag 0 and lTs at tag 1. writeTo
 * and readFrom must use the same tag for each field, because the tags, not the declaration order,
 * identify the values in the encoding. equals and hashCode both cover exactly these two fields, so
 * equal messages hash alike. className and fullClassName report the IDL type name.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 云游心跳数据
 */
public class CloudGameHeartbeat extends JceStruct implements Cloneable {

    public long lId = 0L;
    public long lTs = 0L;

    public CloudGameHeartbeat() {
        setLId(this.lId);
        setLTs(this.lTs);
    }

    public CloudGameHeartbeat(long lId, long lTs) {
        setLId(lId);
        setLTs(lTs);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow field copy. The catch returns null only if cloning is
            // refused.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lId, "lId");
        displayer.display(this.lTs, "lTs");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloudGameHeartbeat that = (CloudGameHeartbeat) o;
        return JceUtil.equals(this.lId, that.lId) && JceUtil.equals(this.lTs, that.lTs);
    }

    public long getLId() {
        return this.lId;
    }

    public long getLTs() {
        return this.lTs;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lId),
                JceUtil.hashCode(this.lTs)
        });
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Both tags are read as optional. The current field value is passed in as the fallback for
        // a missing tag, so on a fresh instance a missing tag leaves 0.
        setLId(reader.read(this.lId, 0, false));
        setLTs(reader.read(this.lTs, 1, false));
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public void setLTs(long lTs) {
        this.lTs = lTs;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.lId, 0);
        writer.write(this.lTs, 1);
    }

    public String className() {
        return "HUYA.CloudGameHeartbeat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameHeartbeat";
    }
}
