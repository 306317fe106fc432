/*
 * Builds a paged query for the characters tied to a userId, with a type value, and moves it
 * through JCE encoding and Android parcels. Fields map to tags 0 through 4 in declaration order:
 * baseReq, type, pageIndex, pageSize, userId. writeTo and readFrom must keep that mapping in step,
 * and equals and hashCode cover the same five fields. Because parcels wrap the JCE bytes, a parcel
 * round trip is exactly a writeTo followed by a readFrom.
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

public class GetOrganicCharactersByUserIdReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Decode template for tag 0, created on the first readFrom and shared by every instance.
	 */
	static BaseReq cache_baseReq;

	public BaseReq baseReq = null;
	public int type = 0;
	public int pageIndex = 0;
	public int pageSize = 0;
	public long userId = 0L;

	/**
	 * Leaves baseReq null and the four numbers at 0; the setter calls store the initial values
	 * again without changing them.
	 */
	public GetOrganicCharactersByUserIdReq()
	{
		this.setBaseReq(this.baseReq);
		this.setType(this.type);
		this.setPageIndex(this.pageIndex);
		this.setPageSize(this.pageSize);
		this.setUserId(this.userId);
	}

	public Object clone()
	{
		Object ro = null;
		try {
			ro = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return ro;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display((JceStruct)this.baseReq, "baseReq");
		_ds.display(this.type, "type");
		_ds.display(this.pageIndex, "pageIndex");
		_ds.display(this.pageSize, "pageSize");
		_ds.display(this.userId, "userId");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null != o && getClass() == o.getClass()) {
			GetOrganicCharactersByUserIdReq _o = (GetOrganicCharactersByUserIdReq)o;
			// All five fields must match for equality, including baseReq compared through JceUtil.
			return (JceUtil.equals(this.baseReq, _o.baseReq)) && (JceUtil.equals(this.type, _o.type)) && (JceUtil.equals(this.pageIndex, _o.pageIndex)) && (JceUtil.equals(this.pageSize, _o.pageSize)) && (JceUtil.equals(this.userId, _o.userId));
		}
		return false;
	}

	public String className() {
		return "oclive.GetOrganicCharactersByUserIdReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetOrganicCharactersByUserIdReq";
	}

	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	public int getPageIndex() {
		return this.pageIndex;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	public int getType() {
		return this.type;
	}

	public long getUserId() {
		return this.userId;
	}

	public int hashCode()
	{
		// Slots follow tag order; Arrays.hashCode mixes the five field hashes, so objects equal
		// under equals share a hash.
		int[] __result = new int[5];
		__result[0] = JceUtil.hashCode(this.baseReq);
		__result[1] = JceUtil.hashCode(this.type);
		__result[2] = JceUtil.hashCode(this.pageIndex);
		__result[3] = JceUtil.hashCode(this.pageSize);
		__result[4] = JceUtil.hashCode(this.userId);
		return Arrays.hashCode(__result);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		this.setBaseReq((BaseReq)_is.read(cache_baseReq, 0, false));
		// Each number is read with its current value as the fallback, so a tag missing from the
		// stream leaves that field as it was.
		this.setType(_is.read(this.type, 1, false));
		this.setPageIndex(_is.read(this.pageIndex, 2, false));
		this.setPageSize(_is.read(this.pageSize, 3, false));
		this.setUserId(_is.read(this.userId, 4, false));
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void writeTo(JceOutputStream _os) {
		// Example: new GetOrganicCharactersByUserIdReq(null, 2, 0, 20, 42L) writes only tags 1 to
		// 4; reading those bytes into a fresh instance gives type 2, pageIndex 0, pageSize 20,
		// userId 42 and no baseReq.
		if (this.baseReq != null) {
			_os.write(this.baseReq, 0);
		}
		_os.write(this.type, 1);
		_os.write(this.pageIndex, 2);
		_os.write(this.pageSize, 3);
		_os.write(this.userId, 4);
	}

	
	public GetOrganicCharactersByUserIdReq(BaseReq baseReq, int type, int pageIndex, int pageSize, long userId) {
		this.setBaseReq(baseReq);
		this.setType(type);
		this.setPageIndex(pageIndex);
		this.setPageSize(pageSize);
		this.setUserId(userId);
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _out = new JceOutputStream();
		this.writeTo(_out);
		dest.writeByteArray(_out.toByteArray());
	}

	/**
	 * No file descriptors are written, so the contents flag is 0.
	 */
	public int describeContents(){
		return 0;
	}

	public static final Parcelable.Creator<GetOrganicCharactersByUserIdReq> CREATOR = new Parcelable.Creator<GetOrganicCharactersByUserIdReq>()
	{
		public GetOrganicCharactersByUserIdReq createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream _in = new JceInputStream();
			_in.wrap(bytes);
			GetOrganicCharactersByUserIdReq req = new GetOrganicCharactersByUserIdReq();
			req.readFrom(_in);
			return req;
		}

		public GetOrganicCharactersByUserIdReq[] newArray(int size) {
			return new GetOrganicCharactersByUserIdReq[size];
		}
	};
}
