/*
 * Holds four response fields and converts them to and from the JCE tagged binary form under tags 0
 * to 3, with readFrom and writeTo using matching tags. Every field here is optional: readFrom
 * reads all four with false as the last argument, and writeTo leaves out baseRsp, ocInfo or
 * objectContent when they are null. writeToParcel and CREATOR carry that encoding across a Parcel
 * as one byte array. readFrom also draws on three static templates that are created on first use
 * and shared by all instances.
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

public class PostUserTrendsRsp extends JceStruct implements Cloneable, Parcelable
{


    /**
     * Swallows CloneNotSupportedException and returns null in that case, so callers that cast the
     * result must allow for null.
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
     * In the default state all three struct fields are null and publishLogId is 0. The setter
     * calls below store those same values again.
     */
    public PostUserTrendsRsp()
    {
        baseRsp = null;
        publishLogId = 0L;
        ocInfo = null;
        objectContent = null;

        setBaseRsp(baseRsp);
        setPublishLogId(publishLogId);
        setOcInfo(ocInfo);
        setObjectContent(objectContent);
    }

    /**
     * The arguments are stored as given, with no null checks or copies.
     */
    public PostUserTrendsRsp(BaseRsp baseRsp, long publishLogId, OrganicCharacterInfo ocInfo, ObjectContent objectContent)
    {
        setBaseRsp(baseRsp);
        setPublishLogId(publishLogId);
        setOcInfo(ocInfo);
        setObjectContent(objectContent);
    }

    public String className()
    {
        return "oclive.PostUserTrendsRsp";
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(baseRsp, "baseRsp");
        jceDisplayer.display(publishLogId, "publishLogId");
        jceDisplayer.display(ocInfo, "ocInfo");
        jceDisplayer.display(objectContent, "objectContent");
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals a PostUserTrendsRsp.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            PostUserTrendsRsp postusertrendsrsp = (PostUserTrendsRsp)obj;
            // Equality requires all four fields to match under JceUtil.equals, and evaluation
            // stops at the first mismatch.
            return  JceUtil.equals(baseRsp, postusertrendsrsp.baseRsp) && 
                    JceUtil.equals(publishLogId, postusertrendsrsp.publishLogId) && 
                    JceUtil.equals(ocInfo, postusertrendsrsp.ocInfo) && 
                    JceUtil.equals(objectContent, postusertrendsrsp.objectContent);
        }
    }

    public BaseRsp getBaseRsp()
    {
        return baseRsp;
    }

    public ObjectContent getObjectContent()
    {
        return objectContent;
    }

    public OrganicCharacterInfo getOcInfo()
    {
        return ocInfo;
    }

    public long getPublishLogId()
    {
        return publishLogId;
    }

    @Override
    public int hashCode()
    {
        // The hash is built from the same four fields equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(baseRsp), JceUtil.hashCode(publishLogId), JceUtil.hashCode(ocInfo), JceUtil.hashCode(objectContent)});
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The static template is created once and then reused by every readFrom call on any
        // instance.
        if(cache_baseRsp == null)
        {
            cache_baseRsp = new BaseRsp();
        }
        // Unlike the two request structs, baseRsp is read with false as its last argument, so it
        // is optional in this response.
        setBaseRsp((BaseRsp)jceinputstream.read(cache_baseRsp, 0, false));
        // publishLogId is read with its current value passed in, which is 0 after the default
        // constructor.
        setPublishLogId(jceinputstream.read(publishLogId, 1, false));
        if(cache_ocInfo == null)
        {
            cache_ocInfo = new OrganicCharacterInfo();
        }
        setOcInfo((OrganicCharacterInfo)jceinputstream.read(cache_ocInfo, 2, false));
        if(cache_objectContent == null)
        {
            cache_objectContent = new ObjectContent();
        }
        setObjectContent((ObjectContent)jceinputstream.read(cache_objectContent, 3, false));
    }

    public void setBaseRsp(BaseRsp baseRsp)
    {
        this.baseRsp = baseRsp;
    }

    public void setObjectContent(ObjectContent objectContent)
    {
        this.objectContent = objectContent;
    }

    public void setOcInfo(OrganicCharacterInfo ocinfo)
    {
        ocInfo = ocinfo;
    }

    public void setPublishLogId(long l)
    {
        publishLogId = l;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null baseRsp is left out of the stream, which matches the optional read of tag 0 in
        // readFrom.
        if(baseRsp != null)
        {
            jceoutputstream.write(baseRsp, 0);
        }
        // publishLogId is a primitive and is always written, even when it is 0.
        jceoutputstream.write(publishLogId, 1);
        if(ocInfo != null)
        {
            jceoutputstream.write(ocInfo, 2);
        }
        if(objectContent != null)
        {
            jceoutputstream.write(objectContent, 3);
        }
    }

    /**
     * These static templates are used only by readFrom and are ignored by equals, hashCode and
     * writeTo.
     */
    static BaseRsp cache_baseRsp;
    static OrganicCharacterInfo cache_ocInfo;
    static ObjectContent cache_objectContent;
    public BaseRsp baseRsp;
    public long publishLogId;
    public OrganicCharacterInfo ocInfo;
    public ObjectContent objectContent;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.PostUserTrendsRsp";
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

    public static final Parcelable.Creator<PostUserTrendsRsp> CREATOR = 
        new Parcelable.Creator<PostUserTrendsRsp>() {

            @Override
            public PostUserTrendsRsp createFromParcel(Parcel parcel)
            {
                // The byte array written by writeToParcel is decoded by readFrom into a
                // default-constructed instance.
                byte bytes[] = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.wrap(bytes);
                PostUserTrendsRsp postusertrendsrsp = new PostUserTrendsRsp();
                postusertrendsrsp.readFrom(jceinputstream);
                return postusertrendsrsp;
            }

            @Override
            public PostUserTrendsRsp[] newArray(int i)
            {
                return new PostUserTrendsRsp[i];
            }

        }
;

}
