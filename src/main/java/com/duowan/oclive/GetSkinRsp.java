/*
 * Holds a response made of a BaseRsp and a single SkinInfo, and encodes it in JCE tagged binary
 * with baseRsp at tag 0 and skinInfo at tag 1. Both tags are optional in both directions: writeTo
 * skips a null field, and readFrom accepts input that lacks either tag. Android parcels carry the
 * encoded bytes as one byte array, which CREATOR rebuilds into a response through readFrom.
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

public class GetSkinRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
    public BaseRsp baseRsp = null;
    public SkinInfo skinInfo = null;

    /**
     * Both setters receive null, so a new response starts with neither part set.
     */
    public GetSkinRsp()
    {
        setBaseRsp(this.baseRsp);
        setSkinInfo(this.skinInfo);
    }

    /**
     * Shallow copy: the copy shares the same baseRsp and skinInfo objects as the original, and
     * null is returned if cloning is refused.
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
        displayer.display(this.baseRsp, "baseRsp");
        displayer.display(this.skinInfo, "skinInfo");
    }

    /**
     * Equal only to an object of exactly this class whose baseRsp and skinInfo both match by
     * JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetSkinRsp other = (GetSkinRsp)o;
        return (JceUtil.equals(this.baseRsp, other.baseRsp)) && (JceUtil.equals(this.skinInfo, other.skinInfo));
    }

    public String className()
    {
        return "oclive.GetSkinRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public SkinInfo getSkinInfo() {
        return this.skinInfo;
    }

    /**
     * Hashes the same two fields that equals compares, so equal responses hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.skinInfo) });
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.GetSkinRsp";
    }

    /**
     * Both reads are optional. The two cached objects tell the stream which struct types tags 0
     * and 1 hold and are created only once for the class.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
        if (cache_skinInfo == null) {
            cache_skinInfo = new SkinInfo();
        }
        setSkinInfo((SkinInfo)stream.read(cache_skinInfo, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp)
    {
        this.baseRsp = baseRsp;
    }

    public void setSkinInfo(SkinInfo skinInfo)
    {
        this.skinInfo = skinInfo;
    }

    /**
     * A field that is null is left out of the output, so a response with only skinInfo set encodes
     * tag 1 alone.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (this.baseRsp != null)
            stream.write(this.baseRsp, 0);
        if (this.skinInfo != null)
            stream.write(this.skinInfo, 1);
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

    public GetSkinRsp(BaseRsp baseRsp, SkinInfo skinInfo)
    {
        setBaseRsp(baseRsp);
        setSkinInfo(skinInfo);
    }

    /**
     * Decoding templates shared by all GetSkinRsp instances and built lazily by readFrom.
     */
    static BaseRsp cache_baseRsp;
    static SkinInfo cache_skinInfo;

    public static final android.os.Parcelable.Creator<GetSkinRsp> CREATOR = new android.os.Parcelable.Creator<GetSkinRsp>()
    {
        public GetSkinRsp createFromParcel(Parcel parcel)
        {
            // Unwraps the byte array written by writeToParcel and decodes it into a fresh
            // response.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            GetSkinRsp rsp = new GetSkinRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetSkinRsp[] newArray(int size)
        {
            return new GetSkinRsp[size];
        }
    };
}
