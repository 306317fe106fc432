/*
 * Carries one BaseReq under JCE tag 0 and passes it across Android Parcels, encoding with writeTo
 * and decoding with readFrom.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 段子发布前的去审校请求
 */
public class StoryPostVerifyReq extends JceStruct implements Cloneable, Parcelable {

	public BaseReq baseReq = null;

	/**
	 * The default constructor leaves baseReq null until setBaseReq or readFrom assigns it.
	 */
	public StoryPostVerifyReq() {
		setBaseReq(baseReq);
	}

	public StoryPostVerifyReq(BaseReq baseReq) {
		setBaseReq(baseReq);
	}

	public String className() {
		return "oclive.StoryPostVerifyReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.StoryPostVerifyReq";
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		StoryPostVerifyReq t = (StoryPostVerifyReq) o;
		return (JceUtil.equals(baseReq, t.baseReq));
	}

	/**
	 * With a single field, the result is 31 * 1 + hash(baseReq), that is, 31 + hash(baseReq).
	 */
	@SuppressWarnings("unused")
	@Override
	public int hashCode() {
		int value = 1;
		value = 31 * value + JceUtil.hashCode(baseReq);
		return value;
	}

	/**
	 * Static object shared by all instances; it is created on the first readFrom call and handed
	 * to the stream for tag 0.
	 */
	static BaseReq cache_baseReq;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		// Tag 0, the struct's only field, is read with true as the last argument.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Unlike the optional fields in the other structs here, this write has no null check.
		_os.write(baseReq, 0);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public final static Parcelable.Creator<StoryPostVerifyReq> CREATOR = new Parcelable.Creator<StoryPostVerifyReq>() {

		@Override
		public StoryPostVerifyReq createFromParcel(Parcel _in) {
			// Decodes the byte array written by writeToParcel into a new default instance through
			// readFrom.
			final byte[] _bs = _in.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			final StoryPostVerifyReq o = new StoryPostVerifyReq();
			o.readFrom(_is);
			return o;
		}

		@Override
		public StoryPostVerifyReq[] newArray(int size) {
			return new StoryPostVerifyReq[size];
		}
	};
}
