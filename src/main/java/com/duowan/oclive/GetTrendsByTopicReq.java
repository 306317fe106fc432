/*
 * Holds the topic-trends query and encodes it to and from the tagged Jce binary form. It has the
 * same five fields as the followed-trends request, plus sortType and topicId. writeTo and readFrom
 * use tags 0 to 5, then tag 7 for topicId, leaving tag 6 unused, so a decoder on either side must
 * use 7 for that field. Only tag 0 is required when reading. Parcelable support stores the writeTo
 * bytes in a parcel, and CREATOR rebuilds a new instance through readFrom.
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
 * 根据话题获取动态流
 */
public class GetTrendsByTopicReq extends JceStruct implements Cloneable,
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
	 * 排序方式，默认为0
	 */
	public int sortType = 0;
	/**
	 * 要查询的话题id
	 */
	public long topicId = 0L;

	/**
	 * Runs the defaults through the setters, leaving sortType at 0, which the field comment gives
	 * as the default sort order.
	 */
	public GetTrendsByTopicReq() {
		setBaseReq(this.baseReq);
		setLastTime(this.lastTime);
		setPageIndex(this.pageIndex);
		setPageSize(this.pageSize);
		setOcId(this.ocId);
		setSortType(this.sortType);
		setTopicId(this.topicId);
	}

	public GetTrendsByTopicReq(BaseReq baseReq, long lastTime, int pageIndex,
			int pageSize, long ocId, int sortType, long topicId) {
		setBaseReq(baseReq);
		setLastTime(lastTime);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
		setOcId(ocId);
		setSortType(sortType);
		setTopicId(topicId);
	}

	/**
	 * Shallow copy: the original and the clone share the same baseReq, and null comes back if
	 * super.clone throws.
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
		_ds.display(this.sortType, "sortType");
		_ds.display(this.topicId, "topicId");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (null == other)
			return false;
		if (getClass() != other.getClass())
			return false;
		GetTrendsByTopicReq req = (GetTrendsByTopicReq) other;
		// Compares all seven fields, so two requests that differ only in topicId are unequal.
		if ((!JceUtil.equals(this.baseReq,
				req.baseReq))
				|| (!JceUtil.equals(this.lastTime,
						req.lastTime))
				|| (!JceUtil.equals(this.pageIndex,
						req.pageIndex))
				|| (!JceUtil.equals(this.pageSize,
						req.pageSize))
				|| (!JceUtil.equals(this.ocId, req.ocId))
				|| (!JceUtil.equals(this.sortType,
						req.sortType))
				|| (!JceUtil.equals(this.topicId,
						req.topicId)))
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

	public int getSortType() {
		return this.sortType;
	}

	public long getTopicId() {
		return this.topicId;
	}

	/**
	 * Combines the seven per-field hashes in the order used by equals, so equal requests hash
	 * equally.
	 */
	public int hashCode() {
		int[] hashes = new int[7];
		hashes[0] = JceUtil.hashCode(this.baseReq);
		hashes[1] = JceUtil.hashCode(this.lastTime);
		hashes[2] = JceUtil.hashCode(this.pageIndex);
		hashes[3] = JceUtil.hashCode(this.pageSize);
		hashes[4] = JceUtil.hashCode(this.ocId);
		hashes[5] = JceUtil.hashCode(this.sortType);
		hashes[6] = JceUtil.hashCode(this.topicId);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Only baseReq is required. The other six tags are read as optional, so a missing topicId tag
	 * does not stop decoding.
	 */
	public void readFrom(JceInputStream stream) {
		// Created on the first read by any instance and kept in the static field for all later
		// reads.
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
		setLastTime(stream.read(this.lastTime, 1, false));
		setPageIndex(stream.read(this.pageIndex, 2, false));
		setPageSize(stream.read(this.pageSize, 3, false));
		setOcId(stream.read(this.ocId, 4, false));
		setSortType(stream.read(this.sortType, 5, false));
		// topicId uses tag 7 rather than 6. This tag must match writeTo and the other side's
		// definition of the message.
		setTopicId(stream.read(this.topicId, 7, false));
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

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	/**
	 * Writes every field, including baseReq, in the same tag order that readFrom expects.
	 */
	public void writeTo(JceOutputStream stream) {
		stream.write(this.baseReq, 0);
		stream.write(this.lastTime, 1);
		stream.write(this.pageIndex, 2);
		stream.write(this.pageSize, 3);
		stream.write(this.ocId, 4);
		stream.write(this.sortType, 5);
		stream.write(this.topicId, 7);
	}

	public static final Parcelable.Creator<GetTrendsByTopicReq> CREATOR = new Parcelable.Creator<GetTrendsByTopicReq>() {
		// Decodes the byte array written by writeToParcel into a fresh request through readFrom.
		public GetTrendsByTopicReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.wrap(bytes);
			GetTrendsByTopicReq req = new GetTrendsByTopicReq();
			req.readFrom(stream);
			return req;
		}

		public GetTrendsByTopicReq[] newArray(int size) {
			return new GetTrendsByTopicReq[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores the flag and sends the whole request as one Jce-encoded byte array.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public String className() {
		return "oclive.GetTrendsByTopicReq";
	}
	static BaseReq cache_baseReq;
	public String fullClassName() {
		return "com.duowan.oclive.GetTrendsByTopicReq";
	}
}
