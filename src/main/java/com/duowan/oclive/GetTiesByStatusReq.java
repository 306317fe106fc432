/*
 * Holds one request message, made of a BaseReq header and four int fields, and converts it to and
 * from the JCE tagged binary format. writeTo writes each field under a numeric tag and readFrom
 * reads it back by the same tag, so the two methods must stay in step. The Parcelable side only
 * wraps those JCE bytes in a Parcel byte array. The nested header is decoded through a static
 * template that every instance shares and that is created on first use.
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

public class GetTiesByStatusReq extends JceStruct implements Cloneable,
        Parcelable {
    public BaseReq baseReq = null;
    public int status = 0;
    public int sortType = 0;
    public int pageIndex = 0;
    public int pageSize = 0;

    /**
     * Passes the field initializers back through the setters, so a new object has a null baseReq
     * and all four ints at zero; createFromParcel decodes into this blank state.
     */
    public GetTiesByStatusReq() {
        setBaseReq(baseReq);
        setStatus(status);
        setSortType(sortType);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    @Override
    public Object clone() {
        // The copy from super.clone() shares the same BaseReq object; if
        // CloneNotSupportedException is thrown it is dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(baseReq, "baseReq");
        disp.display(status, "status");
        disp.display(sortType, "sortType");
        disp.display(pageIndex, "pageIndex");
        disp.display(pageSize, "pageSize");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj)
            return true;
        if (pObj == null || this.getClass() != pObj.getClass())
            return false;
        GetTiesByStatusReq other = (GetTiesByStatusReq) pObj;
        return (JceUtil.equals(this.baseReq, other.baseReq)
                && JceUtil.equals(this.status, other.status)
                && JceUtil.equals(this.sortType, other.sortType)
                && JceUtil.equals(this.pageIndex, other.pageIndex) && JceUtil
                .equals(this.pageSize, other.pageSize));
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSortType() {
        return sortType;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into a fixed slot in declaration order and
        // Arrays.hashCode folds the slots, covering the same five fields that equals compares.
        int[] _elements = new int[5];
        _elements[0] = JceUtil.hashCode(baseReq);
        _elements[1] = JceUtil.hashCode(status);
        _elements[2] = JceUtil.hashCode(sortType);
        _elements[3] = JceUtil.hashCode(pageIndex);
        _elements[4] = JceUtil.hashCode(pageSize);
        int result = Arrays.hashCode(_elements);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The static template is built once and reused by every later readFrom; it only tells the
        // stream which struct type to decode at tag 0.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read with the required flag set; the int reads that follow are optional and
        // pass the current field value in as the default.
        setBaseReq((BaseReq) jis.read(cache_baseReq, 0, true));
        setStatus(jis.read(status, 1, false));
        setSortType(jis.read(sortType, 2, false));
        // No tag 3 is used: pageIndex sits at tag 4 and pageSize at tag 5, the same numbers
        // writeTo uses, so any other reader of these bytes must follow this numbering.
        setPageIndex(jis.read(pageIndex, 4, false));
        setPageSize(jis.read(pageSize, 5, false));

    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // baseReq is written with no null check, at tag 0, the one tag readFrom requires.
        jos.write(baseReq, 0);
        jos.write(status, 1);
        jos.write(sortType, 2);
        jos.write(pageIndex, 4);
        jos.write(pageSize, 5);
    }

    public GetTiesByStatusReq(BaseReq baseReq, int status, int sortType,
            int pageIndex, int pageSize) {
        setBaseReq(baseReq);
        setStatus(status);
        setSortType(sortType);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array, which createFromParcel
        // reads back with createByteArray; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetTiesByStatusReq> CREATOR = new Parcelable.Creator<GetTiesByStatusReq>() {
        @Override
        public GetTiesByStatusReq createFromParcel(Parcel parcel) {
            // Wraps the parceled bytes in a JceInputStream and decodes them into a blank instance
            // from the no-arg constructor.
            byte[] dataArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(dataArray);
            GetTiesByStatusReq msgToDisp = new GetTiesByStatusReq();
            msgToDisp.readFrom(jis);
            return msgToDisp;
        }

        @Override
        public GetTiesByStatusReq[] newArray(int size) {
            return new GetTiesByStatusReq[size];
        }
    };

    public String className() {
        return "oclive.GetTiesByStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTiesByStatusReq";
    }

}
