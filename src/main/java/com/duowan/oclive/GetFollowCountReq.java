/*
 * Carries a request made of a base request header and one long ocId. It is encoded with JCE under
 * tags 0 and 1 and shipped through Android Parcels as one byte array. writeTo writes both fields
 * without any condition, and readFrom reads tag 0 as required and tag 1 as optional, so the header
 * must be set for an encoding to decode. readFrom uses a static BaseReq template that its first
 * call creates.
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

public class GetFollowCountReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public long ocId = 0;

    /**
     * Both setters get the initializers, so a fresh request has baseReq null and ocId 0.
     */
    public GetFollowCountReq() {
        this.setBaseReq(baseReq);
        this.setOcId(ocId);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(baseReq, "baseReq");
        displayer.display(ocId, "ocId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        GetFollowCountReq t = (GetFollowCountReq) o;
        return true
                && JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(ocId, t.ocId);
    }

    @Override
    public int hashCode() {
        // For field hashes h0 and h1 the result is 961 + 31*h0 + h1, so it depends on the same two
        // fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(ocId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone points at the same BaseReq object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public String className() {
        return "oclive.GetFollowCountReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetFollowCountReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getOcId() {
        return this.ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    static BaseReq cache_baseReq;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // true makes tag 0 mandatory, mirroring writeTo, which writes baseReq with no null check.
        this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        this.setOcId(_is.read(ocId, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
        // ocId is written even when it is 0, so the encoding always includes tag 1.
        _os.write(ocId, 1);
    }

    public GetFollowCountReq(BaseReq baseReq, long ocId) {
        this.setBaseReq(baseReq);
        this.setOcId(ocId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetFollowCountReq> CREATOR = new Parcelable.Creator<GetFollowCountReq>() {

        @Override
        public GetFollowCountReq createFromParcel(Parcel parcel) {
            // The byte array from writeToParcel is wrapped and decoded into a new instance through
            // readFrom.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            GetFollowCountReq _jce = new GetFollowCountReq();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public GetFollowCountReq[] newArray(int size) {
            return new GetFollowCountReq[size];
        }
    };
}
