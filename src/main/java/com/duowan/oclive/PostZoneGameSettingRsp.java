/*
 * Wraps a single BaseRsp and encodes it in the JCE tagged form as tag 0, which readFrom reads as
 * required. The Parcelable methods pass that encoding through a Parcel as one byte array, and
 * readFrom uses one static template that is created on first use and shared by all instances.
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

public class PostZoneGameSettingRsp extends JceStruct
    implements Cloneable, Parcelable
{


    /**
     * Returns null when super.clone throws CloneNotSupportedException, since the exception is
     * swallowed.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * baseRsp defaults to null, and the setter call below stores the same null again.
     */
    public PostZoneGameSettingRsp()
    {
        baseRsp = null;

        setBaseRsp(baseRsp);
    }

    public PostZoneGameSettingRsp(BaseRsp baseRsp)
    {
        setBaseRsp(baseRsp);
    }

    public String className()
    {
        return "oclive.PostZoneGameSettingRsp";
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(baseRsp, "baseRsp");
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals this type.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            PostZoneGameSettingRsp postzonegamesettingrsp = (PostZoneGameSettingRsp)obj;
            // Equality rests on baseRsp alone, compared with JceUtil.equals.
            return  JceUtil.equals(baseRsp, postzonegamesettingrsp.baseRsp);
        }
    }

    public BaseRsp getBaseRsp()
    {
        return baseRsp;
    }

    @Override
    public int hashCode()
    {
        // The array has one element, so the hash depends only on baseRsp, just as equals does.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(baseRsp)
        });
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The static template is created by the first readFrom call and then shared by every later
        // call on any instance.
        if(cache_baseRsp == null)
        {
            cache_baseRsp = new BaseRsp();
        }
        // baseRsp is read as required, with true as the last argument, unlike the optional tag 0
        // in PostUserTrendsRsp.
        setBaseRsp((BaseRsp)jceinputstream.read(cache_baseRsp, 0, true));
    }

    public void setBaseRsp(BaseRsp baseRsp)
    {
        this.baseRsp = baseRsp;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // baseRsp is written as tag 0, the same tag readFrom reads back.
        jceoutputstream.write(baseRsp, 0);
    }

    /**
     * The static template is used only by readFrom and is ignored by equals, hashCode and writeTo.
     */
    static BaseRsp cache_baseRsp;
    public BaseRsp baseRsp;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.PostZoneGameSettingRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Encodes the object with writeTo and stores the bytes as one array; the flags argument i
        // is not used.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<PostZoneGameSettingRsp> CREATOR = new Parcelable.Creator<PostZoneGameSettingRsp>()
    {

        @Override
        public PostZoneGameSettingRsp createFromParcel(Parcel parcel)
        {
            // The array written by writeToParcel is decoded by readFrom into a default-constructed
            // instance.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(bytes);
            PostZoneGameSettingRsp postzonegamesettingrsp = new PostZoneGameSettingRsp();
            postzonegamesettingrsp.readFrom(jceinputstream);
            return postzonegamesettingrsp;
        }

        @Override
        public PostZoneGameSettingRsp[] newArray(int i)
        {
            return new PostZoneGameSettingRsp[i];
        }

    }
;

}
