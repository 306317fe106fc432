/*
 * Describes a zone with these fields: numeric id and number, title and description, a nested
 * creator and background image, a join type, two lists of ZoneAttachInfo, a creation time, visit
 * and member counts, a joined flag and a game switch. writeTo encodes them as JCE tags 0 to 12 and
 * 14, and readFrom decodes the same tags. The Parcelable methods carry those JCE bytes as one byte
 * array. Reference fields may be null and are then left out of the encoding, while numeric fields
 * are always written. equals and hashCode compare and hash all fourteen fields.
 */
package com.duowan.oclive;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.Arrays;

public class ZoneInfo extends com.duowan.taf.jce.JceStruct implements Cloneable, android.os.Parcelable {
    public long id = 0L ;
    public long zoneNo = 0L ;
    public String title = "" ;
    public String description = "" ;
    /**
     * The nested objects and both lists start null and stay null unless they are set or decoded.
     */
    public OrganicCharacterInfo creator = null ;
    public MiniImageInfo bgImgInfo = null ;
    public int joinType = 0 ;
    public ArrayList<ZoneAttachInfo> identityList = null ;
    public ArrayList<ZoneAttachInfo> attachList = null ;
    public long createTime = 0L ;
    public int visitCount = 0 ;
    public int memberCount = 0 ;
    public int hasJoined = 0 ;
    public int gameSwitch = 0 ;

    /**
     * setId(0L) passes the same value as the field's initial value, so every field keeps its
     * declared default: zeros, empty strings, and null objects and lists. readFrom and CREATOR
     * start from this state.
     */
    public ZoneInfo() {
        setId(0L);
        setZoneNo(zoneNo);
        setTitle(title);
        setDescription(description);
        setCreator(creator);
        setBgImgInfo(bgImgInfo);
        setJoinType(joinType);
        setIdentityList(identityList);
        setAttachList(attachList);
        setCreateTime(createTime);
        setVisitCount(visitCount);
        setMemberCount(memberCount);
        setHasJoined(hasJoined);
        setGameSwitch(gameSwitch);
    }

    /**
     * Stores every argument as given. The lists and nested objects are kept by reference, not
     * copied.
     */
    public ZoneInfo(long id, long zoneNo, String title, String description, OrganicCharacterInfo creator, MiniImageInfo bgImgInfo, int joinType, ArrayList<ZoneAttachInfo> identityList, ArrayList<ZoneAttachInfo> attachList, long createTime, int visitCount, int memberCount, int hasJoined, int gameSwitch) {
        setId(id);
        setZoneNo(zoneNo);
        setTitle(title);
        setDescription(description);
        setCreator(creator);
        setBgImgInfo(bgImgInfo);
        setJoinType(joinType);
        setIdentityList(identityList);
        setAttachList(attachList);
        setCreateTime(createTime);
        setVisitCount(visitCount);
        setMemberCount(memberCount);
        setHasJoined(hasJoined);
        setGameSwitch(gameSwitch);
    }

    /**
     * Returns the short module-qualified name, while fullClassName returns the Java package name.
     */
    public String className() {
        return "oclive.ZoneInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ZoneInfo";
    }

    public void setId(long id) {
        this.id = id;
    }
    public long getId() {
        return id;
    }
    public void setZoneNo(long zoneNo) {
        this.zoneNo = zoneNo;
    }
    public long getZoneNo() {
        return zoneNo;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getDescription() {
        return description;
    }
    public void setCreator(OrganicCharacterInfo creator) {
        this.creator = creator;
    }
    public OrganicCharacterInfo getCreator() {
        return creator;
    }
    public void setBgImgInfo(MiniImageInfo bgImgInfo) {
        this.bgImgInfo = bgImgInfo;
    }
    public MiniImageInfo getBgImgInfo() {
        return bgImgInfo;
    }
    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }
    public int getJoinType() {
        return joinType;
    }
    public void setIdentityList(ArrayList<ZoneAttachInfo> identityList) {
        this.identityList = identityList;
    }
    public ArrayList<ZoneAttachInfo> getIdentityList() {
        return identityList;
    }
    public void setAttachList(ArrayList<ZoneAttachInfo> attachList) {
        this.attachList = attachList;
    }
    public ArrayList<ZoneAttachInfo> getAttachList() {
        return attachList;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
    public int getVisitCount() {
        return visitCount;
    }
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
    public int getMemberCount() {
        return memberCount;
    }
    public void setHasJoined(int hasJoined) {
        this.hasJoined = hasJoined;
    }
    public int getHasJoined() {
        return hasJoined;
    }
    public void setGameSwitch(int gameSwitch) {
        this.gameSwitch = gameSwitch;
    }
    public int getGameSwitch() {
        return gameSwitch;
    }

    /**
     * Runs writeTo into a fresh JceOutputStream and writes the bytes as one length-prefixed array.
     * _flags is ignored.
     */
    @Override
    public void writeToParcel(android.os.Parcel _os, int _flags) {
        com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_jos);
        byte [] _jb = _jos.toByteArray();
        _os.writeByteArray(_jb);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // id, zoneNo and joinType are written every time. The strings, the nested structs and the
        // lists are written only when they are non-null.
        _os.write(id, 0);
        _os.write(zoneNo, 1);
        if (null != title) {
            _os.write(title, 2);
        }
        if (null != description) {
            _os.write(description, 3);
        }
        if (null != creator) {
            _os.write(creator, 4);
        }
        if (null != bgImgInfo) {
            _os.write(bgImgInfo, 5);
        }
        _os.write(joinType, 6);
        if (null != identityList) {
            _os.write(identityList, 7);
        }
        if (null != attachList) {
            _os.write(attachList, 8);
        }
        // The remaining numbers take tags 9 to 12, and they are written whatever their value.
        _os.write(createTime, 9);
        _os.write(visitCount, 10);
        _os.write(memberCount, 11);
        _os.write(hasJoined, 12);
        // gameSwitch sits at tag 14, and tag 13 is neither written nor read here. readFrom must
        // keep reading tag 14 for this field.
        _os.write(gameSwitch, 14);
    }
    /**
     * These four prototypes are shared by all instances and built lazily. Each one tells the
     * stream what type to decode at its tag.
     */
    static OrganicCharacterInfo cache_creator  ;
    static MiniImageInfo cache_bgImgInfo  ;
    static ArrayList<ZoneAttachInfo> cache_identityList  ;
    static ArrayList<ZoneAttachInfo> cache_attachList  ;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in the same order that writeTo writes them, and every one is optional.
        // Numeric reads pass the field's current value to read.
        setId( _is.read(id, 0, false));
        setZoneNo( _is.read(zoneNo, 1, false));
        setTitle( _is.readString(2, false));
        setDescription( _is.readString(3, false));
        // The creator and image prototypes are created on the first decode and reused by every
        // later one, for tags 4 and 5.
        if (null == cache_creator) {
            cache_creator = new OrganicCharacterInfo();
        }
        setCreator((OrganicCharacterInfo) _is.read(cache_creator, 4, false));
        if (null == cache_bgImgInfo) {
            cache_bgImgInfo = new MiniImageInfo();
        }
        setBgImgInfo((MiniImageInfo) _is.read(cache_bgImgInfo, 5, false));
        setJoinType( _is.read(joinType, 6, false));
        // Each list prototype holds one empty ZoneAttachInfo, which gives the stream the element
        // type of the list at tags 7 and 8.
        if (null == cache_identityList) {
            cache_identityList = new ArrayList<ZoneAttachInfo>();
            cache_identityList.add(new ZoneAttachInfo());
        }
        setIdentityList(( ArrayList<ZoneAttachInfo>) _is.read(cache_identityList, 7, false));
        if (null == cache_attachList) {
            cache_attachList = new ArrayList<ZoneAttachInfo>();
            cache_attachList.add(new ZoneAttachInfo());
        }
        setAttachList(( ArrayList<ZoneAttachInfo>) _is.read(cache_attachList, 8, false));
        setCreateTime( _is.read(createTime, 9, false));
        setVisitCount( _is.read(visitCount, 10, false));
        setMemberCount( _is.read(memberCount, 11, false));
        setHasJoined( _is.read(hasJoined, 12, false));
        // Read from tag 14, matching writeTo.
        setGameSwitch( _is.read(gameSwitch, 14, false));
    }

    /**
     * Lists every field in declaration order with its name, through a JceDisplayer at the given
     * level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(zoneNo, "zoneNo");
        _ds.display(title, "title");
        _ds.display(description, "description");
        _ds.display(creator, "creator");
        _ds.display(bgImgInfo, "bgImgInfo");
        _ds.display(joinType, "joinType");
        _ds.display(identityList, "identityList");
        _ds.display(attachList, "attachList");
        _ds.display(createTime, "createTime");
        _ds.display(visitCount, "visitCount");
        _ds.display(memberCount, "memberCount");
        _ds.display(hasJoined, "hasJoined");
        _ds.display(gameSwitch, "gameSwitch");
    }

    /**
     * Requires exactly the same class, then compares all fourteen fields in order with
     * JceUtil.equals. The comparison stops at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }

        ZoneInfo _t = (ZoneInfo) other;

        return (com.duowan.taf.jce.JceUtil.equals(id, _t.id)) &&
                (com.duowan.taf.jce.JceUtil.equals(zoneNo, _t.zoneNo)) &&
                (com.duowan.taf.jce.JceUtil.equals(title, _t.title)) &&
                (com.duowan.taf.jce.JceUtil.equals(description, _t.description)) &&
                (com.duowan.taf.jce.JceUtil.equals(creator, _t.creator)) &&
                (com.duowan.taf.jce.JceUtil.equals(bgImgInfo, _t.bgImgInfo)) &&
                (com.duowan.taf.jce.JceUtil.equals(joinType, _t.joinType)) &&
                (com.duowan.taf.jce.JceUtil.equals(identityList, _t.identityList)) &&
                (com.duowan.taf.jce.JceUtil.equals(attachList, _t.attachList)) &&
                (com.duowan.taf.jce.JceUtil.equals(createTime, _t.createTime)) &&
                (com.duowan.taf.jce.JceUtil.equals(visitCount, _t.visitCount)) &&
                (com.duowan.taf.jce.JceUtil.equals(memberCount, _t.memberCount)) &&
                (com.duowan.taf.jce.JceUtil.equals(hasJoined, _t.hasJoined)) &&
                (com.duowan.taf.jce.JceUtil.equals(gameSwitch, _t.gameSwitch));
    }

    /**
     * Puts fourteen per-field hashes, in the same order as equals, into Arrays.hashCode. Each
     * field that decides equality also feeds the hash, so equal zones hash alike.
     */
    @Override
    public int hashCode() {
        int[] _ht = new int[]{com.duowan.taf.jce.JceUtil.hashCode(id), com.duowan.taf.jce.JceUtil.hashCode(zoneNo), com.duowan.taf.jce.JceUtil.hashCode(title), com.duowan.taf.jce.JceUtil.hashCode(description), com.duowan.taf.jce.JceUtil.hashCode(creator), com.duowan.taf.jce.JceUtil.hashCode(bgImgInfo), com.duowan.taf.jce.JceUtil.hashCode(joinType), com.duowan.taf.jce.JceUtil.hashCode(identityList), com.duowan.taf.jce.JceUtil.hashCode(attachList), com.duowan.taf.jce.JceUtil.hashCode(createTime), com.duowan.taf.jce.JceUtil.hashCode(visitCount), com.duowan.taf.jce.JceUtil.hashCode(memberCount), com.duowan.taf.jce.JceUtil.hashCode(hasJoined), com.duowan.taf.jce.JceUtil.hashCode(gameSwitch)};
        return Arrays.hashCode(_ht);
    }

    /**
     * Makes a shallow copy: the creator, the background image and both lists are shared with the
     * original, so changing them through the copy also changes the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel: it reads the byte array, wraps it in a JceInputStream and decodes it
     * with readFrom into a default ZoneInfo.
     */
    public static final android.os.Parcelable.Creator<ZoneInfo> CREATOR = new android.os.Parcelable.Creator<ZoneInfo>() {
        @Override
        public ZoneInfo createFromParcel(android.os.Parcel _is) {
            byte [] _jb = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
            _jis.wrap(_jb);
            ZoneInfo result = new ZoneInfo();
            result.readFrom(_jis);
            return result;
        }

        // Parcel uses this to allocate typed arrays, and every slot starts null.
        @Override
        public ZoneInfo[] newArray(int size) {
            return new ZoneInfo[size];
        }
    };
}
