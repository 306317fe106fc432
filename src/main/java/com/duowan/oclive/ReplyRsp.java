/*
 * Carries a response made of a BaseRsp and one ReplyInfo, coded in the Jce tagged format as tag 0
 * and tag 1. readFrom and writeTo must use the same tag numbers. The Parcelable side
 * (writeToParcel and CREATOR) wraps the Jce byte form in one Parcel byte array and decodes it into
 * a fresh instance.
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

public class ReplyRsp extends JceStruct implements Cloneable, Parcelable
{
	public BaseRsp baseRsp = null;
	public ReplyInfo info = null;

	/**
	 * Both setters receive the null defaults, so a new object has no fields set and writeTo would
	 * emit an empty record.
	 */
	public ReplyRsp()
	{
		setBaseRsp(baseRsp);
		setInfo(info);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(info, "info");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		
		if(null == o || getClass() != o.getClass())
		{
			return false;
		}
		
		ReplyRsp t = (ReplyRsp) o;
		
		return (
		JceUtil.equals(baseRsp, t.baseRsp) && 
		JceUtil.equals(info, t.info) 
		);
	}

	public BaseRsp getBaseRsp()
	{
		return baseRsp;
	}

	public ReplyInfo getInfo()
	{
		return info;
	}

	@Override
	public int hashCode()
	{
		int []hv = new int[2];

		hv[0] = JceUtil.hashCode(baseRsp);
		hv[1] = JceUtil.hashCode(info);

		return Arrays.hashCode(hv);
	}

	public void readFrom(JceInputStream _is)
	{
		if(null == cache_baseRsp)
		{
			cache_baseRsp = new BaseRsp();
		}
		// The cache is filled before it is passed, so read never gets a null template, and the
		// false argument lets tag 0 be absent from the stream.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		if(null == cache_info)
		{
			cache_info = new ReplyInfo();
		}
		setInfo((ReplyInfo) _is.read(cache_info, 1, false));

	}

	public void setBaseRsp(BaseRsp baseRsp)
	{
		this.baseRsp = baseRsp;
	}

	public void setInfo(ReplyInfo info)
	{
		this.info = info;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Each field is written only when non-null, matching the optional reads in readFrom.
		if (null != baseRsp) 
		{
			_os.write(baseRsp, 0);
		}

		if (null != info) 
		{
			_os.write(info, 1);
		}

	}
	static BaseRsp cache_baseRsp;
	static ReplyInfo cache_info;

	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is not used; the parcel receives only the Jce bytes produced by writeTo.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	
	public static final Parcelable.Creator<ReplyRsp> CREATOR = new Parcelable.Creator<ReplyRsp>()
	{
		@Override
		public ReplyRsp createFromParcel(Parcel parcel)
		{
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bs);
			ReplyRsp result = new ReplyRsp();
			result.readFrom(_is);
			return result;
		}

		@Override
		public ReplyRsp[] newArray(int size)
		{
			return new ReplyRsp[size];
		}
	};

	public String className()
	{
		return "oclive.ReplyRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.ReplyRsp";
	}
	
	public ReplyRsp(BaseRsp baseRsp, ReplyInfo info)
	{
		setBaseRsp(baseRsp);
		setInfo(info);
	}
}
