/*
 * Holds a request made of a base request, a JSON content string and a list of image URL strings,
 * and encodes it as a tagged JCE stream. writeTo writes tags 0 to 2 and skips any null field;
 * readFrom reads the same tags, with none required. Parcel support wraps the encoded bytes, and
 * static prototypes created in readFrom guide the decoding of the nested struct and the string
 * list.
 */
package com.duowan.oclive;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TieCmtPostVerifyReq extends JceStruct implements Cloneable,
		android.os.Parcelable {

	/**
	 * baseReq and imageUrls start as null and are left out of the encoded bytes until they are
	 * set.
	 */
	public BaseReq baseReq = null;
	public String contentJson = "";
	public java.util.ArrayList<String> imageUrls = null;

	public TieCmtPostVerifyReq() {
		setBaseReq(this.baseReq);
		setContentJson(this.contentJson);
		setImageUrls(this.imageUrls);
	}

	public TieCmtPostVerifyReq(BaseReq baseReq, String contentJson,
			java.util.ArrayList<String> imageUrls) {
		setBaseReq(baseReq);
		setContentJson(contentJson);
		setImageUrls(imageUrls);
	}

	/**
	 * Object.clone copies only the field references, so the copy shares baseReq and the imageUrls
	 * list with the original.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.contentJson, "contentJson");
		_ds.display(this.imageUrls, "imageUrls");
	}

	/**
	 * Compares the class exactly and then the three fields in order. hashCode combines the same
	 * three fields, which keeps the two consistent.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (getClass() != o.getClass())
			return false;

		TieCmtPostVerifyReq t = (TieCmtPostVerifyReq) o;

		return (JceUtil.equals(this.baseReq, t.baseReq)
				&& JceUtil.equals(this.contentJson, t.contentJson) && JceUtil
					.equals(this.imageUrls, t.imageUrls));
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}

	public String getContentJson() {
		return contentJson;
	}

	public java.util.ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.contentJson), JceUtil.hashCode(this.imageUrls) });
	}

	/**
	 * None of the three tags is required, so bytes missing some of them can still be decoded.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
		setContentJson(_is.readString(1, false));
		// The single empty string in the prototype tells the stream that tag 2 holds a list of
		// strings. The element's value plays no part in the result.
		if (null == cache_imageUrls) {
			cache_imageUrls = new java.util.ArrayList<String>();
			String emptyUrl = "";
			cache_imageUrls.add(emptyUrl);
		}
		setImageUrls((java.util.ArrayList<String>) _is.read(cache_imageUrls, 2,
				false));
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setContentJson(String contentJson) {
		this.contentJson = contentJson;
	}

	public void setImageUrls(java.util.ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	/**
	 * A null field writes nothing, so its tag is absent when readFrom reads it back.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.baseReq) {
			_os.write(this.baseReq, 0);
		}
		if (null != this.contentJson) {
			_os.write(this.contentJson, 1);
		}
		if (null != this.imageUrls) {
			_os.write(this.imageUrls, 2);
		}
	}

	/**
	 * Decodes the single byte array written by writeToParcel into a new default instance through
	 * readFrom.
	 */
	public static final android.os.Parcelable.Creator<TieCmtPostVerifyReq> CREATOR = new android.os.Parcelable.Creator<TieCmtPostVerifyReq>() {
		public TieCmtPostVerifyReq createFromParcel(android.os.Parcel _p) {
			byte[] _a = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_a);
			TieCmtPostVerifyReq _t = new TieCmtPostVerifyReq();
			_t.readFrom(_is);
			return _t;
		}

		public TieCmtPostVerifyReq[] newArray(int _s) {
			return new TieCmtPostVerifyReq[_s];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.oclive.TieCmtPostVerifyReq";
	}

	public String className() {
		return "oclive.TieCmtPostVerifyReq";
	}

	@Override
	public void writeToParcel(android.os.Parcel _p, int _f) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	// Prototype values that tell the input stream which types to decode
	static BaseReq cache_baseReq;
	/**
	 * This prototype is static and shared like cache_baseReq. It is created on the first readFrom
	 * and reused by every decode after that.
	 */
	static java.util.ArrayList<String> cache_imageUrls;
}
