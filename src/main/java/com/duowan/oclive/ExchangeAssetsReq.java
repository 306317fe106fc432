/*
 * Holds a request made of a base request and an int option id, encoded as JCE tags 0 and 1. Unlike
 * the optional fields in the reply types, tag 0 is written without a null check and read as
 * required, so decoding input that lacks tag 0 throws. The Parcelable methods wrap the same JCE
 * encoding in a byte array.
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

public class ExchangeAssetsReq extends JceStruct implements Cloneable,
		Parcelable {

	public BaseReq baseReq = null;

	public int exchangeOptionInfoId = 0;

	/**
	 * Leaves baseReq null and the id 0; CREATOR relies on this before calling readFrom.
	 */
	public ExchangeAssetsReq() {
		this.setBaseReq(this.baseReq);
		this.setExchangeOptionInfoId(this.exchangeOptionInfoId);
	}

	public ExchangeAssetsReq(BaseReq baseReq, int exchangeOptionInfoId) {
		this.setBaseReq(baseReq);
		this.setExchangeOptionInfoId(exchangeOptionInfoId);
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	public void setExchangeOptionInfoId(int exchangeOptionInfoId) {
		this.exchangeOptionInfoId = exchangeOptionInfoId;
	}

	public int getExchangeOptionInfoId() {
		return this.exchangeOptionInfoId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Written unconditionally, which pairs with the required read of tag 0 in readFrom.
		_os.write(baseReq, 0);
		_os.write(exchangeOptionInfoId, 1);
	}

	/**
	 * Lazily created template shared by all instances, telling the stream which struct type to
	 * decode at tag 0.
	 */
	static BaseReq cache_baseReq;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// The true flag makes tag 0 mandatory: a missing tag raises a decode error instead of
		// leaving baseReq null.
		this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		// Tag 1 is optional; if it is absent the id keeps its current value, which is 0 on a fresh
		// object.
		this.setExchangeOptionInfoId(_is.read(this.exchangeOptionInfoId, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(exchangeOptionInfoId, "exchangeOptionInfoId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		ExchangeAssetsReq t = (ExchangeAssetsReq) o;
		return (JceUtil.equals(baseReq, t.baseReq) && JceUtil.equals(
				exchangeOptionInfoId, t.exchangeOptionInfoId));
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, keeping the two methods consistent.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq),
				JceUtil.hashCode(exchangeOptionInfoId) });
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
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The Parcel carries only the JCE bytes, which CREATOR decodes back through readFrom.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<ExchangeAssetsReq> CREATOR = new Parcelable.Creator<ExchangeAssetsReq>() {

		@Override
		public ExchangeAssetsReq createFromParcel(Parcel parcel) {
			byte __bytes[] = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(__bytes);
			ExchangeAssetsReq _object = new ExchangeAssetsReq();
			_object.readFrom(_is);
			return _object;
		}

		@Override
		public ExchangeAssetsReq[] newArray(int size) {
			return new ExchangeAssetsReq[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.oclive.ExchangeAssetsReq";
	}

	public String className() {
		return "oclive.ExchangeAssetsReq";
	}

}
