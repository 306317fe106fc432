/*
 * Holds a response made of a BaseRsp and a list of SkinInfo entries, and encodes it in JCE tagged
 * binary with baseRsp at tag 0 and the list at tag 1. writeTo skips a field that is null, and
 * readFrom treats both tags as optional, so either part may be absent. Android parcels carry the
 * encoded bytes as one byte array, which CREATOR rebuilds into a response through readFrom. The
 * static caches are decoding templates shared across all instances.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetSkinsByOcIdRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
    public BaseRsp baseRsp = null;
    public ArrayList<SkinInfo> skinInfo = null;

    /**
     * Both setters receive null, so a new response starts with no BaseRsp and no list.
     */
    public GetSkinsByOcIdRsp()
    {
        setBaseRsp(this.baseRsp);
        setSkinInfo(this.skinInfo);
    }

    /**
     * Shallow copy: the clone shares the same baseRsp and list objects, so changing the list
     * through one shows through the other; null is returned if cloning is refused.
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
     * Equal only to an object of exactly this class whose baseRsp and list both match by
     * JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetSkinsByOcIdRsp other = (GetSkinsByOcIdRsp)o;
        return (JceUtil.equals(this.baseRsp, other.baseRsp)) && (JceUtil.equals(this.skinInfo, other.skinInfo));
    }

    public String className()
    {
        return "oclive.GetSkinsByOcIdRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public ArrayList<SkinInfo> getSkinInfo() {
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
        return "com.duowan.oclive.GetSkinsByOcIdRsp";
    }

    /**
     * Both reads are optional; the cached objects are passed only to tell the stream what to build
     * for tags 0 and 1.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
        // The list template holds one SkinInfo so the stream knows the element type, which the
        // erased generic type cannot give at run time.
        if (cache_skinInfo == null) {
            cache_skinInfo = new ArrayList();
            SkinInfo info = new SkinInfo();
            cache_skinInfo.add(info);
        }
        setSkinInfo((ArrayList)stream.read(cache_skinInfo, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp)
    {
        this.baseRsp = baseRsp;
    }

    public void setSkinInfo(ArrayList<SkinInfo> skinInfo)
    {
        this.skinInfo = skinInfo;
    }

    /**
     * A null list is left out rather than written as empty, so the output holds tag 0 alone.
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

    public GetSkinsByOcIdRsp(BaseRsp baseRsp, ArrayList<SkinInfo> skinInfo)
    {
        setBaseRsp(baseRsp);
        setSkinInfo(skinInfo);
    }

    /**
     * Built lazily by readFrom, shared by every GetSkinsByOcIdRsp and never used by writeTo.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<SkinInfo> cache_skinInfo;

    public static final android.os.Parcelable.Creator<GetSkinsByOcIdRsp> CREATOR = new android.os.Parcelable.Creator<GetSkinsByOcIdRsp>()
    {
        public GetSkinsByOcIdRsp createFromParcel(Parcel parcel)
        {
            // Unwraps the byte array written by writeToParcel and decodes it into a fresh
            // response.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            GetSkinsByOcIdRsp rsp = new GetSkinsByOcIdRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetSkinsByOcIdRsp[] newArray(int size)
        {
            return new GetSkinsByOcIdRsp[size];
        }
    };
}
