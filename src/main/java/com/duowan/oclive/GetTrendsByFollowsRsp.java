/*
 * Holds the response to the followed-trends query and gives it the same Jce encode/decode and
 * Parcelable round trip as the request. The response has a base response, a long value under tag 1
 * and a list of ObjectContent items. writeTo leaves out tags 0 and 2 when their fields are null,
 * and readFrom reads all three tags as optional, so a message that carries only tag 1 still
 * decodes. Two static templates, cache_baseRsp and cache_objList, are built on the first read and
 * shared by every instance.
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
 * 获取关注的动态流的返回包
 */
public class GetTrendsByFollowsRsp extends JceStruct implements Cloneable,
		Parcelable {

	public BaseRsp baseRsp = null;
	public long nextTime = 0L;
	/**
	 * 返回的动态流列表
	 */
	public ArrayList<ObjectContent> objList = null;

	public GetTrendsByFollowsRsp() {
		setBaseRsp(this.baseRsp);
		setNextTime(this.nextTime);
		setObjList(this.objList);
	}

	public GetTrendsByFollowsRsp(BaseRsp baseRsp, long nextTime,
			ArrayList<ObjectContent> objList) {
		setBaseRsp(baseRsp);
		setNextTime(nextTime);
		setObjList(objList);
	}

	/**
	 * Shallow copy: the clone shares the same objList and baseRsp objects, so a change to the list
	 * through one is seen through the other.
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
		_ds.display(this.baseRsp, "baseRsp");
		_ds.display(this.nextTime, "nextTime");
		_ds.display(this.objList, "objList");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (null == other)
			return false;
		if (getClass() != other.getClass())
			return false;
		GetTrendsByFollowsRsp rsp = (GetTrendsByFollowsRsp) other;
		if ((!JceUtil.equals(this.baseRsp,
				rsp.baseRsp))
				|| (!JceUtil.equals(this.nextTime,
						rsp.nextTime))
				|| (!JceUtil.equals(this.objList,
						rsp.objList)))
			return false;
		return true;
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public long getNextTime() {
		return this.nextTime;
	}

	public ArrayList<ObjectContent> getObjList() {
		return this.objList;
	}

	/**
	 * Uses the same three fields as equals, in the same order.
	 */
	public int hashCode() {
		int[] hashes = new int[3];
		hashes[0] = JceUtil.hashCode(this.baseRsp);
		hashes[1] = JceUtil.hashCode(this.nextTime);
		hashes[2] = JceUtil.hashCode(this.objList);
		return Arrays.hashCode(hashes);
	}

	/**
	 * All three tags are optional here, unlike the request, where tag 0 is required.
	 */
	public void readFrom(JceInputStream stream) {
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) stream.read(cache_baseRsp, 0, false));
		setNextTime(stream.read(this.nextTime, 1, false));
		// The list template holds one sample ObjectContent element for the stream to decode list
		// items against. It is built only once and shared across instances.
		if (cache_objList == null) {
			cache_objList = new ArrayList<ObjectContent>();
			ObjectContent content = new ObjectContent();
			cache_objList.add(content);
		}
		setObjList((ArrayList<ObjectContent>) stream.read(
				cache_objList, 2, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setNextTime(long nextTime) {
		this.nextTime = nextTime;
	}

	public void setObjList(ArrayList<ObjectContent> objList) {
		this.objList = objList;
	}

	/**
	 * Null fields are skipped rather than written. A response with no list carries only tags 0 and
	 * 1, or only tag 1 when baseRsp is also null.
	 */
	public void writeTo(JceOutputStream stream) {
		if (this.baseRsp != null) {
			stream.write(this.baseRsp, 0);
		}
		stream.write(this.nextTime, 1);
		if (this.objList != null) {
			stream.write(this.objList, 2);
		}
	}

	public static final Parcelable.Creator<GetTrendsByFollowsRsp> CREATOR = new Parcelable.Creator<GetTrendsByFollowsRsp>() {
		public GetTrendsByFollowsRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.wrap(bytes);
			GetTrendsByFollowsRsp rsp = new GetTrendsByFollowsRsp();
			rsp.readFrom(stream);
			return rsp;
		}

		public GetTrendsByFollowsRsp[] newArray(int size) {
			return new GetTrendsByFollowsRsp[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes with writeTo and stores the result as one byte array, which CREATOR's
	 * createFromParcel later decodes.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public String className() {
		return "oclive.GetTrendsByFollowsRsp";
	}
	static BaseRsp cache_baseRsp;
	static ArrayList<ObjectContent> cache_objList;
	public String fullClassName() {
		return "com.duowan.oclive.GetTrendsByFollowsRsp";
	}
}
