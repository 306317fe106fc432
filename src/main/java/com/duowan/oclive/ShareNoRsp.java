/*
 * Represents a response holding a nested base response and a numeric shareNo, encoded under JCE
 * tags 0 and 1. writeToParcel turns the struct into JCE bytes through writeTo and stores them as
 * one array. CREATOR reverses this with readFrom on a fresh instance, so both sides rely on the
 * same tag numbers.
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

public class ShareNoRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    public BaseRsp baseRsp = null;
    public long shareNo = 0;

    /**
     * Re-applies the initial values, so baseRsp stays null and shareNo stays 0.
     */
    public ShareNoRsp() {
        setBaseRsp(this.baseRsp);
        setShareNo(this.shareNo);
    }

    public ShareNoRsp(BaseRsp baseRsp, long shareNo) {
        setBaseRsp(baseRsp);
        setShareNo(shareNo);
    }

    @Override
    public Object clone() {
        try {
            return (ShareNoRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "oclive.ShareNoRsp";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseRsp, "baseRsp");
        jceDisplayer.display(this.shareNo, "shareNo");
    }

    public String fullClassName() {
        return "com.duowan.oclive.ShareNoRsp";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShareNoRsp shareNoRsp = (ShareNoRsp) obj;
        // Both fields are compared with JceUtil.equals after an exact runtime class check.
        return JceUtil.equals(this.baseRsp, shareNoRsp.baseRsp) && JceUtil.equals(this.shareNo, shareNoRsp.shareNo);
    }

    @Override
    public int hashCode() {
        // Field hashes 2 and 5 give 31*(31+2)+5 = 1028, so the field order matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.shareNo)});
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public long getShareNo() {
        return this.shareNo;
    }

    public void setShareNo(long shareNo) {
        this.shareNo = shareNo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // baseRsp is written only when non-null, but shareNo is always written, so a response with
        // shareNo 0 still carries tag 1.
        BaseRsp baseRsp = this.baseRsp;
        if (baseRsp != null) {
            jceOutputStream.write(baseRsp, 0);
        }
        jceOutputStream.write(this.shareNo, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first readFrom of any ShareNoRsp and kept for all later ones.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, false));
        // shareNo's current value is passed as the default used when tag 1 is absent.
        setShareNo(jceInputStream.read(this.shareNo, 1, false));
    }

    public static final Parcelable.Creator<ShareNoRsp> CREATOR = new Parcelable.Creator<ShareNoRsp>() {
        @Override
        public ShareNoRsp createFromParcel(Parcel parcel) {
            // Decodes the single byte array from writeToParcel into a new instance through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            ShareNoRsp shareNoRsp = new ShareNoRsp();
            shareNoRsp.readFrom(jceInputStream);
            return shareNoRsp;
        }

        @Override
        public ShareNoRsp[] newArray(int i) {
            return new ShareNoRsp[i];
        }
    };

    static BaseRsp cache_baseRsp;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and stores the result as one byte array; the flags argument is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
