/*
 * Holds a request to check a zone title for a user: a base request, a user id and a title under
 * JCE tags 0, 1 and 2. It converts them to and from JCE bytes, with readFrom decoding the same
 * tags that writeTo emits. Android parceling stores that encoding as a byte array, which CREATOR
 * decodes through readFrom.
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

public class PostZoneVerifyReq extends JceStruct implements Cloneable,
		Parcelable {

	public BaseReq baseReq = null;

	/**
	 * 用户ocid
	 */
	public long ocId = 0L;

	/**
	 * 圈子标题
	 */
	public String title = "";

	/**
	 * Keeps the initializer defaults: a null baseReq, an id of 0 and an empty title.
	 */
	public PostZoneVerifyReq() {
		setBaseReq(this.baseReq);
		setOcId(this.ocId);
		setTitle(this.title);
	}

	public PostZoneVerifyReq(BaseReq baseReq, long ocId, String title) {
		setBaseReq(baseReq);
		setOcId(ocId);
		setTitle(title);
	}

	/**
	 * Returns the result of super.clone, or null when that throws CloneNotSupportedException.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Matches only an object of the exact same runtime class, then compares baseReq, ocId and
	 * title with JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		PostZoneVerifyReq t = (PostZoneVerifyReq) o;
		return (JceUtil.equals(this.baseReq, t.baseReq)
				&& JceUtil.equals(this.ocId, t.ocId) && JceUtil.equals(
				this.title, t.title));
	}

	/**
	 * @return the baseReq
	 */
	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	/**
	 * @return 用户ocid
	 */
	public long getOcId() {
		return this.ocId;
	}

	/**
	 * @return 圈子标题
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Uses the same three fields as equals, combined with Arrays.hashCode, so equal requests hash
	 * alike.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.title) });
	}

	/**
	 * Sample object for decoding tag 0. It is built on the first readFrom call and shared by all
	 * instances afterwards.
	 */
	static BaseReq cache_baseReq = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// Tag 0 is required; tags 1 and 2 are read with the required flag cleared.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

		// The current ocId is passed to the stream as the default for the optional tag 1.
		setOcId(_is.read(this.ocId, 1, false));

		setTitle(_is.readString(2, false));
	}

	/**
	 * @param baseReq
	 *            the baseReq to set
	 */
	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	/**
	 * @param ocId
	 *            用户ocid
	 */
	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	/**
	 * @param title
	 *            圈子标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The id is always written, but the title is skipped when null, so a request with a null title
	 * yields only tags 0 and 1.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.baseReq, 0);
		_os.write(this.ocId, 1);
		if (null != this.title) {
			_os.write(this.title, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.ocId, "ocId");
		_ds.display(this.title, "title");
	}

	/**
	 * The flags argument is unused; the parcel holds exactly the bytes from writeTo.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<PostZoneVerifyReq> CREATOR = new Parcelable.Creator<PostZoneVerifyReq>() {

		@Override
		public PostZoneVerifyReq[] newArray(int size) {
			return new PostZoneVerifyReq[size];
		}

		@Override
		public PostZoneVerifyReq createFromParcel(Parcel in) {
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			PostZoneVerifyReq jceStruct = new PostZoneVerifyReq();
			jceStruct.readFrom(is);
			return jceStruct;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "oclive.PostZoneVerifyReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostZoneVerifyReq";
	}
}
