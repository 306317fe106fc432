/*
 * Holds a response made of a BaseRsp and a list of SkillExtraInfo entries, and converts it to and
 * from the JCE tagged binary format. writeTo puts baseRsp under tag 0 and the list under tag 2,
 * and readFrom reads those same tags back, so the two methods must keep their tag numbers in step.
 * For Android IPC, writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds
 * an instance by passing that array through readFrom. The static caches are type templates shared
 * by every instance and built on the first decode.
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

public class GetSkillsRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
    public BaseRsp baseRsp = null;
    public ArrayList<SkillExtraInfo> list = null;

    /**
     * Passes each field's initial value through its setter, so a new instance starts with both
     * parts null.
     */
    public GetSkillsRsp()
    {
        setBaseRsp(this.baseRsp);
        setList(this.list);
    }

    /**
     * Shallow copy: the copy shares the same baseRsp and list objects as the original, and null is
     * returned if cloning is refused.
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
        displayer.display(this.list, "list");
    }

    /**
     * Equal only to an object of exactly this class whose two fields match by JceUtil.equals, so a
     * subclass instance is never equal.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        GetSkillsRsp other = (GetSkillsRsp)o;
        return (JceUtil.equals(this.baseRsp, other.baseRsp)) && (JceUtil.equals(this.list, other.list));
    }

    public String className()
    {
        return "oclive.GetSkillsRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public ArrayList<SkillExtraInfo> getList() {
        return this.list;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.list) });
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.GetSkillsRsp";
    }

    /**
     * Tag 0 is read as required, so input without it fails to decode, while tag 2 is optional; the
     * cached objects only tell the stream which types to build.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, true));
        // The list template holds one SkillExtraInfo so the stream knows the element type, which
        // the erased generic type cannot give at run time.
        if (cache_list == null) {
            cache_list = new ArrayList();
            SkillExtraInfo info = new SkillExtraInfo();
            cache_list.add(info);
        }
        setList((ArrayList)stream.read(cache_list, 2, false));
    }

    public void setBaseRsp(BaseRsp baseRsp)
    {
        this.baseRsp = baseRsp;
    }

    public void setList(ArrayList<SkillExtraInfo> list)
    {
        this.list = list;
    }

    /**
     * Tag 1 is not used by this struct; the list is left out when null, which readFrom accepts
     * because tag 2 is optional there.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.baseRsp, 0);
        if (this.list != null)
            stream.write(this.list, 2);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Flags are ignored; the whole struct goes in as a single JCE byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetSkillsRsp(BaseRsp baseRsp, ArrayList<SkillExtraInfo> list)
    {
        setBaseRsp(baseRsp);
        setList(list);
    }

    /**
     * Built lazily by readFrom and shared by all instances, never written by writeTo.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<SkillExtraInfo> cache_list;

    public static final android.os.Parcelable.Creator<GetSkillsRsp> CREATOR = new android.os.Parcelable.Creator<GetSkillsRsp>()
    {
        public GetSkillsRsp createFromParcel(Parcel parcel)
        {
            // Reverses writeToParcel: it unwraps the byte array and decodes it into a fresh
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            GetSkillsRsp rsp = new GetSkillsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetSkillsRsp[] newArray(int size)
        {
            return new GetSkillsRsp[size];
        }
    };
}
