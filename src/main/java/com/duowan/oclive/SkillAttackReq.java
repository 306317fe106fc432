/*
 * Represents a request with a nested base request, zoneId, two ids (ocId and beOCId) and a skill
 * level, encoded as JCE tags 0 to 4. writeTo writes all five fields on every call. readFrom reads
 * tag 0 as required and tags 1 to 4 as optional. Parcel transport reuses the same encoding:
 * writeToParcel stores writeTo's bytes as one array, and CREATOR decodes it with readFrom into a
 * new instance. equals and hashCode cover all five fields.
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

public class SkillAttackReq extends JceStruct implements Cloneable, android.os.Parcelable {
    public BaseReq baseReq = null;
    public long zoneId = 0;
    public long ocId = 0;
    public long beOCId = 0;
    public int skillLevel = 0;

    /**
     * Re-applies the initial values, so baseReq stays null and the three ids and skillLevel stay
     * 0.
     */
    public SkillAttackReq() {
        setBaseReq(this.baseReq);
        setZoneId(this.zoneId);
        setOcId(this.ocId);
        setBeOCId(this.beOCId);
        setSkillLevel(this.skillLevel);
    }

    public SkillAttackReq(BaseReq baseReq, long zoneId, long ocId, long beOCId, int skillLevel) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setBeOCId(beOCId);
        setSkillLevel(skillLevel);
    }

    @Override
    public Object clone() {
        try {
            return (SkillAttackReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "oclive.SkillAttackReq";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.zoneId, "zoneId");
        jceDisplayer.display(this.ocId, "ocId");
        jceDisplayer.display(this.beOCId, "beOCId");
        jceDisplayer.display(this.skillLevel, "skillLevel");
    }

    public String fullClassName() {
        return "com.duowan.oclive.SkillAttackReq";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SkillAttackReq skillAttackReq = (SkillAttackReq) obj;
        // Every one of the five fields must match through JceUtil.equals, and the exact class
        // check runs first so the cast cannot fail.
        return JceUtil.equals(this.baseReq, skillAttackReq.baseReq) && JceUtil.equals(this.zoneId, skillAttackReq.zoneId) && JceUtil.equals(this.ocId, skillAttackReq.ocId) && JceUtil.equals(this.beOCId, skillAttackReq.beOCId) && JceUtil.equals(this.skillLevel, skillAttackReq.skillLevel);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1, so even if all five field hashes are 0 the result is 31^5
        // = 28629151, not 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.beOCId), JceUtil.hashCode(this.skillLevel)});
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getZoneId() {
        return this.zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getOcId() {
        return this.ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public long getBeOCId() {
        return this.beOCId;
    }

    public void setBeOCId(long beOCId) {
        this.beOCId = beOCId;
    }

    public int getSkillLevel() {
        return this.skillLevel;
    }

    public void setSkillLevel(int skillLevel) {
        this.skillLevel = skillLevel;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Every field is written unconditionally, in ascending tag order 0 to 4, matching the tags
        // readFrom expects.
        jceOutputStream.write(this.baseReq, 0);
        jceOutputStream.write(this.zoneId, 1);
        jceOutputStream.write(this.ocId, 2);
        jceOutputStream.write(this.beOCId, 3);
        jceOutputStream.write(this.skillLevel, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first readFrom of any instance and reused as the tag 0 argument on later
        // reads.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read as required (true), unlike tags 1 to 4, whose current values serve as
        // defaults when they are missing.
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        setZoneId(jceInputStream.read(this.zoneId, 1, false));
        setOcId(jceInputStream.read(this.ocId, 2, false));
        setBeOCId(jceInputStream.read(this.beOCId, 3, false));
        setSkillLevel(jceInputStream.read(this.skillLevel, 4, false));
    }

    public static final Parcelable.Creator<SkillAttackReq> CREATOR = new Parcelable.Creator<SkillAttackReq>() {
        @Override
        public SkillAttackReq createFromParcel(Parcel parcel) {
            // Takes the byte array written by writeToParcel and runs readFrom on a new instance,
            // so tag 0 must be present in those bytes.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SkillAttackReq skillAttackReq = new SkillAttackReq();
            skillAttackReq.readFrom(jceInputStream);
            return skillAttackReq;
        }

        @Override
        public SkillAttackReq[] newArray(int i) {
            return new SkillAttackReq[i];
        }
    };

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the struct with writeTo and stores the bytes as one array; the flags argument is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
