/*
 * Request to join a group, carried in the JCE tagged binary format: a base request header plus
 * zone, oc and identity ids and a description. readFrom and writeTo define the wire layout by tag
 * number (0, 1, 2, 4, 5) and must stay in step with each other and with the peer. The Parcelable
 * methods reuse that same JCE encoding, so a Parcel holds one byte array.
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
 * @brief 申请加入小组请求
 * */
public class ApplyMemberReq extends JceStruct implements Cloneable,Parcelable {

    /**
     * Created lazily on the first readFrom and shared by every instance; it only tells the reader
     * which struct type tag 0 holds.
     */
    static BaseReq cache_baseReq;

    public BaseReq baseReq = null;
    public long zoneId = 0;
    public long ocId = 0;
    public long identityId = 0;
    public String description = "";

    /**
     * Routes the declared defaults (null header, zero ids, empty description) through the setters;
     * CREATOR builds this empty object before readFrom fills it.
     */
    public ApplyMemberReq() {
        setBaseReq(this.baseReq);
        setZoneId(this.zoneId);
        setOcId(this.ocId);
        setIdentityId(this.identityId);
        setDescription(this.description);
    }

    public ApplyMemberReq(BaseReq baseReq, long zoneId, long ocId, long identityId, String description) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setIdentityId(identityId);
        setDescription(description);
    }

    /**
     * Object.clone gives a shallow copy, so baseReq is shared with the original; null is returned
     * if the superclass throws CloneNotSupportedException.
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
        jd.display(this.baseReq, "baseReq");
        jd.display(this.zoneId, "zoneId");
        jd.display(this.ocId, "ocId");
        jd.display(this.identityId, "identityId");
        jd.display(this.description, "description");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApplyMemberReq applyMemberReq = (ApplyMemberReq) o;

        return  JceUtil.equals(this.baseReq, applyMemberReq.baseReq) && JceUtil.equals(this.zoneId, applyMemberReq.zoneId) && JceUtil.equals(this.ocId, applyMemberReq.ocId) && JceUtil.equals(this.identityId, applyMemberReq.identityId) && JceUtil.equals(this.description, applyMemberReq.description);
    }

    /**
     * Combines the same five fields that equals compares, keeping equal requests on equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        int[] elements = {JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.identityId), JceUtil.hashCode(this.description)};

        int result = Arrays.hashCode(elements);

        return result;
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Tag 0 is marked required; tags 1, 2 and 4 are optional and fall back to the value passed in,
     * which is 0 on a freshly constructed object.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        setZoneId(jceInputStream.read(this.zoneId, 1, false));
        setOcId(jceInputStream.read(this.ocId, 2, false));
        setIdentityId(jceInputStream.read(this.identityId, 4, false));
        setDescription(jceInputStream.readString(5, false));
    }

    /**
     * Field order and tags mirror readFrom; changing a tag number here without changing it there
     * breaks decoding.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseReq, 0);
        jceOutputStream.write(this.zoneId, 1);
        jceOutputStream.write(this.ocId, 2);
        jceOutputStream.write(this.identityId, 4);

        // A null description is left off the wire entirely, so the reader sees tag 5 as absent.
        if (this.description != null) {
            jceOutputStream.write(this.description, 5);
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.ApplyMemberReq";
    }

    public String className() {
        return "oclive.ApplyMemberReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct travels as one JCE-encoded byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte bs[] = os.toByteArray();

        parcel.writeByteArray(bs);
    }

    public static final Creator<ApplyMemberReq> CREATOR = new Creator<ApplyMemberReq>() {
        @Override
        public ApplyMemberReq createFromParcel(Parcel parcel) {
            byte bs[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bs);
            ApplyMemberReq jceStructTest = new ApplyMemberReq();

            jceStructTest.readFrom(jceInputStream);
            return jceStructTest;
        }

        @Override
        public ApplyMemberReq[] newArray(int i) {
            return new ApplyMemberReq[i];
        }
    };
}
