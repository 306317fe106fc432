/*
 * Carries a response of two JCE-tagged fields: a required BaseRsp at tag 0 and an optional
 * ZoneInfo at tag 1. writeTo and readFrom are the encoding pair and must agree on those tag
 * numbers. The Android Parcel path does not write fields itself; it stores the whole JCE encoding
 * as one byte array and decodes it back through readFrom. equals, hashCode and display all cover
 * the same two fields, so instances that compare equal also hash alike.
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

public class SaveAttachInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ZoneInfo zoneInfo = null;

    /**
     * Field initializers have already run, so these setter calls keep both fields null until
     * readFrom or the setters fill them.
     */
    public SaveAttachInfoRsp() {
        setBaseRsp(this.baseRsp);
        setZoneInfo(this.zoneInfo);
    }

    public SaveAttachInfoRsp(BaseRsp baseRsp, ZoneInfo zoneInfo) {
        setBaseRsp(baseRsp);
        setZoneInfo(zoneInfo);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ZoneInfo getZoneInfo() {
        return this.zoneInfo;
    }

    public void setZoneInfo(ZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseRsp, "baseRsp");
        jceDisplayer.display(this.zoneInfo, "zoneInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SaveAttachInfoRsp saveAttachInfoRsp = (SaveAttachInfoRsp) obj;
        if (!JceUtil.equals(this.baseRsp, saveAttachInfoRsp.baseRsp) || !JceUtil.equals(this.zoneInfo, saveAttachInfoRsp.zoneInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both field hashes go into an int array and Arrays.hashCode combines them, so the hash
        // covers exactly the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.zoneInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static instance is made once and handed to read as a template of the type to decode.
        // The true argument marks tag 0 as required.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, true));
        if (cache_zoneInfo == null) {
            cache_zoneInfo = new ZoneInfo();
        }
        // Tag 1 is read as optional, with its own static template built on first use.
        setZoneInfo((ZoneInfo) jceInputStream.read(cache_zoneInfo, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseRsp, 0);
        // A null zoneInfo leaves tag 1 out of the encoding, while tag 0 is written every time, so
        // the required read of tag 0 finds it.
        ZoneInfo zoneInfo = this.zoneInfo;
        if (zoneInfo != null) {
            jceOutputStream.write(zoneInfo, 1);
        }
    }

    public String className() {
        return "oclive.SaveAttachInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.SaveAttachInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static BaseRsp cache_baseRsp;
    static ZoneInfo cache_zoneInfo;
    public static final Parcelable.Creator<SaveAttachInfoRsp> CREATOR = new Parcelable.Creator<SaveAttachInfoRsp>() {
        @Override
        public SaveAttachInfoRsp createFromParcel(Parcel parcel) {
            // Decodes into a fresh default instance, so no state from an earlier object carries
            // over.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SaveAttachInfoRsp saveAttachInfoRsp = new SaveAttachInfoRsp();
            saveAttachInfoRsp.readFrom(jceInputStream);
            return saveAttachInfoRsp;
        }

        @Override
        public SaveAttachInfoRsp[] newArray(int i) {
            return new SaveAttachInfoRsp[i];
        }
    };
}
