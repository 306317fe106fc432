/*
 * Holds a response made of a BaseRsp and one StoryInfo, and converts it to and from JCE tagged
 * bytes and Android Parcels. readFrom reads both fields under tags 0 and 1 as not required.
 * writeTo emits a field only when it is non-null, so a default instance encodes no fields at all.
 * For Parcel transport, the writeTo output is stored as a single byte array, which CREATOR decodes
 * into a new default instance through readFrom.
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

public class GetStoryRsp extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Both fields start as null and stay null until a setter or readFrom assigns them.
	 */
	public GetStoryRsp() {
		this.baseRsp = null;
		this.info = null;
		setBaseRsp(null);
		setInfo(info);
	}

	public GetStoryRsp(BaseRsp baseRsp, StoryInfo storyInfo) {
		this.baseRsp = null;
		this.info = null;
		setBaseRsp(baseRsp);
		setInfo(storyInfo);
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setInfo(StoryInfo storyInfo) {
		this.info = storyInfo;
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public StoryInfo getInfo() {
		return info;
	}


	public BaseRsp baseRsp;
	public StoryInfo info;

	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		return o;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || this.getClass() != o.getClass()) {
			return false;
		}
		GetStoryRsp t = (GetStoryRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp))
				&& (JceUtil.equals(info, t.info));
	}

	/**
	 * Hashes the same two fields that equals checks, in the same order, so equal objects hash
	 * alike.
	 */
	public int hashCode() {
		int[] ai = new int[2];
		ai[0] = JceUtil.hashCode(baseRsp);
		ai[1] = JceUtil.hashCode(info);
		return Arrays.hashCode(ai);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Each nested type has its own static prototype, created lazily on the first readFrom and
		// reused afterwards by all instances.
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) jceinputstream.read(cache_baseRsp, 0, false));
		if (cache_info == null) {
			cache_info = new StoryInfo();
		}
		setInfo((StoryInfo) jceinputstream.read(cache_info, 1, false));
	}

	static BaseRsp cache_baseRsp;
	static StoryInfo cache_info;

	public void writeTo(JceOutputStream jceoutputstream) {
		// Skipping null fields fits readFrom, which marks both tags as optional.
		if (baseRsp != null) {
			jceoutputstream.write(baseRsp, 0);
		}
		if (info != null) {
			jceoutputstream.write(info, 1);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jce = new JceOutputStream();
		writeTo(jce);
		parcel.writeByteArray(jce.toByteArray());
	}

	public static final Parcelable.Creator<GetStoryRsp> CREATOR = new Parcelable.Creator<GetStoryRsp>() {

		// Reads back the single byte array that writeToParcel wrote, so both sides must keep the
		// same one-array layout.
		public GetStoryRsp createFromParcel(Parcel _source) {
			GetStoryRsp _t = new GetStoryRsp();
			byte[] readBuff = _source.createByteArray();
			JceInputStream meInputStream = new JceInputStream();
			meInputStream.wrap(readBuff);
			_t.readFrom(meInputStream);
			return _t;
		}

		public GetStoryRsp[] newArray(int _size) {
			return new GetStoryRsp[_size];
		}
	};

	public String className() {
		return "oclive.GetStoryRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetStoryRsp";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(info, "info");
	}
}
