/*
 * Carries one recommendation entry, made of an ocId, two strings, a GradeInfo, an int status and a
 * SimpleUser, numbered 0 to 5 in that order for the JCE encoding. writeTo emits the fields in
 * number order and skips any null reference, and readFrom reads the same numbers with the flag
 * false for every field. The Parcelable path reuses this encoding: writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR feeds them to readFrom on a default instance. Two
 * static template objects are created on the first read and shared by all instances.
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
 * 推荐信息
 */
public class RecommendInfo extends JceStruct implements Cloneable, Parcelable{

    public long ocId = 0L;		
    public String url = "";		
    public String nickName = "";		
    public GradeInfo gradeInfo = null;		
    public int status = 0;		
    public SimpleUser user = null;		

    /**
     * Runs each setter with the field's own initializer, so a new instance has ocId 0, empty
     * strings, status 0, and null gradeInfo and user.
     */
    public RecommendInfo() {
        setOcId(ocId);
        setUrl(url);
        setNickName(nickName);
        setGradeInfo(gradeInfo);
        setStatus(status);
        setUser(user);
    }
    
    /**
     * The setters store the given references directly, so the caller's GradeInfo and SimpleUser
     * objects become part of this instance.
     */
    public RecommendInfo(long ocId, String url, String nickName, GradeInfo gradeInfo, int status, SimpleUser user) {
        setOcId(ocId);
        setUrl(url);
        setNickName(nickName);
        setGradeInfo(gradeInfo);
        setStatus(status);
        setUser(user);
    }
    
    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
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
        return "oclive.RecommendInfo";
    }           
    public String fullClassName() {
        return "com.duowan.oclive.RecommendInfo";
    }           
       
     public void display(StringBuilder _os, int _level) {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ocId, "ocId");
        _ds.display(url, "url");
        _ds.display(nickName, "nickName");
        _ds.display(gradeInfo, "gradeInfo");
        _ds.display(status, "status");
        _ds.display(user, "user");
    }

   /**
    * Requires an exact class match, then compares all six fields through JceUtil.equals in
    * field-number order.
    */
   public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RecommendInfo t = (RecommendInfo) o;
        return JceUtil.equals(ocId, t.ocId) && 		
               JceUtil.equals(url, t.url) && 		
               JceUtil.equals(nickName, t.nickName) && 		
               JceUtil.equals(gradeInfo, t.gradeInfo) && 		
               JceUtil.equals(status, t.status) && 		
               JceUtil.equals(user, t.user);		
    }

    @Override
    public int hashCode() {
        // Six slots, one per field in the order used by equals, are combined by Arrays.hashCode.
        // Adding a field means updating equals, hashCode, display, readFrom and writeTo together.
        int[] a = new int[6];
                    a[ 0] = JceUtil.hashCode(ocId); 
            a[ 1] = JceUtil.hashCode(url); 
            a[ 2] = JceUtil.hashCode(nickName); 
            a[ 3] = JceUtil.hashCode(gradeInfo); 
            a[ 4] = JceUtil.hashCode(status); 
            a[ 5] = JceUtil.hashCode(user); 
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
	
	public static final Parcelable.Creator<RecommendInfo> CREATOR = new Parcelable.Creator<RecommendInfo>() {
	    // Decodes into a new default instance, so each primitive read starts from the
	    // constructor's initial values.
	    public RecommendInfo createFromParcel(Parcel parcel) {
		  byte[] _data = parcel.createByteArray();
	      JceInputStream _is = new JceInputStream(); 
	      _is.wrap(_data);
	      RecommendInfo _t = new RecommendInfo();
	      _t.readFrom(_is);
	      return _t;
	    }
	
	    public RecommendInfo[] newArray(int size) {
	      return new RecommendInfo[size];
	    }
	  };
   	 
	/**
	 * Created on the first readFrom and shared by every instance as the templates passed to the
	 * stream.
	 */
	static GradeInfo cache_gradeInfo;
	  
	static SimpleUser cache_user;
	    
    public long getOcId() {
        return ocId;
    }

	public void setOcId(long value) {
        this.ocId = value;
    }    
        
    public String getUrl() {
        return url;
    }

	public void setUrl(String value) {
        this.url = value;
    }    
        
    public String getNickName() {
        return nickName;
    }

	public void setNickName(String value) {
        this.nickName = value;
    }    
        
    public GradeInfo getGradeInfo() {
        return gradeInfo;
    }

	public void setGradeInfo(GradeInfo value) {
        this.gradeInfo = value;
    }    
        
    public int getStatus() {
        return status;
    }

	public void setStatus(int value) {
        this.status = value;
    }    
        
    public SimpleUser getUser() {
        return user;
    }

	public void setUser(SimpleUser value) {
        this.user = value;
    }    
    public void readFrom(JceInputStream _is) {   
    	// Every field is read with the flag false, and each primitive read receives the current
    	// field value along with its number.
    	setOcId(_is.read(ocId, 0, false));
		setUrl(_is.readString(1, false));
		setNickName(_is.readString(2, false));
		if (null == cache_gradeInfo) {
			cache_gradeInfo = new GradeInfo();
		}
		setGradeInfo((GradeInfo) _is.read(cache_gradeInfo, 3, false));
		setStatus(_is.read(status, 4, false));
		if (null == cache_user) {
			cache_user = new SimpleUser();
		}
		setUser((SimpleUser) _is.read(cache_user, 5, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(ocId, 0);
        // ocId and status are always written, while url, nickName, gradeInfo and user are left out
        // when null. An empty string is not null, so it is still written.
        if (null != url) {
			_os.write(url, 1);
		}
        if (null != nickName) {
			_os.write(nickName, 2);
		}
        if (null != gradeInfo) {
			_os.write(gradeInfo, 3);
		}
        _os.write(status, 4);
        if (null != user) {
			_os.write(user, 5);
		}
    }

}
