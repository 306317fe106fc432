/*
 * Request carrying a BaseReq and a comment id, encoded as JCE tags 0 and 1 and passed through
 * Android Parcels as that encoded byte array. baseReq is written without a null check and read
 * back as a required tag through a static BaseReq template shared by all instances.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdpotTieCmtReq extends com.duowan.taf.jce.JceStruct implements Cloneable, Parcelable
{
	/**
	 * 请求信息
	 */
	public BaseReq baseReq = null;
	
	public BaseReq getBaseReq()
	{
		return this.baseReq;
	}
	
	public void setBaseReq(BaseReq baseReq)
	{
		this.baseReq = baseReq;
	}
	/**
	 * 评论ID
	 */
	public long tieCmtId = 0;
	
	public long getTieCmtId()
	{
		return this.tieCmtId;
	}
	
	public void setTieCmtId(long tieCmtId)
	{
		this.tieCmtId = tieCmtId;
	}

	/**
	 * Leaves baseReq null and tieCmtId at 0.
	 */
	public AdpotTieCmtReq()
	{
		setBaseReq(this.baseReq);
		setTieCmtId(this.tieCmtId);
	}

	public AdpotTieCmtReq(BaseReq baseReq, long tieCmtId)
	{
		setBaseReq(baseReq);
		setTieCmtId(tieCmtId);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		AdpotTieCmtReq other = (AdpotTieCmtReq) o;
		// Compares both fields, and the getClass check excludes subclasses.
		return (JceUtil.equals(this.baseReq, other.baseReq)
				&& JceUtil.equals(this.tieCmtId, other.tieCmtId));
	}
	
	@Override
	public int hashCode()
	{
		// Combines the hashes of the two fields that equals compares.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.tieCmtId)
		});
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Tag 0 is written whether or not baseReq is null.
		_os.write(this.baseReq, 0);
		_os.write(this.tieCmtId, 1);
	}

	/**
	 * Shared by every instance and created lazily on the first decode.
	 */
	static BaseReq cache_baseReq;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// Tag 0 is required, and tag 1 is optional.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		setTieCmtId(_is.read(this.tieCmtId, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.tieCmtId, "tieCmtId");
	}

	public String className()
	{
		return "oclive.AdpotTieCmtReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.AdpotTieCmtReq";
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try {
			// Shallow copy, so the clone and the original share one BaseReq.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return o;
	}
	
	public static final Parcelable.Creator<AdpotTieCmtReq> CREATOR = new Parcelable.Creator<AdpotTieCmtReq>()
	{
		@Override
		public AdpotTieCmtReq createFromParcel(Parcel _Parcel)
		{
			// Reads the byte array produced by writeToParcel and decodes it with readFrom.
			final byte[] buf = _Parcel.createByteArray();
			final JceInputStream is = new JceInputStream();
			is.wrap(buf);
			final AdpotTieCmtReq o = new AdpotTieCmtReq();
			o.readFrom(is);
			return o;
		}
		
		@Override
		public AdpotTieCmtReq[] newArray(int size)
		{
			return new AdpotTieCmtReq[size];
		}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel _Parcel, int _flag)
	{
		// Writes the whole JCE encoding as one byte array so that createFromParcel can rebuild it.
		final JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		_Parcel.writeByteArray(buf);
	}
}
