/*
 * Holds a request made of a base request and a keyword string, and encodes it as a tagged JCE
 * stream at tags 0 and 1. Unlike the optional fields around it, tag 0 is read as required, and
 * writeTo always writes it. Parcel support wraps the encoded bytes in one array. readFrom creates
 * a static prototype on first use so the stream knows which struct type tag 0 holds.
 */
package com.duowan.oclive;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TieEditReq extends JceStruct implements Cloneable,
		android.os.Parcelable {

	public BaseReq baseReq = null;
	public String keyword = "";

	public TieEditReq() {
		setBaseReq(this.baseReq);
		setKeyword(this.keyword);
	}

	public TieEditReq(BaseReq baseReq, String keyword) {
		setBaseReq(baseReq);
		setKeyword(keyword);
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares its baseReq with the original. The
	 * class is Cloneable, so the catch branch is not reached.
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
		_ds.display(this.keyword, "keyword");
	}

	/**
	 * Equality needs an exactly matching class and matching baseReq and keyword. hashCode combines
	 * the same two fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (getClass() != o.getClass())
			return false;

		TieEditReq t = (TieEditReq) o;

		return (JceUtil.equals(this.baseReq, t.baseReq) && JceUtil
				.equals(this.keyword, t.keyword));
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}

	public String getKeyword() {
		return keyword;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.keyword) });
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// The required flag makes decoding depend on tag 0 being present. The keyword below is
		// optional.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		setKeyword(_is.readString(1, false));
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// baseReq is written without a null check, so the required tag 0 is always part of the
		// output. keyword is skipped when null.
		_os.write(this.baseReq, 0);
		if (null != this.keyword) {
			_os.write(this.keyword, 1);
		}
	}

	/**
	 * Reads back the single byte array from writeToParcel and decodes it into a new default
	 * instance.
	 */
	public static final android.os.Parcelable.Creator<TieEditReq> CREATOR = new android.os.Parcelable.Creator<TieEditReq>() {
		public TieEditReq createFromParcel(android.os.Parcel _p) {
			byte[] _a = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_a);
			TieEditReq _t = new TieEditReq();
			_t.readFrom(_is);
			return _t;
		}

		public TieEditReq[] newArray(int _s) {
			return new TieEditReq[_s];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.oclive.TieEditReq";
	}

	public String className() {
		return "oclive.TieEditReq";
	}

	@Override
	public void writeToParcel(android.os.Parcel _p, int _f) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	// Prototype value that tells the input stream which type to decode
	static BaseReq cache_baseReq;
}
