/*
 * Holds a response made of a BaseRsp and a list of StoryTemplateInfo entries, serialised under JCE
 * tags 0 and 1 and carried through Android Parcels as one byte array. Both fields are optional on
 * read and written only when non-null. A null list therefore stays null across a round trip, while
 * an empty list is still written. readFrom passes static prototypes, created once and shared by
 * all instances, to the stream for each tag.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetStoryTemplatesRsp extends JceStruct implements Cloneable, Parcelable {

	public GetStoryTemplatesRsp() {
		this.baseRsp = null;
		this.info = null;
		setBaseRsp(null);
		setInfo(info);
	}

	/**
	 * Stores the caller's list reference directly, so later changes to that list show through this
	 * object.
	 */
	public GetStoryTemplatesRsp(BaseRsp baseRsp,
			ArrayList<StoryTemplateInfo> info) {
		this.baseRsp = null;
		this.info = null;
		setBaseRsp(baseRsp);
		setInfo(info);
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setInfo(ArrayList<StoryTemplateInfo> info) {
		this.info = info;
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public ArrayList<StoryTemplateInfo> getInfo() {
		return info;
	}


	public BaseRsp baseRsp;
	public ArrayList<StoryTemplateInfo> info;

	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		return o;
	}

	/**
	 * The lists are compared through JceUtil.equals, so two responses match only when both baseRsp
	 * and info compare equal.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || this.getClass() != o.getClass()) {
			return false;
		}
		GetStoryTemplatesRsp t = (GetStoryTemplatesRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp))
				&& (JceUtil.equals(info, t.info));
	}

	public int hashCode() {
		int[] ai = new int[2];
		ai[0] = JceUtil.hashCode(baseRsp);
		ai[1] = JceUtil.hashCode(info);
		return Arrays.hashCode(ai);
	}

	public void readFrom(JceInputStream jceinputstream) {
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) jceinputstream.read(cache_baseRsp, 0, false));
		// The prototype list is seeded with one StoryTemplateInfo, which gives the stream an
		// element of the expected type for tag 1. It is built only on the first call.
		if (cache_info == null) {
			cache_info = new ArrayList<StoryTemplateInfo>();
			StoryTemplateInfo info = new StoryTemplateInfo();
			cache_info.add(info);
		}
		// This is an unchecked cast: the stream's result is assumed to be an ArrayList of
		// StoryTemplateInfo.
		setInfo((ArrayList<StoryTemplateInfo>) jceinputstream.read(cache_info, 1, false));
	}

	static BaseRsp cache_baseRsp;
	static ArrayList<StoryTemplateInfo> cache_info;

	public void writeTo(JceOutputStream jceoutputstream) {
		// Null fields are left out of the encoding, which matches the optional reads in readFrom.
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

	public static final Parcelable.Creator<GetStoryTemplatesRsp> CREATOR = new Parcelable.Creator<GetStoryTemplatesRsp>() {

		// Decodes into a fresh default instance, so any field absent from the bytes takes whatever
		// readFrom's read returns for it.
		public GetStoryTemplatesRsp createFromParcel(Parcel _source) {
			GetStoryTemplatesRsp _t = new GetStoryTemplatesRsp();
			byte[] readBuff = _source.createByteArray();
			JceInputStream meInputStream = new JceInputStream();
			meInputStream.wrap(readBuff);
			_t.readFrom(meInputStream);
			return _t;
		}

		public GetStoryTemplatesRsp[] newArray(int _size) {
			return new GetStoryTemplatesRsp[_size];
		}
	};

	public String className() {
		return "oclive.GetStoryTemplatesRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetStoryTemplatesRsp";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(info, "info");
	}
}
