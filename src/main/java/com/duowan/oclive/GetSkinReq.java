/*
 * Holds a request made of a BaseReq and a long skin id, and encodes it in JCE tagged binary with
 * baseReq at tag 0 and skinId at tag 1. writeTo and readFrom must agree on these tags, and both
 * fields are optional when read. Android parcels carry the encoded bytes as one byte array, which
 * CREATOR turns back into a request through readFrom.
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

public class GetSkinReq extends JceStruct implements Cloneable, android.os.Parcelable
{
    public BaseReq baseReq = null;
    public long skinId = 0L;

    /**
     * The setters receive the field defaults, so a new request has a null baseReq and a skinId of
     * 0.
     */
    public GetSkinReq()
    {
        setBaseReq(this.baseReq);
        setSkinId(this.skinId);
    }

    /**
     * Shallow copy: the copy shares the same baseReq object as the original, and null is returned
     * if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.skinId, "skinId");
    }

    /**
     * Equal only to an object of exactly this class with a matching baseReq and skinId.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetSkinReq other = (GetSkinReq)o;
        return (JceUtil.equals(this.baseReq, other.baseReq)) && (JceUtil.equals(this.skinId, other.skinId));
    }

    public String className()
    {
        return "oclive.GetSkinReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getSkinId() {
        return this.skinId;
    }

    /**
     * Hashes the same fields that equals compares, so equal requests hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.skinId) });
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.GetSkinReq";
    }

    /**
     * Each read is optional. For skinId the current value is the fallback, so decoding bytes
     * without tag 1 into a fresh instance leaves skinId at 0. cache_baseReq only tells the stream
     * what type tag 0 holds.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq)stream.read(cache_baseReq, 0, false));
        setSkinId(stream.read(this.skinId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq)
    {
        this.baseReq = baseReq;
    }

    public void setSkinId(long skinId)
    {
        this.skinId = skinId;
    }

    /**
     * baseReq is written only when it is set, but skinId is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (this.baseReq != null)
            stream.write(this.baseReq, 0);
        stream.write(this.skinId, 1);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Flags are ignored; the struct goes in as a single JCE byte array that createFromParcel reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetSkinReq(BaseReq baseReq, long skinId)
    {
        setBaseReq(baseReq);
        setSkinId(skinId);
    }

    /**
     * Template for decoding tag 0, built on first use and shared by every GetSkinReq.
     */
    static BaseReq cache_baseReq;

    public static final android.os.Parcelable.Creator<GetSkinReq> CREATOR = new android.os.Parcelable.Creator<GetSkinReq>()
    {
        public GetSkinReq createFromParcel(Parcel parcel)
        {
            // Unwraps the byte array written by writeToParcel and decodes it into a fresh request.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            GetSkinReq req = new GetSkinReq();
            req.readFrom(stream);
            return req;
        }

        public GetSkinReq[] newArray(int size)
        {
            return new GetSkinReq[size];
        }
    };
}
