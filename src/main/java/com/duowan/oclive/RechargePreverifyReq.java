/*
 * Holds a request that pairs a BaseReq with a long ocId, and converts it to and from the JCE byte
 * encoding and Android parcels. writeTo emits field 0 and then field 1, and readFrom reads them
 * back by the same numbers, so the two methods must change together. writeToParcel wraps the
 * writeTo bytes in a single byte array, and CREATOR reverses that by running readFrom on a fresh
 * default instance. readFrom creates a static BaseReq on first use, and every instance shares it.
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
 * 支付验证请求
 */
public class RechargePreverifyReq extends JceStruct implements Cloneable, Parcelable{

    public BaseReq baseReq = null;		
    public long ocId = 0L;		

    public RechargePreverifyReq() {
        setBaseReq(baseReq);
        setOcId(ocId);
    }
    
    public RechargePreverifyReq(BaseReq baseReq, long ocId) {
        setBaseReq(baseReq);
        setOcId(ocId);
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
        return "oclive.RechargePreverifyReq";
    }           
    public String fullClassName() {
        return "com.duowan.oclive.RechargePreverifyReq";
    }           
       
     public void display(StringBuilder _os, int _level) {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(ocId, "ocId");
    }

   /**
    * Uses getClass rather than instanceof, so an instance of a subclass never equals a
    * RechargePreverifyReq.
    */
   public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RechargePreverifyReq t = (RechargePreverifyReq) o;
        return JceUtil.equals(baseReq, t.baseReq) && 		
               JceUtil.equals(ocId, t.ocId);		
    }

    @Override
    public int hashCode() {
        // The slot order follows the field numbers, and a field added to equals must also get a
        // slot here.
        int[] a = new int[2];
                    a[ 0] = JceUtil.hashCode(baseReq); 
            a[ 1] = JceUtil.hashCode(ocId); 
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
	
	public static final Parcelable.Creator<RechargePreverifyReq> CREATOR = new Parcelable.Creator<RechargePreverifyReq>() {
	    public RechargePreverifyReq createFromParcel(Parcel parcel) {
		  byte[] _data = parcel.createByteArray();
	      JceInputStream _is = new JceInputStream(); 
	      _is.wrap(_data);
	      RechargePreverifyReq _t = new RechargePreverifyReq();
	      _t.readFrom(_is);
	      return _t;
	    }
	
	    public RechargePreverifyReq[] newArray(int size) {
	      return new RechargePreverifyReq[size];
	    }
	  };
   	 
	/**
	 * Stays null until the first readFrom, then serves as the BaseReq template for every later
	 * read by any instance.
	 */
	static BaseReq cache_baseReq;
	    
    public BaseReq getBaseReq() {
        return baseReq;
    }

	public void setBaseReq(BaseReq value) {
        this.baseReq = value;
    }    
        
    public long getOcId() {
        return ocId;
    }

	public void setOcId(long value) {
        this.ocId = value;
    }    
    public void readFrom(JceInputStream _is) {   
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
    	// Field 0 is read with the flag true, while ocId at field 1 uses false. The cache is only
    	// passed in, and baseReq takes the object that read returns.
    	setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		setOcId(_is.read(ocId, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
        _os.write(ocId, 1);
    }

}
