/*
 * Holds one user's profile as it appears inside a moment, and converts it to and from the Jce
 * tagged binary format. The thirteen fields are public and also reachable through plain getters
 * and setters. readFrom and writeTo walk them in the same tag order, 0 through 12, and that
 * matching order is what lets a written object be read back. A static prototype list is built on
 * the first readFrom and shared by every instance; it gives the stream the element type for the
 * privilege list. equals, display and clone each cover every field.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 动态里的用户信息
 */
public final class MomUserInfo extends JceStruct implements Cloneable {

    /**
     * The field initializers have already run when this body starts, so each setter call stores
     * the value the field already holds. The result is an object with the declared defaults: zero
     * ids, empty strings, bIsPresentner true and a null privilege list.
     */
    public MomUserInfo() {
        setLUserId(lUserId);
        setLRoomId(lRoomId);
        setSNickName(sNickName);
        setBIsPresentner(bIsPresentner);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setILevel(iLevel);
        setILcid(iLcid);
        setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
        setIAge(iAge);
        setIImmortal(iImmortal);
        setILiveStatus(iLiveStatus);
    }

    /**
     * Takes every field in tag order and stores each argument as given, with no null check. A null
     * string or list passed here is later left out by writeTo.
     */
    public MomUserInfo(long lUserId, long lRoomId, String sNickName, boolean bIsPresentner, String sAvatarUrl, int iSex, String sCountry, int iLevel, int iLcid, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, int iAge, int iImmortal, int iLiveStatus) {
        setLUserId(lUserId);
        setLRoomId(lRoomId);
        setSNickName(sNickName);
        setBIsPresentner(bIsPresentner);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setILevel(iLevel);
        setILcid(iLcid);
        setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
        setIAge(iAge);
        setIImmortal(iImmortal);
        setILiveStatus(iLiveStatus);
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and the method returns null, so a caller that casts the result gets null in that
     * case.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }

        return o;
    }

    /**
     * Appends each field and its name to sb through a JceDisplayer at the given indent level, in
     * tag order, including the privilege list.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUserId, "lUserId");
        _os.display(this.lRoomId, "lRoomId");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.bIsPresentner, "bIsPresentner");
        _os.display(this.sAvatarUrl, "sAvatarUrl");
        _os.display(this.iSex, "iSex");
        _os.display(this.sCountry, "sCountry");
        _os.display(this.iLevel, "iLevel");
        _os.display(this.iLcid, "iLcid");
        _os.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _os.display(this.iAge, "iAge");
        _os.display(this.iImmortal, "iImmortal");
        _os.display(this.iLiveStatus, "iLiveStatus");
    }

    /**
     * Two objects are equal only when the other is exactly MomUserInfo and all thirteen fields
     * match under JceUtil.equals, the privilege list included.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MomUserInfo.class != o.getClass()) {
            return false;
        }
        MomUserInfo other = (MomUserInfo) o;

        return (JceUtil.equals(this.lUserId, other.lUserId)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(this.bIsPresentner, other.bIsPresentner)) && (JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) && (JceUtil.equals(this.iSex, other.iSex)) && (JceUtil.equals(this.sCountry, other.sCountry)) && (JceUtil.equals(this.iLevel, other.iLevel)) && (JceUtil.equals(this.iLcid, other.iLcid)) && (JceUtil.equals(this.vUserActivityPrivilegeList, other.vUserActivityPrivilegeList)) && (JceUtil.equals(this.iAge, other.iAge)) && (JceUtil.equals(this.iImmortal, other.iImmortal)) && (JceUtil.equals(this.iLiveStatus, other.iLiveStatus));
    }

    /**
     * Returns 0 for every instance, after throwing, catching and printing an exception of its own.
     * Equal objects therefore always share a hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the short type name with its module prefix, while fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "Show.MomUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.MomUserInfo";
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public boolean getBIsPresentner() {
        return this.bIsPresentner;
    }

    public void setBIsPresentner(boolean bIsPresentner) {
        this.bIsPresentner = bIsPresentner;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return this.vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public int getIAge() {
        return this.iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public int getIImmortal() {
        return this.iImmortal;
    }

    public void setIImmortal(int iImmortal) {
        this.iImmortal = iImmortal;
    }

    public int getILiveStatus() {
        return this.iLiveStatus;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    /**
     * Reads tags 0 to 12 in the order writeTo writes them. The false flag marks each tag as
     * optional, and for a missing primitive tag the read returns the value passed in, here the
     * field's current value.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLUserId(_is.read(this.lUserId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setSNickName(_is.readString(2, false));
        setBIsPresentner(_is.read(this.bIsPresentner, 3, false));
        setSAvatarUrl(_is.readString(4, false));
        setISex(_is.read(this.iSex, 5, false));
        setSCountry(_is.readString(6, false));
        setILevel(_is.read(this.iLevel, 7, false));
        setILcid(_is.read(this.iLcid, 8, false));
        // The prototype is built once and then shared by all instances. Its single element tells
        // the stream which type to decode each list entry as; its contents are not part of the
        // decoded data.
        if (cache_vUserActivityPrivilegeList == null) {
            ArrayList<UserActivityPrivilege> sample = new ArrayList<>();

            UserActivityPrivilege privilege = new UserActivityPrivilege();
            sample.add(privilege);
            cache_vUserActivityPrivilegeList = sample;
        }
        // The cast is unchecked; the field takes whatever list the stream returns for tag 9.
        setVUserActivityPrivilegeList((ArrayList<UserActivityPrivilege>) _is.read(cache_vUserActivityPrivilegeList, 9, false));
        setIAge(_is.read(this.iAge, 10, false));
        setIImmortal(_is.read(this.iImmortal, 11, false));
        setILiveStatus(_is.read(this.iLiveStatus, 12, false));
    }

    /**
     * Must keep the same tag order as readFrom. The nine primitive fields are always written,
     * while the three strings and the list are written only when non-null, so a null field goes
     * out as an absent tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUserId, 0);
        _os.write(this.lRoomId, 1);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }
        _os.write(this.bIsPresentner, 3);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 4);
        }
        _os.write(this.iSex, 5);
        if (this.sCountry != null) {
            _os.write(this.sCountry, 6);
        }
        _os.write(this.iLevel, 7);
        _os.write(this.iLcid, 8);
        if (this.vUserActivityPrivilegeList != null) {
            _os.write(this.vUserActivityPrivilegeList, 9);
        }
        _os.write(this.iAge, 10);
        _os.write(this.iImmortal, 11);
        _os.write(this.iLiveStatus, 12);
    }

    public long lUserId = 0L;

    public long lRoomId = 0L;

    public String sNickName = "";

    /**
     * Unlike the other fields, which start at zero, empty or null, this one starts as true, so a
     * fresh object writes true for tag 3.
     */
    public boolean bIsPresentner = true;

    public String sAvatarUrl = "";

    public int iSex = 0;

    public String sCountry = "";

    public int iLevel = 0;

    public int iLcid = 0;

    /**
     * Null by default, so an object built with the no-argument constructor writes no tag 9 until a
     * list is set.
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    public int iAge = 0;

    public int iImmortal = 0;

    public int iLiveStatus = 0;

    /**
     * Static, so one prototype serves every MomUserInfo. It is volatile, so a list assigned in
     * readFrom on one thread is visible to readFrom on other threads.
     */
    static volatile ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;
}
