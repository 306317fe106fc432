/*
 * Carries a request for one character, keyed by ocId, and converts it between plain fields, JCE
 * tagged bytes and Android parcels. writeTo emits baseReq under tag 0 and ocId under tag 1, and
 * readFrom reads the same tags back, so the two methods must change together. writeToParcel stores
 * the writeTo bytes as one parcel byte array, and CREATOR rebuilds the object by passing those
 * bytes to readFrom on a fresh instance.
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

// 获取单个虚拟角色的信息。

public class GetOrganicCharacterReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Template given to the stream when decoding tag 0; it is created on the first readFrom and
	 * then shared by every instance.
	 */
	static BaseReq cache_baseReq;

	public BaseReq baseReq = null;
	public long ocId = 0L;

	public GetOrganicCharacterReq()
	{
		this.setBaseReq(this.baseReq);
		this.setOcId(this.ocId);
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
		_ds.display(this.ocId, "ocId");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null != o && getClass() == o.getClass()) {
			GetOrganicCharacterReq _o = (GetOrganicCharacterReq)o;
			// Both fields are compared, so two requests with the same ocId but different baseReq
			// are unequal; hashCode hashes the same two fields to stay consistent.
			return (JceUtil.equals(this.baseReq, _o.baseReq)) && (JceUtil.equals(this.ocId, _o.ocId));
		}
		return false;
	}

	public String className() {
		return "oclive.GetOrganicCharacterReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetOrganicCharacterReq";
	}

	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	public long getOcId() {
		return this.ocId;
	}

	public int hashCode()
	{
		int[] __result = new int[2];
		__result[0] = JceUtil.hashCode(this.baseReq);
		__result[1] = JceUtil.hashCode(this.ocId);
		return Arrays.hashCode(__result);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		// Both tags are optional: for a missing primitive tag the stream returns the value passed
		// in, so ocId keeps its current value, which is 0 on a fresh instance.
		this.setBaseReq((BaseReq)_is.read(cache_baseReq, 0, false));
		this.setOcId(_is.read(this.ocId, 1, false));
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public void writeTo(JceOutputStream _os) {
		// A null baseReq is left out of the stream entirely, while ocId is always written, even
		// when it is 0.
		if (this.baseReq != null) {
			_os.write(this.baseReq, 0);
		}
		_os.write(this.ocId, 1);
	}

	
	public GetOrganicCharacterReq(BaseReq baseReq, long ocId) {
		this.setBaseReq(baseReq);
		this.setOcId(ocId);
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _out = new JceOutputStream();
		this.writeTo(_out);
		// The whole JCE encoding goes into the parcel as a single byte array, which
		// createFromParcel reads back with createByteArray.
		dest.writeByteArray(_out.toByteArray());
	}

	public int describeContents(){
		return 0;
	}

	public static final Parcelable.Creator<GetOrganicCharacterReq> CREATOR = new Parcelable.Creator<GetOrganicCharacterReq>()
	{
		public GetOrganicCharacterReq createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream _in = new JceInputStream();
			_in.wrap(bytes);
			GetOrganicCharacterReq req = new GetOrganicCharacterReq();
			req.readFrom(_in);
			return req;
		}

		public GetOrganicCharacterReq[] newArray(int size) {
			return new GetOrganicCharacterReq[size];
		}
	};
}
