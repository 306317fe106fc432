/*
 * Holds a request for a user to leave a zone: a base request, a zone id and an OC id under JCE
 * tags 0, 1 and 2. writeTo always emits all three tags, and readFrom reads them back in the same
 * order with only tag 0 marked required. Android parceling stores that encoding as a byte array,
 * which CREATOR decodes through readFrom.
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

public class QuitMemberReq extends JceStruct implements Cloneable, Parcelable {

	public BaseReq baseReq = null;

	/**
	 * 圈子ID
	 */
	public long zoneId = 0L;

	/**
	 * 当前登录用户的OC id
	 */
	public long ocId = 0L;

	/**
	 * Starts with a null baseReq and both ids at 0.
	 */
	public QuitMemberReq() {
		setBaseReq(this.baseReq);
		setZoneId(this.zoneId);
		setOcId(this.ocId);
	}

	public QuitMemberReq(BaseReq baseReq, long zoneId, long ocId) {
		setBaseReq(baseReq);
		setZoneId(zoneId);
		setOcId(ocId);
	}

	/**
	 * Returns the result of super.clone, or null if that throws CloneNotSupportedException.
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
	 * Checks for the exact same class, then compares baseReq, zoneId and ocId with JceUtil.equals.
	 * Two requests for the same zone and user but with different base requests are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		QuitMemberReq t = (QuitMemberReq) o;
		return (JceUtil.equals(this.baseReq, t.baseReq)
				&& JceUtil.equals(this.zoneId, t.zoneId) && JceUtil
					.equals(this.ocId, t.ocId));
	}

	/**
	 * @return the baseReq
	 */
	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	/**
	 * @return 当前登录用户的OC id
	 */
	public long getOcId() {
		return this.ocId;
	}

	/**
	 * @return 圈子ID
	 */
	public long getZoneId() {
		return this.zoneId;
	}

	/**
	 * Hashes the same three fields that equals compares and combines them with Arrays.hashCode.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId) });
	}

	/**
	 * Sample object for decoding tag 0. It is built on the first readFrom call and then shared by
	 * all instances.
	 */
	static BaseReq cache_baseReq = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

		// The current field values are passed to the stream as the defaults for the optional tags
		// 1 and 2.
		setZoneId(_is.read(this.zoneId, 1, false));

		setOcId(_is.read(this.ocId, 2, false));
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
	 *            当前登录用户的OC id
	 */
	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	/**
	 * @param zoneId
	 *            圈子ID
	 */
	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * There are no null checks here: both ids are primitives, and baseReq is passed to the stream
	 * as is.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.baseReq, 0);
		_os.write(this.zoneId, 1);
		_os.write(this.ocId, 2);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.zoneId, "zoneId");
		_ds.display(this.ocId, "ocId");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<QuitMemberReq> CREATOR = new Parcelable.Creator<QuitMemberReq>() {

		@Override
		public QuitMemberReq[] newArray(int size) {
			return new QuitMemberReq[size];
		}

		// Reads the byte array that writeToParcel wrote and decodes it into a new instance.
		@Override
		public QuitMemberReq createFromParcel(Parcel in) {
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			QuitMemberReq jceStruct = new QuitMemberReq();
			jceStruct.readFrom(is);
			return jceStruct;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "oclive.QuitMemberReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.QuitMemberReq";
	}
}
