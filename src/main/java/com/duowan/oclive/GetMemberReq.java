/*
 * Carries a base request plus zone and oc identifiers, encoded as JCE tags 0 (baseReq), 1 (zoneId)
 * and 2 (ocId). writeTo emits all three, and readFrom takes them back by the same tags, reading
 * baseReq as required and the two longs as optional. The Parcelable methods wrap that same
 * encoding in a byte array, so a Parcel round trip runs writeTo and then readFrom on a fresh
 * instance.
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

public class GetMemberReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public long zoneId = 0;
    public long ocId = 0;

    /**
     * Passes each field its own default, leaving baseReq null and both ids at 0.
     */
    public GetMemberReq() {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
    }

    public GetMemberReq(BaseReq baseReq, long zoneId, long ocId) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
    }

    public String className() {
        return "oclive.GetMemberReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(baseReq, "baseReq");
        _ds.display(zoneId, "zoneId");
        _ds.display(ocId, "ocId");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetMemberReq t = (GetMemberReq) o;
        return (JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(zoneId, t.zoneId)
                && JceUtil.equals(ocId, t.ocId));
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public long getOcId() {
        return ocId;
    }

    public long getZoneId() {
        return zoneId;
    }

    /**
     * With h0, h1 and h2 as the field hashes, the result is 31*(31*(31+h0)+h1)+h2 = 29791 + 961*h0
     * + 31*h1 + h2, wrapping on int overflow.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq),
                JceUtil.hashCode(zoneId),
                JceUtil.hashCode(ocId)});
    }

    /**
     * This static template is shared by all instances and built on the first decode; it only tells
     * the stream which struct type tag 0 holds.
     */
    static BaseReq cache_baseReq;

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // The current field value is handed to the reader as the fallback, so on a freshly built
        // object a missing optional tag leaves the id at 0.
        setZoneId(_is.read(zoneId, 1, false));
        setOcId(_is.read(ocId, 2, false));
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

    /**
     * Every field is written, including baseReq. The tag numbers must stay in step with readFrom,
     * or a Parcel round trip decodes values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
        _os.write(zoneId, 1);
        _os.write(ocId, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetMemberReq> CREATOR = new Parcelable.Creator<GetMemberReq>() {
        public GetMemberReq createFromParcel(android.os.Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            GetMemberReq t = new GetMemberReq();
            t.readFrom(_is);
            return t;
        }

        public GetMemberReq[] newArray(int size) {
            return new GetMemberReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buf = _os.toByteArray();
        _out.writeByteArray(buf);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetMemberReq";
    }
}
