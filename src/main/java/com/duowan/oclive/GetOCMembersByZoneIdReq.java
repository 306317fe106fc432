/*
 * Encodes and decodes a paged request keyed by zoneId and ocId. It carries a BaseReq at JCE tag 0
 * and zoneId, ocId, pageIndex and pageSize at tags 1 to 4. This numbering differs from
 * GetMyZoneListReq, where ocId sits at tag 3 and paging at tags 1 and 2, so the two layouts are
 * not interchangeable. writeTo and readFrom define the wire form, and parceling, equals, hashCode
 * and display all follow the same five fields in tag order.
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

public class GetOCMembersByZoneIdReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    public long zoneId = 0;

    public long ocId = 0;

    public int pageIndex = 0;

    public int pageSize = 0;

    /**
     * The setters get the fields' initial values, leaving baseReq null and the ids and paging
     * numbers at zero.
     */
    public GetOCMembersByZoneIdReq() {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    /**
     * Parameters follow tag order. An int passed where a long id is expected still compiles
     * through widening, so argument order needs care.
     */
    public GetOCMembersByZoneIdReq(BaseReq baseReq, long zoneId, long ocId, int pageIndex, int pageSize) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed and null is returned in its place.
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
        // The parcel stores the JCE encoding, so it can only be read back by CREATOR, which
        // decodes it with readFrom.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetOCMembersByZoneIdReq> CREATOR = new Parcelable.Creator<GetOCMembersByZoneIdReq>() {
        public GetOCMembersByZoneIdReq createFromParcel(Parcel source) {
            GetOCMembersByZoneIdReq result = new GetOCMembersByZoneIdReq();
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            result.readFrom(is);
            return result;
        }

        public GetOCMembersByZoneIdReq[] newArray(int size) {
            return new GetOCMembersByZoneIdReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "oclive.GetOCMembersByZoneIdReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetOCMembersByZoneIdReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(baseReq, "baseReq");
        _os_.display(zoneId, "zoneId");
        _os_.display(ocId, "ocId");
        _os_.display(pageIndex, "pageIndex");
        _os_.display(pageSize, "pageSize");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetOCMembersByZoneIdReq p = (GetOCMembersByZoneIdReq) o;
        return (JceUtil.equals(baseReq, p.baseReq)) && (JceUtil.equals(zoneId, p.zoneId))
                && (JceUtil.equals(ocId, p.ocId)) && (JceUtil.equals(pageIndex, p.pageIndex))
                && (JceUtil.equals(pageSize, p.pageSize));
    }

    @Override
    public int hashCode() {
        // There are five slots, one per field in tag order. equals compares the same five fields,
        // so equal requests hash alike.
        int[] _ret_ = new int[5];
        _ret_[0] = JceUtil.hashCode(baseReq);
        _ret_[1] = JceUtil.hashCode(zoneId);
        _ret_[2] = JceUtil.hashCode(ocId);
        _ret_[3] = JceUtil.hashCode(pageIndex);
        _ret_[4] = JceUtil.hashCode(pageSize);
        return Arrays.hashCode(_ret_);
    }

    /**
     * Template for decoding tag 0. It is created on the first readFrom and shared by all instances
     * of this class.
     */
    static BaseReq cache_baseReq;

    @Override
    public void readFrom(JceInputStream _is_) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // Only tag 0 is required on read. A missing zoneId, ocId, pageIndex or pageSize tag is
        // allowed.
        setBaseReq((BaseReq) _is_.read(cache_baseReq, 0, true));
        setZoneId(_is_.read(zoneId, 1, false));
        setOcId(_is_.read(ocId, 2, false));
        setPageIndex(_is_.read(pageIndex, 3, false));
        setPageSize(_is_.read(pageSize, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // Tag numbers here must match readFrom. For example, ocId goes out at tag 2 and is read
        // back from tag 2, and a request with pageIndex 3 and pageSize 20 writes 3 at tag 3 and 20
        // at tag 4.
        _os_.write(baseReq, 0);
        _os_.write(zoneId, 1);
        _os_.write(ocId, 2);
        _os_.write(pageIndex, 3);
        _os_.write(pageSize, 4);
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
}
