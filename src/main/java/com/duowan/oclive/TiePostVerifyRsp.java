/*
 * Carries the reply to a post check: a base response at tag 0 and a token string at tag 1, both
 * optional on the wire. writeTo and readFrom encode and decode those two tags through the JCE
 * streams. The Parcelable path reuses them: it puts the encoded bytes into a Parcel and reads them
 * back into a fresh default instance. equals and hashCode compare the same two fields, so decoded
 * copies of one reply match.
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
 * 校验帖子成功后返回的信息
 */
public class TiePostVerifyRsp extends JceStruct implements Cloneable, android.os.Parcelable{

	/**
	 * Template object handed to the stream when decoding tag 0; it is created on the first
	 * readFrom and then shared by every instance of this class.
	 */
	static BaseRsp cacheBaseRsp;
	
	public BaseRsp baseRsp = null;
	
	/**
	 * 校验成功后返回的token
	 */
	public String postToken = "";

	/**
	 * Sets baseRsp to null and leaves postToken at its empty-string initializer; createFromParcel
	 * builds through this constructor before readFrom fills the fields.
	 */
	public TiePostVerifyRsp() {
		setBaseRsp(null);
		setPostToken(postToken);
	}

	/**
	 * Shallow copy from Object.clone, so the copy shares the same baseRsp object; if cloning is
	 * refused, the exception is swallowed and null is returned.
	 */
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
		_ds.display(baseRsp, "baseRsp");
		_ds.display(postToken, "postToken");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		TiePostVerifyRsp t = (TiePostVerifyRsp) o;
		if (!JceUtil.equals(baseRsp, t.baseRsp)) {
			return false;
		}
		if (!JceUtil.equals(postToken, t.postToken)) {
			return false;
		}
		return true;
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public String getPostToken() {
		return postToken;
	}

	/**
	 * Folds the two field hashes h0 and h1 with Arrays.hashCode, giving 31*(31+h0)+h1, that is
	 * 961+31*h0+h1.
	 */
	public int hashCode() {
		int[] v = new int[2];
		v[0] = JceUtil.hashCode(baseRsp);
		v[1] = JceUtil.hashCode(postToken);
		return Arrays.hashCode(v);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cacheBaseRsp) {
			cacheBaseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp)	_is.read(cacheBaseRsp, 0, false));
		setPostToken(_is.readString(1, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setPostToken(String postToken) {
		this.postToken = postToken;
	}

	/**
	 * A null field is skipped rather than written, so the tag is simply absent from the encoded
	 * bytes.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		if (null != postToken) {
			_os.write(postToken, 1);
		}
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public TiePostVerifyRsp(BaseRsp baseRsp, String postToken) {
		setBaseRsp(baseRsp);
		setPostToken(postToken);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reverses writeToParcel: it takes the byte array, wraps it in a JCE input stream and decodes
	 * it into a new default instance.
	 */
	public static final Parcelable.Creator<TiePostVerifyRsp> CREATOR = new Parcelable.Creator<TiePostVerifyRsp>() {
		@Override
		public TiePostVerifyRsp createFromParcel(Parcel parcel) {
			final byte[] v = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(v);
			final TiePostVerifyRsp res = new TiePostVerifyRsp();
			res.readFrom(_is);
			return res;
		}

		@Override
		public TiePostVerifyRsp[] newArray(final int len) {
			return new TiePostVerifyRsp[len];
		}
	};

	public String className() {
		return "oclive.TiePostVerifyRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.TiePostVerifyRsp";
	}
}
