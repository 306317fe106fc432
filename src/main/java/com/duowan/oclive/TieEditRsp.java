/*
 * Holds the reply to a post edit: a nested base response and the post title. writeTo encodes them
 * under JCE tags 0 and 1, and readFrom decodes them by the same tags. The Parcelable methods reuse
 * that encoding: they write the JCE bytes as one byte array and rebuild a new instance from them.
 * Tag numbers in writeTo and readFrom must therefore stay matched.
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
 * 编辑帖子响应
 */
public class TieEditRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public String tieTitle = "";

    /**
     * Each setter writes back the field's own initializer, so a new instance starts with baseRsp
     * null and tieTitle empty.
     */
    public TieEditRsp() {
        this.setBaseRsp(this.baseRsp);
        this.setTieTitle(this.tieTitle);
    }

    public TieEditRsp(BaseRsp baseRsp, String tieTitle) {
        this.setBaseRsp(baseRsp);
        this.setTieTitle(tieTitle);
    }

    public String className() {
        return "oclive.TieEditRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.TieEditRsp";
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Null fields are skipped, so their tag is absent from the output; for example, baseRsp
        // null and title "a" writes only tag 1.
        if (this.baseRsp != null) {
            jos.write(this.baseRsp, 0);
        }
        if (this.tieTitle != null) {
            jos.write(this.tieTitle, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.baseRsp, "baseRsp");
        jd.display(this.tieTitle, "tieTitle");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TieEditRsp other = (TieEditRsp) obj;
        return (JceUtil.equals(this.baseRsp, other.baseRsp))
            && (JceUtil.equals(this.tieTitle, other.tieTitle));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.tieTitle)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Shared class-wide template, created once on the first read and passed to the stream so
        // it knows which struct type to build for tag 0.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) jis.read(cache_baseRsp, 0, false));
        // Both tags are read as optional, so a stream missing either one does not fail here.
        this.setTieTitle(jis.readString(1, false));
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public String getTieTitle() {
        return this.tieTitle;
    }

    public void setTieTitle(String tieTitle) {
        this.tieTitle = tieTitle;
    }

    static BaseRsp cache_baseRsp = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The whole struct travels as one JCE byte array; flags are not used.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<TieEditRsp> CREATOR = new Creator<TieEditRsp>() {
        @Override
        public TieEditRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            // A fresh default instance is filled from the bytes, so decoding depends on readFrom
            // using the same tags writeTo used.
            TieEditRsp stu = new TieEditRsp();
            stu.readFrom(jis);
            return stu;
        }

        @Override
        public TieEditRsp[] newArray(int size) {
            return new TieEditRsp[size];
        }
    };
}
