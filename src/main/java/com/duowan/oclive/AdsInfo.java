/*
 * Holds a flat record of sixteen numeric and text fields and converts it to and from the JCE
 * tagged binary format, with Android parcelling built on that same encoding. writeTo and readFrom
 * tie each field to a fixed tag from 0 to 15 in declaration order. writeToParcel and CREATOR wrap
 * those JCE bytes in a single parcel byte array, so changing a tag or a field type changes the
 * parcel layout as well as the wire layout. equals, hashCode and display all cover the same
 * sixteen fields in the same order.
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

/**
 * Fields are public and also reachable through setters. Each setter only assigns, so writing a
 * field directly and calling its setter have the same effect.
 */
public class AdsInfo extends JceStruct implements Cloneable, Parcelable {
    public long id = 0;
    public int typeId = 0;
    /**
     * Text fields start as empty strings rather than null, so a freshly built instance writes
     * every text tag. A text field set to null later is skipped by writeTo.
     */
    public String title = "";
    public String name = "";
    public String imgUrl = "";
    public String iconUrl = "";
    public String linkUrl = "";
    public String recomReason = "";
    public int type = 0;
    public int duration = 0;
    public String eTag = "";
    public long publishTime = 0;
    public long unPublishTime = 0;
    public String backgroundImageUrl = "";
    public int force = 0;
    public int position = 0;

    /**
     * Each setter receives the field's own initial value, so the declared defaults stay as they
     * are: zero for numbers and empty strings for text.
     */
    public AdsInfo() {
        this.setId(this.id);
        this.setTypeId(this.typeId);
        this.setTitle(this.title);
        this.setName(this.name);
        this.setImgUrl(this.imgUrl);
        this.setIconUrl(this.iconUrl);
        this.setLinkUrl(this.linkUrl);
        this.setRecomReason(this.recomReason);
        this.setType(this.type);
        this.setDuration(this.duration);
        this.setETag(this.eTag);
        this.setPublishTime(this.publishTime);
        this.setUnPublishTime(this.unPublishTime);
        this.setBackgroundImageUrl(this.backgroundImageUrl);
        this.setForce(this.force);
        this.setPosition(this.position);
    }

    /**
     * Delegates to super.clone. Because the class implements Cloneable, the catch branch is not
     * expected to run; if it did, the method would return null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends every field, labelled with its name, to the builder at the given indent level, in
     * tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.typeId, "typeId");
        displayer.display(this.title, "title");
        displayer.display(this.name, "name");
        displayer.display(this.imgUrl, "imgUrl");
        displayer.display(this.iconUrl, "iconUrl");
        displayer.display(this.linkUrl, "linkUrl");
        displayer.display(this.recomReason, "recomReason");
        displayer.display(this.type, "type");
        displayer.display(this.duration, "duration");
        displayer.display(this.eTag, "eTag");
        displayer.display(this.publishTime, "publishTime");
        displayer.display(this.unPublishTime, "unPublishTime");
        displayer.display(this.backgroundImageUrl, "backgroundImageUrl");
        displayer.display(this.force, "force");
        displayer.display(this.position, "position");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Requires the exact same runtime class, so an instance never equals an instance of a
            // subclass. It then compares all sixteen fields with JceUtil.equals, and the && chain
            // stops at the first field that differs.
            return o != null && this.getClass() == o.getClass() ? JceUtil.equals(this.id, ((AdsInfo) o).id) && JceUtil.equals(this.typeId, ((AdsInfo) o).typeId) && JceUtil.equals(this.title, ((AdsInfo) o).title) && JceUtil.equals(this.name, ((AdsInfo) o).name) && JceUtil.equals(this.imgUrl, ((AdsInfo) o).imgUrl) && JceUtil.equals(this.iconUrl, ((AdsInfo) o).iconUrl) && JceUtil.equals(this.linkUrl, ((AdsInfo) o).linkUrl) && JceUtil.equals(this.recomReason, ((AdsInfo) o).recomReason) && JceUtil.equals(this.type, ((AdsInfo) o).type) && JceUtil.equals(this.duration, ((AdsInfo) o).duration) && JceUtil.equals(this.eTag, ((AdsInfo) o).eTag) && JceUtil.equals(this.publishTime, ((AdsInfo) o).publishTime) && JceUtil.equals(this.unPublishTime, ((AdsInfo) o).unPublishTime) && JceUtil.equals(this.backgroundImageUrl, ((AdsInfo) o).backgroundImageUrl) && JceUtil.equals(this.force, ((AdsInfo) o).force) && JceUtil.equals(this.position, ((AdsInfo) o).position) : false;
        }
    }

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getETag() {
        return this.eTag;
    }

    public int getForce() {
        return this.force;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public long getId() {
        return this.id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getName() {
        return this.name;
    }

    public int getPosition() {
        return this.position;
    }

    public long getPublishTime() {
        return this.publishTime;
    }

    public String getRecomReason() {
        return this.recomReason;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public long getUnPublishTime() {
        return this.unPublishTime;
    }

    public int hashCode() {
        // Each field's JceUtil hash goes into an int array in tag order, and Arrays.hashCode
        // combines them: start at 1, then multiply the running result by 31 and add the next
        // element. The fields are the same as in equals, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.typeId), JceUtil.hashCode(this.title), JceUtil.hashCode(this.name), JceUtil.hashCode(this.imgUrl), JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.linkUrl), JceUtil.hashCode(this.recomReason), JceUtil.hashCode(this.type), JceUtil.hashCode(this.duration), JceUtil.hashCode(this.eTag), JceUtil.hashCode(this.publishTime), JceUtil.hashCode(this.unPublishTime), JceUtil.hashCode(this.backgroundImageUrl), JceUtil.hashCode(this.force), JceUtil.hashCode(this.position)});
    }

    /**
     * Decodes by tag. Tag 0, the id, is the only read marked required; every other tag may be
     * absent from the stream.
     */
    public void readFrom(JceInputStream stream) {
        // For numeric fields, the current value is passed as the fallback. An absent tag therefore
        // leaves the field as it was before the call, which is the default for a newly constructed
        // instance.
        this.setId(stream.read(this.id, 0, true));
        this.setTypeId(stream.read(this.typeId, 1, false));
        // readString gets no current value, so what a missing text tag yields depends on the
        // stream alone and not on the field's previous content.
        this.setTitle(stream.readString(2, false));
        this.setName(stream.readString(3, false));
        this.setImgUrl(stream.readString(4, false));
        this.setIconUrl(stream.readString(5, false));
        this.setLinkUrl(stream.readString(6, false));
        this.setRecomReason(stream.readString(7, false));
        this.setType(stream.read(this.type, 8, false));
        this.setDuration(stream.read(this.duration, 9, false));
        this.setETag(stream.readString(10, false));
        this.setPublishTime(stream.read(this.publishTime, 11, false));
        this.setUnPublishTime(stream.read(this.unPublishTime, 12, false));
        this.setBackgroundImageUrl(stream.readString(13, false));
        this.setForce(stream.read(this.force, 14, false));
        this.setPosition(stream.read(this.position, 15, false));
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRecomReason(String recomReason) {
        this.recomReason = recomReason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUnPublishTime(long unPublishTime) {
        this.unPublishTime = unPublishTime;
    }

    /**
     * Tags and order match readFrom. Numeric fields are always written, even when zero.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.id, 0);
        stream.write(this.typeId, 1);
        // A null text field is left out of the stream entirely rather than written as empty. For
        // example, with title null and everything else at defaults, tags 0, 1 and 3 through 15 are
        // written and tag 2 is missing.
        if (this.title != null) {
            stream.write(this.title, 2);
        }

        if (this.name != null) {
            stream.write(this.name, 3);
        }

        if (this.imgUrl != null) {
            stream.write(this.imgUrl, 4);
        }

        if (this.iconUrl != null) {
            stream.write(this.iconUrl, 5);
        }

        if (this.linkUrl != null) {
            stream.write(this.linkUrl, 6);
        }

        if (this.recomReason != null) {
            stream.write(this.recomReason, 7);
        }

        stream.write(this.type, 8);
        stream.write(this.duration, 9);
        if (this.eTag != null) {
            stream.write(this.eTag, 10);
        }

        stream.write(this.publishTime, 11);
        stream.write(this.unPublishTime, 12);
        if (this.backgroundImageUrl != null) {
            stream.write(this.backgroundImageUrl, 13);
        }

        stream.write(this.force, 14);
        stream.write(this.position, 15);
    }

    /**
     * Assigns every field through its setter in tag order. Null strings are accepted here, and
     * writeTo later skips their tags.
     */
    public AdsInfo(long id, int typeId, String title, String name, String imgUrl, String iconUrl, String
            linkUrl, String recomReason, int type, int duration, String eTag, long publishTime, long unPublishTime, String backgroundImageUrl, int
            force, int position) {
        this.setId(id);
        this.setTypeId(typeId);
        this.setTitle(title);
        this.setName(name);
        this.setImgUrl(imgUrl);
        this.setIconUrl(iconUrl);
        this.setLinkUrl(linkUrl);
        this.setRecomReason(recomReason);
        this.setType(type);
        this.setDuration(duration);
        this.setETag(eTag);
        this.setPublishTime(publishTime);
        this.setUnPublishTime(unPublishTime);
        this.setBackgroundImageUrl(backgroundImageUrl);
        this.setForce(force);
        this.setPosition(position);
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel produced. It wraps the bytes in
     * a JceInputStream and runs readFrom on a default-constructed object, so absent numeric tags
     * keep their constructor defaults.
     */
    public static final Creator<AdsInfo> CREATOR = new Creator<AdsInfo>() {
        public AdsInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            AdsInfo info = new AdsInfo();
            info.readFrom(stream);
            return info;
        }

        // Returns an array of the requested size whose slots are all null, as Parcelable.Creator
        // expects.
        public AdsInfo[] newArray(int size) {
            return new AdsInfo[size];
        }
    };

    /**
     * Returns the name without the leading package prefix that fullClassName includes.
     */
    public String className() {
        return "oclive.AdsInfo";
    }

    /**
     * Returns 0 because the parcel carries only a plain byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.oclive.AdsInfo";
    }

    /**
     * Serializes the whole object into one JCE byte array, so the parcel holds exactly what
     * writeTo emits. The flags argument is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
