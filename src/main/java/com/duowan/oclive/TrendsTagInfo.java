/*
 * Holds a tag record with the same five fields and the same tag numbers 0 to 4 as TieTagInfo, and
 * encodes and decodes it through the JCE streams. Because equals checks getClass, an instance of
 * this class and a TieTagInfo holding identical values are still unequal. The Parcel round trip
 * writes the encoded bytes with writeTo and reads them back by building a default object and
 * calling readFrom. A change to any tag number must therefore be made in both methods.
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
 * 动态标签
 * 
 *
 */
public class TrendsTagInfo extends JceStruct implements Cloneable, android.os.Parcelable{

	/**
	 * Shared template for decoding the icon at tag 2; readFrom creates it the first time it finds
	 * the field null.
	 */
	static MiniImageInfo cacheTagIconInfo;
	
	/**
	 * 标签ID
	 */
	public long id = 0L;
	
	/**
	 * 标签名字
	 */
	public String tagName = "";
	
	/**
	 * 标签图标
	 */
	public MiniImageInfo tagIconInfo = null;
	
	/**
	 * 标签类型
	 */
	public int tagType = 0;
	
	/**
	 * 标签简介
	 */
	public String tagBrief = "";
	
	/**
	 * Reassigns each field its initializer value, so a default instance has id 0, type 0, empty
	 * strings and no icon.
	 */
	public TrendsTagInfo() {
		setId(id);
		setTagName(tagName);
		setTagIconInfo(tagIconInfo);
		setTagType(tagType);
		setTagBrief(tagBrief);
	}
	
	/**
	 * Shallow: the copy and the original share one MiniImageInfo, so a change to the icon's
	 * contents made through either shows in both.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	
	/**
	 * 显示
	 * @param sb
	 * @param level
	 */
	public void display(StringBuilder sb, int level) {
		// Emits the fields in tag order under their field names.
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(id, "id");
		_ds.display(tagName, "tagName");
		_ds.display(tagIconInfo, "tagIconInfo");
		_ds.display(tagType, "tagType");
		_ds.display(tagBrief, "tagBrief");
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		TrendsTagInfo t = (TrendsTagInfo) o;
		if (!JceUtil.equals(id, t.id)) {
			return false;
		}
		if (!JceUtil.equals(tagName, t.tagName)) {
			return false;
		}
		if (!JceUtil.equals(tagIconInfo, t.tagIconInfo)) {
			return false;
		}
		if (!JceUtil.equals(tagType, t.tagType)) {
			return false;
		}
		if (!JceUtil.equals(tagBrief, t.tagBrief)) {
			return false;
		}
		return true;
	}
	
	public long getId() {
		return id;
	}
	
	public String getTagBrief() {
		return tagBrief;
	}
	
	public MiniImageInfo getTagIconInfo() {
		return tagIconInfo;
	}
	
	public String getTagName() {
		return tagName;
	}
	
	public int getTagType() {
		return tagType;
	}
	
	/**
	 * Arrays.hashCode weights the hash of field i by 31 to the power 4-i and adds 31 to the 5th
	 * for the starting 1. Int overflow wraps silently.
	 */
	public int hashCode() {
		int[] v = new int[5];
		v[0] = JceUtil.hashCode(id);
		v[1] = JceUtil.hashCode(tagName);
		v[2] = JceUtil.hashCode(tagIconInfo);
		v[3] = JceUtil.hashCode(tagType);
		v[4] = JceUtil.hashCode(tagBrief);
		return Arrays.hashCode(v);
	}
	
	/**
	 * 通过JceInputStream读取对象,此对象为 TrendsTagInfo
	 * @param _is InputStream
	 */
	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as required while tags 1 to 4 are optional; the numeric reads hand over
		// the field's current value as the stream's default.
		setId(_is.read(id, 0, true));
		setTagName(_is.readString(1, false));
		if (null == cacheTagIconInfo) {
			cacheTagIconInfo = new MiniImageInfo();
		}
		setTagIconInfo((MiniImageInfo)	_is.read(cacheTagIconInfo, 2, false));
		setTagType(_is.read(tagType, 3, false));
		setTagBrief(_is.readString(4, false));
	}
	
	public void setId(long id) {
		this.id = id;
	}

	public void setTagBrief(String tagBrief) {
		this.tagBrief = tagBrief;
	}

	public void setTagIconInfo(MiniImageInfo tagIconInfo) {
		this.tagIconInfo = tagIconInfo;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	public void setTagType(int tagType) {
		this.tagType = tagType;
	}
	
	/**
	 * 通过JceOutputStream写入对象到OutputStream
	 * @param _os OutputStream 对象
	 */
	public void writeTo(JceOutputStream _os) {
		// id and tagType are written unconditionally; only the reference fields need a null check.
		_os.write(id, 0);
		if (null != tagName) {
			_os.write(tagName, 1);
		}
		if (null != tagIconInfo) {
			_os.write(tagIconInfo, 2);
		}
		_os.write(tagType, 3);
		if (null != tagBrief) {
			_os.write(tagBrief, 4);
		}
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	
	public TrendsTagInfo(long id, String tagName, MiniImageInfo tagIconInfo, int tagType, String tagBrief) {
		setId(id);
		setTagName(tagName);
		setTagIconInfo(tagIconInfo);
		setTagType(tagType);
		setTagBrief(tagBrief);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Decodes the byte array stored by writeToParcel into a fresh default instance through
	 * readFrom.
	 */
	public static final Parcelable.Creator<TrendsTagInfo> CREATOR = new Parcelable.Creator<TrendsTagInfo>() {
		@Override
		public TrendsTagInfo createFromParcel(Parcel parcel) {
			final byte[] v = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(v);
			final TrendsTagInfo res = new TrendsTagInfo();
			res.readFrom(_is);
			return res;
		}
		
		@Override
		public TrendsTagInfo[] newArray(final int len) {
			return new TrendsTagInfo[len];
		}
	};
	
	/**
	 * Returns the JCE-side short name; fullClassName returns the Java package name.
	 */
	public String className() {
		return "oclive.TrendsTagInfo";
	}
	
	public String fullClassName() {
		return "com.duowan.oclive.TrendsTagInfo";
	}
}
