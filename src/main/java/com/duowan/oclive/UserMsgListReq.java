/*
 * Holds a base request with a page index, a page size and a request time, serialized as JCE tags 0
 * to 3. writeTo always writes all four tags, while readFrom requires only tag 0 and keeps current
 * values for any missing optional tag. Parcels carry the same JCE bytes and are rebuilt through a
 * blank instance and readFrom. A static BaseReq template, shared by all instances, guides decoding
 * of tag 0.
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

public class UserMsgListReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public int pageIndex = 0;
    public int pageSize = 0;
    public long reqTime = 0;

    /**
     * The setter calls only repeat the initializers, leaving null and zeros as the blank start for
     * createFromParcel.
     */
    public UserMsgListReq() {
        setBaseReq(baseReq);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setReqTime(reqTime);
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

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * Type template for tag 0, created lazily on the first readFrom and then shared.
     */
    static BaseReq cache_baseReq;

    @Override
    public void writeTo(JceOutputStream _os) {
        // All four tags go out unconditionally, with unset numbers written as 0; the tags must
        // stay aligned with readFrom.
        _os.write(baseReq, 0);
        _os.write(pageIndex, 1);
        _os.write(pageSize, 2);
        _os.write(reqTime, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Only tag 0 is marked required here.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // For optional tags the current value is the fallback. For example, a stream with tags 0
        // and 2 carrying 20, read into a fresh instance, gives pageIndex 0, pageSize 20 and
        // reqTime 0.
        setPageIndex(_is.read(pageIndex, 1, false));
        setPageSize(_is.read(pageSize, 2, false));
        setReqTime(_is.read(reqTime, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(pageIndex, "pageIndex");
        _ds.display(pageSize, "pageSize");
        _ds.display(reqTime, "reqTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class must match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserMsgListReq that = (UserMsgListReq) o;

        if (!JceUtil.equals(this.baseReq, that.baseReq)) {
            return false;
        }
        if (!JceUtil.equals(this.pageIndex, that.pageIndex)) {
            return false;
        }
        if (!JceUtil.equals(this.pageSize, that.pageSize)) {
            return false;
        }
        if (!JceUtil.equals(this.reqTime, that.reqTime)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq),
                JceUtil.hashCode(pageIndex), JceUtil.hashCode(pageSize),
                JceUtil.hashCode(reqTime)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone shares the original's BaseReq.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Creator<UserMsgListReq> CREATOR = new Creator<UserMsgListReq>() {
        @Override
        public UserMsgListReq createFromParcel(Parcel source) {
            // The parcel carries only the JCE byte array, so decoding reuses readFrom on a blank
            // instance, and both parcel sides must share the tag layout.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            UserMsgListReq struct = new UserMsgListReq();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserMsgListReq[] newArray(int size) {
            return new UserMsgListReq[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as one array; flags is unused.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Assigns all four fields through the setters without range checks.
     */
    public UserMsgListReq(BaseReq baseReq, int pageIndex, int pageSize,
                          long reqTime) {
        setBaseReq(baseReq);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setReqTime(reqTime);
    }

    public String className() {
        return "oclive.UserMsgListReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserMsgListReq";
    }
}
