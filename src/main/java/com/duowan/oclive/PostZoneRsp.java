/*
 * Holds a zone-creation response, with a base response at tag 0 and a ZoneInfo at tag 1, and
 * converts it to and from JCE bytes. writeTo and readFrom must agree on those tags. Parceling
 * wraps the same encoding in a byte array, which CREATOR decodes back.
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

public class PostZoneRsp extends JceStruct implements Cloneable, Parcelable {

	public BaseRsp baseRsp = null;

	/**
	 * 圈子信息
	 */
	public ZoneInfo zoneInfo = null;

	/**
	 * Leaves both fields null by passing their initial values through the setters.
	 */
	public PostZoneRsp() {
		setBaseRsp(this.baseRsp);
		setZoneInfo(this.zoneInfo);
	}

	public PostZoneRsp(BaseRsp baseRsp, ZoneInfo zoneInfo) {
		setBaseRsp(baseRsp);
		setZoneInfo(zoneInfo);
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
	 * Equal only to an object of the exact same class whose baseRsp and zoneInfo both match under
	 * JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		PostZoneRsp t = (PostZoneRsp) o;
		return (JceUtil.equals(this.baseRsp, t.baseRsp) && JceUtil
				.equals(this.zoneInfo, t.zoneInfo));
	}

	/**
	 * @return the baseRsp
	 */
	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	/**
	 * @return 圈子信息
	 */
	public ZoneInfo getZoneInfo() {
		return this.zoneInfo;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp),
				JceUtil.hashCode(this.zoneInfo) });
	}

	/**
	 * Shared sample objects for readFrom. They are created on the first decode and reused by every
	 * later decode on any instance.
	 */
	static BaseRsp cache_baseRsp = null;
	static ZoneInfo cache_zoneInfo = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		// Tag 0 is decoded with the required flag set and tag 1 with it cleared.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, true));

		if (null == cache_zoneInfo) {
			cache_zoneInfo = new ZoneInfo();
		}
		setZoneInfo((ZoneInfo) _is.read(cache_zoneInfo, 1, false));
	}

	/**
	 * @param baseRsp
	 *            the baseRsp to set
	 */
	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	/**
	 * @param zoneInfo
	 *            圈子信息
	 */
	public void setZoneInfo(ZoneInfo zoneInfo) {
		this.zoneInfo = zoneInfo;
	}

	/**
	 * zoneInfo is left out when null, so tag 1 is then absent; baseRsp at tag 0 is written without
	 * a check.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.baseRsp, 0);
		if (null != this.zoneInfo) {
			_os.write(this.zoneInfo, 1);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseRsp, "baseRsp");
		_ds.display(this.zoneInfo, "zoneInfo");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	/**
	 * Decodes the byte array written by writeToParcel into a new instance through readFrom.
	 */
	public static final Parcelable.Creator<PostZoneRsp> CREATOR = new Parcelable.Creator<PostZoneRsp>() {

		@Override
		public PostZoneRsp[] newArray(int size) {
			return new PostZoneRsp[size];
		}

		@Override
		public PostZoneRsp createFromParcel(Parcel in) {
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			PostZoneRsp jceStruct = new PostZoneRsp();
			jceStruct.readFrom(is);
			return jceStruct;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "oclive.PostZoneRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostZoneRsp";
	}
}
