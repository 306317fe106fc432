/*
 * Request for a zone's game settings, carrying a base request and three long ids (zone, oc and
 * identity) at JCE tags 0 to 3. readFrom and writeTo use the same tag numbers, and the Parcelable
 * code wraps their byte output, so those numbers must match whatever peer decodes the message. The
 * base request is the one field read as required; the ids are optional and keep their current
 * values when absent.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 游戏设置请求
 */
public class GetZoneGameSettingReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Re-applies the initializer defaults through the setters, leaving baseReq null and each id 0.
     */
    public GetZoneGameSettingReq() {
        this.setBaseReq(baseReq);
        this.setZoneId(zoneId);
        this.setOcId(ocId);
        this.setIdentityId(identityId);
    }

    public GetZoneGameSettingReq(BaseReq baseReq, long zoneId, long ocId, long identityId) {
        this.setBaseReq(baseReq);
        this.setZoneId(zoneId);
        this.setOcId(ocId);
        this.setIdentityId(identityId);
    }

    public BaseReq baseReq = null;

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long zoneId = 0L;

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long ocId = 0L;

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public long identityId = 0L;

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

    /**
     * Shallow copy: the ids are copied by value, but the BaseReq object is shared with the
     * original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetZoneGameSettingReq) super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetZoneGameSettingReq other = (GetZoneGameSettingReq) o;

        return (
                (
                        JceUtil.equals(baseReq, other.baseReq) &&
                                JceUtil.equals(zoneId, other.zoneId) &&
                                JceUtil.equals(ocId, other.ocId) &&
                                JceUtil.equals(identityId, other.identityId)
                )
        );
    }

    /**
     * Combines four field hashes with Arrays.hashCode, which computes
     * (((31+h0)*31+h1)*31+h2)*31+h3, so reordering the entries changes every hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(baseReq),
                        JceUtil.hashCode(zoneId),
                        JceUtil.hashCode(ocId),
                        JceUtil.hashCode(identityId)
                }
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(zoneId, "zoneId");
        _ds.display(ocId, "ocId");
        _ds.display(identityId, "identityId");
    }

    /**
     * Created on the first read and kept for all instances as the type template for decoding tag
     * 0.
     */
    static BaseReq cache_baseReq;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // Unlike the later reads, this read passes true as the required flag, marking the base
        // request as the one mandatory field.
        this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

        // Each id read passes the field's current value as the fallback for a missing tag, so an
        // absent id stays 0 on a fresh instance.
        this.setZoneId(_is.read(zoneId, 1, false));
        this.setOcId(_is.read(ocId, 2, false));
        this.setIdentityId(_is.read(identityId, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes all four fields in tag order 0 to 3, the same tags readFrom expects.
        _os.write(baseReq, 0);
        _os.write(zoneId, 1);
        _os.write(ocId, 2);
        _os.write(identityId, 3);
    }

    public String className() {
        return "oclive.GetZoneGameSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetZoneGameSettingReq";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the request to JCE bytes and stores them as a single byte array; the flags argument
     * is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Builds a fresh request and fills it from the unwrapped bytes, pairing with writeToParcel.
     */
    public static final Parcelable.Creator<GetZoneGameSettingReq> CREATOR = new Parcelable.Creator<GetZoneGameSettingReq>() {
        @Override
        public GetZoneGameSettingReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            GetZoneGameSettingReq _jce_ret = new GetZoneGameSettingReq();
            _jce_ret.readFrom(_is);
            return _jce_ret;
        }

        @Override
        public GetZoneGameSettingReq[] newArray(int size) {
            return new GetZoneGameSettingReq[size];
        }
    };


}
