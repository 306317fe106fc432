/*
 * Per-group approval entry: a short group description (tag 0) with an approval count (tag 1) and
 * an unread count (tag 2), encoded with JCE. Unlike the request types here, tag 0 is optional in
 * both directions, so an entry can travel without its group info. The Parcelable methods carry the
 * same JCE bytes, and cache_zoneInfo is a shared type template for decoding tag 0.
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

/**
 * @brief 单个小组审批信息
 * */

public class ApproveZoneInfo  extends JceStruct implements Cloneable,Parcelable {
    /**
     * Shared by every instance and created on first decode; it gives the reader the struct type
     * for tag 0.
     */
    static MiniZoneInfo cache_zoneInfo;

    public MiniZoneInfo zoneInfo = null;
    public int approveCount = 0;
    public int unReadCount = 0;

    /**
     * Starts with no group info and both counts at 0.
     */
    public ApproveZoneInfo() {
        setZoneInfo(this.zoneInfo);
        setApproveCount(this.approveCount);
        setUnReadCount(this.unReadCount);
    }

    public ApproveZoneInfo(MiniZoneInfo zoneInfo, int approveCount, int unReadCount) {
        setZoneInfo(zoneInfo);
        setApproveCount(approveCount);
        setUnReadCount(unReadCount);
    }

    /**
     * Shallow copy: zoneInfo is shared between the clone and the original.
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

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, i);
        jd.display(this.zoneInfo, "zoneInfo");
        jd.display(this.approveCount, "approveCount");
        jd.display(this.unReadCount, "unReadCount");
    }

    /**
     * All three fields take part, so entries for the same group with different counts are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApproveZoneInfo approveZoneInfo = (ApproveZoneInfo) o;

        return  JceUtil.equals(this.zoneInfo, approveZoneInfo.zoneInfo) && JceUtil.equals(this.approveCount, approveZoneInfo.approveCount) && JceUtil.equals(this.unReadCount, approveZoneInfo.unReadCount);
    }

    @Override
    public int hashCode() {
        int[] elements = {JceUtil.hashCode(this.zoneInfo), JceUtil.hashCode(this.approveCount), JceUtil.hashCode(this.unReadCount)};

        int result = Arrays.hashCode(elements);

        return result;
    }


    public MiniZoneInfo getZoneInfo() {
        return zoneInfo;
    }

    public void setZoneInfo(MiniZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    public int getApproveCount() {
        return approveCount;
    }

    public void setApproveCount(int approveCount) {
        this.approveCount = approveCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * All three tags are optional; for tags 1 and 2 the current counts are passed as defaults, so
     * a fresh object keeps 0 when they are absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_zoneInfo == null) {
            cache_zoneInfo = new MiniZoneInfo();
        }
        setZoneInfo((MiniZoneInfo) jceInputStream.read(cache_zoneInfo, 0, false));
        setApproveCount(jceInputStream.read(this.approveCount, 1, false));
        setUnReadCount(jceInputStream.read(this.unReadCount, 2, false));
    }

    /**
     * A null zoneInfo leaves tag 0 out, matching the optional read; the two counts are always
     * written, even when 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.zoneInfo != null) {
            jceOutputStream.write(this.zoneInfo, 0);
        }

        jceOutputStream.write(this.approveCount, 1);
        jceOutputStream.write(this.unReadCount, 2);
    }


    public String fullClassName() {
        return "com.duowan.oclive.ApproveZoneInfo";
    }

    public String className() {
        return "oclive.ApproveZoneInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores writeTo's JCE output as a single byte array; createFromParcel reads it back the same
     * way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte bs[] = os.toByteArray();

        parcel.writeByteArray(bs);
    }

    public static final Creator<ApproveZoneInfo> CREATOR = new Creator<ApproveZoneInfo>() {
        @Override
        public ApproveZoneInfo createFromParcel(Parcel parcel) {
            byte bs[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bs);
            ApproveZoneInfo jceStructTest = new ApproveZoneInfo();

            jceStructTest.readFrom(jceInputStream);
            return jceStructTest;
        }

        @Override
        public ApproveZoneInfo[] newArray(int i) {
            return new ApproveZoneInfo[i];
        }
    };
}
