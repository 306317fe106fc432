/*
 * Carries a BaseRsp under tag 0 and a postToken string under tag 1, encoded with JCE and sent
 * across Android Parcels as one byte array of those JCE bytes. On the wire, each field is written
 * only when non-null and read with false as the last argument.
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
 * 段子发布前的去审校响应
 */
public class StoryPostVerifyRsp extends JceStruct implements Cloneable, Parcelable {

	public BaseRsp baseRsp = null;

	public String postToken = "";

	/**
	 * Starts with baseRsp null and postToken empty, passing each initializer through its setter.
	 */
	public StoryPostVerifyRsp() {
		setBaseRsp(baseRsp);
		setPostToken(postToken);
	}

	public StoryPostVerifyRsp(BaseRsp baseRsp, String postToken) {
		setBaseRsp(baseRsp);
		setPostToken(postToken);
	}

	public String className() {
		return "oclive.StoryPostVerifyRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.StoryPostVerifyRsp";
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public void setPostToken(String postToken) {
		this.postToken = postToken;
	}

	public String getPostToken() {
		return this.postToken;
	}

	/**
	 * Swallows CloneNotSupportedException, in which case null is returned.
	 */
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

		StoryPostVerifyRsp t = (StoryPostVerifyRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(postToken,
				t.postToken));
	}

	/**
	 * Two steps from 1: first 31 + hash(baseRsp), then 31 times that plus hash(postToken),
	 * covering the same two fields that equals compares.
	 */
	@SuppressWarnings("unused")
	@Override
	public int hashCode() {
		int value = 1;
		value = 31 * value + JceUtil.hashCode(baseRsp);
		value = 31 * value + JceUtil.hashCode(postToken);
		return value;
	}

	/**
	 * Created lazily on the first readFrom and shared across all instances as the object passed to
	 * the stream for tag 0.
	 */
	static BaseRsp cache_baseRsp;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		// The order matches writeTo: baseRsp at tag 0, then postToken at tag 1.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		setPostToken(_is.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null baseRsp or postToken is left out of the output rather than written.
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		if (null != postToken) {
			_os.write(postToken, 1);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(postToken, "postToken");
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

	public final static Parcelable.Creator<StoryPostVerifyRsp> CREATOR = new Parcelable.Creator<StoryPostVerifyRsp>() {

		@Override
		public StoryPostVerifyRsp createFromParcel(Parcel _in) {
			// Inverse of writeToParcel: wraps the stored byte array in a JceInputStream and fills
			// a new default instance via readFrom.
			final byte[] _bs = _in.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			final StoryPostVerifyRsp o = new StoryPostVerifyRsp();
			o.readFrom(_is);
			return o;
		}

		@Override
		public StoryPostVerifyRsp[] newArray(int size) {
			return new StoryPostVerifyRsp[size];
		}
	};
}
