/*
 * Wraps a single BaseReq as a JCE struct that can also pass through Android Parcels. writeTo emits
 * the field under tag 0, and readFrom reads tag 0 as required, so both sides agree on one
 * mandatory field. For Parcel transport, the whole JCE encoding is embedded as one byte array,
 * which CREATOR decodes into a fresh instance.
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

public class GetStoryTemplatesReq extends JceStruct implements Cloneable, Parcelable {

	/**
	 * The field begins as null, so encoding a default instance passes null to the tag 0 write.
	 */
	public GetStoryTemplatesReq() {
		this.baseReq = null;
		setBaseReq(null);
	}

	public GetStoryTemplatesReq(BaseReq baseReq) {
		this.baseReq = null;
		setBaseReq(baseReq);
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}


	public BaseReq baseReq;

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
		if (null == o || this.getClass() != o.getClass()) {
			return false;
		}
		GetStoryTemplatesReq t = (GetStoryTemplatesReq) o;
		return (JceUtil.equals(baseReq, t.baseReq));
	}

	public int hashCode() {
		int[] ai = new int[1];
		ai[0] = JceUtil.hashCode(baseReq);
		return Arrays.hashCode(ai);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// The static prototype is created once, on the first decode, and reused by every instance
		// afterwards.
		if (cache_baseReq == null) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) jceinputstream.read(cache_baseReq, 0, true));
	}

	static BaseReq cache_baseReq;

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(baseReq, 0);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted, so every call produces the same byte array layout.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jce = new JceOutputStream();
		writeTo(jce);
		parcel.writeByteArray(jce.toByteArray());
	}

	public static final Parcelable.Creator<GetStoryTemplatesReq> CREATOR = new Parcelable.Creator<GetStoryTemplatesReq>() {

		public GetStoryTemplatesReq createFromParcel(Parcel _source) {
			GetStoryTemplatesReq _t = new GetStoryTemplatesReq();
			byte[] readBuff = _source.createByteArray();
			JceInputStream meInputStream = new JceInputStream();
			meInputStream.wrap(readBuff);
			_t.readFrom(meInputStream);
			return _t;
		}

		public GetStoryTemplatesReq[] newArray(int _size) {
			return new GetStoryTemplatesReq[_size];
		}
	};

	/**
	 * Returns the short name with the oclive prefix, while fullClassName adds the Java package.
	 */
	public String className() {
		return "oclive.GetStoryTemplatesReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetStoryTemplatesReq";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
	}
}
