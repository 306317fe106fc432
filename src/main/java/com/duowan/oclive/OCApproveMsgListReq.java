/*
 * Builds a paged list request keyed by ocId, an object type and an object id, with a mandatory
 * BaseReq header, and converts it to and from the JCE tagged format. writeTo writes all six fields
 * at tags 0 to 5. readFrom reads them back in the same order, and only tag 0 is required. Parcel
 * transport wraps the same encoded bytes, so a change to tags or field order affects both paths.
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

public class OCApproveMsgListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array from writeToParcel. Decoding goes through readFrom, so a parcel
     * whose bytes lack tag 0 fails there.
     */
    public static final Creator<OCApproveMsgListReq> CREATOR = new Creator<OCApproveMsgListReq>() {
        @Override
        public OCApproveMsgListReq createFromParcel(Parcel in) {
            byte[] array = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(array);
            OCApproveMsgListReq value = new OCApproveMsgListReq();
            value.readFrom(jis);
            return value;
        }

        @Override
        public OCApproveMsgListReq[] newArray(int size){
            return new OCApproveMsgListReq[size];
        }
    };

    /**
     * A shared sample, created on the first readFrom, that tells the reader which struct type tag
     * 0 holds.
     */
    static BaseReq cache_baseReq;

    public BaseReq baseReq = null;
    public long ocId = 0;
    public int objectType = 0;
    public long objectId = 0;
    public int pageIndex = 0;
    public int pageSize = 0;

    /**
     * The default instance has a null baseReq. It needs a header set before writeTo, because the
     * header is written without a null check.
     */
    public OCApproveMsgListReq(){
        setBaseReq(baseReq);
        setOcId(ocId);
        setObjectType(objectType);
        setObjectId(objectId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    /**
     * pageIndex and pageSize are stored without range checks. Zero or negative values pass through
     * to the encoded request unchanged.
     */
    public OCApproveMsgListReq(BaseReq baseReq, long ocId, int objectType, long objectId, int pageIndex, int pageSize) {
        setBaseReq(baseReq);
        setOcId(ocId);
        setObjectType(objectType);
        setObjectId(objectId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {}
        return o;
    }

    public String className() {
        return "oclive.OCApproveMsgListReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.OCApproveMsgListReq";
    }

    @Override
    public void display(StringBuilder __sb, int __level) {
        JceDisplayer __jd = new JceDisplayer(__sb, __level);
        __jd.display(baseReq, "baseReq");
        __jd.display(ocId, "ocId");
        __jd.display(objectType, "objectType");
        __jd.display(objectId, "objectId");
        __jd.display(pageIndex, "pageIndex");
        __jd.display(pageSize, "pageSize");
    }

    @Override
    public boolean equals(Object __that) {
        if (this == __that)
            return true;
        if (__that == null)
            return false;
        if (getClass() != __that.getClass())
            return false;
        OCApproveMsgListReq t = (OCApproveMsgListReq) __that;
        return (
                JceUtil.equals(baseReq, t.baseReq)
                        && JceUtil.equals(ocId, t.ocId)
                        && JceUtil.equals(objectType, t.objectType)
                        && JceUtil.equals(objectId, t.objectId)
                        && JceUtil.equals(pageIndex, t.pageIndex)
                        && JceUtil.equals(pageSize, t.pageSize)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(baseReq),
                JceUtil.hashCode(ocId),
                JceUtil.hashCode(objectType),
                JceUtil.hashCode(objectId),
                JceUtil.hashCode(pageIndex),
                JceUtil.hashCode(pageSize)
        });
    }

    @Override
    public void writeTo(JceOutputStream __jos) {
        __jos.write(baseReq, 0);
        __jos.write(ocId, 1);
        __jos.write(objectType, 2);
        __jos.write(objectId, 3);
        __jos.write(pageIndex, 4);
        __jos.write(pageSize, 5);
    }

    @Override
    public void readFrom(JceInputStream __jis) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // The true flag makes tag 0 mandatory for the reader, matching the unconditional write in
        // writeTo. The remaining tags fall back to the current field values.
        setBaseReq((BaseReq) __jis.read(cache_baseReq, 0, true));
        setOcId((long) __jis.read(ocId, 1, false));
        setObjectType((int) __jis.read(objectType, 2, false));
        setObjectId((long) __jis.read(objectId, 3, false));
        setPageIndex((int) __jis.read(pageIndex, 4, false));
        setPageSize((int) __jis.read(pageSize, 5, false));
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

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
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
