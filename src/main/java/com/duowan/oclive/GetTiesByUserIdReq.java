/*
 * Holds one request message, made of a BaseReq header, three int fields and a long, and encodes it
 * to JCE tagged bytes and decodes it back at tags 0 through 4. The header is optional on both
 * sides: writeTo leaves out a null baseReq and readFrom does not require tag 0. The nested header
 * decodes through a static template shared by all instances. Parcelable support carries the same
 * encoded bytes.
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

public class GetTiesByUserIdReq extends JceStruct implements Cloneable,
        Parcelable {
    public BaseReq baseReq = null;
    public int type = 0;
    public int pageIndex = 0;
    public int pageSize = 0;
    public long userId = 0;

    /**
     * Applies the initial values through the setters, so a new instance has a null header and zero
     * numbers until readFrom or the setters change them.
     */
    public GetTiesByUserIdReq() {
        setBaseReq(baseReq);
        setType(type);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setUserId(userId);
    }

    @Override
    public Object clone() {
        // super.clone() copies fields shallowly, so the clone keeps the same BaseReq reference; a
        // thrown CloneNotSupportedException leads to null.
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
        disp.display(type, "type");
        disp.display(pageIndex, "pageIndex");
        disp.display(pageSize, "pageSize");
        disp.display(userId, "userId");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj)
            return true;
        if (pObj == null || this.getClass() != pObj.getClass())
            return false;
        GetTiesByUserIdReq other = (GetTiesByUserIdReq) pObj;
        return (JceUtil.equals(this.baseReq, other.baseReq)
                && JceUtil.equals(this.type, other.type)
                && JceUtil.equals(this.pageIndex, other.pageIndex)
                && JceUtil.equals(this.pageSize, other.pageSize) && JceUtil
                    .equals(this.userId, other.userId));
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

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Five slots in declaration order combined by Arrays.hashCode, covering exactly the fields
        // that equals compares.
        int[] _elements = new int[5];
        _elements[0] = JceUtil.hashCode(baseReq);
        _elements[1] = JceUtil.hashCode(type);
        _elements[2] = JceUtil.hashCode(pageIndex);
        _elements[3] = JceUtil.hashCode(pageSize);
        _elements[4] = JceUtil.hashCode(userId);
        int result = Arrays.hashCode(_elements);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Made on first use and kept for every later decode; it serves only as the type template
        // for tag 0.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // All five tags are optional here; each primitive read passes the current field value in
        // as its default.
        setBaseReq((BaseReq) jis.read(cache_baseReq, 0, false));
        setType(jis.read(type, 1, false));
        setPageIndex(jis.read(pageIndex, 2, false));
        setPageSize(jis.read(pageSize, 3, false));
        setUserId(jis.read(userId, 4, false));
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null header produces no tag 0 at all, which readFrom accepts because it reads tag 0 as
        // optional.
        if (baseReq != null) {
            jos.write(baseReq, 0);
        }
        // The four primitive fields are always written, at tags 1 to 4, the same numbers readFrom
        // reads.
        jos.write(type, 1);
        jos.write(pageIndex, 2);
        jos.write(pageSize, 3);
        jos.write(userId, 4);
    }

    public GetTiesByUserIdReq(BaseReq baseReq, int type, int pageIndex,
            int pageSize, long userId) {
        setBaseReq(baseReq);
        setType(type);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setUserId(userId);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel stores only the JCE encoding, as one byte array; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetTiesByUserIdReq> CREATOR = new Parcelable.Creator<GetTiesByUserIdReq>() {
        @Override
        public GetTiesByUserIdReq createFromParcel(Parcel parcel) {
            // Pulls back the array from writeToParcel and decodes it into a new default instance.
            byte[] dataArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(dataArray);
            GetTiesByUserIdReq msgToDisp = new GetTiesByUserIdReq();
            msgToDisp.readFrom(jis);
            return msgToDisp;
        }

        @Override
        public GetTiesByUserIdReq[] newArray(int size) {
            return new GetTiesByUserIdReq[size];
        }
    };

    public String className() {
        return "oclive.GetTiesByUserIdReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTiesByUserIdReq";
    }

}
