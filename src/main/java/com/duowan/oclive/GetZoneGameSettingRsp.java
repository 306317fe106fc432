/*
 * Response carrying a zone's game settings: a base response, a capability name, and three lists of
 * capability, skill and achievement level entries, exchanged as JCE at tags 0 and 2 to 5. readFrom
 * decodes each tag into a field using static prototypes, and writeTo encodes the same tags. The
 * Parcelable methods reuse those two by passing the encoded bytes through a Parcel. Tag 1 is used
 * by neither side.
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
 * 游戏设置响应
 */
public class GetZoneGameSettingRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Applies the initializer defaults through the setters: baseRsp and the three lists start
     * null, and capabilityName starts empty.
     */
    public GetZoneGameSettingRsp() {
        this.setBaseRsp(baseRsp);
        this.setCapabilityName(capabilityName);
        this.setCapabilityLevels(capabilityLevels);
        this.setSkillLevels(skillLevels);
        this.setAchievementLevels(achievementLevels);
    }

    public GetZoneGameSettingRsp(BaseRsp baseRsp, String capabilityName, ArrayList<CapabilityLevelInfo> capabilityLevels, ArrayList<SkillLevelInfo> skillLevels, ArrayList<AchievementLevelInfo> achievementLevels) {
        this.setBaseRsp(baseRsp);
        this.setCapabilityName(capabilityName);
        this.setCapabilityLevels(capabilityLevels);
        this.setSkillLevels(skillLevels);
        this.setAchievementLevels(achievementLevels);
    }

    public BaseRsp baseRsp = null;

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    /**
     * Defaults to an empty string rather than null, so a freshly built response still writes tag 2
     * even when no name was set.
     */
    public String capabilityName = "";

    public String getCapabilityName() {
        return capabilityName;
    }

    public void setCapabilityName(String capabilityName) {
        this.capabilityName = capabilityName;
    }

    public ArrayList<CapabilityLevelInfo> capabilityLevels = null;

    public ArrayList<CapabilityLevelInfo> getCapabilityLevels() {
        return capabilityLevels;
    }

    public void setCapabilityLevels(ArrayList<CapabilityLevelInfo> capabilityLevels) {
        this.capabilityLevels = capabilityLevels;
    }

    public ArrayList<SkillLevelInfo> skillLevels = null;

    public ArrayList<SkillLevelInfo> getSkillLevels() {
        return skillLevels;
    }

    public void setSkillLevels(ArrayList<SkillLevelInfo> skillLevels) {
        this.skillLevels = skillLevels;
    }

    public ArrayList<AchievementLevelInfo> achievementLevels = null;

    public ArrayList<AchievementLevelInfo> getAchievementLevels() {
        return achievementLevels;
    }

    public void setAchievementLevels(ArrayList<AchievementLevelInfo> achievementLevels) {
        this.achievementLevels = achievementLevels;
    }

    /**
     * Shallow copy: the lists and BaseRsp are shared with the original, so editing a list in the
     * copy also edits it here.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetZoneGameSettingRsp) super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetZoneGameSettingRsp other = (GetZoneGameSettingRsp) o;

        return (
                (
                        JceUtil.equals(baseRsp, other.baseRsp) &&
                                JceUtil.equals(capabilityName, other.capabilityName) &&
                                JceUtil.equals(capabilityLevels, other.capabilityLevels) &&
                                JceUtil.equals(skillLevels, other.skillLevels) &&
                                JceUtil.equals(achievementLevels, other.achievementLevels)
                )
        );
    }

    /**
     * Folds five hashes with Arrays.hashCode in the same order that equals compares the fields, so
     * equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(baseRsp),
                        JceUtil.hashCode(capabilityName),
                        JceUtil.hashCode(capabilityLevels),
                        JceUtil.hashCode(skillLevels),
                        JceUtil.hashCode(achievementLevels)
                }
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(capabilityName, "capabilityName");
        _ds.display(capabilityLevels, "capabilityLevels");
        _ds.display(skillLevels, "skillLevels");
        _ds.display(achievementLevels, "achievementLevels");
    }

    /**
     * Type templates shared across all instances and created on the first readFrom call.
     */
    static BaseRsp cache_baseRsp;

    static ArrayList<CapabilityLevelInfo> cache_capabilityLevels;

    static ArrayList<SkillLevelInfo> cache_skillLevels;

    static ArrayList<AchievementLevelInfo> cache_achievementLevels;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        // The base response is the one field flagged as required; everything read after it is
        // optional.
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, true));

        // Reads tag 2 straight into a String; no prototype is needed because the type is fixed.
        this.setCapabilityName(_is.readString(2, false));

        // Each list template holds one default element so the reader can decode entries of the
        // right class; the same pattern repeats for tags 4 and 5.
        if (null == cache_capabilityLevels) {
            cache_capabilityLevels = new ArrayList<CapabilityLevelInfo>();
            CapabilityLevelInfo item = new CapabilityLevelInfo();
            cache_capabilityLevels.add(item);
        }
        this.setCapabilityLevels((ArrayList<CapabilityLevelInfo>) _is.read(cache_capabilityLevels, 3, false));

        if (null == cache_skillLevels) {
            cache_skillLevels = new ArrayList<SkillLevelInfo>();
            SkillLevelInfo item = new SkillLevelInfo();
            cache_skillLevels.add(item);
        }
        this.setSkillLevels((ArrayList<SkillLevelInfo>) _is.read(cache_skillLevels, 4, false));

        if (null == cache_achievementLevels) {
            cache_achievementLevels = new ArrayList<AchievementLevelInfo>();
            AchievementLevelInfo item = new AchievementLevelInfo();
            cache_achievementLevels.add(item);
        }
        this.setAchievementLevels((ArrayList<AchievementLevelInfo>) _is.read(cache_achievementLevels, 5, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The base response is written unconditionally at tag 0, matching its required read. The
        // optional fields after it are written only when non-null, so a null list is absent from
        // the bytes rather than encoded as empty.
        _os.write(baseRsp, 0);
        if (null != capabilityName) {
            _os.write(capabilityName, 2);
        }
        if (null != capabilityLevels) {
            _os.write(capabilityLevels, 3);
        }
        if (null != skillLevels) {
            _os.write(skillLevels, 4);
        }
        if (null != achievementLevels) {
            _os.write(achievementLevels, 5);
        }
    }

    /**
     * Short name without the leading package segments; fullClassName gives the package-qualified
     * form.
     */
    public String className() {
        return "oclive.GetZoneGameSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetZoneGameSettingRsp";
    }


    /**
     * Zero means the Parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so the parcel carries exactly the JCE bytes, with null fields
     * left out.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds a response from the parcel's byte array by wrapping it in a JceInputStream and
     * running readFrom on a new instance.
     */
    public static final Parcelable.Creator<GetZoneGameSettingRsp> CREATOR = new Parcelable.Creator<GetZoneGameSettingRsp>() {
        @Override
        public GetZoneGameSettingRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            GetZoneGameSettingRsp _jce_ret = new GetZoneGameSettingRsp();
            _jce_ret.readFrom(_is);
            return _jce_ret;
        }

        // Array factory required by the Parcelable contract; its entries start as null.
        @Override
        public GetZoneGameSettingRsp[] newArray(int size) {
            return new GetZoneGameSettingRsp[size];
        }
    };


}
