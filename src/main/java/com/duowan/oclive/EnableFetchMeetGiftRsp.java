/*
 * Carries a reply made of an optional base response, an int flag, a long id and an int count, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom use the same tags 0
 * to 3. The Parcelable methods reuse that encoding as one byte array. display, equals and hashCode
 * walk the same four fields, so a new field needs a new tag and must be added to each of them.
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

public class EnableFetchMeetGiftRsp extends JceStruct implements Cloneable,
		Parcelable {

	public BaseRsp baseRsp = null;

	public int enable = 0;

	public long gifId = 0;

	public int carrotCount = 0;

	/**
	 * Leaves each field at its declared default (null, 0, 0, 0); CREATOR builds objects this way
	 * before readFrom fills them.
	 */
	public EnableFetchMeetGiftRsp() {
		this.setBaseRsp(this.baseRsp);
		this.setEnable(this.enable);
		this.setGifId(this.gifId);
		this.setCarrotCount(this.carrotCount);
	}

	public EnableFetchMeetGiftRsp(BaseRsp baseRsp, int enable, long gifId,
			int carrotCount) {
		this.setBaseRsp(baseRsp);
		this.setEnable(enable);
		this.setGifId(gifId);
		this.setCarrotCount(carrotCount);
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public int getEnable() {
		return this.enable;
	}

	public void setGifId(long gifId) {
		this.gifId = gifId;
	}

	public long getGifId() {
		return this.gifId;
	}

	public void setCarrotCount(int carrotCount) {
		this.carrotCount = carrotCount;
	}

	public int getCarrotCount() {
		return this.carrotCount;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag 0 is skipped when baseRsp is null; readFrom reads it as optional, so such an object
		// reads back with baseRsp null.
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		_os.write(enable, 1);
		_os.write(gifId, 2);
		_os.write(carrotCount, 3);
	}

	/**
	 * Static template shared by every instance and created on first read; the stream uses it to
	 * learn which struct type to decode at tag 0.
	 */
	static BaseRsp cache_baseRsp;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		// The current field value is the fallback for an absent tag: on a fresh object whose input
		// has no tag 1, enable stays 0.
		this.setEnable(_is.read(this.enable, 1, false));
		this.setGifId(_is.read(this.gifId, 2, false));
		this.setCarrotCount(_is.read(this.carrotCount, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(enable, "enable");
		_ds.display(gifId, "gifId");
		_ds.display(carrotCount, "carrotCount");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		EnableFetchMeetGiftRsp t = (EnableFetchMeetGiftRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp)
				&& JceUtil.equals(enable, t.enable)
				&& JceUtil.equals(gifId, t.gifId) && JceUtil.equals(
					carrotCount, t.carrotCount));
	}

	@Override
	public int hashCode() {
		// Combines the per-field hashes of exactly the fields equals compares, so equal objects
		// get equal hashes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp),
				JceUtil.hashCode(enable), JceUtil.hashCode(gifId),
				JceUtil.hashCode(carrotCount) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// On CloneNotSupportedException null is returned; no nested copy of baseRsp is made
			// here.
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
		// The Parcel holds only the JCE bytes, so createFromParcel must decode them with the same
		// tags.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<EnableFetchMeetGiftRsp> CREATOR = new Parcelable.Creator<EnableFetchMeetGiftRsp>() {

		@Override
		public EnableFetchMeetGiftRsp createFromParcel(Parcel parcel) {
			byte __bytes[] = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(__bytes);
			EnableFetchMeetGiftRsp _object = new EnableFetchMeetGiftRsp();
			_object.readFrom(_is);
			return _object;
		}

		@Override
		public EnableFetchMeetGiftRsp[] newArray(int size) {
			return new EnableFetchMeetGiftRsp[size];
		}
	};

	public String fullClassName() {
		return "com.duowan.oclive.EnableFetchMeetGiftRsp";
	}

	public String className() {
		return "oclive.EnableFetchMeetGiftRsp";
	}

}
