/*
 * Encodes and decodes a paging request made of a BaseReq plus pageIndex, pageSize and ocId, using
 * JCE tags 0 to 3. writeTo and readFrom must give each field the same tag, because the bytes hold
 * tags rather than names. Android parceling reuses that encoding: writeToParcel packs the writeTo
 * output into a byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom on
 * a fresh instance. equals, hashCode and display all walk the same four fields in tag order.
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
 * 获取我的剧组列表
 * 
 */
public class GetMyZoneListReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    public int pageIndex = 0;

    public int pageSize = 0;

    public long ocId = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance has a null baseReq
     * and all numbers at zero until they are set.
     */
    public GetMyZoneListReq() {
        setBaseReq(baseReq);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setOcId(ocId);
    }

    public GetMyZoneListReq(BaseReq baseReq, int pageIndex, int pageSize, long ocId) {
        setBaseReq(baseReq);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setOcId(ocId);
    }

    @Override
    public Object clone() {
        // Returns null only if the superclass clone throws CloneNotSupportedException, and callers
        // must cast the Object result.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // writeByteArray stores the length before the data, which is what lets createByteArray in
        // CREATOR read back exactly this block.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetMyZoneListReq> CREATOR = new Parcelable.Creator<GetMyZoneListReq>() {
        public GetMyZoneListReq createFromParcel(Parcel source) {
            // Decoding goes into a default-constructed instance, the reverse of writeToParcel.
            GetMyZoneListReq result = new GetMyZoneListReq();
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            result.readFrom(is);
            return result;
        }

        public GetMyZoneListReq[] newArray(int size) {
            return new GetMyZoneListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "oclive.GetMyZoneListReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetMyZoneListReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(baseReq, "baseReq");
        _os_.display(pageIndex, "pageIndex");
        _os_.display(pageSize, "pageSize");
        _os_.display(ocId, "ocId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the exact-class check, a subclass instance never equals a GetMyZoneListReq,
        // even when its fields are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMyZoneListReq p = (GetMyZoneListReq) o;
        return (JceUtil.equals(baseReq, p.baseReq)) && (JceUtil.equals(pageIndex, p.pageIndex))
                && (JceUtil.equals(pageSize, p.pageSize)) && (JceUtil.equals(ocId, p.ocId));
    }

    @Override
    public int hashCode() {
        // There is one slot per compared field, in the order equals uses, so equal objects produce
        // the same Arrays.hashCode result.
        int[] _ret_ = new int[4];
        _ret_[0] = JceUtil.hashCode(baseReq);
        _ret_[1] = JceUtil.hashCode(pageIndex);
        _ret_[2] = JceUtil.hashCode(pageSize);
        _ret_[3] = JceUtil.hashCode(ocId);
        return Arrays.hashCode(_ret_);
    }

    /**
     * Template passed to the stream's read for tag 0. It is built on the first readFrom and then
     * reused by every later call in the class.
     */
    static BaseReq cache_baseReq;

    @Override
    public void readFrom(JceInputStream _is_) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read as required (true), while tags 1 to 3 are optional (false). These tag
        // numbers must stay equal to the ones in writeTo.
        setBaseReq((BaseReq) _is_.read(cache_baseReq, 0, true));
        setPageIndex(_is_.read(pageIndex, 1, false));
        setPageSize(_is_.read(pageSize, 2, false));
        setOcId(_is_.read(ocId, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // Every field is written with no null guard, in the same tag order that readFrom reads
        // them.
        _os_.write(baseReq, 0);
        _os_.write(pageIndex, 1);
        _os_.write(pageSize, 2);
        _os_.write(ocId, 3);
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }
}
