/*
 * Holds a capability name and three integer-keyed string maps, and moves them between two
 * encodings: JCE tagged binary through writeTo and readFrom, and an Android Parcel that carries
 * those JCE bytes as a single byte array. writeToParcel encodes into a fresh JceOutputStream and
 * writes the bytes. CREATOR reads the bytes back, wraps them in a JceInputStream and fills a
 * default-constructed instance through readFrom. Tags 0 to 3 bind each field to its slot, so
 * writer and reader must keep the same tag for each field. equals and hashCode both cover the same
 * four fields.
 */
package com.duowan.oclive;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ZoneGameSettingInfo extends com.duowan.taf.jce.JceStruct implements
        Cloneable, android.os.Parcelable {
    public String capabilityName = "" ;
    /**
     * Any of the three maps may be null, and writeTo then leaves its tag out of the encoding.
     */
    public Map<Integer, String> capabilityLevels = null ;
    public Map<Integer, String> skillLevels = null ;
    public Map<Integer, String> achievementLevels = null ;

    /**
     * Passes each field's initial value back through its setter, so a fresh instance has an empty
     * name and three null maps. readFrom and CREATOR start from this state.
     */
    public ZoneGameSettingInfo() {
        setCapabilityName(capabilityName);
        setCapabilityLevels(capabilityLevels);
        setSkillLevels(skillLevels);
        setAchievementLevels(achievementLevels);
    }

    /**
     * Stores the given references as they are. The maps are not copied, so later changes made by
     * the caller show through this object.
     */
    public ZoneGameSettingInfo(String capabilityName, Map<Integer, String> capabilityLevels, Map<Integer, String> skillLevels, Map<Integer, String> achievementLevels) {
        setCapabilityName(capabilityName);
        setCapabilityLevels(capabilityLevels);
        setSkillLevels(skillLevels);
        setAchievementLevels(achievementLevels);
    }

    /**
     * Returns the short module-qualified name, while fullClassName returns the Java package name.
     */
    public String className() {
        return "oclive.ZoneGameSettingInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ZoneGameSettingInfo";
    }

    public void setCapabilityName(String capabilityName) {
        this.capabilityName = capabilityName;
    }
    public String getCapabilityName() {
        return capabilityName;
    }
    public void setCapabilityLevels(Map<Integer, String> capabilityLevels) {
        this.capabilityLevels = capabilityLevels;
    }
    public Map<Integer, String> getCapabilityLevels() {
        return capabilityLevels;
    }
    public void setSkillLevels(Map<Integer, String> skillLevels) {
        this.skillLevels = skillLevels;
    }
    public Map<Integer, String> getSkillLevels() {
        return skillLevels;
    }
    public void setAchievementLevels(Map<Integer, String> achievementLevels) {
        this.achievementLevels = achievementLevels;
    }
    public Map<Integer, String> getAchievementLevels() {
        return achievementLevels;
    }

    /**
     * The parcel gets one length-prefixed byte array rather than separate fields. _flags is
     * unused, and createFromParcel must read the data back with createByteArray.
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
        // Null fields are skipped rather than written empty. readFrom reads every tag as optional,
        // so a skipped tag is accepted on the reading side.
        if (null != capabilityName) {
            _os.write(capabilityName, 0);
        }
        if (null != capabilityLevels) {
            _os.write(capabilityLevels, 1);
        }
        if (null != skillLevels) {
            _os.write(skillLevels, 2);
        }
        if (null != achievementLevels) {
            _os.write(achievementLevels, 3);
        }
    }
    /**
     * These prototypes are shared by every instance and are built lazily on the first readFrom.
     * Each holds the single entry 0 -> "", which gives the stream the key and value types of the
     * map it decodes at that tag.
     */
    static Map<Integer, String> cache_capabilityLevels  ;
    static Map<Integer, String> cache_skillLevels  ;
    static Map<Integer, String> cache_achievementLevels  ;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is read with required=false, in the same tag order that writeTo uses.
        setCapabilityName(_is.readString(0, false) );
        if (null == cache_capabilityLevels) {
            cache_capabilityLevels = new HashMap<Integer, String>();
            cache_capabilityLevels.put(0,"");
        }
        setCapabilityLevels((Map<Integer, String>)_is.read( cache_capabilityLevels, 1, false));
        if (null == cache_skillLevels) {
            cache_skillLevels = new HashMap<Integer, String>();
            cache_skillLevels.put(0,"");
        }
        setSkillLevels((Map<Integer, String>)_is.read( cache_skillLevels, 2, false));
        if (null == cache_achievementLevels) {
            cache_achievementLevels = new HashMap<Integer, String>();
            cache_achievementLevels.put(0,"");
        }
        setAchievementLevels((Map<Integer, String>)_is.read( cache_achievementLevels, 3, false));
    }

    /**
     * Appends each field and its name to _os through a JceDisplayer, passing _level on to it.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(capabilityName, "capabilityName");
        _ds.display(capabilityLevels, "capabilityLevels");
        _ds.display(skillLevels, "skillLevels");
        _ds.display(achievementLevels, "achievementLevels");
    }

    /**
     * Equal only to an object of exactly this class whose four fields all match under
     * JceUtil.equals. A subclass instance is never equal, because getClass is compared.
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

        ZoneGameSettingInfo _t = (ZoneGameSettingInfo) other;

        return (com.duowan.taf.jce.JceUtil.equals(capabilityName, _t.capabilityName)) &&
                (com.duowan.taf.jce.JceUtil.equals(capabilityLevels, _t.capabilityLevels)) &&
                (com.duowan.taf.jce.JceUtil.equals(skillLevels, _t.skillLevels)) &&
                (com.duowan.taf.jce.JceUtil.equals(achievementLevels, _t.achievementLevels));
    }

    @Override
    public int hashCode() {
        // Feeds the four field hashes to Arrays.hashCode, which starts at 1 and folds each value
        // as 31*h+e. For example, four zero hashes give 31^4 = 923521. The fields match those used
        // by equals, so equal objects hash alike.
        int[] _ht = new int[]{com.duowan.taf.jce.JceUtil.hashCode(capabilityName), com.duowan.taf.jce.JceUtil.hashCode(capabilityLevels), com.duowan.taf.jce.JceUtil.hashCode(skillLevels), com.duowan.taf.jce.JceUtil.hashCode(achievementLevels)};
        return Arrays.hashCode(_ht);
    }

    /**
     * super.clone makes a shallow copy, so the copy shares the three maps with the original. The
     * class implements Cloneable, so Object.clone does not throw here.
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
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances. It must mirror
     * writeToParcel: it reads one byte array and decodes it with readFrom into a new default
     * instance.
     */
    public static final android.os.Parcelable.Creator<ZoneGameSettingInfo> CREATOR = new android.os.Parcelable.Creator<ZoneGameSettingInfo>() {
        @Override
        public ZoneGameSettingInfo createFromParcel(android.os.Parcel _is) {
            byte [] _jb = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
            _jis.wrap(_jb);
            ZoneGameSettingInfo result = new ZoneGameSettingInfo();
            result.readFrom(_jis);
            return result;
        }

        @Override
        public ZoneGameSettingInfo[] newArray(int size) {
            return new ZoneGameSettingInfo[size];
        }
    };
}
