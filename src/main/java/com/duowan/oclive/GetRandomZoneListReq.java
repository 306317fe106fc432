/*
 * Carries a request keyed by ocId with an amount, encoded as JCE tags 0 (baseReq), 1 (ocId) and 2
 * (amount). Unlike the two other requests in this package shown here, baseReq is mandatory:
 * readFrom marks tag 0 as required, and writeTo writes it without a null check. Android parcels
 * carry the same JCE bytes, produced by writeTo and decoded by readFrom through CREATOR.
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

public class GetRandomZoneListReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Decode template for the required tag 0, created on the first readFrom and shared by all
	 * instances.
	 */
	static BaseReq cache_baseReq;

	public BaseReq baseReq = null;
	public long ocId = 0L;
	public int amount = 0;

	public GetRandomZoneListReq()
	{
		this.setBaseReq(this.baseReq);
		this.setOcId(this.ocId);
		this.setAmount(this.amount);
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
		_ds.display(this.amount, "amount");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null != o && getClass() == o.getClass()) {
			GetRandomZoneListReq _o = (GetRandomZoneListReq)o;
			// Two requests match only when baseReq, ocId and amount all match; hashCode hashes the
			// same three fields in the same order.
			return (JceUtil.equals(this.baseReq, _o.baseReq)) && (JceUtil.equals(this.ocId, _o.ocId)) && (JceUtil.equals(this.amount, _o.amount));
		}
		return false;
	}

	public int getAmount() {
		return this.amount;
	}

	public String className() {
		return "oclive.GetRandomZoneListReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetRandomZoneListReq";
	}

	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	public long getOcId() {
		return this.ocId;
	}

	public int hashCode()
	{
		int[] __result = new int[3];
		__result[0] = JceUtil.hashCode(this.baseReq);
		__result[1] = JceUtil.hashCode(this.ocId);
		__result[2] = JceUtil.hashCode(this.amount);
		return Arrays.hashCode(__result);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		// Tag 0 is required here, so a stream without it fails to decode instead of leaving
		// baseReq null; ocId and amount fall back to their current values when absent.
		this.setBaseReq((BaseReq)_is.read(cache_baseReq, 0, true));
		this.setOcId(_is.read(this.ocId, 1, false));
		this.setAmount(_is.read(this.amount, 2, false));
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public void writeTo(JceOutputStream _os) {
		// baseReq goes out with no null check, so callers set it before encoding or parceling,
		// because the receiving readFrom needs tag 0.
		_os.write(this.baseReq, 0);
		_os.write(this.ocId, 1);
		_os.write(this.amount, 2);
	}

	
	public GetRandomZoneListReq(BaseReq baseReq, long ocId, int amount) {
		this.setBaseReq(baseReq);
		this.setOcId(ocId);
		this.setAmount(amount);
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _out = new JceOutputStream();
		this.writeTo(_out);
		dest.writeByteArray(_out.toByteArray());
	}

	public int describeContents(){
		return 0;
	}

	public static final Parcelable.Creator<GetRandomZoneListReq> CREATOR = new Parcelable.Creator<GetRandomZoneListReq>()
	{
		public GetRandomZoneListReq createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream _in = new JceInputStream();
			_in.wrap(bytes);
			GetRandomZoneListReq req = new GetRandomZoneListReq();
			req.readFrom(_in);
			return req;
		}

		public GetRandomZoneListReq[] newArray(int size) {
			return new GetRandomZoneListReq[size];
		}
	};
}
