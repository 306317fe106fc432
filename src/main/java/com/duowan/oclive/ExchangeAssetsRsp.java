/*
 * Holds a reply made of an optional base response and an optional list of balances, encoded as JCE
 * tags 0 and 1. writeTo omits any null field and readFrom reads both tags as optional, so a null
 * field comes back as null after a round trip. Parceling stores the same JCE bytes as one byte
 * array. equals and hashCode cover both fields.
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

public class ExchangeAssetsRsp extends JceStruct implements Cloneable,
		Parcelable {

	public BaseRsp baseRsp = null;

	public ArrayList<AssetsBalance> assetsBalances = null;

	public ExchangeAssetsRsp() {
		this.setBaseRsp(this.baseRsp);
		this.setAssetsBalances(this.assetsBalances);
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through this
	 * object.
	 */
	public ExchangeAssetsRsp(BaseRsp baseRsp,
			ArrayList<AssetsBalance> assetsBalances) {
		this.setBaseRsp(baseRsp);
		this.setAssetsBalances(assetsBalances);
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public void setAssetsBalances(ArrayList<AssetsBalance> assetsBalances) {
		this.assetsBalances = assetsBalances;
	}

	public ArrayList<AssetsBalance> getAssetsBalances() {
		return this.assetsBalances;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		// An empty list is not null and is still written under tag 1; only null omits the tag.
		if (null != assetsBalances) {
			_os.write(assetsBalances, 1);
		}
	}

	/**
	 * Static templates shared by all instances and built on first read; they serve the stream as
	 * type hints only.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<AssetsBalance> cache_assetsBalances;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		if (null == cache_assetsBalances) {
			// the list template holds one element so the stream knows the element type
			cache_assetsBalances = new ArrayList<AssetsBalance>();
			AssetsBalance element = new AssetsBalance();
			cache_assetsBalances.add(element);
		}
		// The cast is unchecked; the element type comes from the template's single element, so
		// decoded entries are read as AssetsBalance.
		this.setAssetsBalances((ArrayList<AssetsBalance>) _is.read(
				cache_assetsBalances, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(assetsBalances, "assetsBalances");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		ExchangeAssetsRsp t = (ExchangeAssetsRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil
				.equals(assetsBalances, t.assetsBalances));
	}

	@Override
	public int hashCode() {
		// Combines hashes of the same two fields equals compares.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp),
				JceUtil.hashCode(assetsBalances) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Returns null on CloneNotSupportedException; the list is not copied here.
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
		// Only the JCE bytes go into the Parcel, so createFromParcel must decode with the same
		// tags.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<ExchangeAssetsRsp> CREATOR = new Parcelable.Creator<ExchangeAssetsRsp>() {

		@Override
		public ExchangeAssetsRsp createFromParcel(Parcel parcel) {
			byte __bytes[] = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(__bytes);
			ExchangeAssetsRsp _object = new ExchangeAssetsRsp();
			_object.readFrom(_is);
			return _object;
		}

		@Override
		public ExchangeAssetsRsp[] newArray(int size) {
			return new ExchangeAssetsRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.oclive.ExchangeAssetsRsp";
	}

	public String className() {
		return "oclive.ExchangeAssetsRsp";
	}

}
