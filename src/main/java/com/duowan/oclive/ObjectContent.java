/*
 * Describes one posted item with its author, text, media, interaction lists, tags and placement
 * data, and converts it between the Jce binary form and an Android Parcel. writeTo emits tags 0 to
 * 14 in ascending order, leaving out any null object, string or list, while numeric fields are
 * always written. readFrom walks the same tags in the same order, using lazily built static
 * samples to tell the stream the type of each nested struct and of each list's elements. The
 * parcel path reuses those Jce bytes, so a change to a tag number or field type affects both
 * transports at once.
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

/**
 * One trend: its publish log id, author OC, text, images, time, lights, comments and tags,
 * heat, object type (15 for a world) and type, and the world or member it was posted as,
 * numbered 0 to 14 in that order.
 */
public class ObjectContent extends JceStruct implements Cloneable, Parcelable {

    /**
     * The seven numeric fields are always present on the wire; the object, string and list fields
     * may be null and are then simply not sent.
     */
    public long publishLogId = 0;
    public OrganicCharacterInfo ocInfo = null;
    public String content = "";
    public ArrayList<ImageInfo> imageList = null;
    public long publishTime = 0;
    /**
     * Stored independently of lightOcInfoList; nothing in this class keeps the count equal to that
     * list's size.
     */
    public int lightCount = 0;
    public ArrayList<OrganicCharacterInfo> lightOcInfoList = null;
    public ArrayList<CmtInfo> cmtInfoList = null;
    public ArrayList<TrendsTagInfo> tags = null;
    public int heat = 0;
    public int objectType = 0;
    public int type = 0;
    public MiniZoneInfo miniZoneInfo = null;
    public ZoneMemberInfo zoneMemberInfo = null;
    public int copyrightProtect = 0;

    /**
     * Static samples shared by all instances and created on the first readFrom; each list sample
     * holds exactly one element, whose type the stream uses for every item of that list.
     */
    static OrganicCharacterInfo cache_ocInfo;
    static ArrayList<ImageInfo> cache_imageList;
    static ArrayList<OrganicCharacterInfo> cache_lightOcInfoList;
    static ArrayList<CmtInfo> cache_cmtInfoList;
    static ArrayList<TrendsTagInfo> cache_tags;
    static MiniZoneInfo cache_miniZoneInfo;
    static ZoneMemberInfo cache_zoneMemberInfo;

    /**
     * Re-applies the field initializers through the setters, so a new instance has zeros, an empty
     * content string and null objects and lists.
     */
    public ObjectContent() {
        setPublishLogId(publishLogId);
        setOcInfo(ocInfo);
        setContent(content);
        setImageList(imageList);
        setPublishTime(publishTime);
        setLightCount(lightCount);
        setLightOcInfoList(lightOcInfoList);
        setCmtInfoList(cmtInfoList);
        setTags(tags);
        setHeat(heat);
        setObjectType(objectType);
        setType(type);
        setMiniZoneInfo(miniZoneInfo);
        setZoneMemberInfo(zoneMemberInfo);
        setCopyrightProtect(copyrightProtect);
    }

    /**
     * Stores the arguments as given, with no null checks and no copying of lists, so the caller's
     * lists become this object's state.
     */
    public ObjectContent(long publishLogId, OrganicCharacterInfo ocInfo, String content, ArrayList<ImageInfo> imageList, long publishTime, int lightCount, ArrayList<OrganicCharacterInfo> lightOcInfoList, ArrayList<CmtInfo> cmtInfoList, ArrayList<TrendsTagInfo> tags, int heat, int objectType, int type, MiniZoneInfo miniZoneInfo, ZoneMemberInfo zoneMemberInfo, int copyrightProtect) {
        setPublishLogId(publishLogId);
        setOcInfo(ocInfo);
        setContent(content);
        setImageList(imageList);
        setPublishTime(publishTime);
        setLightCount(lightCount);
        setLightOcInfoList(lightOcInfoList);
        setCmtInfoList(cmtInfoList);
        setTags(tags);
        setHeat(heat);
        setObjectType(objectType);
        setType(type);
        setMiniZoneInfo(miniZoneInfo);
        setZoneMemberInfo(zoneMemberInfo);
        setCopyrightProtect(copyrightProtect);
    }

    public long getPublishLogId() {
        return publishLogId;
    }

    public void setPublishLogId(long publishLogId) {
        this.publishLogId = publishLogId;
    }

    public OrganicCharacterInfo getOcInfo() {
        return ocInfo;
    }

    public void setOcInfo(OrganicCharacterInfo ocInfo) {
        this.ocInfo = ocInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageInfo> imageList) {
        this.imageList = imageList;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getLightCount() {
        return lightCount;
    }

    public void setLightCount(int lightCount) {
        this.lightCount = lightCount;
    }

    public ArrayList<OrganicCharacterInfo> getLightOcInfoList() {
        return lightOcInfoList;
    }

    public void setLightOcInfoList(ArrayList<OrganicCharacterInfo> lightOcInfoList) {
        this.lightOcInfoList = lightOcInfoList;
    }

    public ArrayList<CmtInfo> getCmtInfoList() {
        return cmtInfoList;
    }

    public void setCmtInfoList(ArrayList<CmtInfo> cmtInfoList) {
        this.cmtInfoList = cmtInfoList;
    }

    public ArrayList<TrendsTagInfo> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TrendsTagInfo> tags) {
        this.tags = tags;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MiniZoneInfo getMiniZoneInfo() {
        return miniZoneInfo;
    }

    public void setMiniZoneInfo(MiniZoneInfo miniZoneInfo) {
        this.miniZoneInfo = miniZoneInfo;
    }

    public ZoneMemberInfo getZoneMemberInfo() {
        return zoneMemberInfo;
    }

    public void setZoneMemberInfo(ZoneMemberInfo zoneMemberInfo) {
        this.zoneMemberInfo = zoneMemberInfo;
    }

    public int getCopyrightProtect() {
        return copyrightProtect;
    }

    public void setCopyrightProtect(int copyrightProtect) {
        this.copyrightProtect = copyrightProtect;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(publishLogId, 0);
        // A missing author is left out rather than encoded as an empty struct, so readers see tag
        // 1 as absent.
        if (ocInfo != null) {
            _os.write(ocInfo, 1);
        }
        if (content != null) {
            _os.write(content, 2);
        }
        // An empty list is still written while a null one is skipped, so the two encode
        // differently and can be told apart after decoding.
        if (imageList != null) {
            _os.write(imageList, 3);
        }
        _os.write(publishTime, 4);
        _os.write(lightCount, 5);
        if (lightOcInfoList != null) {
            _os.write(lightOcInfoList, 6);
        }
        if (cmtInfoList != null) {
            _os.write(cmtInfoList, 7);
        }
        if (tags != null) {
            _os.write(tags, 8);
        }
        _os.write(heat, 9);
        _os.write(objectType, 10);
        _os.write(type, 11);
        if (miniZoneInfo != null) {
            _os.write(miniZoneInfo, 12);
        }
        if (zoneMemberInfo != null) {
            _os.write(zoneMemberInfo, 13);
        }
        // Written last so tags run in ascending order from 0 to 14, the same order readFrom reads
        // them; keep both methods in step when adding a field.
        _os.write(copyrightProtect, 14);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as its fallback, so on an instance
        // from the no-arg constructor a missing tag leaves 0.
        setPublishLogId(_is.read(publishLogId, 0, false));
        if (cache_ocInfo == null) {
            cache_ocInfo = new OrganicCharacterInfo();
        }
        setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 1, false));
        // Strings need no sample; the field is set to readString's result even when tag 2 is
        // absent, since no fallback value is passed.
        setContent(_is.readString(2, false));
        if (cache_imageList == null) {
            cache_imageList = new ArrayList<ImageInfo>();
            // The list sample is built once with a single ImageInfo so the stream knows the
            // element type for tag 3; the cast below is unchecked.
            cache_imageList.add(new ImageInfo());
        }
        setImageList((ArrayList<ImageInfo>) _is.read(cache_imageList, 3, false));
        setPublishTime(_is.read(publishTime, 4, false));
        setLightCount(_is.read(lightCount, 5, false));
        if (cache_lightOcInfoList == null) {
            cache_lightOcInfoList = new ArrayList<OrganicCharacterInfo>();
            cache_lightOcInfoList.add(new OrganicCharacterInfo());
        }
        // ocInfo and this list both decode OrganicCharacterInfo but keep separate samples, one a
        // bare struct and one a one-element list.
        setLightOcInfoList((ArrayList<OrganicCharacterInfo>) _is.read(cache_lightOcInfoList, 6, false));
        if (cache_cmtInfoList == null) {
            cache_cmtInfoList = new ArrayList<CmtInfo>();
            cache_cmtInfoList.add(new CmtInfo());
        }
        setCmtInfoList((ArrayList<CmtInfo>) _is.read(cache_cmtInfoList, 7, false));
        if (cache_tags == null) {
            cache_tags = new ArrayList<TrendsTagInfo>();
            cache_tags.add(new TrendsTagInfo());
        }
        setTags((ArrayList<TrendsTagInfo>) _is.read(cache_tags, 8, false));
        setHeat(_is.read(heat, 9, false));
        setObjectType(_is.read(objectType, 10, false));
        setType(_is.read(type, 11, false));
        // The world and member placement fields are both optional; either, both or neither may
        // come back non-null, and nothing here checks them against objectType.
        if (cache_miniZoneInfo == null) {
            cache_miniZoneInfo = new MiniZoneInfo();
        }
        setMiniZoneInfo((MiniZoneInfo) _is.read(cache_miniZoneInfo, 12, false));
        if (cache_zoneMemberInfo == null) {
            cache_zoneMemberInfo = new ZoneMemberInfo();
        }
        setZoneMemberInfo((ZoneMemberInfo) _is.read(cache_zoneMemberInfo, 13, false));
        setCopyrightProtect(_is.read(copyrightProtect, 14, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(publishLogId, "publishLogId");
        _ds.display(ocInfo, "ocInfo");
        _ds.display(content, "content");
        _ds.display(imageList, "imageList");
        _ds.display(publishTime, "publishTime");
        _ds.display(lightCount, "lightCount");
        _ds.display(lightOcInfoList, "lightOcInfoList");
        _ds.display(cmtInfoList, "cmtInfoList");
        _ds.display(tags, "tags");
        _ds.display(heat, "heat");
        _ds.display(objectType, "objectType");
        _ds.display(type, "type");
        _ds.display(miniZoneInfo, "miniZoneInfo");
        _ds.display(zoneMemberInfo, "zoneMemberInfo");
        _ds.display(copyrightProtect, "copyrightProtect");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ObjectContent that = (ObjectContent) o;
        // All fifteen fields take part, including the nested lists, so two items with the same
        // publishLogId but different comment lists are unequal.
        return JceUtil.equals(publishLogId, that.publishLogId)
                && JceUtil.equals(ocInfo, that.ocInfo)
                && JceUtil.equals(content, that.content)
                && JceUtil.equals(imageList, that.imageList)
                && JceUtil.equals(publishTime, that.publishTime)
                && JceUtil.equals(lightCount, that.lightCount)
                && JceUtil.equals(lightOcInfoList, that.lightOcInfoList)
                && JceUtil.equals(cmtInfoList, that.cmtInfoList)
                && JceUtil.equals(tags, that.tags)
                && JceUtil.equals(heat, that.heat)
                && JceUtil.equals(objectType, that.objectType)
                && JceUtil.equals(type, that.type)
                && JceUtil.equals(miniZoneInfo, that.miniZoneInfo)
                && JceUtil.equals(zoneMemberInfo, that.zoneMemberInfo)
                && JceUtil.equals(copyrightProtect, that.copyrightProtect);
    }

    @Override
    public int hashCode() {
        // Fifteen parts folded by Arrays.hashCode as 31*acc+part starting from 1; any field added
        // to equals must be added here too, so that equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(publishLogId), JceUtil.hashCode(ocInfo), JceUtil.hashCode(content), JceUtil.hashCode(imageList), JceUtil.hashCode(publishTime), JceUtil.hashCode(lightCount), JceUtil.hashCode(lightOcInfoList), JceUtil.hashCode(cmtInfoList), JceUtil.hashCode(tags), JceUtil.hashCode(heat), JceUtil.hashCode(objectType), JceUtil.hashCode(type), JceUtil.hashCode(miniZoneInfo), JceUtil.hashCode(zoneMemberInfo), JceUtil.hashCode(copyrightProtect)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies references, so the clone shares ocInfo, all four lists and both
            // placement structs with the original; a change to a list made through one is seen by
            // the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<ObjectContent> CREATOR = new Creator<ObjectContent>() {
        @Override
        public ObjectContent createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            // Reads back exactly the byte array written by writeToParcel; the item's whole tree of
            // nested structs and lists travels as one Jce blob.
            is.wrap(source.createByteArray());
            ObjectContent struct = new ObjectContent();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public ObjectContent[] newArray(int size) {
            return new ObjectContent[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Literal names, not derived from getClass, so a rename of the class does not change them.
     */
    public String className() {
        return "oclive.ObjectContent";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ObjectContent";
    }
}
