/*
 * Wraps a protocol id and an opaque payload byte array as a two-tag JCE struct (tag 0 for the id,
 * tag 1 for the bytes) and makes it Parcelable by placing that encoding in the parcel as a byte
 * array. readFrom uses a static one-byte array as the type template for decoding the payload. That
 * array is created on the first read and shared by every instance afterwards.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ProtocolPacket extends JceStruct implements Cloneable, Parcelable {
    public int protocolId = 0;
    /**
     * Null means no payload; writeTo then omits tag 1 entirely.
     */
    public byte[] packetBytes = null;
    /**
     * Shared by all instances. It is only touched in readFrom, which creates it lazily holding a
     * single zero byte.
     */
    static byte[] cache_packetBytes;

    public ProtocolPacket() {
        setProtocolId(this.protocolId);
        setPacketBytes(this.packetBytes);
    }

    public ProtocolPacket(int protocolId, byte[] packetBytes) {
        setProtocolId(protocolId);
        setPacketBytes(packetBytes);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.protocolId, 0);
        byte[] bytes = this.packetBytes;
        if (bytes != null) {
            _os.write(bytes, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.protocolId, "protocolId");
        _ds.display(this.packetBytes, "packetBytes");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        ProtocolPacket other = (ProtocolPacket) _o;
        if (!JceUtil.equals(this.protocolId, other.protocolId) || !JceUtil.equals(this.packetBytes, other.packetBytes)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the id's hash with JceUtil's byte-array hash of the payload, in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.protocolId), JceUtil.hashOfBytes(this.packetBytes)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The id read falls back to the current protocolId when tag 0 is absent. The payload read
     * needs a byte[] argument to select the array overload, and the cached array provides it.
     */
    public void readFrom(JceInputStream _is) {
        setProtocolId(_is.read(this.protocolId, 0, false));
        // The first readFrom on any instance allocates the template; later reads reuse it.
        if (cache_packetBytes == null) {
            byte[] defaultBytes = new byte[1];
            cache_packetBytes = defaultBytes;
            defaultBytes[0] = 0;
        }
        setPacketBytes(_is.read(cache_packetBytes, 1, false));
    }

    public int getProtocolId() {
        return this.protocolId;
    }

    public void setProtocolId(int protocolId) {
        this.protocolId = protocolId;
    }

    public byte[] getPacketBytes() {
        return this.packetBytes;
    }

    public void setPacketBytes(byte[] packetBytes) {
        this.packetBytes = packetBytes;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A packet with a null payload produces bytes without tag 1, which then decode through
     * readFrom's absent-tag path.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tmpOutputStream = new JceOutputStream();
        writeTo(tmpOutputStream);
        parcel.writeByteArray(tmpOutputStream.toByteArray());
    }

    /**
     * Decodes into a fresh instance, so protocolId stays 0 when the bytes lack tag 0.
     */
    public static final Creator<ProtocolPacket> CREATOR = new Creator<ProtocolPacket>() {
        public ProtocolPacket createFromParcel(Parcel parcel) {
            byte[] arrayData = parcel.createByteArray();
            JceInputStream tmpInputStream = new JceInputStream();
            tmpInputStream.wrap(arrayData);
            ProtocolPacket result = new ProtocolPacket();
            result.readFrom(tmpInputStream);
            return result;
        }

        public ProtocolPacket[] newArray(int size) {
            return new ProtocolPacket[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.ProtocolPacket";
    }

    public String className() {
        return "HUYA.ProtocolPacket";
    }
}
