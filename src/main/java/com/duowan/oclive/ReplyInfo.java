/*
 * Describes one reply to a comment, numbered 0 to 13 for the JCE encoding. It holds three long
 * ids, two OrganicCharacterInfo values, text and image strings, a long createTime, two int
 * counters, two lists and a ZoneAttachInfo. readFrom decodes the fields in number order, using
 * lazily built static templates for every struct and list field, and writeTo emits the same
 * numbers. Android parcels carry the writeTo output as one byte array, which CREATOR decodes
 * through readFrom on a fresh default instance. equals, hashCode and display cover the fourteen
 * fields in the same order, so any change to a field touches all five methods.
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

/**
 * 回复信息
 */
public class ReplyInfo extends JceStruct implements Cloneable, Parcelable{

    public long id = 0L;		
    public long cmtId = 0L;		
    public long beReplyId = 0L;		
    public OrganicCharacterInfo beOCInfo = null;		
    public OrganicCharacterInfo ocInfo = null;		
    public String content = "";		
    public long createTime = 0L;		
    public String imageUrl = "";		
    public String deviceInfo = "";		
    public int lightCounts = 0;		
    public int downCounts = 0;		
    public ArrayList<ImageInfo> imageList = null;		
    public ArrayList<LinkInfo> linkInfoList = null;		
    public ZoneAttachInfo identityInfo = null;		

    /**
     * Each setter receives the field's own initializer, so the default instance holds zeros, empty
     * strings, and null structs and lists. imageList and linkInfoList start as null, not as empty
     * lists.
     */
    public ReplyInfo() {
        setId(id);
        setCmtId(cmtId);
        setBeReplyId(beReplyId);
        setBeOCInfo(beOCInfo);
        setOcInfo(ocInfo);
        setContent(content);
        setCreateTime(createTime);
        setImageUrl(imageUrl);
        setDeviceInfo(deviceInfo);
        setLightCounts(lightCounts);
        setDownCounts(downCounts);
        setImageList(imageList);
        setLinkInfoList(linkInfoList);
        setIdentityInfo(identityInfo);
    }
    
    /**
     * Takes fourteen arguments in field-number order. The lists and all struct arguments are
     * stored by reference, so later changes to the caller's lists show up in this reply.
     */
    public ReplyInfo(long id, long cmtId, long beReplyId, OrganicCharacterInfo beOCInfo, OrganicCharacterInfo ocInfo, String content, long createTime, String imageUrl, String deviceInfo, int lightCounts, int downCounts, ArrayList<ImageInfo> imageList, ArrayList<LinkInfo> linkInfoList, ZoneAttachInfo identityInfo) {
        setId(id);
        setCmtId(cmtId);
        setBeReplyId(beReplyId);
        setBeOCInfo(beOCInfo);
        setOcInfo(ocInfo);
        setContent(content);
        setCreateTime(createTime);
        setImageUrl(imageUrl);
        setDeviceInfo(deviceInfo);
        setLightCounts(lightCounts);
        setDownCounts(downCounts);
        setImageList(imageList);
        setLinkInfoList(linkInfoList);
        setIdentityInfo(identityInfo);
    }
    
    /**
     * Falls back to null, without throwing, when super.clone raises CloneNotSupportedException.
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
        return "oclive.ReplyInfo";
    }           
    public String fullClassName() {
        return "com.duowan.oclive.ReplyInfo";
    }           
       
     public void display(StringBuilder _os, int _level) {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(cmtId, "cmtId");
        _ds.display(beReplyId, "beReplyId");
        _ds.display(beOCInfo, "beOCInfo");
        _ds.display(ocInfo, "ocInfo");
        _ds.display(content, "content");
        _ds.display(createTime, "createTime");
        _ds.display(imageUrl, "imageUrl");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(lightCounts, "lightCounts");
        _ds.display(downCounts, "downCounts");
        _ds.display(imageList, "imageList");
        _ds.display(linkInfoList, "linkInfoList");
        _ds.display(identityInfo, "identityInfo");
    }

   /**
    * Requires the exact same class, then compares the fourteen fields in field-number order
    * through JceUtil.equals, including the two lists.
    */
   public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ReplyInfo t = (ReplyInfo) o;
        return JceUtil.equals(id, t.id) && 		
               JceUtil.equals(cmtId, t.cmtId) && 		
               JceUtil.equals(beReplyId, t.beReplyId) && 		
               JceUtil.equals(beOCInfo, t.beOCInfo) && 		
               JceUtil.equals(ocInfo, t.ocInfo) && 		
               JceUtil.equals(content, t.content) && 		
               JceUtil.equals(createTime, t.createTime) && 		
               JceUtil.equals(imageUrl, t.imageUrl) && 		
               JceUtil.equals(deviceInfo, t.deviceInfo) && 		
               JceUtil.equals(lightCounts, t.lightCounts) && 		
               JceUtil.equals(downCounts, t.downCounts) && 		
               JceUtil.equals(imageList, t.imageList) && 		
               JceUtil.equals(linkInfoList, t.linkInfoList) && 		
               JceUtil.equals(identityInfo, t.identityInfo);		
    }

    @Override
    public int hashCode() {
        // Slot i holds the hash of field number i, so a[11] and a[12] are the two lists.
        // Arrays.hashCode then folds the fourteen ints into one value.
        int[] a = new int[14];
                    a[ 0] = JceUtil.hashCode(id); 
            a[ 1] = JceUtil.hashCode(cmtId); 
            a[ 2] = JceUtil.hashCode(beReplyId); 
            a[ 3] = JceUtil.hashCode(beOCInfo); 
            a[ 4] = JceUtil.hashCode(ocInfo); 
            a[ 5] = JceUtil.hashCode(content); 
            a[ 6] = JceUtil.hashCode(createTime); 
            a[ 7] = JceUtil.hashCode(imageUrl); 
            a[ 8] = JceUtil.hashCode(deviceInfo); 
            a[ 9] = JceUtil.hashCode(lightCounts); 
            a[ 10] = JceUtil.hashCode(downCounts); 
            a[ 11] = JceUtil.hashCode(imageList); 
            a[ 12] = JceUtil.hashCode(linkInfoList); 
            a[ 13] = JceUtil.hashCode(identityInfo); 
                return Arrays.hashCode(a);
    }
    
   
    public int describeContents() {
        return 0;
    }
	
	 /**
	  * The parcel gets only the JCE bytes from writeTo. A field that writeTo skips, such as a null
	  * list, arrives as whatever readFrom yields for an absent number.
	  */
	 public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _data = _os.toByteArray();
		parcel.writeByteArray(_data);
	}
	
	public static final Parcelable.Creator<ReplyInfo> CREATOR = new Parcelable.Creator<ReplyInfo>() {
	    // Decodes into a new default instance, so any number missing from the bytes is read
	    // against the constructor's initial values.
	    public ReplyInfo createFromParcel(Parcel parcel) {
		  byte[] _data = parcel.createByteArray();
	      JceInputStream _is = new JceInputStream(); 
	      _is.wrap(_data);
	      ReplyInfo _t = new ReplyInfo();
	      _t.readFrom(_is);
	      return _t;
	    }
	
	    public ReplyInfo[] newArray(int size) {
	      return new ReplyInfo[size];
	    }
	  };
   	 
	/**
	 * Five templates, one per struct or list field, are created on the first readFrom and shared
	 * by every ReplyInfo. beOCInfo and ocInfo keep separate templates even though they share a
	 * type.
	 */
	static OrganicCharacterInfo cache_beOCInfo;
	  
	static OrganicCharacterInfo cache_ocInfo;
	  
	/**
	 * After the first readFrom these lists hold one element each, and nothing in this class adds
	 * to them or clears them afterwards.
	 */
	static ArrayList<ImageInfo> cache_imageList;
	  
	static ArrayList<LinkInfo> cache_linkInfoList;
	  
	static ZoneAttachInfo cache_identityInfo;
	    
    public long getId() {
        return id;
    }

	public void setId(long value) {
        this.id = value;
    }    
        
    public long getCmtId() {
        return cmtId;
    }

	public void setCmtId(long value) {
        this.cmtId = value;
    }    
        
    public long getBeReplyId() {
        return beReplyId;
    }

	public void setBeReplyId(long value) {
        this.beReplyId = value;
    }    
        
    public OrganicCharacterInfo getBeOCInfo() {
        return beOCInfo;
    }

	public void setBeOCInfo(OrganicCharacterInfo value) {
        this.beOCInfo = value;
    }    
        
    public OrganicCharacterInfo getOcInfo() {
        return ocInfo;
    }

	public void setOcInfo(OrganicCharacterInfo value) {
        this.ocInfo = value;
    }    
        
    public String getContent() {
        return content;
    }

	public void setContent(String value) {
        this.content = value;
    }    
        
    public long getCreateTime() {
        return createTime;
    }

	public void setCreateTime(long value) {
        this.createTime = value;
    }    
        
    public String getImageUrl() {
        return imageUrl;
    }

	public void setImageUrl(String value) {
        this.imageUrl = value;
    }    
        
    public String getDeviceInfo() {
        return deviceInfo;
    }

	public void setDeviceInfo(String value) {
        this.deviceInfo = value;
    }    
        
    public int getLightCounts() {
        return lightCounts;
    }

	public void setLightCounts(int value) {
        this.lightCounts = value;
    }    
        
    public int getDownCounts() {
        return downCounts;
    }

	public void setDownCounts(int value) {
        this.downCounts = value;
    }    
        
    /**
     * Returns the stored list itself, so a caller that modifies it changes this reply and its next
     * encoding.
     */
    public ArrayList<ImageInfo> getImageList() {
        return imageList;
    }

	public void setImageList(ArrayList<ImageInfo> value) {
        this.imageList = value;
    }    
        
    public ArrayList<LinkInfo> getLinkInfoList() {
        return linkInfoList;
    }

	public void setLinkInfoList(ArrayList<LinkInfo> value) {
        this.linkInfoList = value;
    }    
        
    public ZoneAttachInfo getIdentityInfo() {
        return identityInfo;
    }

	public void setIdentityInfo(ZoneAttachInfo value) {
        this.identityInfo = value;
    }    
    public void readFrom(JceInputStream _is) {   
    	// Numbers 0, 1 and 2 are read with the flag true, and every later field uses false, so id,
    	// cmtId and beReplyId are the only fields flagged.
    	setId(_is.read(id, 0, true));
		setCmtId(_is.read(cmtId, 1, true));
		setBeReplyId(_is.read(beReplyId, 2, true));
		if (null == cache_beOCInfo) {
			cache_beOCInfo = new OrganicCharacterInfo();
		}
		setBeOCInfo((OrganicCharacterInfo) _is.read(cache_beOCInfo, 3, false));
		if (null == cache_ocInfo) {
			cache_ocInfo = new OrganicCharacterInfo();
		}
		setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 4, false));
		// Strings are read by number alone, while primitive reads also take the current field
		// value.
		setContent(_is.readString(5, false));
		setCreateTime(_is.read(createTime, 6, false));
		setImageUrl(_is.readString(7, false));
		setDeviceInfo(_is.readString(8, false));
		setLightCounts(_is.read(lightCounts, 9, false));
		setDownCounts(_is.read(downCounts, 10, false));
		// the single prototype element tells the stream which element type to decode
		if (null == cache_imageList) {
			cache_imageList = new ArrayList<ImageInfo>();
			ImageInfo imageInfo = new ImageInfo();
			cache_imageList.add(imageInfo);
		}
		// The list stored is whatever read returns for number 11; the one-element template is only
		// passed in.
		setImageList((ArrayList<ImageInfo>) _is.read(cache_imageList, 11, false));
		if (null == cache_linkInfoList) {
			cache_linkInfoList = new ArrayList<LinkInfo>();
			LinkInfo linkInfo = new LinkInfo();
			cache_linkInfoList.add(linkInfo);
		}
		// Same pattern as number 11, with its own LinkInfo template, so the two lists never share
		// a cache.
		setLinkInfoList((ArrayList<LinkInfo>) _is.read(cache_linkInfoList, 12, false));
		if (null == cache_identityInfo) {
			cache_identityInfo = new ZoneAttachInfo();
		}
		// identityInfo is the last field read, and its number 13 matches the final write in
		// writeTo.
		setIdentityInfo((ZoneAttachInfo) _is.read(cache_identityInfo, 13, false));
    }

    /**
     * id, cmtId, beReplyId, createTime, lightCounts and downCounts are always written. Reference
     * fields are skipped when null. An empty list still goes through _os.write, but a null list leaves
     * number 11 or 12 absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        _os.write(cmtId, 1);
        _os.write(beReplyId, 2);
        if (null != beOCInfo) {
			_os.write(beOCInfo, 3);
		}
        if (null != ocInfo) {
			_os.write(ocInfo, 4);
		}
        if (null != content) {
			_os.write(content, 5);
		}
        _os.write(createTime, 6);
        if (null != imageUrl) {
			_os.write(imageUrl, 7);
		}
        if (null != deviceInfo) {
			_os.write(deviceInfo, 8);
		}
        _os.write(lightCounts, 9);
        _os.write(downCounts, 10);
        if (null != imageList) {
			_os.write(imageList, 11);
		}
        if (null != linkInfoList) {
			_os.write(linkInfoList, 12);
		}
        if (null != identityInfo) {
			_os.write(identityInfo, 13);
		}
    }

}
