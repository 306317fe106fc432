/*
 * Carries one record of eleven fields (two long ids, a creation time, integer flags and counts,
 * several strings and a nested MiniImageInfo) and converts it between Jce binary form, Android
 * parcels and readable text. writeTo emits each field under a tag from 0 to 10, and readFrom reads
 * the same tags back through the setters, so the tag numbers and types must stay in step across
 * both methods. The parcel path stores that Jce encoding as one byte array. Decoding the nested
 * image uses a static sample object, cache_imgInfo, which all instances share.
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

public class ZoneAttachInfo extends JceStruct implements Cloneable, Parcelable {

    public long id = 0;
    public long zoneId = 0;
    public int attachType = 0;
    public String name = "";
    public String description = "";
    /**
     * Starts null, and while it is null, writeTo leaves tag 5 out of the encoding.
     */
    public MiniImageInfo imgInfo = null;
    public String color = "";
    public long createTime = 0;
    public int selected = 0;
    public int memberCount = 0;
    public String aliasName = "";
    /**
     * Each setter gets the field's declared initial value, so a new instance holds zeros, empty
     * strings and a null imgInfo.
     */
    public ZoneAttachInfo() {
        setId(id);
        setZoneId(zoneId);
        setAttachType(attachType);
        setName(name);
        setDescription(description);
        setImgInfo(imgInfo);
        setColor(color);
        setCreateTime(createTime);
        setSelected(selected);
        setMemberCount(memberCount);
        setAliasName(aliasName);
    }
    /**
     * The setters assign directly, so imgInfo and the strings are stored exactly as passed, nulls
     * included.
     */
    public ZoneAttachInfo(long id, long zoneId, int attachType, String name, String description, MiniImageInfo imgInfo, String color, long createTime, int selected, int memberCount, String aliasName) {
        setId(id);
        setZoneId(zoneId);
        setAttachType(attachType);
        setName(name);
        setDescription(description);
        setImgInfo(imgInfo);
        setColor(color);
        setCreateTime(createTime);
        setSelected(selected);
        setMemberCount(memberCount);
        setAliasName(aliasName);
    }
    public String className()
    {
        return "oclive.ZoneAttachInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.ZoneAttachInfo";
    }
    /**
     * Delegates to super.clone and returns null if CloneNotSupportedException is thrown; no nested
     * object is copied here.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The struct is encoded with writeTo and written as a single byte array; flags is ignored.
        JceOutputStream objJceOutputStream = new JceOutputStream();
        this.writeTo(objJceOutputStream);
        dest.writeByteArray(objJceOutputStream.toByteArray());
    }

    // Parcelable
    public static final Creator<ZoneAttachInfo> CREATOR = new Creator<ZoneAttachInfo>() {
        @Override
        public ZoneAttachInfo createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel, wraps it in a stream and
            // decodes it with readFrom into a new default instance.
            byte[] data = source.createByteArray();
            final JceInputStream objJceInputStream = new JceInputStream();
            objJceInputStream.wrap(data);
            ZoneAttachInfo objZoneAttachInfo = new ZoneAttachInfo();
            objZoneAttachInfo.readFrom(objJceInputStream);
            return objZoneAttachInfo;
        }

        @Override
        public ZoneAttachInfo[] newArray(int size) {
            return new ZoneAttachInfo[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are listed in tag order with their names, and imgInfo is passed as it is, even
        // when it is null.
        final JceDisplayer objJceDisplayer = new JceDisplayer(sb, level);
        objJceDisplayer.display(this.id, "id");
        objJceDisplayer.display(this.zoneId, "zoneId");
        objJceDisplayer.display(this.attachType, "attachType");
        objJceDisplayer.display(this.name, "name");
        objJceDisplayer.display(this.description, "description");
        objJceDisplayer.display(this.imgInfo, "imgInfo");
        objJceDisplayer.display(this.color, "color");
        objJceDisplayer.display(this.createTime, "createTime");
        objJceDisplayer.display(this.selected, "selected");
        objJceDisplayer.display(this.memberCount, "memberCount");
        objJceDisplayer.display(this.aliasName, "aliasName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass means a subclass instance never equals a ZoneAttachInfo.
        if (null == o || getClass() != o.getClass()) return false;
        final ZoneAttachInfo objZoneAttachInfo = (ZoneAttachInfo) o;
        return JceUtil.equals(this.id, objZoneAttachInfo.id)
                && JceUtil.equals(this.zoneId, objZoneAttachInfo.zoneId)
                && JceUtil.equals(this.attachType, objZoneAttachInfo.attachType)
                && JceUtil.equals(this.name, objZoneAttachInfo.name)
                && JceUtil.equals(this.description, objZoneAttachInfo.description)
                && JceUtil.equals(this.imgInfo, objZoneAttachInfo.imgInfo)
                && JceUtil.equals(this.color, objZoneAttachInfo.color)
                && JceUtil.equals(this.createTime, objZoneAttachInfo.createTime)
                && JceUtil.equals(this.selected, objZoneAttachInfo.selected)
                && JceUtil.equals(this.memberCount, objZoneAttachInfo.memberCount)
                && JceUtil.equals(this.aliasName, objZoneAttachInfo.aliasName);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, the longs included, so any field
        // added to one method must also be added to the other.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.zoneId),
                JceUtil.hashCode(this.attachType),
                JceUtil.hashCode(this.name),
                JceUtil.hashCode(this.description),
                JceUtil.hashCode(this.imgInfo),
                JceUtil.hashCode(this.color),
                JceUtil.hashCode(this.createTime),
                JceUtil.hashCode(this.selected),
                JceUtil.hashCode(this.memberCount),
                JceUtil.hashCode(this.aliasName)
        });
    }

    @Override
    public void readFrom(JceInputStream i) {
        // Tags 0 to 10 must mirror writeTo, and false marks each tag as not required; numeric
        // reads pass the field's current value as the first argument.
        setId(i.read(this.id, 0, false));
        setZoneId(i.read(this.zoneId, 1, false));
        setAttachType(i.read(this.attachType, 2, false));
        setName(i.readString(3, false));
        setDescription(i.readString(4, false));

        // A single static MiniImageInfo is created on first use and passed to the read at tag 5 as
        // the sample for the nested struct; the result is cast back and stored.
        if (null == cache_imgInfo) {
            cache_imgInfo = new MiniImageInfo();
        }
        setImgInfo((MiniImageInfo) i.read(cache_imgInfo, 5, false));
        setColor(i.readString(6, false));
        setCreateTime(i.read(this.createTime, 7, false));
        setSelected(i.read(this.selected, 8, false));
        setMemberCount(i.read(this.memberCount, 9, false));
        setAliasName(i.readString(10, false));
    }

    @Override
    public void writeTo(JceOutputStream o) {
        // The ids, attachType, createTime, selected and memberCount are always written, while each
        // of the five reference fields is written only when it is non-null, so its tag is
        // otherwise absent.
        o.write(this.id, 0);
        o.write(this.zoneId, 1);
        o.write(this.attachType, 2);
        if (null != this.name) {
            o.write(this.name, 3);
        }
        if (null != this.description) {
            o.write(this.description, 4);
        }
        if (null != this.imgInfo) {
            o.write(this.imgInfo, 5);
        }
        if (null != this.color) {
            o.write(this.color, 6);
        }
        o.write(this.createTime, 7);
        o.write(this.selected, 8);
        o.write(this.memberCount, 9);
        if (null != this.aliasName) {
            o.write(this.aliasName, 10);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MiniImageInfo getImgInfo() {
        return imgInfo;
    }

    public void setImgInfo(MiniImageInfo imgInfo) {
        this.imgInfo = imgInfo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * Created by the first readFrom call and shared by every instance; it serves as the read
     * sample for tag 5.
     */
    static MiniImageInfo cache_imgInfo;
}
