/*
 * Holds the reply to a zone-creation check, with a base response and a post token at JCE tags 0
 * and 1, and converts it to and from JCE bytes. Android parceling carries that same encoding as a
 * byte array. Both fields are optional on both sides: writeTo skips a null field, and readFrom
 * reads both tags with the required flag cleared.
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
 * 创建圈子校验回复
 */
public class PostZoneVerifyRsp extends JceStruct implements Cloneable, Parcelable {

	public BaseRsp baseRsp = null;

	/**
	 * 创建圈子通行证
	 */
	public String postToken = "";

	/**
	 * Starts with a null baseRsp and an empty post token.
	 */
	public PostZoneVerifyRsp() {
		setBaseRsp(this.baseRsp);
		setPostToken(this.postToken);
	}

	public PostZoneVerifyRsp(BaseRsp baseRsp, String postToken) {
		setBaseRsp(baseRsp);
		setPostToken(postToken);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Compares the exact runtime class first, then baseRsp and postToken with JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		PostZoneVerifyRsp t = (PostZoneVerifyRsp) o;
		return (JceUtil.equals(this.baseRsp, t.baseRsp) && JceUtil
				.equals(this.postToken, t.postToken));
	}

	/**
	 * @return the baseRsp
	 */
	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	/**
	 * @return 创建圈子通行证
	 */
	public String getPostToken() {
		return this.postToken;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp),
				JceUtil.hashCode(this.postToken) });
	}

	/**
	 * Sample object for decoding tag 0. It is created on the first readFrom call and shared by
	 * every instance.
	 */
	static BaseRsp cache_baseRsp = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		// Unlike the request classes here, tag 0 is read as optional, which matches writeTo
		// omitting baseRsp when it is null.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		setPostToken(_is.readString(1, false));
	}

	/**
	 * @param baseRsp
	 *            the baseRsp to set
	 */
	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	/**
	 * @param postToken
	 *            创建圈子通行证
	 */
	public void setPostToken(String postToken) {
		this.postToken = postToken;
	}

	/**
	 * A response with both fields null writes no tags at all.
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

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseRsp, "baseRsp");
		_ds.display(this.postToken, "postToken");
	}

	/**
	 * Stores the writeTo encoding as one byte array and ignores flags.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<PostZoneVerifyRsp> CREATOR = new Parcelable.Creator<PostZoneVerifyRsp>() {

		@Override
		public PostZoneVerifyRsp[] newArray(int size) {
			return new PostZoneVerifyRsp[size];
		}

		// Rebuilds an instance from the byte array that writeToParcel stored, using readFrom.
		@Override
		public PostZoneVerifyRsp createFromParcel(Parcel in) {
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			PostZoneVerifyRsp jceStruct = new PostZoneVerifyRsp();
			jceStruct.readFrom(is);
			return jceStruct;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "oclive.PostZoneVerifyRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostZoneVerifyRsp";
	}
}
