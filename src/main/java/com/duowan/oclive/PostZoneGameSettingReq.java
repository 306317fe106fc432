/*
 * Holds a five-field request and encodes it in the JCE tagged form under tags 0 to 4. The fields
 * are a BaseReq that is read as required, three long ids and a ZoneGameSettingInfo. writeTo and
 * readFrom pair up by tag, and the Parcelable methods pass the same byte encoding through a Parcel
 * as one array. readFrom uses two static templates for the two struct fields; they are created on
 * first use and shared by all instances. equals, hashCode and display cover all five fields.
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

public class PostZoneGameSettingReq extends JceStruct implements Cloneable, Parcelable
{


    /**
     * Returns null when super.clone throws CloneNotSupportedException, because the exception is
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
     * Defaults are null for both struct fields and zero for all three ids; the setter calls below
     * store the same values again.
     */
    public PostZoneGameSettingReq()
    {
        baseReq = null;
        zoneId = 0L;
        ocId = 0L;
        identityId = 0L;
        info = null;

        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setIdentityId(identityId);
        setInfo(info);
    }

    /**
     * Each argument is stored as given, with no null checks or copies.
     */
    public PostZoneGameSettingReq(BaseReq baseReq, long zoneId, long ocId, long identityId, ZoneGameSettingInfo info)
    {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setIdentityId(identityId);
        setInfo(info);
    }

    public String className()
    {
        return "oclive.PostZoneGameSettingReq";
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(baseReq, "baseReq");
        jceDisplayer.display(zoneId, "zoneId");
        jceDisplayer.display(ocId, "ocId");
        jceDisplayer.display(identityId, "identityId");
        jceDisplayer.display(info, "info");
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance is never equal to this type.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            PostZoneGameSettingReq postzonegamesettingreq = (PostZoneGameSettingReq)obj;
            // All five fields must match under JceUtil.equals, and the chain stops at the first
            // mismatch.
            return  JceUtil.equals(baseReq, postzonegamesettingreq.baseReq) && 
                    JceUtil.equals(zoneId, postzonegamesettingreq.zoneId) && 
                    JceUtil.equals(ocId, postzonegamesettingreq.ocId) && 
                    JceUtil.equals(identityId, postzonegamesettingreq.identityId) && 
                    JceUtil.equals(info, postzonegamesettingreq.info);
        }
    }

    public BaseReq getBaseReq()
    {
        return baseReq;
    }

    public long getIdentityId()
    {
        return identityId;
    }

    public ZoneGameSettingInfo getInfo()
    {
        return info;
    }

    public long getOcId()
    {
        return ocId;
    }

    public long getZoneId()
    {
        return zoneId;
    }

    @Override
    public int hashCode()
    {
        // The hash is built from the same five fields equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(baseReq), JceUtil.hashCode(zoneId), JceUtil.hashCode(ocId), JceUtil.hashCode(identityId), JceUtil.hashCode(info)});
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The static template is created by the first readFrom call and reused by every later call
        // on any instance.
        if(cache_baseReq == null)
        {
            cache_baseReq = new BaseReq();
        }
        // Only tag 0 passes true as the last argument, so baseReq is the required field; tags 1 to
        // 4 pass false.
        setBaseReq((BaseReq)jceinputstream.read(cache_baseReq, 0, true));
        // Each id read passes the field's current value as its first argument, which is 0 after
        // the default constructor.
        setZoneId(jceinputstream.read(zoneId, 1, false));
        setOcId(jceinputstream.read(ocId, 2, false));
        setIdentityId(jceinputstream.read(identityId, 3, false));
        if(cache_info == null)
        {
            cache_info = new ZoneGameSettingInfo();
        }
        setInfo((ZoneGameSettingInfo)jceinputstream.read(cache_info, 4, false));
    }

    public void setBaseReq(BaseReq baseReq)
    {
        this.baseReq = baseReq;
    }

    public void setIdentityId(long l)
    {
        identityId = l;
    }

    public void setInfo(ZoneGameSettingInfo zonegamesettinginfo)
    {
        info = zonegamesettinginfo;
    }

    public void setOcId(long l)
    {
        ocId = l;
    }

    public void setZoneId(long l)
    {
        zoneId = l;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // baseReq and the three ids are always written at tags 0 to 3; info is written at tag 4
        // only when it is not null.
        jceoutputstream.write(baseReq, 0);
        jceoutputstream.write(zoneId, 1);
        jceoutputstream.write(ocId, 2);
        jceoutputstream.write(identityId, 3);
        if(info != null)
        {
            jceoutputstream.write(info, 4);
        }
    }

    /**
     * These static templates serve only readFrom and are not part of an object's state.
     */
    static BaseReq cache_baseReq;
    static ZoneGameSettingInfo cache_info;
    public BaseReq baseReq;
    public long zoneId;
    public long ocId;
    public long identityId;
    public ZoneGameSettingInfo info;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.PostZoneGameSettingReq";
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

    public static final Parcelable.Creator<PostZoneGameSettingReq> CREATOR = 
        new Parcelable.Creator<PostZoneGameSettingReq>() {

            @Override
            public PostZoneGameSettingReq createFromParcel(Parcel parcel)
            {
                // The array written by writeToParcel is read back and decoded by readFrom into a
                // default-constructed instance.
                byte bytes[] = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.wrap(bytes);
                PostZoneGameSettingReq postzonegamesettingreq = new PostZoneGameSettingReq();
                postzonegamesettingreq.readFrom(jceinputstream);
                return postzonegamesettingreq;
            }

            @Override
            public PostZoneGameSettingReq[] newArray(int i)
            {
                return new PostZoneGameSettingReq[i];
            }

        }
;

}
