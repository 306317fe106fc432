/*
 * Holds one request message, made of a BaseReq header plus two long and three int fields, and
 * turns it into JCE tagged bytes and back. Tags run from 0 to 5 in declaration order, and writeTo
 * and readFrom use the same numbers, so any new field needs a fresh tag in both. Parcelable
 * support is a thin layer over those bytes. The nested header is decoded through a static template
 * that all instances share, and equals, hashCode and display each cover all six fields.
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

public class GetTiesByTopicReq extends JceStruct implements Cloneable,
        Parcelable {
    public BaseReq baseReq = null;
    public long lastTime = 0;
    public int pageIndex = 0;
    public int pageSize = 0;
    public int sortType = 0;
    public long topicId = 0;

    /**
     * Calls the setters with the initial values, giving a null baseReq and zero for every number.
     */
    public GetTiesByTopicReq() {
        setBaseReq(baseReq);
        setLastTime(lastTime);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setSortType(sortType);
        setTopicId(topicId);
    }

    @Override
    public Object clone() {
        // The copy from super.clone() is shallow, so both objects point at one BaseReq; a caught
        // CloneNotSupportedException yields null.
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
        disp.display(lastTime, "lastTime");
        disp.display(pageIndex, "pageIndex");
        disp.display(pageSize, "pageSize");
        disp.display(sortType, "sortType");
        disp.display(topicId, "topicId");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj)
            return true;
        if (pObj == null || this.getClass() != pObj.getClass())
            return false;
        GetTiesByTopicReq other = (GetTiesByTopicReq) pObj;
        return (JceUtil.equals(this.baseReq, other.baseReq)
                && JceUtil.equals(this.lastTime, other.lastTime)
                && JceUtil.equals(this.pageIndex, other.pageIndex)
                && JceUtil.equals(this.pageSize, other.pageSize)
                && JceUtil.equals(this.sortType, other.sortType) && JceUtil
                    .equals(this.topicId, other.topicId));
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public long getLastTime() {
        return lastTime;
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

    public long getTopicId() {
        return topicId;
    }

    @Override
    public int hashCode() {
        // Six slots in field order, hashed together by Arrays.hashCode; a change to the field set
        // must update the array size, equals and this method together.
        int[] _elements = new int[6];
        _elements[0] = JceUtil.hashCode(baseReq);
        _elements[1] = JceUtil.hashCode(lastTime);
        _elements[2] = JceUtil.hashCode(pageIndex);
        _elements[3] = JceUtil.hashCode(pageSize);
        _elements[4] = JceUtil.hashCode(sortType);
        _elements[5] = JceUtil.hashCode(topicId);
        int result = Arrays.hashCode(_elements);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Built once on the first decode and reused afterwards; it only serves as the type
        // template for the struct at tag 0.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 carries the required flag; tags 1 to 5 are optional, and each read passes the
        // current field value in as its default.
        setBaseReq((BaseReq) jis.read(cache_baseReq, 0, true));
        setLastTime(jis.read(lastTime, 1, false));
        setPageIndex(jis.read(pageIndex, 2, false));
        setPageSize(jis.read(pageSize, 3, false));
        setSortType(jis.read(sortType, 4, false));
        setTopicId(jis.read(topicId, 5, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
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

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Every field is written, baseReq included with no null check, to match readFrom, where
        // tag 0 is required.
        jos.write(baseReq, 0);
        jos.write(lastTime, 1);
        jos.write(pageIndex, 2);
        jos.write(pageSize, 3);
        jos.write(sortType, 4);
        jos.write(topicId, 5);
    }

    /**
     * Sets all six fields in declaration order through the setters; no value is checked or
     * range-limited.
     */
    public GetTiesByTopicReq(BaseReq baseReq, long lastTime, int pageIndex,
            int pageSize, int sortType, long topicId) {
        setBaseReq(baseReq);
        setLastTime(lastTime);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setSortType(sortType);
        setTopicId(topicId);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and puts the result into the Parcel as one byte array; flags is not
        // used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetTiesByTopicReq> CREATOR = new Parcelable.Creator<GetTiesByTopicReq>() {
        @Override
        public GetTiesByTopicReq createFromParcel(Parcel parcel) {
            // createByteArray returns the array written by writeToParcel, which is wrapped and
            // decoded into a fresh default instance.
            byte[] dataArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(dataArray);
            GetTiesByTopicReq msgToDisp = new GetTiesByTopicReq();
            msgToDisp.readFrom(jis);
            return msgToDisp;
        }

        @Override
        public GetTiesByTopicReq[] newArray(int size) {
            return new GetTiesByTopicReq[size];
        }
    };

    public String className() {
        return "oclive.GetTiesByTopicReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTiesByTopicReq";
    }

}
