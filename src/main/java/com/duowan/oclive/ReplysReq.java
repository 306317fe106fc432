/*
 * Builds a paged request for replies to one comment id, with a page index and page size, coded in
 * the Jce tagged format as tags 0 to 3 in field order. readFrom and writeTo must keep those
 * numbers in step. baseReq is optional in both directions, while the three numbers are always
 * written. The Parcelable methods send the Jce bytes as one Parcel byte array and decode them into
 * a new instance.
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

public class ReplysReq extends JceStruct implements Cloneable, Parcelable
{
	public BaseReq baseReq = null;
	public long cmtId = 0L;
	public int pageIndex = 0;
	public int pageSize = 0;

	/**
	 * Calling the setters with the field defaults leaves baseReq null and the three numbers at 0.
	 */
	public ReplysReq()
	{
		setBaseReq(baseReq);
		setCmtId(cmtId);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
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
		_ds.display(baseReq, "baseReq");
		_ds.display(cmtId, "cmtId");
		_ds.display(pageIndex, "pageIndex");
		_ds.display(pageSize, "pageSize");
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
		
		ReplysReq t = (ReplysReq) o;
		
		return (
		JceUtil.equals(baseReq, t.baseReq) && 
		JceUtil.equals(cmtId, t.cmtId)  && 
		JceUtil.equals(pageIndex, t.pageIndex)  && 
		JceUtil.equals(pageSize, t.pageSize) 
		);
	}

	public BaseReq getBaseReq()
	{
		return baseReq;
	}

	public long getCmtId()
	{
		return cmtId;
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	@Override
	public int hashCode()
	{
		// Four slots, one per field, in the same order that equals checks them.
		int []hv = new int[4];

		hv[0] = JceUtil.hashCode(baseReq);
		hv[1] = JceUtil.hashCode(cmtId);
		hv[2] = JceUtil.hashCode(pageIndex);
		hv[3] = JceUtil.hashCode(pageSize);

		return Arrays.hashCode(hv);
	}

	public void readFrom(JceInputStream _is)
	{
		if(null == cache_baseReq)
		{
			cache_baseReq = new BaseReq();
		}
		// All four reads pass false, so tags missing from the stream do not stop decoding.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
		// The current value is the default for an absent tag, so on a fresh object cmtId,
		// pageIndex and pageSize stay 0 if missing.
		setCmtId(_is.read(cmtId, 1, false));
		setPageIndex(_is.read(pageIndex, 2, false));
		setPageSize(_is.read(pageSize, 3, false));

	}

	public void setBaseReq(BaseReq baseReq)
	{
		this.baseReq = baseReq;
	}

	public void setCmtId(long cmtId)
	{
		this.cmtId = cmtId;
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Only baseReq gets a null check; the primitives cannot be null and are written even when
		// 0.
		if (null != baseReq) 
		{
			_os.write(baseReq, 0);
		}
		_os.write(cmtId, 1);
		_os.write(pageIndex, 2);
		_os.write(pageSize, 3);
	}
	static BaseReq cache_baseReq;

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
	
	public static final Parcelable.Creator<ReplysReq> CREATOR = new Parcelable.Creator<ReplysReq>()
	{
		@Override
		public ReplysReq createFromParcel(Parcel parcel)
		{
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bs);
			ReplysReq result = new ReplysReq();
			result.readFrom(_is);
			return result;
		}

		@Override
		public ReplysReq[] newArray(int size)
		{
			return new ReplysReq[size];
		}
	};

	/**
	 * className drops the com.duowan prefix that fullClassName keeps.
	 */
	public String className()
	{
		return "oclive.ReplysReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.ReplysReq";
	}
	
	public ReplysReq(BaseReq baseReq, long cmtId, int pageIndex, int pageSize)
	{
		setBaseReq(baseReq);
		setCmtId(cmtId);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}
}
