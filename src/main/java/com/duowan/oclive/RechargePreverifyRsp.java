/*
 * Holds a response that carries one BaseRsp, and converts it to and from the JCE byte encoding and
 * Android parcels. writeTo and readFrom both use field number 0. writeToParcel stores the writeTo
 * bytes as a single byte array, and CREATOR decodes them into a default instance through readFrom.
 * A static BaseRsp is created on the first read, shared by all instances, and passed to the stream
 * as the template.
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
 * 支付验证返回包
 */
public class RechargePreverifyRsp extends JceStruct implements Cloneable, Parcelable{

    public BaseRsp baseRsp = null;		

    public RechargePreverifyRsp() {
        setBaseRsp(baseRsp);
    }
    
    public RechargePreverifyRsp(BaseRsp baseRsp) {
        setBaseRsp(baseRsp);
    }
    
    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    public String className() {
        return "oclive.RechargePreverifyRsp";
    }           
    public String fullClassName() {
        return "com.duowan.oclive.RechargePreverifyRsp";
    }           
       
     public void display(StringBuilder _os, int _level) {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
    }

   /**
    * Requires the exact same class, so a subclass instance is never equal; the single field is
    * then compared through JceUtil.equals.
    */
   public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RechargePreverifyRsp t = (RechargePreverifyRsp) o;
        return JceUtil.equals(baseRsp, t.baseRsp);		
    }

    @Override
    public int hashCode() {
        // A one-slot array keeps the same Arrays.hashCode scheme that the multi-field structs use,
        // so extra fields would only add slots.
        int[] a = new int[1];
                    a[ 0] = JceUtil.hashCode(baseRsp); 
                return Arrays.hashCode(a);
    }
    
   
    public int describeContents() {
        return 0;
    }
	
	 public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _data = _os.toByteArray();
		parcel.writeByteArray(_data);
	}
	
	public static final Parcelable.Creator<RechargePreverifyRsp> CREATOR = new Parcelable.Creator<RechargePreverifyRsp>() {
	    public RechargePreverifyRsp createFromParcel(Parcel parcel) {
		  byte[] _data = parcel.createByteArray();
	      JceInputStream _is = new JceInputStream(); 
	      _is.wrap(_data);
	      RechargePreverifyRsp _t = new RechargePreverifyRsp();
	      _t.readFrom(_is);
	      return _t;
	    }
	
	    public RechargePreverifyRsp[] newArray(int size) {
	      return new RechargePreverifyRsp[size];
	    }
	  };
   	 
	/**
	 * Created by the first readFrom and then reused by every instance as the template passed to
	 * the stream.
	 */
	static BaseRsp cache_baseRsp;
	    
    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

	public void setBaseRsp(BaseRsp value) {
        this.baseRsp = value;
    }    
    public void readFrom(JceInputStream _is) {   
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
    	// Field 0 is read with the flag false here, whereas the request reads its field 0 with
    	// true.
    	setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
    	// A null baseRsp writes nothing for field 0, so such a response still goes through writeTo
    	// without touching the stream.
    	if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
    }

}
