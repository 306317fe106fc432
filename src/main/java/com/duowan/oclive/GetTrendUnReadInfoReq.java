/*
 * Holds a request made of a BaseReq under JCE tag 0, a long lastTime under tag 1 and a long ocId
 * under tag 2, and converts it to and from JCE bytes and an Android Parcel. writeToParcel
 * serializes through writeTo into one byte array, and CREATOR turns such an array back into a new
 * instance through readFrom. Field order and tag numbers must match in both methods, and in
 * equals, hashCode and display as well if those should keep covering every field.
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

public class GetTrendUnReadInfoReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Shared sample for decoding tag 0, built on the first readFrom and reused by all later reads.
     */
    static BaseReq cache_baseReq;
    public static final Parcelable.Creator<GetTrendUnReadInfoReq> CREATOR = new Parcelable.Creator<GetTrendUnReadInfoReq>() {
        public GetTrendUnReadInfoReq createFromParcel(Parcel parcel){
            byte[] b = parcel.createByteArray();

            JceInputStream s = new JceInputStream();
            s.wrap(b);

            // A fresh instance starts with lastTime and ocId at 0, so these are the values kept
            // when tags 1 or 2 are missing.
            GetTrendUnReadInfoReq _t = new GetTrendUnReadInfoReq();
            _t.readFrom(s);
            return _t;
        }

        public GetTrendUnReadInfoReq[] newArray(int size){
            return new GetTrendUnReadInfoReq[size];
        }
    };
    public BaseReq baseReq = null;
    public long lastTime = 0;
    public long ocId = 0;

    public GetTrendUnReadInfoReq() {
        setBaseReq(this.baseReq);
        setLastTime(this.lastTime);
        setOcId(this.ocId);
    }
    
    public GetTrendUnReadInfoReq(BaseReq baseReq, long lastTime, long ocId) {
        setBaseReq(baseReq);
        setLastTime(lastTime);
        setOcId(ocId);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetTrendUnReadInfoReq t = (GetTrendUnReadInfoReq) o;
        // Requests are equal only when they have the same class and all three fields match.
        return JceUtil.equals(this.baseReq, t.baseReq)
                && JceUtil.equals(this.lastTime, t.lastTime) && JceUtil.equals(this.ocId, t.ocId);
    }

    public int hashCode() {
        // Three field hashes fold in order; field hashes 1, 2 and 3 give 31 * (31 * (31 + 1) + 2)
        // + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.lastTime), JceUtil.hashCode(this.ocId)});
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
        // Tag 0 is required and the reader treats its absence as an error. Tags 1 and 2 are
        // optional, and each read passes in the current field value as the fallback.
        setBaseReq((BaseReq)_ios.read(cache_baseReq, 0, true));
        setLastTime(_ios.read(this.lastTime, 1, false));
        setOcId(_ios.read(this.ocId, 2, false));
    }

    public void writeTo(JceOutputStream _ios) {
        // All three fields are written on every call, with no null check on baseReq and even when
        // a long is 0.
        _ios.write(this.baseReq, 0);
        _ios.write(this.lastTime, 1);
        _ios.write(this.ocId, 2);
    }

    public void writeToParcel(Parcel _parcel, int flags){
    	JceOutputStream tmpOs = new JceOutputStream();
        this.writeTo(tmpOs);
        _parcel.writeByteArray(tmpOs.toByteArray());
    }
    
    public void display(StringBuilder _os, int _level) {
        // The output lists the fields in tag order, each under its name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.lastTime, "lastTime");
        _ds.display(this.ocId, "ocId");
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getOcId() {
        return this.ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    /**
     * Only plain bytes go into the parcel, so no file descriptor flag is reported.
     */
    public int describeContents(){
        return 0;
    }

    /**
     * The short name drops the com.duowan prefix that fullClassName keeps.
     */
    public String className() {
        return "oclive.GetTrendUnReadInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTrendUnReadInfoReq";
    }
}
