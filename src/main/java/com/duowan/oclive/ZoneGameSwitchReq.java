/*
 * Carries a request made of a nested BaseReq plus a zone id, an oc id and an int switch value,
 * encoded as JCE tags 0 to 3. writeTo and readFrom must agree on that tag order. writeToParcel and
 * CREATOR wrap the same JCE bytes in an Android Parcel, so the parcel form holds exactly what the
 * JCE form holds. equals and hashCode cover all four fields.
 */
package com.duowan.oclive;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;

public class ZoneGameSwitchReq extends com.duowan.taf.jce.JceStruct implements
        Cloneable, android.os.Parcelable {
    public BaseReq baseReq = null ;
    public long zoneId = 0L ;
    public long ocId = 0L ;
    public int gameSwitch = 0 ;

    /**
     * A default instance has a null baseReq and zero in the three numeric fields.
     */
    public ZoneGameSwitchReq() {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setGameSwitch(gameSwitch);
    }

    /**
     * Keeps the given BaseReq by reference; it is not copied.
     */
    public ZoneGameSwitchReq(BaseReq baseReq, long zoneId, long ocId, int gameSwitch) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setGameSwitch(gameSwitch);
    }

    public String className() {
        return "oclive.ZoneGameSwitchReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ZoneGameSwitchReq";
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }
    public BaseReq getBaseReq() {
        return baseReq;
    }
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }
    public long getZoneId() {
        return zoneId;
    }
    public void setOcId(long ocId) {
        this.ocId = ocId;
    }
    public long getOcId() {
        return ocId;
    }
    public void setGameSwitch(int gameSwitch) {
        this.gameSwitch = gameSwitch;
    }
    public int getGameSwitch() {
        return gameSwitch;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, leaving _flags unused.
     * CREATOR reads that array back.
     */
    @Override
    public void writeToParcel(android.os.Parcel _os, int _flags) {
        com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_jos);
        byte [] _jb = _jos.toByteArray();
        _os.writeByteArray(_jb);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All four fields are written on every call, in tag order 0 to 3, with no null checks.
        _os.write(baseReq, 0);
        _os.write(zoneId, 1);
        _os.write(ocId, 2);
        _os.write(gameSwitch, 3);
    }
    /**
     * A shared prototype BaseReq, created on the first readFrom and passed to the stream as the
     * type to decode at tag 0.
     */
    static BaseReq cache_baseReq  ;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read with required=true, the only required tag in this struct. The three
        // numeric reads are optional and pass the field's current value to read.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setZoneId( _is.read(zoneId, 1, false));
        setOcId( _is.read(ocId, 2, false));
        setGameSwitch( _is.read(gameSwitch, 3, false));
    }

    /**
     * Appends the four fields with their names through a JceDisplayer at the given level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(zoneId, "zoneId");
        _ds.display(ocId, "ocId");
        _ds.display(gameSwitch, "gameSwitch");
    }

    /**
     * Requires exactly the same class, then compares all four fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }

        ZoneGameSwitchReq _t = (ZoneGameSwitchReq) other;

        return (com.duowan.taf.jce.JceUtil.equals(baseReq, _t.baseReq)) &&
                (com.duowan.taf.jce.JceUtil.equals(zoneId, _t.zoneId)) &&
                (com.duowan.taf.jce.JceUtil.equals(ocId, _t.ocId)) &&
                (com.duowan.taf.jce.JceUtil.equals(gameSwitch, _t.gameSwitch));
    }

    /**
     * Hashes the same four fields as equals, in the same order, and combines them with
     * Arrays.hashCode, so equal requests give equal hashes.
     */
    @Override
    public int hashCode() {
        int[] _ht = new int[]{com.duowan.taf.jce.JceUtil.hashCode(baseReq), com.duowan.taf.jce.JceUtil.hashCode(zoneId), com.duowan.taf.jce.JceUtil.hashCode(ocId), com.duowan.taf.jce.JceUtil.hashCode(gameSwitch)};
        return Arrays.hashCode(_ht);
    }

    /**
     * Makes a shallow copy, so the clone shares the same BaseReq object with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the byte array written by writeToParcel, wraps it in a JceInputStream and decodes it
     * with readFrom into a fresh default instance.
     */
    public static final android.os.Parcelable.Creator<ZoneGameSwitchReq> CREATOR = new android.os.Parcelable.Creator<ZoneGameSwitchReq>() {
        @Override
        public ZoneGameSwitchReq createFromParcel(android.os.Parcel _is) {
            byte [] _jb = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
            _jis.wrap(_jb);
            ZoneGameSwitchReq result = new ZoneGameSwitchReq();
            result.readFrom(_jis);
            return result;
        }

        @Override
        public ZoneGameSwitchReq[] newArray(int size) {
            return new ZoneGameSwitchReq[size];
        }
    };
}
