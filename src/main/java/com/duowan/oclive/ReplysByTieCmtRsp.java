/*
 * Holds a BaseRsp plus a list of TieCmtInfo entries, coded in the Jce tagged format under tags 0
 * and 1. Both tags are read as optional and written only when non-null, so either field can be
 * null on either side. writeToParcel and CREATOR move the same Jce bytes through a Parcel, with
 * CREATOR building a new instance and calling readFrom on it.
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

public class ReplysByTieCmtRsp extends JceStruct implements Cloneable, Parcelable
{
	public BaseRsp baseRsp = null;
	public ArrayList<TieCmtInfo> replys = null;

	public ReplysByTieCmtRsp()
	{
		setBaseRsp(baseRsp);
		setReplys(replys);
	}

	@Override
	public Object clone()
	{
		// Returns the object produced by super.clone, or null if that call throws
		// CloneNotSupportedException.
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
		_ds.display(replys, "replys");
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
		
		ReplysByTieCmtRsp t = (ReplysByTieCmtRsp) o;
		
		return (
		JceUtil.equals(baseRsp, t.baseRsp) && 
		JceUtil.equals(replys, t.replys) 
		);
	}

	public BaseRsp getBaseRsp()
	{
		return baseRsp;
	}

	public ArrayList<TieCmtInfo> getReplys()
	{
		return replys;
	}

	@Override
	public int hashCode()
	{
		// hv has one slot per field compared in equals, so equal objects get equal hashes.
		int []hv = new int[2];

		hv[0] = JceUtil.hashCode(baseRsp);
		hv[1] = JceUtil.hashCode(replys);

		return Arrays.hashCode(hv);
	}

	public void readFrom(JceInputStream _is)
	{
		if(null == cache_baseRsp)
		{
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		// The one-element list serves only as a template: its single TieCmtInfo tells read which
		// element type to decode.
		if(null == cache_replys)
		{
			cache_replys = new ArrayList<TieCmtInfo>();
			TieCmtInfo _item_replys = new TieCmtInfo();
			cache_replys.add(_item_replys);
		}
		setReplys((ArrayList<TieCmtInfo>) _is.read(cache_replys, 1, false));

	}

	public void setBaseRsp(BaseRsp baseRsp)
	{
		this.baseRsp = baseRsp;
	}

	public void setReplys(ArrayList<TieCmtInfo> replys)
	{
		this.replys = replys;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != baseRsp) 
		{
			_os.write(baseRsp, 0);
		}

		// Only a null list is skipped; an empty but non-null list is still written at tag 1.
		if (null != replys) 
		{
			_os.write(replys, 1);
		}

	}
	/**
	 * Static templates shared by all instances and filled lazily inside readFrom.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<TieCmtInfo> cache_replys;

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	
	public static final Parcelable.Creator<ReplysByTieCmtRsp> CREATOR = new Parcelable.Creator<ReplysByTieCmtRsp>()
	{
		@Override
		public ReplysByTieCmtRsp createFromParcel(Parcel parcel)
		{
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bs);
			ReplysByTieCmtRsp result = new ReplysByTieCmtRsp();
			result.readFrom(_is);
			return result;
		}

		@Override
		public ReplysByTieCmtRsp[] newArray(int size)
		{
			return new ReplysByTieCmtRsp[size];
		}
	};

	public String className()
	{
		return "oclive.ReplysByTieCmtRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.ReplysByTieCmtRsp";
	}
	
	public ReplysByTieCmtRsp(BaseRsp baseRsp, ArrayList<TieCmtInfo> replys)
	{
		setBaseRsp(baseRsp);
		setReplys(replys);
	}
}
