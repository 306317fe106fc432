/*
 * Asks for one item by tieId, with a BaseReq header, and encodes both into JCE tags 0 and 1. The
 * header is written only when it is non-null, but tieId is always written, so an unset id goes out
 * as 0. readFrom treats both tags as optional. The Parcelable methods carry the same encoded
 * bytes, so the parcel and the wire share one layout.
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

public class GetTieReq extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<GetTieReq> CREATOR = new Parcelable.Creator<GetTieReq>()
	{

		@Override
		public GetTieReq createFromParcel(Parcel in)
		{
			// Decodes the bytes that writeToParcel stored, going through readFrom on a new
			// instance.
			byte _out[] = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(_out);
			GetTieReq _ret = new GetTieReq();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public GetTieReq[] newArray(int size)
		{
			return new GetTieReq[size];
		}

	};

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public BaseReq baseReq = null;
	public long tieId = 0L;

	/**
	 * Leaves baseReq null and tieId at 0.
	 */
	public GetTieReq()
	{
		setBaseReq(baseReq);
		setTieId(tieId);
	}

	public GetTieReq(BaseReq baseReq, long tieId)
	{
		setBaseReq(baseReq);
		setTieId(tieId);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Requires the exact same class, so subclass instances compare unequal.
		if (o == null || !(o.getClass() == this.getClass()))
		{
			return false;
		}

		GetTieReq t = (GetTieReq) o;
		return (JceUtil.equals(baseReq, t.baseReq) && JceUtil.equals(tieId, t.tieId));
	}

	public int hashCode()
	{
		int ret = 0;

		ret = Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq), JceUtil.hashCode(tieId)});

		return ret;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(tieId, "tieId");

	}

	public String className()
	{
		return "oclive.GetTieReq";
	}

	public String fullClassName()
	{
		return "com.duowan.oclive.GetTieReq";
	}

	/**
	 * Yields null rather than an exception when super.clone throws CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	public BaseReq getBaseReq()
	{
		return baseReq;
	}

	public void setBaseReq(BaseReq baseReq)
	{
		this.baseReq = baseReq;
	}

	public long getTieId()
	{
		return tieId;
	}

	public void setTieId(long tieId)
	{
		this.tieId = tieId;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Unlike the header, tieId has no null state and is always emitted.
		if (null != this.baseReq)
		{
			_os.write(baseReq, 0);
		}
		_os.write(tieId, 1);
	}

	/**
	 * Template for reading tag 0, created once and shared by all instances.
	 */
	static BaseReq cache_baseReq;

	public void readFrom(JceInputStream _is)
	{
		if (cache_baseReq == null)
		{
			cache_baseReq = new BaseReq();
		}
		this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
		// If tag 1 is absent, the current tieId is kept, which is 0 on a fresh instance.
		this.setTieId(_is.read(this.tieId, 1, false));
	}

}
