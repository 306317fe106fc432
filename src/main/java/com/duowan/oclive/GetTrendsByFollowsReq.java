/*
 * Holds the request fields for the followed-trends query and converts them to and from the tagged
 * Jce binary form. writeTo emits each field under a fixed numeric tag (0 to 4), and readFrom reads
 * the same tags back, so the two methods must keep identical tag numbers. The Parcelable methods
 * reuse that encoding: writeToParcel stores the writeTo bytes as one byte array, and CREATOR
 * rebuilds a fresh instance by passing those bytes to readFrom. The static cache_baseReq template
 * is shared by all instances of this class.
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
 * 获取关注的动态流
 */
public class GetTrendsByFollowsReq extends JceStruct implements Cloneable,
		Parcelable {

	public BaseReq baseReq = null;
	public long lastTime = 0L;
	/**
	 * 请求的页码
	 */
	public int pageIndex = 0;
	/**
	 * 请求的每页大小
	 */
	public int pageSize = 0;
	public long ocId = 0L;

	/**
	 * Passes the field defaults through the setters, so a new instance starts with a null baseReq
	 * and zeros in every other field.
	 */
	public GetTrendsByFollowsReq() {
		setBaseReq(this.baseReq);
		setLastTime(this.lastTime);
		setPageIndex(this.pageIndex);
		setPageSize(this.pageSize);
		setOcId(this.ocId);
	}

	public GetTrendsByFollowsReq(BaseReq baseReq, long lastTime,
			int pageIndex, int pageSize, long ocId) {
		setBaseReq(baseReq);
		setLastTime(lastTime);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
		setOcId(ocId);
	}

	/**
	 * Shallow copy through Object.clone: the original and the copy share the same baseReq object,
	 * and null is returned if super.clone throws.
	 */
	public Object clone() {
		Object rtn = null;
		try {
			rtn = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return rtn;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.lastTime, "lastTime");
		_ds.display(this.pageIndex, "pageIndex");
		_ds.display(this.pageSize, "pageSize");
		_ds.display(this.ocId, "ocId");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (null == other)
			return false;
		if (getClass() != other.getClass())
			return false;
		GetTrendsByFollowsReq req = (GetTrendsByFollowsReq) other;
		// One differing field is enough to make the objects unequal; for example, two requests
		// that differ only in pageIndex, 2 versus 3, are not equal.
		if ((!JceUtil.equals(this.baseReq,
				req.baseReq))
				|| (!JceUtil.equals(this.lastTime,
						req.lastTime))
				|| (!JceUtil.equals(this.pageIndex,
						req.pageIndex))
				|| (!JceUtil.equals(this.pageSize,
						req.pageSize))
				|| (!JceUtil.equals(this.ocId,
						req.ocId)))
			return false;
		return true;
	}

	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	public long getLastTime() {
		return this.lastTime;
	}

	public long getOcId() {
		return this.ocId;
	}

	public int getPageIndex() {
		return this.pageIndex;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	/**
	 * Hashes the same five fields that equals compares, so equal requests produce equal hash
	 * codes.
	 */
	public int hashCode() {
		int[] hashes = new int[5];
		hashes[0] = JceUtil.hashCode(this.baseReq);
		hashes[1] = JceUtil.hashCode(this.lastTime);
		hashes[2] = JceUtil.hashCode(this.pageIndex);
		hashes[3] = JceUtil.hashCode(this.pageSize);
		hashes[4] = JceUtil.hashCode(this.ocId);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Only tag 0 is read as required. Tags 1 to 4 are read as optional, and each read receives the
	 * current field value as its argument.
	 */
	public void readFrom(JceInputStream stream) {
		// The template is created once, on the first read by any instance, and is then kept in the
		// static field for all later reads.
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
		setLastTime(stream.read(this.lastTime, 1, false));
		setPageIndex(stream.read(this.pageIndex, 2, false));
		setPageSize(stream.read(this.pageSize, 3, false));
		setOcId(stream.read(this.ocId, 4, false));
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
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

	public void writeTo(JceOutputStream stream) {
		// Tag numbers here must stay equal to those in readFrom, or a reader would assign values
		// to the wrong fields.
		stream.write(this.baseReq, 0);
		stream.write(this.lastTime, 1);
		stream.write(this.pageIndex, 2);
		stream.write(this.pageSize, 3);
		stream.write(this.ocId, 4);
	}

	public static final Parcelable.Creator<GetTrendsByFollowsReq> CREATOR = new Parcelable.Creator<GetTrendsByFollowsReq>() {
		// Unwraps the byte array written by writeToParcel and decodes it into a new instance
		// through readFrom.
		public GetTrendsByFollowsReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.wrap(bytes);
			GetTrendsByFollowsReq req = new GetTrendsByFollowsReq();
			req.readFrom(stream);
			return req;
		}

		public GetTrendsByFollowsReq[] newArray(int size) {
			return new GetTrendsByFollowsReq[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * The flag argument is not used; the whole request travels as one Jce-encoded byte array.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public String className() {
		return "oclive.GetTrendsByFollowsReq";
	}
	static BaseReq cache_baseReq;
	public String fullClassName() {
		return "com.duowan.oclive.GetTrendsByFollowsReq";
	}
}
