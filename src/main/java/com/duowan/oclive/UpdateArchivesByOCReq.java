/*
 * Carries a request to set attributes for one ocId: a request header at tag 0, the id at tag 1 and
 * a String-to-String attribute map at tag 2. writeTo skips a null header or map, and readFrom
 * reads all three tags as optional. Parcel support stores the bytes from writeTo and rebuilds the
 * object through the default constructor and readFrom.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 更新资料请求
 * 
 *
 */
public class UpdateArchivesByOCReq extends JceStruct implements Cloneable, android.os.Parcelable{

	/**
	 * Decoding templates for tags 2 and 0, shared by every instance and created on the first
	 * readFrom.
	 */
	static Map<String, String> cacheAttributes;
	static BaseReq cacheBaseReq;
	
	/**
	 * 请求信息
	 */
	public BaseReq baseReq = null;
	
	/**
	 * OCID
	 */
	public long ocId = 0L;
	
	/**
	 * 要设置的属性
	 */
	public Map<String, String> attributes = null;
	
	/**
	 * Sets the header to null and keeps ocId at 0 and the map at its null initializer.
	 */
	public UpdateArchivesByOCReq() {
		setBaseReq(null);
		setOcId(ocId);
		setAttributes(attributes);
	}
	
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
	/** 显示 @param sb @param level */
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(baseReq, "baseReq");
		_ds.display(ocId, "ocId");
		_ds.display(attributes, "attributes");
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		UpdateArchivesByOCReq t = (UpdateArchivesByOCReq) o;
		if (!JceUtil.equals(baseReq, t.baseReq)) {
			return false;
		}
		if (!JceUtil.equals(ocId, t.ocId)) {
			return false;
		}
		if (!JceUtil.equals(attributes, t.attributes)) {
			return false;
		}
		return true;
	}
	
	public Map<String, String> getAttributes() {
		return attributes;
	}
	
	public BaseReq getBaseReq() {
		return baseReq;
	}
	
	public long getOcId() {
		return ocId;
	}
	
	/**
	 * With three hashes h0, h1 and h2, Arrays.hashCode yields 29791+961*h0+31*h1+h2, wrapping on
	 * int overflow.
	 */
	public int hashCode() {
		int[] v = new int[3];
		v[0] = JceUtil.hashCode(baseReq);
		v[1] = JceUtil.hashCode(ocId);
		v[2] = JceUtil.hashCode(attributes);
		return Arrays.hashCode(v);
	}
	
	/**
	 * The header, id and map are all read with required false; ocId's current value is passed to
	 * the stream as its default.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cacheBaseReq) {
			cacheBaseReq = new BaseReq();
		}
		setBaseReq((BaseReq)	_is.read(cacheBaseReq, 0, false));
		setOcId(_is.read(ocId, 1, false));
		// The template map gets one String-to-String entry, so the reader has sample key and value
		// objects to decode the map's entries against.
		if (null == cacheAttributes) {
			cacheAttributes = new HashMap<String, String>();
			cacheAttributes.put("", "");
		}
		setAttributes((Map) _is.read(cacheAttributes, 2, false));
	}
	
	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}
	
	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}
	
	public void setOcId(long ocId) {
		this.ocId = ocId;
	}
	
	/**
	 * ocId is a primitive and is always written; the header and map are written only when
	 * non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != baseReq) {
			_os.write(baseReq, 0);
		}
		_os.write(ocId, 1);
		if (null != attributes) {
			_os.write(attributes, 2);
		}
	}
	
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	
	public UpdateArchivesByOCReq(BaseReq baseReq, long ocId, Map<String, String> attributes) {
		setBaseReq(baseReq);
		setOcId(ocId);
		setAttributes(attributes);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Rebuilds a request from the parcel's byte array by decoding it with readFrom into a default
	 * instance.
	 */
	public static final Parcelable.Creator<UpdateArchivesByOCReq> CREATOR = new Parcelable.Creator<UpdateArchivesByOCReq>() {
		@Override
		public UpdateArchivesByOCReq createFromParcel(Parcel parcel) {
			final byte[] v = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(v);
			final UpdateArchivesByOCReq res = new UpdateArchivesByOCReq();
			res.readFrom(_is);
			return res;
		}
		
		@Override
		public UpdateArchivesByOCReq[] newArray(final int len) {
			return new UpdateArchivesByOCReq[len];
		}
	};
	
	public String className() {
		return "oclive.UpdateArchivesByOCReq";
	}
	
	public String fullClassName() {
		return "com.duowan.oclive.UpdateArchivesByOCReq";
	}
}
