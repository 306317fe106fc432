/*
 * Defines a JCE message that carries two strings, sToken at tag 0 and sCommand at tag 1, and a raw
 * byte array at tag 2. writeTo omits any field that is null, and readFrom reads all three tags as
 * optional, so an encoded message may hold any subset of the fields. equals and hashCode cover the
 * same three fields, with the array hashed through JceUtil.hashOfBytes.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 云游消息
 */
public class CloudGamePacket extends JceStruct implements Cloneable {

    public String sToken = "";
    public String sCommand = "";
    public byte[] packetBytes = null;

    public CloudGamePacket() {
        setSToken(this.sToken);
        setSCommand(this.sCommand);
        setPacketBytes(this.packetBytes);
    }

    public CloudGamePacket(String sToken, String sCommand, byte[] packetBytes) {
        setSToken(sToken);
        setSCommand(sCommand);
        setPacketBytes(packetBytes);
    }

    @Override
    public Object clone() {
        // The copy is shallow: the clone and the original share the same packetBytes array, so
        // changing its bytes affects both.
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
        displayer.display(sToken, "sToken");
        displayer.display(sCommand, "sCommand");
        displayer.display(packetBytes, "packetBytes");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CloudGamePacket that = (CloudGamePacket) o;
        return JceUtil.equals(this.sToken, that.sToken)
                && JceUtil.equals(this.sCommand, that.sCommand)
                && JceUtil.equals(this.packetBytes, that.packetBytes);
    }

    public byte[] getPacketBytes() {
        return this.packetBytes;
    }

    public String getSCommand() {
        return this.sCommand;
    }

    public String getSToken() {
        return this.sToken;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sToken),
                JceUtil.hashCode(this.sCommand),
                JceUtil.hashOfBytes(this.packetBytes)
        });
    }

    @Override
    public void readFrom(JceInputStream reader) {
        setSToken(reader.readString(0, false));
        setSCommand(reader.readString(1, false));

        // The static cache_packetBytes is a one-byte template holding {0} that tells the reader
        // tag 2 holds a byte array. It is built on the first readFrom and then shared by every
        // instance, so it must not be modified.
        if (null == cache_packetBytes) {
            cache_packetBytes = new byte[1];
            int bytesLen = 0;
            cache_packetBytes[bytesLen] = 0;
        }
        this.setPacketBytes(reader.read(cache_packetBytes, 2, false));
    }

    public void setPacketBytes(byte[] packetBytes) {
        this.packetBytes = packetBytes;
    }

    public void setSCommand(String sCommand) {
        this.sCommand = sCommand;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // A null field writes nothing. The default instance, whose packetBytes is null, therefore
        // encodes only tags 0 and 1.
        if (null != this.sToken) {
            writer.write(this.sToken, 0);
        }
        if (null != this.sCommand) {
            writer.write(this.sCommand, 1);
        }
        if (null != this.packetBytes) {
            writer.write(this.packetBytes, 2);
        }
    }

    /**
     * Lazily created type template shared by all instances; only readFrom touches it.
     */
    static byte[] cache_packetBytes;

    public String className() {
        return "HUYA.CloudGamePacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGamePacket";
    }

}
