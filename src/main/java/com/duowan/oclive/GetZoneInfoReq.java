/*
 * Request for one zone's information, holding a base request, a zone id and an oc id at JCE tags
 * 0, 1 and 2. writeTo emits all three in tag order, and readFrom reads them back with the base
 * request flagged as required. writeToParcel and CREATOR carry those same bytes through a Parcel.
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
 * 分区信息请求
 */
public class GetZoneInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Leaves baseReq null and both ids 0 by passing the initializer values back through the
     * setters.
     */
    public GetZoneInfoReq() {
        this.setBaseReq(baseReq);
        this.setZoneId(zoneId);
        this.setOcId(ocId);
    }

    public GetZoneInfoReq(BaseReq baseReq, long zoneId, long ocId) {
        this.setBaseReq(baseReq);
        this.setZoneId(zoneId);
        this.setOcId(ocId);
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

    /**
     * Shallow copy: both longs are copied, while the BaseReq reference is shared.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetZoneInfoReq) super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetZoneInfoReq other = (GetZoneInfoReq) o;

        return (
                (
                        JceUtil.equals(baseReq, other.baseReq) &&
                                JceUtil.equals(zoneId, other.zoneId) &&
                                JceUtil.equals(ocId, other.ocId)
                )
        );
    }

    /**
     * Arrays.hashCode over [h0,h1,h2] gives ((31+h0)*31+h1)*31+h2, so field hashes 1, 2 and 3
     * yield (32*31+2)*31+3 = 30817.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(baseReq),
                        JceUtil.hashCode(zoneId),
                        JceUtil.hashCode(ocId)
                }
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(zoneId, "zoneId");
        _ds.display(ocId, "ocId");
    }

    /**
     * Created on the first readFrom call and reused by every instance as the template for decoding
     * tag 0.
     */
    static BaseReq cache_baseReq;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

        // The current field values are passed as fallbacks, so a stream missing tag 1 or 2 leaves
        // that id unchanged.
        this.setZoneId(_is.read(zoneId, 1, false));
        this.setOcId(_is.read(ocId, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags must stay 0, 1 and 2 to line up with readFrom and with the peer that decodes the
        // request.
        _os.write(baseReq, 0);
        _os.write(zoneId, 1);
        _os.write(ocId, 2);
    }

    public String className() {
        return "oclive.GetZoneInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetZoneInfoReq";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE bytes into the parcel as one byte array, which CREATOR reads back with
     * createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetZoneInfoReq> CREATOR = new Parcelable.Creator<GetZoneInfoReq>() {
        @Override
        public GetZoneInfoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            GetZoneInfoReq _jce_ret = new GetZoneInfoReq();
            _jce_ret.readFrom(_is);
            return _jce_ret;
        }

        @Override
        public GetZoneInfoReq[] newArray(int size) {
            return new GetZoneInfoReq[size];
        }
    };


}
