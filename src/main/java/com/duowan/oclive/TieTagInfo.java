/*
 * Holds one tag record (id, name, icon, type and brief) and moves it through the JCE tagged
 * encoding, with the fields at tags 0 to 4 in declaration order. writeTo and readFrom must keep
 * the same tag numbers, because the Parcel round trip goes through both: writeToParcel stores the
 * bytes from writeTo, and CREATOR rebuilds a default object and runs readFrom on them. When
 * decoding, id is the only tag read with the required flag set.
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
 * 标签信息
 * 
 *
 */
public class TieTagInfo extends JceStruct implements Cloneable, android.os.Parcelable{
	
	/**
	 * Decoding template for the icon at tag 2; it is created on the first readFrom and shared
	 * across all instances.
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
	 * Each setter receives the field's own initializer value, so the defaults stay 0, empty
	 * strings and a null icon.
	 */
	public TieTagInfo() {
		setId(id);
		setTagName(tagName);
		setTagIconInfo(tagIconInfo);
		setTagType(tagType);
		setTagBrief(tagBrief);
	}
	
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
		
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(id, "id");
		_ds.display(tagName, "tagName");
		_ds.display(tagIconInfo, "tagIconInfo");
		_ds.display(tagType, "tagType");
		_ds.display(tagBrief, "tagBrief");
	}
	
	/**
	 * Compares field by field through JceUtil. The getClass check means a subclass, or another
	 * struct with the same fields, is never equal to this one.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		TieTagInfo t = (TieTagInfo) o;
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
	 * Folds five field hashes with Arrays.hashCode: starting from 1, each step multiplies by 31
	 * and adds the next hash. For hashes 1, 2, 3, 4, 5 this gives 32, 994, 30817, 955331 and
	 * finally 29615266.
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
	 * The primitive reads pass the field's current value to the stream as the default for its tag.
	 * Tag 0 is read as required; tags 1 to 4 are optional.
	 */
	public void readFrom(JceInputStream _is) {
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
	 * id and tagType are primitives and are always written; the string and icon tags are written
	 * only when non-null.
	 */
	public void writeTo(JceOutputStream _os) {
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
	
	public TieTagInfo(long id, String tagName, MiniImageInfo tagIconInfo, int tagType, String tagBrief) {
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
	 * Rebuilds the object from the byte array that writeToParcel wrote, so both sides depend on
	 * the same writeTo/readFrom tag layout.
	 */
	public static final Parcelable.Creator<TieTagInfo> CREATOR = new Parcelable.Creator<TieTagInfo>() {
		@Override
		public TieTagInfo createFromParcel(Parcel parcel) {
			final byte[] v = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(v);
			final TieTagInfo res = new TieTagInfo();
			res.readFrom(_is);
			return res;
		}
		
		@Override
		public TieTagInfo[] newArray(final int len) {
			return new TieTagInfo[len];
		}
	};
	
	/**
	 * Returns the short type name used on the JCE side; fullClassName below returns the Java
	 * package name. Both are constants.
	 */
	public String className() {
		return "oclive.TieTagInfo";
	}
	
	public String fullClassName() {
		return "com.duowan.oclive.TieTagInfo";
	}
}
