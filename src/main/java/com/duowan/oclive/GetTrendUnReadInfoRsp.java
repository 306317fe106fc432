/*
 * Holds a reply made of a BaseRsp under JCE tag 0 and an int unReadTrend under tag 1, and converts
 * it to and from JCE bytes and an Android Parcel. writeToParcel runs writeTo into a temporary
 * stream and stores the bytes as one array. CREATOR wraps such an array in a JceInputStream and
 * fills a new instance through readFrom. The tags used in writeTo and readFrom must stay the same
 * for the round trip to work.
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

public class GetTrendUnReadInfoRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Static sample for decoding tag 0, created on the first readFrom and then shared by all
     * instances.
     */
    static BaseRsp cache_baseRsp;
    public static final Parcelable.Creator<GetTrendUnReadInfoRsp> CREATOR = new Parcelable.Creator<GetTrendUnReadInfoRsp>() {
        public GetTrendUnReadInfoRsp createFromParcel(Parcel parcel){
            byte[] b = parcel.createByteArray();

            JceInputStream s = new JceInputStream();
            s.wrap(b);

            // On a fresh instance unReadTrend is 0, and it stays 0 if tag 1 is absent.
            GetTrendUnReadInfoRsp _t = new GetTrendUnReadInfoRsp();
            _t.readFrom(s);
            return _t;
        }

        public GetTrendUnReadInfoRsp[] newArray(int size){
            return new GetTrendUnReadInfoRsp[size];
        }
    };
    public BaseRsp baseRsp = null;
    public int unReadTrend = 0;

    public GetTrendUnReadInfoRsp() {
        setBaseRsp(this.baseRsp);
        setUnReadTrend(this.unReadTrend);
    }
    
    public GetTrendUnReadInfoRsp(BaseRsp baseRsp, int unReadTrend) {
        setBaseRsp(baseRsp);
        setUnReadTrend(unReadTrend);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetTrendUnReadInfoRsp t = (GetTrendUnReadInfoRsp) o;
        return JceUtil.equals(this.baseRsp, t.baseRsp)
                && JceUtil.equals(this.unReadTrend, t.unReadTrend);
    }

    public int hashCode() {
        // Field hashes fold in order; hashes 3 and 0 give 31 * (31 + 3) + 0 = 1054.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.unReadTrend)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the int and shares the BaseRsp reference with this instance.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public void readFrom(JceInputStream _ios) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();       
        }
        // Both tags are optional. For tag 1 the current unReadTrend is passed in as the fallback
        // value.
        setBaseRsp((BaseRsp)_ios.read(cache_baseRsp, 0, false));
        setUnReadTrend(_ios.read(this.unReadTrend, 1, false));
    }

    public void writeTo(JceOutputStream _ios) {
        // Only baseRsp is guarded, since it can be null; unReadTrend is an int and is always
        // written, even when it is 0.
        if (this.baseRsp != null) {
            _ios.write(this.baseRsp, 0);
        }
        _ios.write(this.unReadTrend, 1);
    }

    public void writeToParcel(Parcel _parcel, int flags){
    	// The parcel stores the JCE bytes as one array, the form that CREATOR reads back.
    	JceOutputStream tmpOs = new JceOutputStream();
        this.writeTo(tmpOs);
        _parcel.writeByteArray(tmpOs.toByteArray());
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseRsp, "baseRsp");
        _ds.display(this.unReadTrend, "unReadTrend");
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public int getUnReadTrend() {
        return this.unReadTrend;
    }

    public void setUnReadTrend(int unReadTrend) {
        this.unReadTrend = unReadTrend;
    }

    public int describeContents(){
        // Only plain bytes go into the parcel, so no file descriptor flag is reported.
        return 0;
    }

    public String className() {
        // The short name drops the com.duowan prefix that fullClassName keeps.
        return "oclive.GetTrendUnReadInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTrendUnReadInfoRsp";
    }
}
