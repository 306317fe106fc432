/*
 * Holds a paged request for skins tied to an oc id: a BaseReq plus the int fields type, pageIndex
 * and pageSize and the long ocId. writeTo encodes them in JCE tagged binary under tags 0 to 4 in
 * that order, and readFrom reads the same tags, so both must keep the same numbering. Every tag is
 * optional on read, and a primitive tag that is missing keeps the field's current value. Android
 * parcels carry the encoded bytes as one byte array, which CREATOR rebuilds into a request through
 * readFrom.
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

public class GetSkinsByOcIdReq extends JceStruct implements Cloneable, android.os.Parcelable
{
    public BaseReq baseReq = null;
    public int type = 0;
    public int pageIndex = 0;
    public int pageSize = 0;
    public long ocId = 0L;

    /**
     * The setters receive the field defaults, so a new request has a null baseReq and zero in
     * every numeric field.
     */
    public GetSkinsByOcIdReq()
    {
        setBaseReq(this.baseReq);
        setType(this.type);
        setPageIndex(this.pageIndex);
        setPageSize(this.pageSize);
        setOcId(this.ocId);
    }

    /**
     * Shallow copy: the numbers are copied, but the clone shares the same baseReq object, and null
     * is returned if cloning is refused.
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
        displayer.display(this.type, "type");
        displayer.display(this.pageIndex, "pageIndex");
        displayer.display(this.pageSize, "pageSize");
        displayer.display(this.ocId, "ocId");
    }

    /**
     * Equal only to an object of exactly this class whose five fields all match; a difference in
     * any one, such as pageIndex, makes the two unequal.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetSkinsByOcIdReq other = (GetSkinsByOcIdReq)o;
        return (JceUtil.equals(this.baseReq, other.baseReq)) && (JceUtil.equals(this.type, other.type)) && (JceUtil.equals(this.pageIndex, other.pageIndex)) && (JceUtil.equals(this.pageSize, other.pageSize)) && (JceUtil.equals(this.ocId, other.ocId));
    }

    public String className()
    {
        return "oclive.GetSkinsByOcIdReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getOcId() {
        return this.ocId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Hashes the same five fields that equals compares, in the same order, so equal requests hash
     * alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.type), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.ocId) });
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.GetSkinsByOcIdReq";
    }

    /**
     * Each primitive read passes the current value as its fallback. For example, bytes holding
     * only tags 1 and 4 decoded into a fresh instance set type and ocId, while pageIndex and
     * pageSize stay 0. cache_baseReq only tells the stream what type tag 0 holds.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq)stream.read(cache_baseReq, 0, false));
        setType(stream.read(this.type, 1, false));
        setPageIndex(stream.read(this.pageIndex, 2, false));
        setPageSize(stream.read(this.pageSize, 3, false));
        setOcId(stream.read(this.ocId, 4, false));
    }

    public void setBaseReq(BaseReq baseReq)
    {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId)
    {
        this.ocId = ocId;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Only baseReq can be left out, when it is null. The four numbers are always written, so a
     * request with type 1, pageIndex 0 and pageSize 20 still carries tag 2 holding 0.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (this.baseReq != null)
            stream.write(this.baseReq, 0);
        stream.write(this.type, 1);
        stream.write(this.pageIndex, 2);
        stream.write(this.pageSize, 3);
        stream.write(this.ocId, 4);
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

    /**
     * Sets every field through its setter in tag order; no range checks are applied to the paging
     * values.
     */
    public GetSkinsByOcIdReq(BaseReq baseReq, int type, int pageIndex, int pageSize, long ocId)
    {
        setBaseReq(baseReq);
        setType(type);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setOcId(ocId);
    }

    /**
     * Template for decoding tag 0, built on first use and shared by every instance of this class.
     */
    static BaseReq cache_baseReq;

    public static final android.os.Parcelable.Creator<GetSkinsByOcIdReq> CREATOR = new android.os.Parcelable.Creator<GetSkinsByOcIdReq>()
    {
        public GetSkinsByOcIdReq createFromParcel(Parcel parcel)
        {
            // Unwraps the byte array written by writeToParcel and decodes it into a fresh request.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            GetSkinsByOcIdReq req = new GetSkinsByOcIdReq();
            req.readFrom(stream);
            return req;
        }

        public GetSkinsByOcIdReq[] newArray(int size)
        {
            return new GetSkinsByOcIdReq[size];
        }
    };
}
