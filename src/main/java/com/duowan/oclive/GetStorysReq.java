/*
 * Builds a paged request from a BaseReq, an oc id, a page index and a page size, serialised with
 * JCE under tags 0 to 3 and sent through Android Parcels. writeTo emits all four fields in tag
 * order, and readFrom reads them back in the same order, requiring only tag 0. For Parcel
 * transport, the whole encoding is stored as one byte array, which CREATOR decodes into a fresh
 * default instance. equals, hashCode and display all walk the four fields in tag order.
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

public class GetStorysReq extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Defaults are null, 0L, 0 and 0; the setter calls then assign those same values again.
	 */
	public GetStorysReq() {
		this.baseReq = null;
		this.ocId = 0L;
		this.pageIndex = 0;
		this.pageSize = 0;
		setBaseReq(null);
		setOcId(ocId);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}

	/**
	 * Values are stored exactly as given. pageIndex and pageSize get no range check, so zero or
	 * negative values pass straight into the encoding.
	 */
	public GetStorysReq(BaseReq baseReq, long ocId, int pageIndex, int pageSize) {
		this.baseReq = null;
		this.ocId = 0L;
		this.pageIndex = 0;
		this.pageSize = 0;
		setBaseReq(baseReq);
		setOcId(ocId);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}

	public long getOcId() {
		return ocId;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}


	public BaseReq baseReq;
	public long ocId;
	public int pageIndex;
	public int pageSize;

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
		GetStorysReq t = (GetStorysReq) o;
		return (JceUtil.equals(baseReq, t.baseReq))
				&& (JceUtil.equals(ocId, t.ocId))
				&& (JceUtil.equals(pageIndex, t.pageIndex))
				&& (JceUtil.equals(pageSize, t.pageSize));
	}

	/**
	 * Builds four slots, one per field, and combines them with Arrays.hashCode, matching the four
	 * fields that equals compares.
	 */
	public int hashCode() {
		int[] ai = new int[4];
		ai[0] = JceUtil.hashCode(baseReq);
		ai[1] = JceUtil.hashCode(ocId);
		ai[2] = JceUtil.hashCode(pageIndex);
		ai[3] = JceUtil.hashCode(pageSize);
		return Arrays.hashCode(ai);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// The static prototype is created lazily and shared by every instance of the class.
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) jceinputstream.read(cache_baseReq, 0, true));
		// Tags 1 to 3 are read as not required, and each read is passed the field's current value
		// together with its tag.
		setOcId(jceinputstream.read(ocId, 1, false));
		setPageIndex(jceinputstream.read(pageIndex, 2, false));
		setPageSize(jceinputstream.read(pageSize, 3, false));
	}

	static BaseReq cache_baseReq;

	/**
	 * All four fields are written unconditionally, including baseReq under tag 0, which readFrom
	 * requires.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(baseReq, 0);
		jceoutputstream.write(ocId, 1);
		jceoutputstream.write(pageIndex, 2);
		jceoutputstream.write(pageSize, 3);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted; the output is the same single byte array in every case.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jce = new JceOutputStream();
		writeTo(jce);
		parcel.writeByteArray(jce.toByteArray());
	}

	public static final Parcelable.Creator<GetStorysReq> CREATOR = new Parcelable.Creator<GetStorysReq>() {

		public GetStorysReq createFromParcel(Parcel _source) {
			GetStorysReq _t = new GetStorysReq();
			byte[] readBuff = _source.createByteArray();
			JceInputStream meInputStream = new JceInputStream();
			meInputStream.wrap(readBuff);
			_t.readFrom(meInputStream);
			return _t;
		}

		public GetStorysReq[] newArray(int _size) {
			return new GetStorysReq[_size];
		}
	};

	public String className() {
		return "oclive.GetStorysReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetStorysReq";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(ocId, "ocId");
		_ds.display(pageIndex, "pageIndex");
		_ds.display(pageSize, "pageSize");
	}
}
