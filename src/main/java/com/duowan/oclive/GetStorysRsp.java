/*
 * Holds a response made of a BaseRsp and a list of StoryInfo entries, serialised under JCE tags 0
 * and 1 and carried through Android Parcels as one byte array. readFrom treats both tags as
 * optional, and writeTo emits each field only when it is non-null. An empty list is therefore
 * written, while a null list is left out. Decoding relies on static prototypes that are built on
 * the first call and shared across instances.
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

public class GetStorysRsp extends JceStruct implements Cloneable, Parcelable {

	public GetStorysRsp() {
		this.baseRsp = null;
		this.info = null;
		setBaseRsp(null);
		setInfo(info);
	}

	/**
	 * Keeps the caller's list reference rather than copying it, so changes to that list are
	 * visible here.
	 */
	public GetStorysRsp(BaseRsp baseRsp, ArrayList<StoryInfo> info) {
		this.baseRsp = null;
		this.info = null;
		setBaseRsp(baseRsp);
		setInfo(info);
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setInfo(ArrayList<StoryInfo> info) {
		this.info = info;
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public ArrayList<StoryInfo> getInfo() {
		return info;
	}


	public BaseRsp baseRsp;
	public ArrayList<StoryInfo> info;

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
		GetStorysRsp t = (GetStorysRsp) o;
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
		// The prototype list holds one StoryInfo, giving the stream a sample element for tag 1. It
		// is created only when still null.
		if (cache_info == null) {
			cache_info = new ArrayList<StoryInfo>();
			StoryInfo info = new StoryInfo();
			cache_info.add(info);
		}
		// This is an unchecked cast: the value read for tag 1 is assumed to be an ArrayList of
		// StoryInfo.
		setInfo((ArrayList<StoryInfo>) jceinputstream.read(cache_info, 1, false));
	}

	static BaseRsp cache_baseRsp;
	static ArrayList<StoryInfo> cache_info;

	/**
	 * Writing only non-null fields keeps the encoding compatible with readFrom, which marks both
	 * tags as optional.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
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

	public static final Parcelable.Creator<GetStorysRsp> CREATOR = new Parcelable.Creator<GetStorysRsp>() {

		// Reads the byte array produced by writeToParcel and decodes it into a new default
		// instance through readFrom.
		public GetStorysRsp createFromParcel(Parcel _source) {
			GetStorysRsp _t = new GetStorysRsp();
			byte[] readBuff = _source.createByteArray();
			JceInputStream meInputStream = new JceInputStream();
			meInputStream.wrap(readBuff);
			_t.readFrom(meInputStream);
			return _t;
		}

		public GetStorysRsp[] newArray(int _size) {
			return new GetStorysRsp[_size];
		}
	};

	public String className() {
		return "oclive.GetStorysRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetStorysRsp";
	}

	/**
	 * Appends baseRsp and the info list at the given nesting level, labelling each with its field
	 * name.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(info, "info");
	}
}
