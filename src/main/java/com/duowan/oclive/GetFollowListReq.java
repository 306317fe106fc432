/*
 * Holds a BaseReq, a page index, a page size and an ocId as JCE tags 0 to 3. writeTo and readFrom
 * must agree on those tag numbers, or encoded data will decode into the wrong fields. The
 * Parcelable methods reuse that encoding: writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR decodes them through readFrom into a new instance. equals and hashCode cover the
 * same four fields. The static cache_baseReq is shared by all instances as the decoding template.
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

public class GetFollowListReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public int pageIndex = 0;
    public int pageSize = 0;
    public long ocId = 0L;

    /**
     * Each setter gets the field's own initializer value, so a default instance has a null baseReq
     * and zero numbers.
     */
    public GetFollowListReq() {
        this.setBaseReq(null);
        this.setPageIndex(this.pageIndex);
        this.setPageSize(this.pageSize);
        this.setOcId(this.ocId);
    }

    public GetFollowListReq(BaseReq baseReq, int pageIndex, int pageSize, long ocId) {
        this.setBaseReq(baseReq);
        this.setPageIndex(pageIndex);
        this.setPageSize(pageSize);
        this.setOcId(ocId);
    }

    /**
     * Returns the result of super.clone(), or null when CloneNotSupportedException is caught, so
     * callers must allow for null.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String className() {
        return "oclive.GetFollowListReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(this.baseReq, "baseReq");
        _d.display(this.pageIndex, "pageIndex");
        _d.display(this.pageSize, "pageSize");
        _d.display(this.ocId, "ocId");
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; the exact
     * getClass check means a subclass instance never equals this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && this.getClass() == o.getClass()) {
            GetFollowListReq other = (GetFollowListReq) o;
            boolean ret = JceUtil.equals(this.baseReq, other.baseReq);
            if (!ret) {
                return ret;
            }

            ret = JceUtil.equals(this.pageIndex, other.pageIndex);
            if (!ret) {
                return ret;
            }

            ret = JceUtil.equals(this.pageSize, other.pageSize);
            if (!ret) {
                return ret;
            }

            ret = JceUtil.equals(this.ocId, other.ocId);
            if (!ret) {
                return ret;
            }

            return ret;
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetFollowListReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getOcId() {
        return this.ocId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * If h0 to h3 are the field hashes, Arrays.hashCode gives (((31 + h0) * 31 + h1) * 31 + h2) *
     * 31 + h3, so requests that are equal hash alike.
     */
    @Override
    public int hashCode() {
        int[] res = new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.ocId)};
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created on the first readFrom and reused by every later call.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Tag 0 is required (third argument true); tags 1 to 3 are optional and pass the current
        // field value as the default.
        this.setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        this.setPageIndex(jceInputStream.read(this.pageIndex, 1, false));
        this.setPageSize(jceInputStream.read(this.pageSize, 2, false));
        this.setOcId(jceInputStream.read(this.ocId, 3, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag order here mirrors readFrom: 0 baseReq, 1 pageIndex, 2 pageSize, 3 ocId.
        jceOutputStream.write(this.baseReq, 0);
        jceOutputStream.write(this.pageIndex, 1);
        jceOutputStream.write(this.pageSize, 2);
        jceOutputStream.write(this.ocId, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct travels as a single JCE byte array; flags is ignored.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and fills a
     * default instance through readFrom.
     */
    public static final Parcelable.Creator<GetFollowListReq> CREATOR = new Parcelable.Creator<GetFollowListReq>() {
        @Override
        public GetFollowListReq createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(readArray);
            GetFollowListReq getFollowListReq = new GetFollowListReq();
            getFollowListReq.readFrom(jis);
            return getFollowListReq;
        }

        @Override
        public GetFollowListReq[] newArray(int size) {
            return new GetFollowListReq[size];
        }
    };

    /**
     * Class-wide BaseReq template passed to the stream when tag 0 is decoded.
     */
    static BaseReq cache_baseReq;


    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
