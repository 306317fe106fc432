/*
 * Holds the reply to a story post, made of a response header and a storyId, encoded as JCE tags 0
 * and 1. readFrom and writeTo use matching tags. Android parceling carries the encoded bytes as
 * one byte array, which createFromParcel decodes back through readFrom.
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

public class PostStoryRsp extends JceStruct implements Cloneable, Parcelable {

	public BaseRsp baseRsp = null;

	public long storyId = 0L;

	public PostStoryRsp() {
		setBaseRsp(baseRsp);
		setStoryId(storyId);
	}

	public PostStoryRsp(BaseRsp baseRsp, long storyId) {
		setBaseRsp(baseRsp);
		setStoryId(storyId);
	}

	/**
	 * Shallow copy, so the clone shares the header object.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException cne) {

		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(baseRsp, "baseRsp");
		_jd.display(storyId, "storyId");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PostStoryRsp t = (PostStoryRsp) o;
		// JceUtil.equals compares both fields; the getClass check above also rejects subclasses.
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil
				.equals(storyId, t.storyId));
	}

	public String className() {
		return "oclive.PostStoryRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostStoryRsp";
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public long getStoryId() {
		return storyId;
	}

	/**
	 * Folds the two field hashes with Arrays.hashCode, which works out to 31 * (31 + h(baseRsp)) +
	 * h(storyId).
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp), JceUtil.hashCode(storyId) });
	}

	/**
	 * Type prototype for decoding tag 0, created on first use and shared by all instances.
	 */
	static BaseRsp cache_baseRsp;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		// Tag 0 is optional here, unlike the required header in PostStoryReq and PostTieCmtReq.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		// The current storyId is the fallback, so a missing tag 1 keeps it, which is 0 on a new
		// object.
		setStoryId(_is.read(storyId, 1, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setStoryId(long storyId) {
		this.storyId = storyId;
	}

	/**
	 * A null header is omitted, so the output can hold storyId alone; storyId is always written,
	 * even when it is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.baseRsp) {
			_os.write(baseRsp, 0);
		}
		_os.write(storyId, 1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PostStoryRsp> CREATOR = new Parcelable.Creator<PostStoryRsp>() {
		@Override
		public PostStoryRsp createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(data);
			PostStoryRsp result = new PostStoryRsp();
			result.readFrom(_is);
			return result;
		}

		@Override
		public PostStoryRsp[] newArray(int size) {
			return new PostStoryRsp[size];
		}
	};
}
