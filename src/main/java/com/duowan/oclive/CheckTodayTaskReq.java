/*
 * Holds a request with a BaseReq at tag 0, a zoneId at tag 1 and an ocId at tag 2, and converts it
 * between JCE bytes and Android Parcels. writeToParcel writes the writeTo bytes as one array, and
 * CREATOR reads it back through readFrom into a default instance. readFrom and writeTo must keep
 * the same tag numbers, since the tag, not the field order, identifies each value on the wire.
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

public class CheckTodayTaskReq extends JceStruct implements Cloneable, Parcelable {
	public BaseReq baseReq = null;
	public long zoneId = 0;
	public long ocId = 0;

	/**
	 * Leaves baseReq null and both ids at 0.
	 */
	public CheckTodayTaskReq() {
		this.setBaseReq(null);
		this.setZoneId(zoneId);
		this.setOcId(ocId);
	}

	public CheckTodayTaskReq(BaseReq baseReq, long zoneId, long ocId) {
		this.setBaseReq(baseReq);
		this.setZoneId(zoneId);
		this.setOcId(ocId);
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		JceOutputStream jceOutputStream =  new JceOutputStream();
        writeTo(jceOutputStream); 
        out.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<CheckTodayTaskReq> CREATOR = new Parcelable.Creator<CheckTodayTaskReq>() {
		@Override
		public CheckTodayTaskReq createFromParcel(Parcel in) {
			byte[] byteArray = null;
			byteArray = in.createByteArray();
			JceInputStream jceInputStream =  new JceInputStream();
			jceInputStream.wrap(byteArray); 
			CheckTodayTaskReq _object = new CheckTodayTaskReq();
			_object.readFrom(jceInputStream);
			return _object;
		}
		@Override
		public CheckTodayTaskReq[] newArray(int size) {
			return new CheckTodayTaskReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(baseReq, "baseReq");
		_ds.display(zoneId, "zoneId");
		_ds.display(ocId, "ocId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// Requires an exact class match, so subclass instances are never equal to this one.
		if (getClass() != o.getClass()) {
			return false;
		}
		CheckTodayTaskReq _o = (CheckTodayTaskReq) o;
		if (!JceUtil.equals(baseReq, _o.baseReq)) {
			return false;
		}
		if (!JceUtil.equals(zoneId, _o.zoneId)) {
			return false;
		}
		if (!JceUtil.equals(ocId, _o.ocId)) {
			return false;
		}
		return true;
	}

	public String className() {
		return "oclive.CheckTodayTaskReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.CheckTodayTaskReq";
	}

	public BaseReq getBaseReq() { return this.baseReq;
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	/**
	 * Decode prototype, created on the first readFrom and shared across instances afterwards.
	 */
	static BaseReq cache_baseReq;

	public long getZoneId() { return this.zoneId;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public long getOcId() { return this.ocId;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	@Override
	public int hashCode() {
		// Combines the hashes of the three fields that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(zoneId), JceUtil.hashCode(ocId)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// The required flag means bytes without tag 0 are rejected rather than decoded with a null
		// BaseReq.
		this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		// Each id falls back to its current value when its tag is missing; on a fresh instance
		// that value is 0.
		this.setZoneId(_is.read(zoneId, 1, false));
		this.setOcId(_is.read(ocId, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// baseReq is written without a null check, so it has to be set before encoding or
		// parceling.
		_os.write(baseReq, 0);
		_os.write(zoneId, 1);
		_os.write(ocId, 2);
	}
}
