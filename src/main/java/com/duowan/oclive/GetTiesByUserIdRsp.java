/*
 * Holds a reply made of a BaseRsp under JCE tag 0 and a list of TieInfo under tag 1, and converts
 * it to and from JCE bytes and an Android Parcel. writeToParcel runs writeTo into a temporary
 * JceOutputStream and stores the result as one byte array. CREATOR reads that array back, wraps it
 * in a JceInputStream and fills a new instance through readFrom. Both paths use the same tag
 * numbers, so a tag changed in writeTo needs the same change in readFrom.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetTiesByUserIdRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Sample values handed to the reader in readFrom. Being static, they are built once on first
     * use and shared by every instance.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<TieInfo> cache_ties;
    public static final Parcelable.Creator<GetTiesByUserIdRsp> CREATOR = new Parcelable.Creator<GetTiesByUserIdRsp>() {
        // Reverses writeToParcel: the parcel must hold, at this position, the byte array written
        // there, which is decoded into a fresh instance.
        public GetTiesByUserIdRsp createFromParcel(Parcel parcel){
            byte[] b = parcel.createByteArray();

            JceInputStream s = new JceInputStream();
            s.wrap(b);

            GetTiesByUserIdRsp _t = new GetTiesByUserIdRsp();
            _t.readFrom(s);
            return _t;
        }

        public GetTiesByUserIdRsp[] newArray(int size){
            return new GetTiesByUserIdRsp[size];
        }
    };
    public BaseRsp baseRsp = null;
    public ArrayList<TieInfo> ties = null;

    public GetTiesByUserIdRsp() {
        setBaseRsp(this.baseRsp);
        setTies(this.ties);
    }
    
    public GetTiesByUserIdRsp(BaseRsp baseRsp, ArrayList<TieInfo> ties) {
        setBaseRsp(baseRsp);
        setTies(ties);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetTiesByUserIdRsp t = (GetTiesByUserIdRsp) o;
        return JceUtil.equals(this.baseRsp, t.baseRsp)
                && JceUtil.equals(this.ties, t.ties);
    }

    public int hashCode() {
        // Combines the two field hashes in a fixed order, so instances equal under equals hash
        // alike; for field hashes 2 and 3 the result is 31 * (31 + 2) + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.ties)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares this instance's BaseRsp and
            // its ties list.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public void readFrom(JceInputStream _ios) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();       
        }
        setBaseRsp((BaseRsp)_ios.read(cache_baseRsp, 0, false));
        
        if (cache_ties == null) {
            // The sample list gets one TieInfo so the reader has an element to work from. Neither
            // tag is marked required.
            cache_ties = new ArrayList<TieInfo>();
            TieInfo _t = new TieInfo();
            cache_ties.add(_t);
        }
        setTies((ArrayList<TieInfo>)_ios.read(cache_ties, 1, false));
    }

    public void writeTo(JceOutputStream _ios) {
        // A null field is left out of the stream, not written as an empty value.
        if (this.baseRsp != null) {
            _ios.write(this.baseRsp, 0);
        }
        if (this.ties != null) {
            _ios.write(this.ties, 1);
        }
    }

    public void writeToParcel(Parcel _parcel, int flags){
    	JceOutputStream tmpOs = new JceOutputStream();
        this.writeTo(tmpOs);
        _parcel.writeByteArray(tmpOs.toByteArray());
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseRsp, "baseRsp");
        _ds.display(this.ties, "ties");
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<TieInfo> getTies() {
        return this.ties;
    }

    public void setTies(ArrayList<TieInfo> ties) {
        this.ties = ties;
    }

    public int describeContents(){
        // The parcel holds only plain bytes and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    public String className() {
        return "oclive.GetTiesByUserIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTiesByUserIdRsp";
    }
}
