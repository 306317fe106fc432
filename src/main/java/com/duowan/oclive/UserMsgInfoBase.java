/*
 * Holds a flat record of nineteen fields (six longs, seven ints and six strings, with no nested
 * structs) and moves it in three ways: JCE tagged binary encoding through writeTo and readFrom at
 * tags 0 to 18, Android Parcel transfer that wraps that encoding as a single byte array, and named
 * text output through display. readFrom, writeTo, display, equals and hashCode all visit the
 * fields in the same tag order, so a new field has to be added to each of them and to both
 * constructors. Getters and setters are plain field access with no checks.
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

public class UserMsgInfoBase extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Numeric fields start at 0 and are written at their tag on every writeTo, so 0 goes into the
     * encoding like any other value.
     */
    public long id = 0;

    /**
     * String fields start empty, so a fresh instance writes tags 1, 4, 12, 15, 16 and 17. A null
     * string leaves its tag out.
     */
    public String title = "";

    public int type = 0;

    public int subType = 0;

    public String content = "";

    public long sendUserId = 0;

    public long receiveUserId = 0;

    public long sendTime = 0;

    public long objectId = 0;

    public int objectType = 0;

    public long contextObjectId = 0;

    public int contextObjectType = 0;

    public String context = "";

    public int readStatus = 0;

    public int status = 0;

    public String url = "";

    public String custom = "";

    public String contextIconUrl = "";

    public int combineUserCount = 0;

    /**
     * Passes each field's own initializer value back through its setter, leaving zeros and empty
     * strings. createFromParcel starts from this state before readFrom overwrites it.
     */
    public UserMsgInfoBase() {
        this.setId(id);
        this.setTitle(title);
        this.setType(type);
        this.setSubType(subType);
        this.setContent(content);
        this.setSendUserId(sendUserId);
        this.setReceiveUserId(receiveUserId);
        this.setSendTime(sendTime);
        this.setObjectId(objectId);
        this.setObjectType(objectType);
        this.setContextObjectId(contextObjectId);
        this.setContextObjectType(contextObjectType);
        this.setContext(context);
        this.setReadStatus(readStatus);
        this.setStatus(status);
        this.setUrl(url);
        this.setCustom(custom);
        this.setContextIconUrl(contextIconUrl);
        this.setCombineUserCount(combineUserCount);
    }

    /**
     * Copies all nineteen arguments through the setters in tag order. Null strings are kept as
     * given, and writeTo then omits their tags.
     */
    public UserMsgInfoBase(final long id, final String title, final int type, final int subType, final String content, final long sendUserId, final long receiveUserId, final long sendTime, final long objectId, final int objectType, final long contextObjectId, final int contextObjectType, final String context, final int readStatus, final int status, final String url, final String custom, final String contextIconUrl, final int combineUserCount) {
        this.setId(id);
        this.setTitle(title);
        this.setType(type);
        this.setSubType(subType);
        this.setContent(content);
        this.setSendUserId(sendUserId);
        this.setReceiveUserId(receiveUserId);
        this.setSendTime(sendTime);
        this.setObjectId(objectId);
        this.setObjectType(objectType);
        this.setContextObjectId(contextObjectId);
        this.setContextObjectType(contextObjectType);
        this.setContext(context);
        this.setReadStatus(readStatus);
        this.setStatus(status);
        this.setUrl(url);
        this.setCustom(custom);
        this.setContextIconUrl(contextIconUrl);
        this.setCombineUserCount(combineUserCount);
    }
    
    /**
     * Makes a shallow copy through Object.clone. All fields are primitives or immutable strings,
     * so the copy shares no changeable state with the original. A CloneNotSupportedException is
     * swallowed, and null is returned in its place.
     */
    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    /**
     * Appends each field under its own name to sb in tag order. n is passed to JceDisplayer
     * unchanged.
     */
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.subType, "subType");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.sendUserId, "sendUserId");
        jceDisplayer.display(this.receiveUserId, "receiveUserId");
        jceDisplayer.display(this.sendTime, "sendTime");
        jceDisplayer.display(this.objectId, "objectId");
        jceDisplayer.display(this.objectType, "objectType");
        jceDisplayer.display(this.contextObjectId, "contextObjectId");
        jceDisplayer.display(this.contextObjectType, "contextObjectType");
        jceDisplayer.display(this.context, "context");
        jceDisplayer.display(this.readStatus, "readStatus");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.custom, "custom");
        jceDisplayer.display(this.contextIconUrl, "contextIconUrl");
        jceDisplayer.display(this.combineUserCount, "combineUserCount");
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain one
        // even when every field matches.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final UserMsgInfoBase userMsgInfoBase = (UserMsgInfoBase)o;
        // All nineteen fields must match through JceUtil.equals, and the && chain stops at the
        // first difference.
        return JceUtil.equals(this.id, userMsgInfoBase.id) && JceUtil.equals(this.title, userMsgInfoBase.title) && JceUtil.equals(this.type, userMsgInfoBase.type) && JceUtil.equals(this.subType, userMsgInfoBase.subType) && JceUtil.equals(this.content, userMsgInfoBase.content) && JceUtil.equals(this.sendUserId, userMsgInfoBase.sendUserId) && JceUtil.equals(this.receiveUserId, userMsgInfoBase.receiveUserId) && JceUtil.equals(this.sendTime, userMsgInfoBase.sendTime) && JceUtil.equals(this.objectId, userMsgInfoBase.objectId) && JceUtil.equals(this.objectType, userMsgInfoBase.objectType) && JceUtil.equals(this.contextObjectId, userMsgInfoBase.contextObjectId) && JceUtil.equals(this.contextObjectType, userMsgInfoBase.contextObjectType) && JceUtil.equals(this.context, userMsgInfoBase.context) && JceUtil.equals(this.readStatus, userMsgInfoBase.readStatus) && JceUtil.equals(this.status, userMsgInfoBase.status) && JceUtil.equals(this.url, userMsgInfoBase.url) && JceUtil.equals(this.custom, userMsgInfoBase.custom) && JceUtil.equals(this.contextIconUrl, userMsgInfoBase.contextIconUrl) && JceUtil.equals(this.combineUserCount, userMsgInfoBase.combineUserCount);
    }
    
    public int getCombineUserCount() {
        return this.combineUserCount;
    }
    
    public String getContent() {
        return this.content;
    }
    
    public String getContext() {
        return this.context;
    }
    
    public String getContextIconUrl() {
        return this.contextIconUrl;
    }
    
    public long getContextObjectId() {
        return this.contextObjectId;
    }
    
    public int getContextObjectType() {
        return this.contextObjectType;
    }
    
    public String getCustom() {
        return this.custom;
    }
    
    public long getId() {
        return this.id;
    }
    
    public long getObjectId() {
        return this.objectId;
    }
    
    public int getObjectType() {
        return this.objectType;
    }
    
    public int getReadStatus() {
        return this.readStatus;
    }
    
    public long getReceiveUserId() {
        return this.receiveUserId;
    }
    
    public long getSendTime() {
        return this.sendTime;
    }
    
    public long getSendUserId() {
        return this.sendUserId;
    }
    
    public int getStatus() {
        return this.status;
    }
    
    public int getSubType() {
        return this.subType;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public int getType() {
        return this.type;
    }
    
    public String getUrl() {
        return this.url;
    }
    
    @Override
    public int hashCode() {
        // Feeds the nineteen field hashes, in the order equals compares them, to Arrays.hashCode,
        // which computes result = 31 * result + h from a start of 1. For example, hashes 2 and 3
        // give (31 + 2) * 31 + 3 = 1026. Because the field set matches equals, equal objects hash
        // alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.title), JceUtil.hashCode(this.type), JceUtil.hashCode(this.subType), JceUtil.hashCode(this.content), JceUtil.hashCode(this.sendUserId), JceUtil.hashCode(this.receiveUserId), JceUtil.hashCode(this.sendTime), JceUtil.hashCode(this.objectId), JceUtil.hashCode(this.objectType), JceUtil.hashCode(this.contextObjectId), JceUtil.hashCode(this.contextObjectType), JceUtil.hashCode(this.context), JceUtil.hashCode(this.readStatus), JceUtil.hashCode(this.status), JceUtil.hashCode(this.url), JceUtil.hashCode(this.custom), JceUtil.hashCode(this.contextIconUrl), JceUtil.hashCode(this.combineUserCount) });
    }
    
    /**
     * Decodes tags 0 to 18 in ascending order with every field optional (false), matching the tags
     * writeTo uses. Numeric reads pass the current field value in as the default argument, while
     * string reads pass none.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setId(jceInputStream.read(this.id, 0, false));
        this.setTitle(jceInputStream.readString(1, false));
        this.setType(jceInputStream.read(this.type, 2, false));
        this.setSubType(jceInputStream.read(this.subType, 3, false));
        this.setContent(jceInputStream.readString(4, false));
        this.setSendUserId(jceInputStream.read(this.sendUserId, 5, false));
        this.setReceiveUserId(jceInputStream.read(this.receiveUserId, 6, false));
        this.setSendTime(jceInputStream.read(this.sendTime, 7, false));
        this.setObjectId(jceInputStream.read(this.objectId, 8, false));
        this.setObjectType(jceInputStream.read(this.objectType, 9, false));
        this.setContextObjectId(jceInputStream.read(this.contextObjectId, 10, false));
        this.setContextObjectType(jceInputStream.read(this.contextObjectType, 11, false));
        this.setContext(jceInputStream.readString(12, false));
        this.setReadStatus(jceInputStream.read(this.readStatus, 13, false));
        this.setStatus(jceInputStream.read(this.status, 14, false));
        this.setUrl(jceInputStream.readString(15, false));
        this.setCustom(jceInputStream.readString(16, false));
        this.setContextIconUrl(jceInputStream.readString(17, false));
        this.setCombineUserCount(jceInputStream.read(this.combineUserCount, 18, false));
    }
    
    public void setCombineUserCount(final int combineUserCount) {
        this.combineUserCount = combineUserCount;
    }
    
    public void setContent(final String content) {
        this.content = content;
    }
    
    public void setContext(final String context) {
        this.context = context;
    }
    
    public void setContextIconUrl(final String contextIconUrl) {
        this.contextIconUrl = contextIconUrl;
    }
    
    public void setContextObjectId(final long contextObjectId) {
        this.contextObjectId = contextObjectId;
    }
    
    public void setContextObjectType(final int contextObjectType) {
        this.contextObjectType = contextObjectType;
    }
    
    public void setCustom(final String custom) {
        this.custom = custom;
    }
    
    public void setId(final long id) {
        this.id = id;
    }
    
    public void setObjectId(final long objectId) {
        this.objectId = objectId;
    }
    
    public void setObjectType(final int objectType) {
        this.objectType = objectType;
    }
    
    public void setReadStatus(final int readStatus) {
        this.readStatus = readStatus;
    }
    
    public void setReceiveUserId(final long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
    
    public void setSendTime(final long sendTime) {
        this.sendTime = sendTime;
    }
    
    public void setSendUserId(final long sendUserId) {
        this.sendUserId = sendUserId;
    }
    
    public void setStatus(final int status) {
        this.status = status;
    }
    
    public void setSubType(final int subType) {
        this.subType = subType;
    }
    
    /**
     * Accepts null, in which case writeTo omits tag 1.
     */
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public void setType(final int type) {
        this.type = type;
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
    
    /**
     * Writes the thirteen numeric fields unconditionally and each of the six strings only when it
     * is non-null. Every tag here must stay paired with the same tag in readFrom, or decoding
     * would place values in the wrong fields.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        // The same check applies to each string below: null skips the tag, while an empty string
        // is still written.
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        jceOutputStream.write(this.type, 2);
        jceOutputStream.write(this.subType, 3);
        if (this.content != null) {
            jceOutputStream.write(this.content, 4);
        }
        jceOutputStream.write(this.sendUserId, 5);
        jceOutputStream.write(this.receiveUserId, 6);
        jceOutputStream.write(this.sendTime, 7);
        jceOutputStream.write(this.objectId, 8);
        jceOutputStream.write(this.objectType, 9);
        jceOutputStream.write(this.contextObjectId, 10);
        jceOutputStream.write(this.contextObjectType, 11);
        if (this.context != null) {
            jceOutputStream.write(this.context, 12);
        }
        jceOutputStream.write(this.readStatus, 13);
        jceOutputStream.write(this.status, 14);
        if (this.url != null) {
            jceOutputStream.write(this.url, 15);
        }
        if (this.custom != null) {
            jceOutputStream.write(this.custom, 16);
        }
        if (this.contextIconUrl != null) {
            jceOutputStream.write(this.contextIconUrl, 17);
        }
        // combineUserCount holds the highest tag, 18, so a new field needs a higher tag here and
        // in readFrom.
        jceOutputStream.write(this.combineUserCount, 18);
    }
    
    /**
     * Short name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "oclive.UserMsgInfoBase";
    }
    
    /**
     * Zero declares that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String fullClassName() {
        return "com.duowan.oclive.UserMsgInfoBase";
    }
    
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. It reads the single byte array,
     * wraps it in a JceInputStream and decodes it into a fresh default instance through readFrom.
     */
    public static final Parcelable.Creator<UserMsgInfoBase> CREATOR = new Parcelable.Creator<UserMsgInfoBase>() {
        @Override
        public UserMsgInfoBase createFromParcel(Parcel src) {
            byte[] readCreatorByte = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(readCreatorByte);
            UserMsgInfoBase base = new UserMsgInfoBase();
            base.readFrom(is);
            return base;
        }
        
        // Returns an array of the requested size with every slot null, for the Parcel machinery to
        // fill.
        @Override
        public UserMsgInfoBase[] newArray(int size) {
            return new UserMsgInfoBase[size];
        }
    };
    
    /**
     * Serializes through writeTo into a new JceOutputStream and writes the result as one byte
     * array, without consulting flag. createFromParcel expects exactly this one array, so the two
     * methods have to change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
