/*
 * Reply to a join-group request, holding only a base response header as JCE tag 0. writeTo and
 * readFrom encode and decode that one tag, and the Parcelable methods wrap the same JCE bytes in a
 * Parcel so the reply can cross process boundaries.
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
 * @brief 申请加入小组回复
 * */
public class ApplyMemberRsp extends JceStruct implements Cloneable,Parcelable
{
    /**
     * Shared, lazily created on first decode; passed to the reader only to name the struct type
     * stored at tag 0.
     */
    static BaseRsp cache_baseRsp;

    public BaseRsp baseRsp = null;

    public ApplyMemberRsp() {
        setBaseRsp(this.baseRsp);
    }

    public ApplyMemberRsp(BaseRsp baseRsp) {
        setBaseRsp(baseRsp);
    }

    /**
     * Shallow copy: the clone and the original share one baseRsp object; yields null if the
     * superclass refuses to clone.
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
        jd.display(this.baseRsp, "baseRsp");
    }

    /**
     * Equality and hashCode both depend only on baseRsp, so two replies with equal headers are
     * interchangeable as map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApplyMemberRsp applyMemberRsp = (ApplyMemberRsp) o;

        return  JceUtil.equals(this.baseRsp, applyMemberRsp.baseRsp);
    }

    @Override
    public int hashCode() {
        int[] elements = {JceUtil.hashCode(this.baseRsp)};

        int result = Arrays.hashCode(elements);

        return result;
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    /**
     * Tag 0 is required here, so bytes that lack a header do not decode into a reply.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, true));
    }

    /**
     * Written unconditionally, so baseRsp is expected to be set before serializing or parceling.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseRsp, 0);
    }


    public String fullClassName() {
        return "com.duowan.oclive.ApplyMemberRsp";
    }

    public String className() {
        return "oclive.ApplyMemberRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and stores the result as one byte array; CREATOR must read it back
     * in the same way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte bs[] = os.toByteArray();

        parcel.writeByteArray(bs);
    }

    public static final Creator<ApplyMemberRsp> CREATOR = new Creator<ApplyMemberRsp>() {
        @Override
        public ApplyMemberRsp createFromParcel(Parcel parcel) {
            byte bs[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bs);
            ApplyMemberRsp jceStructTest = new ApplyMemberRsp();

            jceStructTest.readFrom(jceInputStream);
            return jceStructTest;
        }

        @Override
        public ApplyMemberRsp[] newArray(int i) {
            return new ApplyMemberRsp[i];
        }
    };
}
