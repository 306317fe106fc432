/*
 * Describes one zone entry: numeric ids, title and description, an optional background image
 * struct, and several int counters and flags, with conversion to and from JCE tagged binary.
 * writeTo and readFrom share tags 0 to 10 in ascending order, and both Parcel methods go through
 * them. As a result, adding or renumbering a field changes the wire format for every peer.
 * MixZoneInfo embeds this struct and decodes it through its own static sample.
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

public class MiniZoneInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel. Any tag that is missing from that array
     * keeps the default value set by the no-argument constructor.
     */
    public static final Creator<MiniZoneInfo> CREATOR = new Creator<MiniZoneInfo>() {
        @Override
        public MiniZoneInfo createFromParcel(Parcel in) {
            byte[] array = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(array);
            MiniZoneInfo value = new MiniZoneInfo();
            value.readFrom(jis);
            return value;
        }

        @Override
        public MiniZoneInfo[] newArray(int size){
            return new MiniZoneInfo[size];
        }
    };

    /**
     * A shared sample that is created on the first readFrom; it tells the reader that tag 4 holds
     * a MiniImageInfo struct.
     */
    static MiniImageInfo cache_bgImgInfo;

    public long id = 0;
    public long zoneNo = 0;
    public String title = "";
    public String description = "";
    public MiniImageInfo bgImgInfo = null;
    public int joinType = 0;
    public int visitCount = 0;
    public int memberCount = 0;
    public int hasJoined = 0;
    public long ocId = 0;
    public int gameSwitch = 0;

    /**
     * Each field goes through its setter with its declared initial value. This gives zeros for the
     * numbers, empty strings for title and description, and a null bgImgInfo.
     */
    public MiniZoneInfo(){
        setId(id);
        setZoneNo(zoneNo);
        setTitle(title);
        setDescription(description);
        setBgImgInfo(bgImgInfo);
        setJoinType(joinType);
        setVisitCount(visitCount);
        setMemberCount(memberCount);
        setHasJoined(hasJoined);
        setOcId(ocId);
        setGameSwitch(gameSwitch);
    }

    /**
     * Values are stored as given, with no range or null checks. A null title or description is
     * therefore kept and later left out by writeTo.
     */
    public MiniZoneInfo(long id, long zoneNo, String title, String description, MiniImageInfo bgImgInfo, int joinType, int visitCount, int memberCount, int hasJoined, long ocId, int gameSwitch) {
        setId(id);
        setZoneNo(zoneNo);
        setTitle(title);
        setDescription(description);
        setBgImgInfo(bgImgInfo);
        setJoinType(joinType);
        setVisitCount(visitCount);
        setMemberCount(memberCount);
        setHasJoined(hasJoined);
        setOcId(ocId);
        setGameSwitch(gameSwitch);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {}
        return o;
    }

    public String className() {
        return "oclive.MiniZoneInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.MiniZoneInfo";
    }

    @Override
    public void display(StringBuilder __sb, int __level) {
        JceDisplayer __jd = new JceDisplayer(__sb, __level);
        __jd.display(id, "id");
        __jd.display(zoneNo, "zoneNo");
        __jd.display(title, "title");
        __jd.display(description, "description");
        __jd.display(bgImgInfo, "bgImgInfo");
        __jd.display(joinType, "joinType");
        __jd.display(visitCount, "visitCount");
        __jd.display(memberCount, "memberCount");
        __jd.display(hasJoined, "hasJoined");
        __jd.display(ocId, "ocId");
        __jd.display(gameSwitch, "gameSwitch");
    }

    @Override
    public boolean equals(Object __that) {
        if (this == __that)
            return true;
        if (__that == null)
            return false;
        if (getClass() != __that.getClass())
            return false;
        MiniZoneInfo t = (MiniZoneInfo) __that;
        return (
                JceUtil.equals(id, t.id)
                        && JceUtil.equals(zoneNo, t.zoneNo)
                        && JceUtil.equals(title, t.title)
                        && JceUtil.equals(description, t.description)
                        && JceUtil.equals(bgImgInfo, t.bgImgInfo)
                        && JceUtil.equals(joinType, t.joinType)
                        && JceUtil.equals(visitCount, t.visitCount)
                        && JceUtil.equals(memberCount, t.memberCount)
                        && JceUtil.equals(hasJoined, t.hasJoined)
                        && JceUtil.equals(ocId, t.ocId)
                        && JceUtil.equals(gameSwitch, t.gameSwitch)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(id),
                JceUtil.hashCode(zoneNo),
                JceUtil.hashCode(title),
                JceUtil.hashCode(description),
                JceUtil.hashCode(bgImgInfo),
                JceUtil.hashCode(joinType),
                JceUtil.hashCode(visitCount),
                JceUtil.hashCode(memberCount),
                JceUtil.hashCode(hasJoined),
                JceUtil.hashCode(ocId),
                JceUtil.hashCode(gameSwitch)
        });
    }

    @Override
    public void writeTo(JceOutputStream __jos) {
        __jos.write(id, 0);
        __jos.write(zoneNo, 1);
        if (null != title) {
            __jos.write(title, 2);
        }
        if (null != description) {
            __jos.write(description, 3);
        }
        if (null != bgImgInfo) {
            __jos.write(bgImgInfo, 4);
        }
        __jos.write(joinType, 5);
        __jos.write(visitCount, 6);
        __jos.write(memberCount, 7);
        __jos.write(hasJoined, 8);
        __jos.write(ocId, 9);
        __jos.write(gameSwitch, 10);
    }

    @Override
    public void readFrom(JceInputStream __jis) {
        // Each optional read gets the current field value as its fallback. The long and int casts
        // unwrap the result of the overloaded read, so they must match each field's declared type.
        setId((long) __jis.read(id, 0, false));
        setZoneNo((long) __jis.read(zoneNo, 1, false));
        // Title and description are read with readString instead of the generic read, so no
        // fallback value is passed here.
        setTitle(__jis.readString(2, false));
        setDescription(__jis.readString(3, false));
        if (null == cache_bgImgInfo) {
            cache_bgImgInfo = new MiniImageInfo();
        }
        setBgImgInfo((MiniImageInfo) __jis.read(cache_bgImgInfo, 4, false));
        setJoinType((int) __jis.read(joinType, 5, false));
        setVisitCount((int) __jis.read(visitCount, 6, false));
        setMemberCount((int) __jis.read(memberCount, 7, false));
        setHasJoined((int) __jis.read(hasJoined, 8, false));
        setOcId((long) __jis.read(ocId, 9, false));
        setGameSwitch((int) __jis.read(gameSwitch, 10, false));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(long zoneNo) {
        this.zoneNo = zoneNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MiniImageInfo getBgImgInfo() {
        return bgImgInfo;
    }

    public void setBgImgInfo(MiniImageInfo bgImgInfo) {
        this.bgImgInfo = bgImgInfo;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getHasJoined() {
        return hasJoined;
    }

    public void setHasJoined(int hasJoined) {
        this.hasJoined = hasJoined;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public int getGameSwitch() {
        return gameSwitch;
    }

    public void setGameSwitch(int gameSwitch) {
        this.gameSwitch = gameSwitch;
    }
}
