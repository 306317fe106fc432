/*
 * Holds a request made of a base request, paging values (a time marker, page index and page size)
 * and ocId, sortType, trendsType and zoneId, and moves it between the JCE tagged binary form and
 * Android Parcels. Each field owns a fixed tag, 0 through 7 in declaration order. writeTo,
 * readFrom, equals, hashCode and display all walk the fields in that same order. CREATOR rebuilds
 * an instance by handing the parcel's byte array to readFrom on a new object. Only tag 0 is
 * required on read; the other tags are read with the field's prior value as the default.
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

public class GetUserTrendsReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    /**
     * 分页标识
     */
    public long lastTime = 0;

    /**
     * 页码
     */
    public int pageIndex = 0;

    /**
     * 请求的分页长度
     */
    public int pageSize = 0;

    public long ocId = 0;

    /**
     * 排序方式
     */
    public int sortType = 0;

    /**
     * 动态类型
     */
    public int trendsType = 0;

    /**
     * 场次id
     */
    public long zoneId = 0;

    /**
     * The default constructor leaves baseReq null and all numeric fields 0, which are the defaults
     * readFrom passes for absent tags.
     */
    public GetUserTrendsReq() {
        setBaseReq(baseReq);
        setLastTime(lastTime);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setOcId(ocId);
        setSortType(sortType);
        setTrendsType(trendsType);
        setZoneId(zoneId);
    }

    public GetUserTrendsReq(BaseReq baseReq, long lastTime, int pageIndex, int pageSize, long ocId, int sortType, int trendsType, long zoneId) {
        setBaseReq(baseReq);
        setLastTime(lastTime);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setOcId(ocId);
        setSortType(sortType);
        setTrendsType(trendsType);
        setZoneId(zoneId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        GetUserTrendsReq t = (GetUserTrendsReq) o;
        // Equality needs the same exact class and all eight fields equal, so changing a single
        // value such as sortType makes two requests unequal.
        return (JceUtil.equals(baseReq, t.baseReq) && JceUtil.equals(lastTime, t.lastTime)
            && JceUtil.equals(pageIndex, t.pageIndex) && JceUtil.equals(pageSize, t.pageSize)
            && JceUtil.equals(ocId, t.ocId) && JceUtil.equals(sortType, t.sortType)
            && JceUtil.equals(trendsType, t.trendsType) && JceUtil.equals(zoneId, t.zoneId));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(baseReq, "baseReq");
        jd.display(lastTime, "lastTime");
        jd.display(pageIndex, "pageIndex");
        jd.display(pageSize, "pageSize");
        jd.display(ocId, "ocId");
        jd.display(sortType, "sortType");
        jd.display(trendsType, "trendsType");
        jd.display(zoneId, "zoneId");
    }

    public int hashCode() {
        // JceUtil.hashCode reduces the long fields to int hashes before Arrays.hashCode combines
        // the eight values in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq),
            JceUtil.hashCode(lastTime),
            JceUtil.hashCode(pageIndex),
            JceUtil.hashCode(pageSize),
            JceUtil.hashCode(ocId),
            JceUtil.hashCode(sortType),
            JceUtil.hashCode(trendsType),
            JceUtil.hashCode(zoneId)});
    }

    public void readFrom(JceInputStream _is) {
        // The BaseReq template is created on first use and then reused by every later decode,
        // across instances.
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // Optional tags 1 to 7 are read in increasing order, matching the order writeTo emits
        // them. Adding a field means adding the same tag to both methods and to equals and
        // hashCode.
        setLastTime(_is.read(lastTime, 1, false));
        setPageIndex(_is.read(pageIndex, 2, false));
        setPageSize(_is.read(pageSize, 3, false));
        setOcId(_is.read(ocId, 4, false));
        setSortType(_is.read(sortType, 5, false));
        setTrendsType(_is.read(trendsType, 6, false));
        setZoneId(_is.read(zoneId, 7, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Every field is written on each call, including numeric fields still at 0.
        _os.write(baseReq, 0);
        _os.write(lastTime, 1);
        _os.write(pageIndex, 2);
        _os.write(pageSize, 3);
        _os.write(ocId, 4);
        _os.write(sortType, 5);
        _os.write(trendsType, 6);
        _os.write(zoneId, 7);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries the JCE encoding as a single byte array, which createFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserTrendsReq> CREATOR = new Parcelable.Creator<GetUserTrendsReq>() {
        @Override
        public GetUserTrendsReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] b = parcel.createByteArray();
            _is.wrap(b);
            GetUserTrendsReq result = new GetUserTrendsReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetUserTrendsReq[] newArray(int i) {
            return new GetUserTrendsReq[i];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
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

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getTrendsType() {
        return trendsType;
    }

    public void setTrendsType(int trendsType) {
        this.trendsType = trendsType;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * className gives the short struct name, and fullClassName gives the package-qualified Java
     * name.
     */
    public String className() {
        return "oclive.GetUserTrendsReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetUserTrendsReq";
    }

    static BaseReq cache_baseReq;

}
