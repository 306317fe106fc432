/*
 * Carries a response holding a BaseRsp and a list of ReplyInfo entries, coded in the Jce tagged
 * format under tags 0 and 1. writeTo and readFrom must agree on those tags. writeToParcel and
 * CREATOR reuse that coding by wrapping the Jce bytes in a single Parcel byte array, so an object
 * sent through a Parcel comes back with the same fields. Either field may be null, and the coding
 * methods and equals accept that.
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

public class ReplyListRsp extends JceStruct implements Cloneable, Parcelable
{
	public BaseRsp baseRsp = null;
	public ArrayList<ReplyInfo> replyInfoList = null;

	public ReplyListRsp()
	{
		setBaseRsp(baseRsp);
		setReplyInfoList(replyInfoList);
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
		_ds.display(replyInfoList, "replyInfoList");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// ReplyListRsp, which keeps equals symmetric.
		if(null == o || getClass() != o.getClass())
		{
			return false;
		}
		
		ReplyListRsp t = (ReplyListRsp) o;
		
		return (
		JceUtil.equals(baseRsp, t.baseRsp) && 
		JceUtil.equals(replyInfoList, t.replyInfoList) 
		);
	}

	public BaseRsp getBaseRsp()
	{
		return baseRsp;
	}

	public ArrayList<ReplyInfo> getReplyInfoList()
	{
		return replyInfoList;
	}

	@Override
	public int hashCode()
	{
		int []hv = new int[2];

		hv[0] = JceUtil.hashCode(baseRsp);
		hv[1] = JceUtil.hashCode(replyInfoList);

		return Arrays.hashCode(hv);
	}

	public void readFrom(JceInputStream _is)
	{
		// The static cache objects are handed to read as type templates, and the list gets one
		// sample ReplyInfo so the reader knows which element type to build; both reads pass false,
		// so each tag is optional.
		if(null == cache_baseRsp)
		{
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		if(null == cache_replyInfoList)
		{
			cache_replyInfoList = new ArrayList<ReplyInfo>();
			ReplyInfo _item_replyInfoList = new ReplyInfo();
			cache_replyInfoList.add(_item_replyInfoList);
		}
		setReplyInfoList((ArrayList<ReplyInfo>) _is.read(cache_replyInfoList, 1, false));

	}

	public void setBaseRsp(BaseRsp baseRsp)
	{
		this.baseRsp = baseRsp;
	}

	public void setReplyInfoList(ArrayList<ReplyInfo> replyInfoList)
	{
		this.replyInfoList = replyInfoList;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null field is left out of the stream entirely, and since readFrom reads both tags as
		// optional such an object still decodes.
		if (null != baseRsp) 
		{
			_os.write(baseRsp, 0);
		}

		if (null != replyInfoList) 
		{
			_os.write(replyInfoList, 1);
		}

	}
	/**
	 * Templates shared by every instance, created on the first readFrom call and only read after
	 * that.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<ReplyInfo> cache_replyInfoList;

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
	
	public static final Parcelable.Creator<ReplyListRsp> CREATOR = new Parcelable.Creator<ReplyListRsp>()
	{
		@Override
		public ReplyListRsp createFromParcel(Parcel parcel)
		{
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bs);
			ReplyListRsp result = new ReplyListRsp();
			result.readFrom(_is);
			return result;
		}

		@Override
		public ReplyListRsp[] newArray(int size)
		{
			return new ReplyListRsp[size];
		}
	};

	public String className()
	{
		return "oclive.ReplyListRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.ReplyListRsp";
	}
	
	public ReplyListRsp(BaseRsp baseRsp, ArrayList<ReplyInfo> replyInfoList)
	{
		setBaseRsp(baseRsp);
		setReplyInfoList(replyInfoList);
	}
}
