/*
 * Carries a request header plus two long values, publishLogId and ocId, and moves them through the
 * tagged JCE binary format. writeTo emits tags 0 to 2 in field order and readFrom reads the same
 * tags back; writeToParcel and CREATOR reuse these two methods, so the Parcel holds only the
 * encoded byte array. The tag numbers are the contract between both sides and must stay matched.
 * cache_baseReq is a static decoding template shared across instances and created on first use.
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

public class DelUserTrendsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype for decoding the nested header at tag 0; it is built lazily in readFrom.
     */
    static BaseReq cache_baseReq;
    public static final Creator<DelUserTrendsReq> CREATOR = new Creator() {
        public DelUserTrendsReq createFromParcel(Parcel _oInput) {
            byte[] _bytes = _oInput.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(_bytes);
            DelUserTrendsReq out = new DelUserTrendsReq();
            out.readFrom(jis);
            return out;
        }

        public DelUserTrendsReq[] newArray(int _size) {
            return new DelUserTrendsReq[_size];
        }
    };
    public String className() {
        return "oclive.DelUserTrendsReq";
    }
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.oclive.DelUserTrendsReq";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] _bytes = jos.toByteArray();
        parcel.writeByteArray(_bytes);
    }
    public BaseReq baseReq = null;
    public long publishLogId = 0;
    public long ocId = 0;

    /**
     * Runs each default through its setter, so a fresh instance has a null baseReq and both ids at
     * 0 until readFrom or the setters fill them.
     */
    public DelUserTrendsReq() {
        setBaseReq(this.baseReq);
        setPublishLogId(this.publishLogId);
        setOcId(this.ocId);
    }

    public DelUserTrendsReq(BaseReq baseReq, long publishLogId, long ocId) {
        setBaseReq(baseReq);
        setPublishLogId(publishLogId);
        setOcId(ocId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.publishLogId, "publishLogId");
        _ds.display(this.ocId, "ocId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        DelUserTrendsReq _t = (DelUserTrendsReq) _o;
        if (JceUtil.equals(this.baseReq, _t.baseReq) && JceUtil.equals(this.publishLogId, _t.publishLogId) && JceUtil.equals(this.ocId, _t.ocId)) {
            return true;
        }
        return false;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getOcId() {
        return this.ocId;
    }

    public long getPublishLogId() {
        return this.publishLogId;
    }

    public int hashCode() {
        // Packs the three JceUtil field hashes into an array and hashes that, covering the same
        // fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.publishLogId), JceUtil.hashCode(this.ocId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // The header at tag 0 is read with the required flag set, while the two ids are optional
        // and keep their current values, 0 on a new instance, when their tags are absent.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setPublishLogId(_is.read(this.publishLogId, 1, false));
        setOcId(_is.read(this.ocId, 2, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setPublishLogId(long publishLogId) {
        this.publishLogId = publishLogId;
    }

    public void writeTo(JceOutputStream _os) {
        // Every field is written unconditionally in tag order 0, 1, 2.
        _os.write(this.baseReq, 0);
        _os.write(this.publishLogId, 1);
        _os.write(this.ocId, 2);
    }
}
