/*
 * Holds a response made of a base response and a token string, and encodes it as a tagged JCE
 * stream at tags 0 and 1. writeTo skips whichever field is null; readFrom treats both tags as
 * optional. For parcels the encoded bytes are written as one array and decoded again in CREATOR. A
 * static prototype created on the first readFrom tells the stream which struct type tag 0 holds.
 */
package com.duowan.oclive;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TieCmtPostVerifyRsp extends JceStruct implements Cloneable,
		android.os.Parcelable {

	public BaseRsp baseRsp = null;
	public String postToken = "";

	public TieCmtPostVerifyRsp() {
		setBaseRsp(this.baseRsp);
		setPostToken(this.postToken);
	}

	public TieCmtPostVerifyRsp(BaseRsp baseRsp, String postToken) {
		setBaseRsp(baseRsp);
		setPostToken(postToken);
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares the same baseRsp object. The class is
	 * Cloneable, so the catch branch is not reached.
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
		_ds.display(this.baseRsp, "baseRsp");
		_ds.display(this.postToken, "postToken");
	}

	/**
	 * Instances are equal only when they have the same class and both baseRsp and postToken match
	 * under JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (getClass() != o.getClass())
			return false;

		TieCmtPostVerifyRsp t = (TieCmtPostVerifyRsp) o;

		return (JceUtil.equals(this.baseRsp, t.baseRsp) && JceUtil
				.equals(this.postToken, t.postToken));
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public String getPostToken() {
		return postToken;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp),
				JceUtil.hashCode(this.postToken) });
	}

	/**
	 * Both reads are optional, so a stream that has only one of the two tags can still be decoded.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		setPostToken(_is.readString(1, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setPostToken(String postToken) {
		this.postToken = postToken;
	}

	/**
	 * Each field is written only when non-null. Tags 0 and 1 must stay in step with readFrom.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.baseRsp) {
			_os.write(this.baseRsp, 0);
		}
		if (null != this.postToken) {
			_os.write(this.postToken, 1);
		}
	}

	public static final android.os.Parcelable.Creator<TieCmtPostVerifyRsp> CREATOR = new android.os.Parcelable.Creator<TieCmtPostVerifyRsp>() {
		public TieCmtPostVerifyRsp createFromParcel(android.os.Parcel _p) {
			byte[] _a = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_a);
			TieCmtPostVerifyRsp _t = new TieCmtPostVerifyRsp();
			_t.readFrom(_is);
			return _t;
		}

		public TieCmtPostVerifyRsp[] newArray(int _s) {
			return new TieCmtPostVerifyRsp[_s];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.oclive.TieCmtPostVerifyRsp";
	}

	public String className() {
		return "oclive.TieCmtPostVerifyRsp";
	}

	/**
	 * Encodes through writeTo and stores the result as one byte array. The flags argument is not
	 * used.
	 */
	@Override
	public void writeToParcel(android.os.Parcel _p, int _f) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	// Prototype value that tells the input stream which type to decode
	static BaseRsp cache_baseRsp;
}
