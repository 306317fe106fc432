/*
 * Holds a reply made of an optional base response and an optional single balance, encoded as JCE
 * tags 0 and 1. writeTo skips null fields and readFrom reads both tags as optional, using shared
 * static templates to know which struct types to decode. The Parcelable methods store the JCE
 * bytes as one array. equals and hashCode compare both fields.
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

public class FetchMeetGiftRsp extends JceStruct implements Cloneable,
		Parcelable {

	public BaseRsp baseRsp = null;

	public AssetsBalance assetsBalance = null;

	/**
	 * Leaves both fields null; CREATOR relies on this before readFrom fills them.
	 */
	public FetchMeetGiftRsp() {
		this.setBaseRsp(this.baseRsp);
		this.setAssetsBalance(this.assetsBalance);
	}

	public FetchMeetGiftRsp(BaseRsp baseRsp, AssetsBalance assetsBalance) {
		this.setBaseRsp(baseRsp);
		this.setAssetsBalance(assetsBalance);
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public void setAssetsBalance(AssetsBalance assetsBalance) {
		this.assetsBalance = assetsBalance;
	}

	public AssetsBalance getAssetsBalance() {
		return this.assetsBalance;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		// With both fields null nothing is written, so the encoding is empty and reading it back
		// gives both fields null.
		if (null != assetsBalance) {
			_os.write(assetsBalance, 1);
		}
	}

	static BaseRsp cache_baseRsp;
	/**
	 * Lazily built templates shared by all instances, used by the stream only to pick the struct
	 * types for tags 0 and 1.
	 */
	static AssetsBalance cache_assetsBalance;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		if (null == cache_assetsBalance) {
			cache_assetsBalance = new AssetsBalance();
		}
		// The template fixes only the type; the balance set here comes from the stream, or is null
		// when tag 1 is absent.
		this.setAssetsBalance((AssetsBalance) _is.read(cache_assetsBalance, 1,
				false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(assetsBalance, "assetsBalance");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		FetchMeetGiftRsp t = (FetchMeetGiftRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil
				.equals(assetsBalance, t.assetsBalance));
	}

	@Override
	public int hashCode() {
		// Combines hashes of the same two fields equals compares.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp),
				JceUtil.hashCode(assetsBalance) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Returns null on CloneNotSupportedException; nested structs are not copied here.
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
		// Only the JCE bytes go into the Parcel, so CREATOR must decode them with the same tags.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<FetchMeetGiftRsp> CREATOR = new Parcelable.Creator<FetchMeetGiftRsp>() {

		@Override
		public FetchMeetGiftRsp createFromParcel(Parcel parcel) {
			byte __bytes[] = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(__bytes);
			FetchMeetGiftRsp _object = new FetchMeetGiftRsp();
			_object.readFrom(_is);
			return _object;
		}

		@Override
		public FetchMeetGiftRsp[] newArray(int size) {
			return new FetchMeetGiftRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.oclive.FetchMeetGiftRsp";
	}

	public String className() {
		return "oclive.FetchMeetGiftRsp";
	}

}
