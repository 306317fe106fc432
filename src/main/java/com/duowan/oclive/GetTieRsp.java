/*
 * Holds the reply for a single-item lookup: a BaseRsp header and one TieInfo, both optional and
 * encoded under JCE tags 0 and 1. writeTo skips null fields and readFrom requires neither tag, so
 * a reply may carry either field, both or none. Parceling stores the same JCE bytes and rebuilds
 * the object through readFrom.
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

public class GetTieRsp extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<GetTieRsp> CREATOR = new Parcelable.Creator<GetTieRsp>()
	{

		@Override
		public GetTieRsp createFromParcel(Parcel in)
		{
			// The byte array from writeToParcel is the only parcel content, and readFrom decodes
			// it into a new reply.
			byte _out[] = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(_out);
			GetTieRsp _ret = new GetTieRsp();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public GetTieRsp[] newArray(int size)
		{
			return new GetTieRsp[size];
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

	public BaseRsp baseRsp = null;
	public TieInfo tieInfo = null;

	/**
	 * Both fields start null until a setter or readFrom assigns them.
	 */
	public GetTieRsp()
	{
		setBaseRsp(baseRsp);
		setTieInfo(tieInfo);
	}

	public GetTieRsp(BaseRsp baseRsp, TieInfo tieInfo)
	{
		setBaseRsp(baseRsp);
		setTieInfo(tieInfo);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Exact class comparison; instanceof would let subclasses match.
		if (o == null || !(o.getClass() == this.getClass()))
		{
			return false;
		}

		GetTieRsp t = (GetTieRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(tieInfo, t.tieInfo));
	}

	public int hashCode()
	{
		int ret = 0;

		// Hashes the header and tieInfo in that fixed order, consistent with equals.
		ret = Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp), JceUtil.hashCode(tieInfo)});

		return ret;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(tieInfo, "tieInfo");

	}

	public String className()
	{
		return "oclive.GetTieRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.oclive.GetTieRsp";
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException.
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

	public BaseRsp getBaseRsp()
	{
		return baseRsp;
	}

	public void setBaseRsp(BaseRsp baseRsp)
	{
		this.baseRsp = baseRsp;
	}

	public TieInfo getTieInfo()
	{
		return tieInfo;
	}

	public void setTieInfo(TieInfo tieInfo)
	{
		this.tieInfo = tieInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Null fields are omitted, so a reply with no tieInfo writes only the header.
		if (null != this.baseRsp)
		{
			_os.write(baseRsp, 0);
		}
		if (null != this.tieInfo)
		{
			_os.write(tieInfo, 1);
		}
	}

	/**
	 * Static templates shared by all instances and built on the first decode.
	 */
	static BaseRsp cache_baseRsp;
	static TieInfo cache_tieInfo;

	public void readFrom(JceInputStream _is)
	{
		if (cache_baseRsp == null)
		{
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		if (cache_tieInfo == null)
		{
			// A plain TieInfo instance serves as the reader's template for tag 1.
			cache_tieInfo = new TieInfo();
		}
		// Optional read, so a reply lacking tag 1 still decodes without failing.
		this.setTieInfo((TieInfo) _is.read(cache_tieInfo, 1, false));
	}

}
