/*
 * Request struct for a page of an OC's messages. It is serialized as JCE and also passed through
 * Parcels: writeToParcel turns the struct into JCE bytes, and CREATOR reads them back through
 * readFrom, so both paths share one wire layout. equals and hashCode work on the same four fields
 * through JceUtil.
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
 * Page of one OC's messages: baseReq at number 0, the OC at 1, page index and size at 2
 * and 3.
 */
public class OCMsgListReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long ocId = 0;
    public int pageIndex = 0;
    public int pageSize = 0;

    /**
     * Template for reading baseReq, created on the first readFrom and shared by all instances.
     */
    static BaseReq cache_baseReq;

    /**
     * Passes the field defaults through the setters, leaving baseReq null and the numbers 0.
     */
    public OCMsgListReq() {
        setBaseReq(baseReq);
        setOcId(ocId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    public OCMsgListReq(BaseReq baseReq, long ocId, int pageIndex, int pageSize) {
        setBaseReq(baseReq);
        setOcId(ocId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null baseReq is left out, so a reader finds tag 0 absent.
        if (baseReq != null) {
            _os.write(baseReq, 0);
        }
        _os.write(ocId, 1);
        _os.write(pageIndex, 2);
        _os.write(pageSize, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        // Each number read passes its current value as the default for a missing tag.
        setOcId(_is.read(ocId, 1, false));
        setPageIndex(_is.read(pageIndex, 2, false));
        setPageSize(_is.read(pageSize, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Writes each field with its name at the given indent level through JceDisplayer.
        _ds.display(baseReq, "baseReq");
        _ds.display(ocId, "ocId");
        _ds.display(pageIndex, "pageIndex");
        _ds.display(pageSize, "pageSize");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OCMsgListReq that = (OCMsgListReq) o;
        return JceUtil.equals(baseReq, that.baseReq)
                && JceUtil.equals(ocId, that.ocId)
                && JceUtil.equals(pageIndex, that.pageIndex)
                && JceUtil.equals(pageSize, that.pageSize);
    }

    @Override
    public int hashCode() {
        // Combines the four JceUtil hashes with Arrays.hashCode, over the same fields equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(ocId), JceUtil.hashCode(pageIndex), JceUtil.hashCode(pageSize)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<OCMsgListReq> CREATOR = new Creator<OCMsgListReq>() {
        @Override
        public OCMsgListReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: the parcel holds one byte array of JCE data, which is
            // decoded into a fresh struct.
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            OCMsgListReq struct = new OCMsgListReq();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public OCMsgListReq[] newArray(int size) {
            return new OCMsgListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is encoded first, then written as one array, so CREATOR can read it
        // back with one call.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Name string without the com.duowan prefix.
     */
    public String className() {
        return "oclive.OCMsgListReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.OCMsgListReq";
    }
}
