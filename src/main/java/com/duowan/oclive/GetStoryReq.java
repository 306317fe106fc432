/*
 * Holds a request made of a BaseReq, a story id and an oc id, and converts it to and from JCE
 * tagged bytes and Android Parcels. writeTo emits the three fields under tags 0, 1 and 2, and
 * readFrom reads them back under the same tags, so the two methods must always change together.
 * writeToParcel stores the writeTo output as one Parcel byte array, and CREATOR reverses this by
 * decoding into a fresh default instance. equals, hashCode and display cover the same three
 * fields.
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

public class GetStoryReq extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Starts from null, 0L and 0L; the setter calls then assign those same values again.
	 */
	public GetStoryReq() {
		this.baseReq = null;
		this.storyId = 0L;
		this.ocId = 0L;
		setBaseReq(null);
		setStoryId(storyId);
		setOcId(ocId);
	}

	public GetStoryReq(BaseReq baseReq, long storyId, long ocId) {
		this.baseReq = null;
		this.storyId = 0L;
		this.ocId = 0L;
		setBaseReq(baseReq);
		setStoryId(storyId);
		setOcId(ocId);
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setStoryId(long storyId) {
		this.storyId = storyId;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}

	public long getStoryId() {
		return storyId;
	}

	public long getOcId() {
		return ocId;
	}


	public BaseReq baseReq;
	public long storyId;
	public long ocId;

	/**
	 * Returns null instead of throwing when the superclass raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		return o;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals a GetStoryReq.
		if (null == o || this.getClass() != o.getClass()) {
			return false;
		}
		GetStoryReq t = (GetStoryReq) o;
		return (JceUtil.equals(baseReq, t.baseReq))
				&& (JceUtil.equals(storyId, t.storyId))
				&& (JceUtil.equals(ocId, t.ocId));
	}

	public int hashCode() {
		// Builds one hash slot per field, so the result depends on exactly the fields that equals
		// compares.
		int[] ai = new int[3];
		ai[0] = JceUtil.hashCode(baseReq);
		ai[1] = JceUtil.hashCode(storyId);
		ai[2] = JceUtil.hashCode(ocId);
		return Arrays.hashCode(ai);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// The static prototype is built on the first decode only and is then shared by every
		// instance of the class.
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		// Tag 0 is read with the required flag set to true. Tags 1 and 2 pass false, along with
		// the field's current value.
		setBaseReq((BaseReq) jceinputstream.read(cache_baseReq, 0, true));
		setStoryId(jceinputstream.read(storyId, 1, false));
		setOcId(jceinputstream.read(ocId, 2, false));
	}

	static BaseReq cache_baseReq;

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(baseReq, 0);
		jceoutputstream.write(storyId, 1);
		jceoutputstream.write(ocId, 2);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jce = new JceOutputStream();
		writeTo(jce);
		parcel.writeByteArray(jce.toByteArray());
	}

	public static final Parcelable.Creator<GetStoryReq> CREATOR = new Parcelable.Creator<GetStoryReq>() {

		public GetStoryReq createFromParcel(Parcel _source) {
			GetStoryReq _t = new GetStoryReq();
			byte[] readBuff = _source.createByteArray();
			JceInputStream meInputStream = new JceInputStream();
			meInputStream.wrap(readBuff);
			_t.readFrom(meInputStream);
			return _t;
		}

		public GetStoryReq[] newArray(int _size) {
			return new GetStoryReq[_size];
		}
	};

	public String className() {
		return "oclive.GetStoryReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetStoryReq";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(storyId, "storyId");
		_ds.display(ocId, "ocId");
	}
}
