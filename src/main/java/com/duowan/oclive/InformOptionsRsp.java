/*
 * Holds a response that carries a BaseRsp and a list of complaint-reason options, under JCE tags 0
 * and 1. writeTo skips either field when it is null. readFrom reads both fields with required set
 * to false, passing static prototype objects that are built on the first call. Parcel support
 * reuses the same JCE bytes.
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

/**
 * 投诉原因结构体
 */
public class InformOptionsRsp extends JceStruct implements Cloneable, Parcelable {

	public BaseRsp baseRsp = null;
	/** 投诉原因选项列表 */
	public ArrayList<InformOption> options = null;

	/**
	 * Both fields start null, so a fresh instance encodes to no tags at all.
	 */
	public InformOptionsRsp() {
		setBaseRsp(this.baseRsp);
		setOptions(this.options);
	}

	public InformOptionsRsp(BaseRsp baseRsp, ArrayList<InformOption> options) {
		setBaseRsp(baseRsp);
		setOptions(options);
	}

	public String className() {
		return "oclive.InformOptionsRsp";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// This is a shallow copy: the clone shares the same BaseRsp and the same options list,
			// so a change made to the list through one object shows in the other.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(options, "options");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		InformOptionsRsp t = (InformOptionsRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(options, t.options));
	}

	public String fullClassName() {
		return "com.duowan.oclive.InformOptionsRsp";
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	/** 获取 投诉原因选项列表 */
	public ArrayList<InformOption> getOptions() {
		return this.options;
	}

	@Override
	public int hashCode() {
		int[] ar = { JceUtil.hashCode(baseRsp), JceUtil.hashCode(options) };

		return Arrays.hashCode(ar);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The static caches are created lazily on the first readFrom and then shared by every
		// instance. Each cache is passed to read for its tag, and the result is cast to the
		// field's type.
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		if (cache_options == null) {
			// The prototype list gets one sample InformOption, so the object handed to read
			// contains an element of the expected type.
			cache_options = new ArrayList<InformOption>();
			InformOption _item = new InformOption();
			cache_options.add(_item);
		}
		setOptions((ArrayList<InformOption>) _is.read(cache_options, 1, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	/** 设置 投诉原因选项列表 */
	public void setOptions(ArrayList<InformOption> options) {
		this.options = options;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null fields are skipped, so a response whose options is null encodes only tag 0.
		if (null != this.baseRsp) {
			_os.write(this.baseRsp, 0);
		}
		if (null != this.options) {
			_os.write(this.options, 1);
		}
	}

	/**
	 * These are static, so a single pair of prototypes serves all instances of this class.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<InformOption> cache_options;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		dest.writeByteArray(buf);

	}

	public static final Parcelable.Creator<InformOptionsRsp> CREATOR = new Parcelable.Creator<InformOptionsRsp>() {

		@Override
		public InformOptionsRsp createFromParcel(Parcel source) {
			byte[] buf = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			InformOptionsRsp result = new InformOptionsRsp();
			result.readFrom(is);
			return result;
		}

		@Override
		public InformOptionsRsp[] newArray(int size) {

			return new InformOptionsRsp[size];
		}
	};
}
