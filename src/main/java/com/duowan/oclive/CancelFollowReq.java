/*
 * Holds a request made of a BaseReq at tag 0 and two long ids, ocId at tag 1 and beOCId at tag 2,
 * and converts it between JCE bytes and Android Parcels. writeToParcel stores the writeTo bytes as
 * a single array, and CREATOR reads that array back and fills a default instance through readFrom.
 * The BaseReq is required on decode and written unconditionally. The two ids fall back to their
 * current values when absent.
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

public class CancelFollowReq extends JceStruct implements Cloneable, Parcelable {
	public BaseReq baseReq = null;
	public long ocId = 0;
	public long beOCId = 0;

	/**
	 * Default state is a null BaseReq with both ids at 0.
	 */
	public CancelFollowReq() {
		this.setBaseReq(null);
		this.setOcId(ocId);
		this.setBeOCId(beOCId);
	}

	public CancelFollowReq(BaseReq baseReq, long ocId, long beOCId) {
		this.setBaseReq(baseReq);
		this.setOcId(ocId);
		this.setBeOCId(beOCId);
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		JceOutputStream jceOutputStream =  new JceOutputStream();
        writeTo(jceOutputStream); 
        out.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<CancelFollowReq> CREATOR = new Parcelable.Creator<CancelFollowReq>() {
		@Override
		public CancelFollowReq createFromParcel(Parcel in) {
			byte[] byteArray = null;
			byteArray = in.createByteArray();
			JceInputStream jceInputStream =  new JceInputStream();
			jceInputStream.wrap(byteArray); 
			CancelFollowReq _object = new CancelFollowReq();
			_object.readFrom(jceInputStream);
			return _object;
		}
		@Override
		public CancelFollowReq[] newArray(int size) {
			return new CancelFollowReq[size];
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
		_ds.display(ocId, "ocId");
		_ds.display(beOCId, "beOCId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		CancelFollowReq _o = (CancelFollowReq) o;
		if (!JceUtil.equals(baseReq, _o.baseReq)) {
			return false;
		}
		if (!JceUtil.equals(ocId, _o.ocId)) {
			return false;
		}
		if (!JceUtil.equals(beOCId, _o.beOCId)) {
			return false;
		}
		return true;
	}

	public String className() {
		return "oclive.CancelFollowReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.CancelFollowReq";
	}

	public BaseReq getBaseReq() { return this.baseReq;
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	/**
	 * Prototype BaseReq for the decoder; it is created on the first readFrom and reused by every
	 * later one.
	 */
	static BaseReq cache_baseReq;

	public long getOcId() { return this.ocId;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public long getBeOCId() { return this.beOCId;
	}

	public void setBeOCId(long beOCId) {
		this.beOCId = beOCId;
	}

	@Override
	public int hashCode() {
		// Hashes the three fields that equals compares, so equal requests hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(ocId), JceUtil.hashCode(beOCId)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// Passing true makes the stream reject bytes that lack tag 0.
		this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		// The current value is the fallback if tag 1 is missing; on a fresh instance from CREATOR
		// that value is 0.
		this.setOcId(_is.read(ocId, 1, false));
		this.setBeOCId(_is.read(beOCId, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Writes in tag order 0, 1, 2; the ids are written even when they are 0, and baseReq has
		// no null guard.
		_os.write(baseReq, 0);
		_os.write(ocId, 1);
		_os.write(beOCId, 2);
	}
}
