/*
 * Holds a paged request made of a base request plus a time marker, a page index and a page size,
 * and moves it between the JCE tagged binary form and Android Parcels. writeTo emits tags 0 to 3
 * in field order, and readFrom reads the same tags back. CREATOR feeds the parcel's byte array
 * into readFrom on a fresh instance. Tag 0 is read as required, while tags 1 to 3 are optional and
 * are read with the field's current value passed as the default. A static BaseReq template, shared
 * by all instances, tells the reader what type tag 0 holds.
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

public class GetUserChoiceTrendsReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    public long lastTime = 0;

    /**
     * 页码
     */
    public int pageIndex = 0;

    /**
     * 请求的个数
     */
    public int pageSize = 0;

    /**
     * The setters are fed the fields' initial values, so a new request starts with a null baseReq
     * and zeros, which readFrom then passes as defaults for absent optional tags.
     */
    public GetUserChoiceTrendsReq() {
        setBaseReq(baseReq);
        setLastTime(lastTime);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
    }

    public GetUserChoiceTrendsReq(BaseReq baseReq, long lastTime, int pageIndex, int pageSize) {
        setBaseReq(baseReq);
        setLastTime(lastTime);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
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

        GetUserChoiceTrendsReq t = (GetUserChoiceTrendsReq) o;
        // Compares all four fields after an exact class check; lastTime, pageIndex and pageSize go
        // through JceUtil.equals as primitives.
        return (JceUtil.equals(baseReq, t.baseReq) && JceUtil.equals(lastTime, t.lastTime) && JceUtil.equals(pageIndex, t.pageIndex) && JceUtil.equals(pageSize, t.pageSize));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(baseReq, "baseReq");
        jd.display(lastTime, "lastTime");
        jd.display(pageIndex, "pageIndex");
        jd.display(pageSize, "pageSize");
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq),
            JceUtil.hashCode(lastTime),
            JceUtil.hashCode(pageIndex),
            JceUtil.hashCode(pageSize)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // true makes tag 0 required, unlike the response classes, which read their base object as
        // optional.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // For a fresh instance, a stream without tag 1 yields lastTime 0, the value passed in as
        // the default.
        setLastTime(_is.read(lastTime, 1, false));
        setPageIndex(_is.read(pageIndex, 2, false));
        setPageSize(_is.read(pageSize, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Every field is written on each call, in the same tag order that readFrom expects.
        _os.write(baseReq, 0);
        _os.write(lastTime, 1);
        _os.write(pageIndex, 2);
        _os.write(pageSize, 3);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserChoiceTrendsReq> CREATOR = new Parcelable.Creator<GetUserChoiceTrendsReq>() {
        @Override
        public GetUserChoiceTrendsReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] b = parcel.createByteArray();
            _is.wrap(b);
            GetUserChoiceTrendsReq result = new GetUserChoiceTrendsReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetUserChoiceTrendsReq[] newArray(int i) {
            return new GetUserChoiceTrendsReq[i];
        }
    };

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

    public String className() {
        return "oclive.GetUserChoiceTrendsReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetUserChoiceTrendsReq";
    }

    /**
     * Shared by all instances and created on the first readFrom call.
     */
    static BaseReq cache_baseReq;

}
