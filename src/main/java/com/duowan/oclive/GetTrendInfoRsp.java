/*
 * Holds a reply made of a BaseRsp under JCE tag 0 and an ObjectContent under tag 1, and converts
 * it to and from JCE bytes and an Android Parcel. writeToParcel runs writeTo into a temporary
 * stream and stores the bytes as one array. CREATOR wraps such an array in a JceInputStream and
 * fills a new instance through readFrom. Because both directions use the same tag numbers, a
 * change to one tag must be made in writeTo and readFrom together.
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

public class GetTrendInfoRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Static samples passed to the reader in readFrom; each is created once, on the first read
     * that needs it, and then shared by every instance.
     */
    static BaseRsp cache_baseRsp;
    static ObjectContent cache_obj;
    public static final Parcelable.Creator<GetTrendInfoRsp> CREATOR = new Parcelable.Creator<GetTrendInfoRsp>() {
        // Accepts only a parcel positioned at a byte array written by writeToParcel.
        public GetTrendInfoRsp createFromParcel(Parcel parcel){
            byte[] b = parcel.createByteArray();

            JceInputStream s = new JceInputStream();
            s.wrap(b);

            GetTrendInfoRsp _t = new GetTrendInfoRsp();
            _t.readFrom(s);
            return _t;
        }

        public GetTrendInfoRsp[] newArray(int size){
            return new GetTrendInfoRsp[size];
        }
    };
    public BaseRsp baseRsp = null;
    public ObjectContent obj = null;

    public GetTrendInfoRsp() {
        setBaseRsp(this.baseRsp);
        setObj(this.obj);
    }
    
    public GetTrendInfoRsp(BaseRsp baseRsp, ObjectContent obj) {
        setBaseRsp(baseRsp);
        setObj(obj);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetTrendInfoRsp t = (GetTrendInfoRsp) o;
        // Equality needs the same runtime class, so a subclass instance never equals a
        // GetTrendInfoRsp.
        return JceUtil.equals(this.baseRsp, t.baseRsp)
                && JceUtil.equals(this.obj, t.obj);
    }

    public int hashCode() {
        // Hashes combine in field order; field hashes 7 and 1 give 31 * (31 + 7) + 1 = 1179.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.obj)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone shares this instance's BaseRsp and ObjectContent.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public void readFrom(JceInputStream _ios) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();       
        }
        // Both tags are read as optional, so a reply carrying only one of them still decodes
        // without a required-field error.
        setBaseRsp((BaseRsp)_ios.read(cache_baseRsp, 0, false));
        
        if (cache_obj == null) {
            cache_obj = new ObjectContent();       
        }
        setObj((ObjectContent)_ios.read(cache_obj, 1, false));
    }

    public void writeTo(JceOutputStream _ios) {
        // Null fields are skipped rather than written, so only present fields reach the stream.
        if (this.baseRsp != null) {
            _ios.write(this.baseRsp, 0);
        }
        if (this.obj != null) {
            _ios.write(this.obj, 1);
        }
    }

    public void writeToParcel(Parcel _parcel, int flags){
    	// The parcel stores the JCE bytes as a single array, the form that CREATOR expects to read
    	// back.
    	JceOutputStream tmpOs = new JceOutputStream();
        this.writeTo(tmpOs);
        _parcel.writeByteArray(tmpOs.toByteArray());
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseRsp, "baseRsp");
        // Each field is printed under its own name at the given indent level.
        _ds.display(this.obj, "obj");
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ObjectContent getObj() {
        return this.obj;
    }

    public void setObj(ObjectContent obj) {
        this.obj = obj;
    }

    public int describeContents(){
        return 0;
    }

    public String className() {
        // The short name drops the com.duowan prefix that fullClassName keeps.
        return "oclive.GetTrendInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTrendInfoRsp";
    }
}
