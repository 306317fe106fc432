/*
 * Holds a request made of a BaseReq under JCE tag 0 and a long publishLogId under tag 1, and
 * converts it to and from JCE bytes and an Android Parcel. writeToParcel serializes through
 * writeTo into one byte array, and CREATOR decodes such an array into a new instance through
 * readFrom. The two methods must therefore agree on tag numbers and field types.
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

public class GetTrendInfoReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Shared sample for decoding tag 0, built on the first readFrom and reused by all later reads.
     */
    static BaseReq cache_baseReq;
    public static final Parcelable.Creator<GetTrendInfoReq> CREATOR = new Parcelable.Creator<GetTrendInfoReq>() {
        public GetTrendInfoReq createFromParcel(Parcel parcel){
            byte[] b = parcel.createByteArray();

            JceInputStream s = new JceInputStream();
            s.wrap(b);

            // A fresh instance starts with publishLogId 0, which readFrom keeps when tag 1 is
            // missing.
            GetTrendInfoReq _t = new GetTrendInfoReq();
            _t.readFrom(s);
            return _t;
        }

        public GetTrendInfoReq[] newArray(int size){
            return new GetTrendInfoReq[size];
        }
    };
    public BaseReq baseReq = null;
    public long publishLogId = 0;

    public GetTrendInfoReq() {
        setBaseReq(this.baseReq);
        setPublishLogId(this.publishLogId);
    }
    
    public GetTrendInfoReq(BaseReq baseReq, long publishLogId) {
        setBaseReq(baseReq);
        setPublishLogId(publishLogId);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetTrendInfoReq t = (GetTrendInfoReq) o;
        return JceUtil.equals(this.baseReq, t.baseReq)
                && JceUtil.equals(this.publishLogId, t.publishLogId);
    }

    public int hashCode() {
        // Field hashes combine in field order; with field hashes 4 and 5 the result is 31 * (31 +
        // 4) + 5 = 1090.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.publishLogId)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone refers to the same BaseReq object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public void readFrom(JceInputStream _ios) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();       
        }
        // Tag 0 is read as required, so the reader treats bytes without it as an error. Tag 1 is
        // optional and the current publishLogId is passed in as the value to fall back on.
        setBaseReq((BaseReq)_ios.read(cache_baseReq, 0, true));
        setPublishLogId(_ios.read(this.publishLogId, 1, false));
    }

    public void writeTo(JceOutputStream _ios) {
        // Both fields are written on every call, with no null check and even when publishLogId is
        // 0.
        _ios.write(this.baseReq, 0);
        _ios.write(this.publishLogId, 1);
    }

    public void writeToParcel(Parcel _parcel, int flags){
    	JceOutputStream tmpOs = new JceOutputStream();
        this.writeTo(tmpOs);
        _parcel.writeByteArray(tmpOs.toByteArray());
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.publishLogId, "publishLogId");
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getPublishLogId() {
        return this.publishLogId;
    }

    public void setPublishLogId(long publishLogId) {
        this.publishLogId = publishLogId;
    }

    public int describeContents(){
        // Only plain bytes go into the parcel, so no file descriptor flag is reported.
        return 0;
    }

    public String className() {
        // The short name drops the com.duowan prefix that fullClassName keeps.
        return "oclive.GetTrendInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTrendInfoReq";
    }
}
