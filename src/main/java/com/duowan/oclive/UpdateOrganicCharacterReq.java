/*
 * Carries a nested BaseReq, a long id, an int sex and fourteen strings, and moves them in three
 * ways: JCE tagged binary encoding through writeTo and readFrom, Android Parcel transfer that
 * wraps that same encoding as one byte array, and named text output through display. readFrom,
 * writeTo, display, equals and hashCode all visit the seventeen fields in the same order, matching
 * tags 0 to 16. Getters and setters are plain field access with no checks. The nested BaseReq at
 * tag 0 is decoded through a static prototype shared by every instance of the class.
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

public class UpdateOrganicCharacterReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Prototype handed to the stream when decoding tag 0. It is static, so the first readFrom on
     * any instance creates it and every later read reuses it.
     */
    static BaseReq cache_baseReq;
    /**
     * Starts null, and writeTo leaves tag 0 out while it stays null.
     */
    public BaseReq baseReq = null;

    /**
     * Numeric fields start at 0 and are written on every writeTo, so 0 goes into the encoding like
     * any other value.
     */
    public long id = 0;

    /**
     * Strings start empty rather than null, so a fresh instance writes every string tag. Setting
     * one to null drops that tag from the encoding.
     */
    public String nickName = "";

    public int sex = 0;

    public String content = "";

    public String age = "";

    public String height = "";

    public String weight = "";

    public String birthday = "";

    public String constellation = "";

    public String marriage = "";

    public String style = "";

    public String sexual = "";

    public String personality = "";

    public String lifeExperience = "";

    public String extInfo = "";

    public String worldView = "";

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds a
     * null baseReq, zero id and sex, and empty strings. createFromParcel starts from this state
     * before readFrom overwrites it.
     */
    public UpdateOrganicCharacterReq() {
        this.setBaseReq(this.baseReq);
        this.setId(this.id);
        this.setNickName(this.nickName);
        this.setSex(this.sex);
        this.setContent(this.content);
        this.setAge(this.age);
        this.setHeight(this.height);
        this.setWeight(this.weight);
        this.setBirthday(this.birthday);
        this.setConstellation(this.constellation);
        this.setMarriage(this.marriage);
        this.setStyle(this.style);
        this.setSexual(this.sexual);
        this.setPersonality(this.personality);
        this.setLifeExperience(this.lifeExperience);
        this.setExtInfo(this.extInfo);
        this.setWorldView(this.worldView);
    }

    /**
     * Stores every argument through its setter as given. Null strings or a null baseReq are kept,
     * and writeTo later omits their tags.
     */
    public UpdateOrganicCharacterReq(final BaseReq baseReq, final long id, final String nickName, final int sex, final String content, final String age, final String height, final String weight, final String birthday, final String constellation, final String marriage, final String style, final String sexual, final String personality, final String lifeExperience, final String extInfo, final String worldView) {
        this.setBaseReq(baseReq);
        this.setId(id);
        this.setNickName(nickName);
        this.setSex(sex);
        this.setContent(content);
        this.setAge(age);
        this.setHeight(height);
        this.setWeight(weight);
        this.setBirthday(birthday);
        this.setConstellation(constellation);
        this.setMarriage(marriage);
        this.setStyle(style);
        this.setSexual(sexual);
        this.setPersonality(personality);
        this.setLifeExperience(lifeExperience);
        this.setExtInfo(extInfo);
        this.setWorldView(worldView);
    }
    
    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same baseReq object as the
     * original. If CloneNotSupportedException is thrown, it is swallowed and null is returned
     * instead of a copy.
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
     * Appends each field under its own name to sb, in tag order. n is passed to JceDisplayer
     * unchanged.
     */
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.nickName, "nickName");
        jceDisplayer.display(this.sex, "sex");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.age, "age");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.birthday, "birthday");
        jceDisplayer.display(this.constellation, "constellation");
        jceDisplayer.display(this.marriage, "marriage");
        jceDisplayer.display(this.style, "style");
        jceDisplayer.display(this.sexual, "sexual");
        jceDisplayer.display(this.personality, "personality");
        jceDisplayer.display(this.lifeExperience, "lifeExperience");
        jceDisplayer.display(this.extInfo, "extInfo");
        jceDisplayer.display(this.worldView, "worldView");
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
        final UpdateOrganicCharacterReq updateOrganicCharacterReq = (UpdateOrganicCharacterReq)o;
        // All seventeen fields must match through JceUtil.equals, and the && chain stops at the
        // first mismatch.
        return JceUtil.equals(this.baseReq, updateOrganicCharacterReq.baseReq) && JceUtil.equals(this.id, updateOrganicCharacterReq.id) && JceUtil.equals(this.nickName, updateOrganicCharacterReq.nickName) && JceUtil.equals(this.sex, updateOrganicCharacterReq.sex) && JceUtil.equals(this.content, updateOrganicCharacterReq.content) && JceUtil.equals(this.age, updateOrganicCharacterReq.age) && JceUtil.equals(this.height, updateOrganicCharacterReq.height) && JceUtil.equals(this.weight, updateOrganicCharacterReq.weight) && JceUtil.equals(this.birthday, updateOrganicCharacterReq.birthday) && JceUtil.equals(this.constellation, updateOrganicCharacterReq.constellation) && JceUtil.equals(this.marriage, updateOrganicCharacterReq.marriage) && JceUtil.equals(this.style, updateOrganicCharacterReq.style) && JceUtil.equals(this.sexual, updateOrganicCharacterReq.sexual) && JceUtil.equals(this.personality, updateOrganicCharacterReq.personality) && JceUtil.equals(this.lifeExperience, updateOrganicCharacterReq.lifeExperience) && JceUtil.equals(this.extInfo, updateOrganicCharacterReq.extInfo) && JceUtil.equals(this.worldView, updateOrganicCharacterReq.worldView);
    }
    
    public String getAge() {
        return this.age;
    }
    
    public BaseReq getBaseReq() {
        return this.baseReq;
    }
    
    public String getBirthday() {
        return this.birthday;
    }
    
    public String getConstellation() {
        return this.constellation;
    }
    
    public String getContent() {
        return this.content;
    }
    
    public String getExtInfo() {
        return this.extInfo;
    }
    
    public String getHeight() {
        return this.height;
    }
    
    public long getId() {
        return this.id;
    }
    
    public String getLifeExperience() {
        return this.lifeExperience;
    }
    
    public String getMarriage() {
        return this.marriage;
    }
    
    public String getNickName() {
        return this.nickName;
    }
    
    public String getPersonality() {
        return this.personality;
    }
    
    public int getSex() {
        return this.sex;
    }
    
    public String getSexual() {
        return this.sexual;
    }
    
    public String getStyle() {
        return this.style;
    }
    
    public String getWeight() {
        return this.weight;
    }
    
    public String getWorldView() {
        return this.worldView;
    }
    
    @Override
    public int hashCode() {
        // Collects the seventeen per-field hashes in the order equals compares them and folds them
        // with Arrays.hashCode, which starts at 1 and computes result = 31 * result + h per
        // element. For two elements 5 and 7 that gives (31 + 5) * 31 + 7 = 1123. Because the same
        // fields feed both methods, objects that are equal hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.id), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.sex), JceUtil.hashCode(this.content), JceUtil.hashCode(this.age), JceUtil.hashCode(this.height), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.birthday), JceUtil.hashCode(this.constellation), JceUtil.hashCode(this.marriage), JceUtil.hashCode(this.style), JceUtil.hashCode(this.sexual), JceUtil.hashCode(this.personality), JceUtil.hashCode(this.lifeExperience), JceUtil.hashCode(this.extInfo), JceUtil.hashCode(this.worldView) });
    }
    
    /**
     * Decodes tags 0 to 16 in ascending order with every field optional (false), matching the tags
     * writeTo uses. Numeric reads pass the current field value as the default argument, while
     * string reads pass none.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Creates the shared prototype lazily, before the read of tag 0 first needs it.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        this.setBaseReq((BaseReq)jceInputStream.read(cache_baseReq, 0, false));
        this.setId(jceInputStream.read(this.id, 1, false));
        this.setNickName(jceInputStream.readString(2, false));
        this.setSex(jceInputStream.read(this.sex, 3, false));
        this.setContent(jceInputStream.readString(4, false));
        this.setAge(jceInputStream.readString(5, false));
        this.setHeight(jceInputStream.readString(6, false));
        this.setWeight(jceInputStream.readString(7, false));
        this.setBirthday(jceInputStream.readString(8, false));
        this.setConstellation(jceInputStream.readString(9, false));
        this.setMarriage(jceInputStream.readString(10, false));
        this.setStyle(jceInputStream.readString(11, false));
        this.setSexual(jceInputStream.readString(12, false));
        this.setPersonality(jceInputStream.readString(13, false));
        this.setLifeExperience(jceInputStream.readString(14, false));
        this.setExtInfo(jceInputStream.readString(15, false));
        this.setWorldView(jceInputStream.readString(16, false));
    }
    
    public void setAge(final String age) {
        this.age = age;
    }
    
    /**
     * Stores the reference without copying, so later changes to the passed BaseReq show through
     * this object.
     */
    public void setBaseReq(final BaseReq baseReq) {
        this.baseReq = baseReq;
    }
    
    public void setBirthday(final String birthday) {
        this.birthday = birthday;
    }
    
    public void setConstellation(final String constellation) {
        this.constellation = constellation;
    }
    
    public void setContent(final String content) {
        this.content = content;
    }
    
    public void setExtInfo(final String extInfo) {
        this.extInfo = extInfo;
    }
    
    public void setHeight(final String height) {
        this.height = height;
    }
    
    public void setId(final long id) {
        this.id = id;
    }
    
    public void setLifeExperience(final String lifeExperience) {
        this.lifeExperience = lifeExperience;
    }
    
    public void setMarriage(final String marriage) {
        this.marriage = marriage;
    }
    
    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }
    
    public void setPersonality(final String personality) {
        this.personality = personality;
    }
    
    public void setSex(final int sex) {
        this.sex = sex;
    }
    
    public void setSexual(final String sexual) {
        this.sexual = sexual;
    }
    
    public void setStyle(final String style) {
        this.style = style;
    }
    
    public void setWeight(final String weight) {
        this.weight = weight;
    }
    
    public void setWorldView(final String worldView) {
        this.worldView = worldView;
    }
    
    /**
     * Encodes each field under the tag readFrom expects. The two primitives, id at tag 1 and sex
     * at tag 3, are always written, and each reference field is written only when it is non-null.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null baseReq leaves tag 0 out entirely instead of writing an empty struct.
        if (this.baseReq != null) {
            jceOutputStream.write(this.baseReq, 0);
        }
        jceOutputStream.write(this.id, 1);
        // The same rule holds for every string below: null skips the tag, while an empty string is
        // still written.
        if (this.nickName != null) {
            jceOutputStream.write(this.nickName, 2);
        }
        jceOutputStream.write(this.sex, 3);
        if (this.content != null) {
            jceOutputStream.write(this.content, 4);
        }
        if (this.age != null) {
            jceOutputStream.write(this.age, 5);
        }
        if (this.height != null) {
            jceOutputStream.write(this.height, 6);
        }
        if (this.weight != null) {
            jceOutputStream.write(this.weight, 7);
        }
        if (this.birthday != null) {
            jceOutputStream.write(this.birthday, 8);
        }
        if (this.constellation != null) {
            jceOutputStream.write(this.constellation, 9);
        }
        if (this.marriage != null) {
            jceOutputStream.write(this.marriage, 10);
        }
        if (this.style != null) {
            jceOutputStream.write(this.style, 11);
        }
        if (this.sexual != null) {
            jceOutputStream.write(this.sexual, 12);
        }
        if (this.personality != null) {
            jceOutputStream.write(this.personality, 13);
        }
        if (this.lifeExperience != null) {
            jceOutputStream.write(this.lifeExperience, 14);
        }
        if (this.extInfo != null) {
            jceOutputStream.write(this.extInfo, 15);
        }
        if (this.worldView != null) {
            jceOutputStream.write(this.worldView, 16);
        }
    }
    
    /**
     * Short name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "oclive.UpdateOrganicCharacterReq";
    }
    
    /**
     * Zero declares that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String fullClassName() {
        return "com.duowan.oclive.UpdateOrganicCharacterReq";
    }
    
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. It reads the single byte array,
     * wraps it in a JceInputStream and decodes it into a fresh default instance through readFrom.
     */
    public static final Parcelable.Creator<UpdateOrganicCharacterReq> CREATOR = new Parcelable.Creator<UpdateOrganicCharacterReq>() {
        @Override
        public UpdateOrganicCharacterReq createFromParcel(Parcel src) {
            byte[] readCreatorByte = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(readCreatorByte);
            UpdateOrganicCharacterReq req = new UpdateOrganicCharacterReq();
            req.readFrom(is);
            return req;
        }
        
        @Override
        public UpdateOrganicCharacterReq[] newArray(int size) {
            return new UpdateOrganicCharacterReq[size];
        }
    };
    
    /**
     * Serializes through writeTo into a new JceOutputStream and writes the bytes as one array,
     * without consulting flag. createFromParcel reads exactly that one array, so changes to either
     * side must change the other too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
