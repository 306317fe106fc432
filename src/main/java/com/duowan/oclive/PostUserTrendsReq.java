/*
 * Holds ten request fields and converts them to and from the JCE tagged binary form, with tags 0
 * to 9 assigned in declaration order. writeTo and readFrom use the same tag for each field, so a
 * struct written by one can be decoded by the other. writeToParcel and CREATOR wrap that same
 * encoding in a single Parcel byte array so Android can pass the object between components.
 * readFrom relies on three static cache fields, created on first use and shared by every instance,
 * as templates for the nested struct and the two lists. equals, hashCode and display all walk the
 * same ten fields.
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

public class PostUserTrendsReq extends JceStruct implements Cloneable, Parcelable
{


    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers that cast the result must allow for null.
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

    public PostUserTrendsReq()
    {
        baseReq = null;
        publisherId = 0L;
        content = "";
        imageUrls = null;
        copyrightProtect = 1;
        digitalWMProtect = 0;
        zoneId = 0L;
        type = 0;
        global = 1;
        topicIds = null;

        setBaseReq(baseReq);
        setPublisherId(publisherId);
        setContent(content);
        setImageUrls(imageUrls);
        setCopyrightProtect(copyrightProtect);
        setDigitalWMProtect(digitalWMProtect);
        setZoneId(zoneId);
        setType(type);
        setGlobal(global);
        setTopicIds(topicIds);
    }

    /**
     * Each argument is stored as given, with no null checks or copies, so the two lists passed in
     * stay shared with the caller.
     */
    public PostUserTrendsReq(BaseReq baseReq, long publisherId, String content, ArrayList<String> imageUrls, int copyrightProtect, int digitalWMProtect, long zoneId, int type, int global, ArrayList<Long> topicIds)
    {
        setBaseReq(baseReq);
        setPublisherId(publisherId);
        setContent(content);
        setImageUrls(imageUrls);
        setCopyrightProtect(copyrightProtect);
        setDigitalWMProtect(digitalWMProtect);
        setZoneId(zoneId);
        setType(type);
        setGlobal(global);
        setTopicIds(topicIds);
    }

    /**
     * Returns the short name without the Java package; fullClassName gives the package-qualified
     * one.
     */
    public String className()
    {
        return "oclive.PostUserTrendsReq";
    }

    /**
     * Appends every field under its own name through JceDisplayer, passing sb and l through
     * unchanged.
     */
    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(baseReq, "baseReq");
        jceDisplayer.display(publisherId, "publisherId");
        jceDisplayer.display(content, "content");
        jceDisplayer.display(imageUrls, "imageUrls");
        jceDisplayer.display(copyrightProtect, "copyrightProtect");
        jceDisplayer.display(digitalWMProtect, "digitalWMProtect");
        jceDisplayer.display(zoneId, "zoneId");
        jceDisplayer.display(type, "type");
        jceDisplayer.display(global, "global");
        jceDisplayer.display(topicIds, "topicIds");
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to a
        // PostUserTrendsReq.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            PostUserTrendsReq postusertrendsreq = (PostUserTrendsReq)obj;
            // All ten fields must match under JceUtil.equals; the && chain stops at the first
            // mismatch.
            return  JceUtil.equals(baseReq, postusertrendsreq.baseReq) && 
                    JceUtil.equals(publisherId, postusertrendsreq.publisherId) && 
                    JceUtil.equals(content, postusertrendsreq.content) && 
                    JceUtil.equals(imageUrls, postusertrendsreq.imageUrls) && 
                    JceUtil.equals(copyrightProtect, postusertrendsreq.copyrightProtect) && 
                    JceUtil.equals(digitalWMProtect, postusertrendsreq.digitalWMProtect) && 
                    JceUtil.equals(zoneId, postusertrendsreq.zoneId) && 
                    JceUtil.equals(type, postusertrendsreq.type) && 
                    JceUtil.equals(global, postusertrendsreq.global) && 
                    JceUtil.equals(topicIds, postusertrendsreq.topicIds);
        }
    }

    public BaseReq getBaseReq()
    {
        return baseReq;
    }

    public String getContent()
    {
        return content;
    }

    public int getCopyrightProtect()
    {
        return copyrightProtect;
    }

    public int getDigitalWMProtect()
    {
        return digitalWMProtect;
    }

    public int getGlobal()
    {
        return global;
    }

    public ArrayList<String> getImageUrls()
    {
        return imageUrls;
    }

    public long getPublisherId()
    {
        return publisherId;
    }

    public ArrayList<Long> getTopicIds()
    {
        return topicIds;
    }

    public int getType()
    {
        return type;
    }

    public long getZoneId()
    {
        return zoneId;
    }

    @Override
    public int hashCode()
    {
        // The hash is built from the same ten fields equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(baseReq), JceUtil.hashCode(publisherId), JceUtil.hashCode(content), JceUtil.hashCode(imageUrls), JceUtil.hashCode(copyrightProtect), JceUtil.hashCode(digitalWMProtect), JceUtil.hashCode(zoneId), JceUtil.hashCode(type), JceUtil.hashCode(global), JceUtil.hashCode(topicIds)});
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_baseReq is static, so it is created by the first readFrom call and then reused as
        // the template by every later call on any instance.
        if(cache_baseReq == null)
        {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is the only read with true as its last argument, so baseReq is the one field
        // marked required; the other nine reads pass false.
        setBaseReq((BaseReq)jceinputstream.read(cache_baseReq, 0, true));
        // Each primitive read passes the field's current value as its first argument; after the
        // default constructor that is the default set there, for example 1 for global.
        setPublisherId(jceinputstream.read(publisherId, 1, false));
        setContent(jceinputstream.readString(2, false));
        // The list template is seeded with one String element so the read has a sample of the
        // element type; topicIds at tag 9 uses the same pattern with a Long.
        if(cache_imageUrls == null)
        {
            cache_imageUrls = new ArrayList();
            cache_imageUrls.add("");
        }
        setImageUrls((ArrayList)jceinputstream.read(cache_imageUrls, 3, false));
        setCopyrightProtect(jceinputstream.read(copyrightProtect, 4, false));
        setDigitalWMProtect(jceinputstream.read(digitalWMProtect, 5, false));
        setZoneId(jceinputstream.read(zoneId, 6, false));
        setType(jceinputstream.read(type, 7, false));
        setGlobal(jceinputstream.read(global, 8, false));
        if(cache_topicIds == null)
        {
            cache_topicIds = new ArrayList();
            Long zero = Long.valueOf(0L);
            cache_topicIds.add(zero);
        }
        setTopicIds((ArrayList<Long>)jceinputstream.read(cache_topicIds, 9, false));
    }

    public void setBaseReq(BaseReq baseReq)
    {
        this.baseReq = baseReq;
    }

    public void setContent(String s)
    {
        content = s;
    }

    public void setCopyrightProtect(int i)
    {
        copyrightProtect = i;
    }

    public void setDigitalWMProtect(int i)
    {
        digitalWMProtect = i;
    }

    public void setGlobal(int i)
    {
        global = i;
    }

    public void setImageUrls(ArrayList<String> arraylist)
    {
        imageUrls = arraylist;
    }

    public void setPublisherId(long l)
    {
        publisherId = l;
    }

    public void setTopicIds(ArrayList<Long> arraylist)
    {
        topicIds = arraylist;
    }

    public void setType(int i)
    {
        type = i;
    }

    public void setZoneId(long l)
    {
        zoneId = l;
    }

    /**
     * Fields are written in tag order 0 to 9. content, imageUrls and topicIds are left out of the
     * stream when null, while baseReq and every primitive field are always written.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(baseReq, 0);
        jceoutputstream.write(publisherId, 1);
        if(content != null)
        {
            jceoutputstream.write(content, 2);
        }
        if(imageUrls != null)
        {
            jceoutputstream.write(imageUrls, 3);
        }
        jceoutputstream.write(copyrightProtect, 4);
        jceoutputstream.write(digitalWMProtect, 5);
        jceoutputstream.write(zoneId, 6);
        jceoutputstream.write(type, 7);
        jceoutputstream.write(global, 8);
        if(topicIds != null)
        {
            jceoutputstream.write(topicIds, 9);
        }
    }

    /**
     * These static templates serve only readFrom and are not part of an object's state, so equals,
     * hashCode and writeTo ignore them.
     */
    static BaseReq cache_baseReq;
    static ArrayList<String> cache_imageUrls;
    static ArrayList<Long> cache_topicIds;
    /**
     * The fields are public, so they can be read and written directly as well as through the plain
     * getters and setters.
     */
    public BaseReq baseReq;
    public long publisherId;
    public String content;
    public ArrayList<String> imageUrls;
    public int copyrightProtect;
    public int digitalWMProtect;
    public long zoneId;
    public int type;
    public int global;
    public ArrayList<Long> topicIds;

    /**
     * Returns 0 because the object is written only as a byte array and carries no special content
     * flags.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.PostUserTrendsReq";
    }

    /**
     * Encodes the object with writeTo into a fresh stream and stores the result as one byte array;
     * the flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<PostUserTrendsReq> CREATOR = 
        new Parcelable.Creator<PostUserTrendsReq>() {

            @Override
            public PostUserTrendsReq createFromParcel(Parcel parcel)
            {
                // createByteArray reads the array that writeByteArray stored in writeToParcel, and
                // readFrom then decodes it into a default-constructed instance.
                byte bytes[] = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.wrap(bytes);
                PostUserTrendsReq postusertrendsreq = new PostUserTrendsReq();
                postusertrendsreq.readFrom(jceinputstream);
                return postusertrendsreq;
            }

            @Override
            public PostUserTrendsReq[] newArray(int i)
            {
                return new PostUserTrendsReq[i];
            }

        }
;

}
