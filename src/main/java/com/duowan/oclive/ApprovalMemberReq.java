/*
 * Request to approve users into a group: a base header, zone and oc ids, a list of user ids (tag
 * 3) and an int ret (tag 4), encoded with JCE. readFrom and writeTo must agree on those tags, and
 * the Parcelable code reuses the JCE bytes. Two static caches, shared by all instances, give the
 * reader type templates for the header and for the id list.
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
 * @brief 批准用户加入小组请求
 * */

public class ApprovalMemberReq extends JceStruct implements Cloneable,Parcelable {
    static BaseReq cache_baseReq;
    /**
     * Holds a single 0L so the reader can tell from its first element that tag 3 is a list of
     * Long; an empty template would give it no element type.
     */
    static ArrayList<Long> cache_ids;

    public BaseReq baseReq = null;
    public long zoneId = 0;
    public long ocId = 0;
    public ArrayList<Long> ids = null;
    public int ret = 0;

    /**
     * Leaves ids null, so an object built this way and written unchanged sends no tag 3.
     */
    public ApprovalMemberReq() {
        setBaseReq(this.baseReq);
        setZoneId(this.zoneId);
        setOcId(this.ocId);
        setIds(this.ids);
        setRet(this.ret);
    }

    public ApprovalMemberReq(BaseReq baseReq, long zoneId, long ocId, ArrayList<Long> ids, int ret) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setIds(ids);
        setRet(ret);
    }

    /**
     * Shallow: the clone shares the same ids list, so adding to one list changes both objects.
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
        jd.display(this.ids, "ids");
        jd.display(this.ret, "ret");
    }

    /**
     * Compares the id lists with JceUtil.equals, and hashCode uses the same five fields so it
     * stays consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApprovalMemberReq approvalMemberReq = (ApprovalMemberReq) o;

        return  JceUtil.equals(this.baseReq, approvalMemberReq.baseReq) && JceUtil.equals(this.zoneId, approvalMemberReq.zoneId) && JceUtil.equals(this.ocId, approvalMemberReq.ocId) && JceUtil.equals(this.ids, approvalMemberReq.ids) && JceUtil.equals(this.ret, approvalMemberReq.ret);
    }

    @Override
    public int hashCode() {
        int[] elements = {JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.ids), JceUtil.hashCode(this.ret)};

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

    public ArrayList<Long> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Long> ids) {
        this.ids = ids;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Tags 1, 2 and 4 are optional; when missing, the current field value passed in is kept, for
     * example zoneId stays 0 on a new object.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        setZoneId(jceInputStream.read(this.zoneId, 1, false));
        setOcId(jceInputStream.read(this.ocId, 2, false));

        // Built once and shared; mutating it elsewhere would change the element type the reader
        // sees.
        if (cache_ids == null) {
            cache_ids = new ArrayList<Long>();
            cache_ids.add(0L);
        }
        setIds((ArrayList<Long>) jceInputStream.read(cache_ids, 3, false));
        setRet(jceInputStream.read(this.ret, 4, false));
    }

    /**
     * Writes tags in the same order readFrom reads them.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseReq, 0);
        jceOutputStream.write(this.zoneId, 1);
        jceOutputStream.write(this.ocId, 2);

        // A null ids is omitted from the stream, while an empty list is still written, so the peer
        // can tell them apart.
        if (this.ids != null) {
            jceOutputStream.write(this.ids, 3);
        }

        // ret is always written, even when it is 0.
        jceOutputStream.write(this.ret, 4);
    }


    public String fullClassName() {
        return "com.duowan.oclive.ApprovalMemberReq";
    }

    public String className() {
        return "oclive.ApprovalMemberReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels the struct as one JCE byte array; the flags argument plays no part.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte bs[] = os.toByteArray();

        parcel.writeByteArray(bs);
    }

    public static final Creator<ApprovalMemberReq> CREATOR = new Creator<ApprovalMemberReq>() {
        @Override
        public ApprovalMemberReq createFromParcel(Parcel parcel) {
            byte bs[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bs);
            ApprovalMemberReq jceStructTest = new ApprovalMemberReq();

            jceStructTest.readFrom(jceInputStream);
            return jceStructTest;
        }

        @Override
        public ApprovalMemberReq[] newArray(int i) {
            return new ApprovalMemberReq[i];
        }
    };

}
