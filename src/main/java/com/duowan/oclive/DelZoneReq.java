/*
 * Represents a request naming a zone and an ocId under a common header, encoded as JCE tags 0
 * (baseReq), 1 (zoneId) and 2 (ocId). Encoding runs through writeTo and decoding through readFrom.
 * The Parcelable side only wraps them, storing the encoded bytes as a single byte array and
 * rebuilding a new object from them. readFrom relies on the static cache_baseReq, which it creates
 * the first time any instance decodes.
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

public class DelZoneReq extends JceStruct implements Cloneable, Parcelable {
    static BaseReq cache_baseReq;
    public static final Creator<DelZoneReq> CREATOR = new Creator() {
        // Round trip: writeToParcel stores the bytes of tags 0 to 2, and this method reads that
        // array back and calls readFrom on a blank DelZoneReq.
        public DelZoneReq createFromParcel(Parcel _oInput) {
            byte[] _bytes = _oInput.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(_bytes);
            DelZoneReq out = new DelZoneReq();
            out.readFrom(jis);
            return out;
        }

        public DelZoneReq[] newArray(int _size) {
            return new DelZoneReq[_size];
        }
    };
    /**
     * Returns the JCE-side struct name, while fullClassName returns the Java class name.
     */
    public String className() {
        return "oclive.DelZoneReq";
    }
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.oclive.DelZoneReq";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] _bytes = jos.toByteArray();
        parcel.writeByteArray(_bytes);
    }
    public BaseReq baseReq = null;
    public long zoneId = 0;
    public long ocId = 0;

    public DelZoneReq() {
        setBaseReq(this.baseReq);
        setZoneId(this.zoneId);
        setOcId(this.ocId);
    }

    /**
     * Stores the three values through the setters without checking them, so a null baseReq is
     * accepted here.
     */
    public DelZoneReq(BaseReq baseReq, long zoneId, long ocId) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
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
        _ds.display(this.zoneId, "zoneId");
        _ds.display(this.ocId, "ocId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        DelZoneReq _t = (DelZoneReq) _o;
        // Compares field by field via JceUtil after an exact class match, so a subclass instance
        // never equals a DelZoneReq.
        if (JceUtil.equals(this.baseReq, _t.baseReq) && JceUtil.equals(this.zoneId, _t.zoneId) && JceUtil.equals(this.ocId, _t.ocId)) {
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

    public long getZoneId() {
        return this.zoneId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Only tag 0 is mandatory when decoding; if the zoneId or ocId tag is missing, the value
        // passed in as the default stays in place.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setZoneId(_is.read(this.zoneId, 1, false));
        setOcId(_is.read(this.ocId, 2, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.baseReq, 0);
        _os.write(this.zoneId, 1);
        _os.write(this.ocId, 2);
    }
}
