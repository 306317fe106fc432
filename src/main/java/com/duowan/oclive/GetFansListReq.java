/*
 * Carries a request made of a base request header, two int paging values and a long ocId, and
 * converts it to and from JCE bytes and Android Parcels. writeTo puts the four fields under tags 0
 * to 3 in declaration order, and readFrom reads back the same tags, so the two methods must keep
 * their tag numbers in step. writeToParcel and CREATOR route a Parcel through those two methods as
 * one byte array. Unlike the response classes, baseReq is always written and is read as a required
 * field.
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

public class GetFansListReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public int pageIndex = 0;
    public int pageSize = 0;
    public long ocId = 0;

    /**
     * Every setter gets the field's own initializer, so a new request holds null, 0, 0 and 0.
     */
    public GetFansListReq() {
        this.setBaseReq(baseReq);
        this.setPageIndex(pageIndex);
        this.setPageSize(pageSize);
        this.setOcId(ocId);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(baseReq, "baseReq");
        displayer.display(pageIndex, "pageIndex");
        displayer.display(pageSize, "pageSize");
        displayer.display(ocId, "ocId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        GetFansListReq t = (GetFansListReq) o;
        return true
                && JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(pageIndex, t.pageIndex)
                && JceUtil.equals(pageSize, t.pageSize)
                && JceUtil.equals(ocId, t.ocId);
    }

    @Override
    public int hashCode() {
        // For field hashes h0 to h3, Arrays.hashCode yields (((31+h0)*31+h1)*31+h2)*31+h3, which
        // depends on the same four fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(pageIndex), JceUtil.hashCode(pageSize), JceUtil.hashCode(ocId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same BaseReq object, while the three numeric
            // fields are copied by value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public String className() {
        return "oclive.GetFansListReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetFansListReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getOcId() {
        return this.ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    /**
     * Static template for reading tag 0, created by the first readFrom and then reused by every
     * instance.
     */
    static BaseReq cache_baseReq;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // true marks tag 0 as required, the counterpart of writeTo always writing baseReq.
        this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // Tags 1 to 3 are optional reads, unlike the header.
        this.setPageIndex(_is.read(pageIndex, 1, false));
        this.setPageSize(_is.read(pageSize, 2, false));
        this.setOcId(_is.read(ocId, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written without a null check, and readFrom treats tag 0 as required, so a request that
        // is to be decoded again needs baseReq set.
        _os.write(baseReq, 0);
        _os.write(pageIndex, 1);
        _os.write(pageSize, 2);
        _os.write(ocId, 3);
    }

    public GetFansListReq(BaseReq baseReq, int pageIndex, int pageSize, long ocId) {
        this.setBaseReq(baseReq);
        this.setPageIndex(pageIndex);
        this.setPageSize(pageSize);
        this.setOcId(ocId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetFansListReq> CREATOR = new Parcelable.Creator<GetFansListReq>() {

        @Override
        public GetFansListReq createFromParcel(Parcel parcel) {
            // createByteArray returns the array written by writeToParcel, which is decoded into a
            // new instance; readFrom requires tag 0 to be present in it.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            GetFansListReq _jce = new GetFansListReq();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public GetFansListReq[] newArray(int size) {
            return new GetFansListReq[size];
        }
    };
}
