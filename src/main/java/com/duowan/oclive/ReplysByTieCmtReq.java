/*
 * Builds a paged request for replies under one tie comment id, with a sort type, page index and
 * page size, and codes it in the Jce tagged format. The tags run 0, 1, 2, 4, 5 with no tag 3, and
 * readFrom must keep exactly the numbers writeTo uses or values would land in the wrong fields.
 * Unlike the other structs here, baseReq is required on read and written without a null check. The
 * Parcelable methods carry the same Jce bytes inside one Parcel byte array.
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

public class ReplysByTieCmtReq extends JceStruct implements Cloneable, Parcelable
{
	public BaseReq baseReq = null;
	public long tieCmtId = 0L;
	public int sortType = 0;
	public int pageIndex = 0;
	public int pageSize = 0;

	public ReplysByTieCmtReq()
	{
		setBaseReq(baseReq);
		setTieCmtId(tieCmtId);
		setSortType(sortType);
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
		_ds.display(tieCmtId, "tieCmtId");
		_ds.display(sortType, "sortType");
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
		
		ReplysByTieCmtReq t = (ReplysByTieCmtReq) o;
		
		return (
		JceUtil.equals(baseReq, t.baseReq) && 
		JceUtil.equals(tieCmtId, t.tieCmtId)  && 
		JceUtil.equals(sortType, t.sortType)  && 
		JceUtil.equals(pageIndex, t.pageIndex)  && 
		JceUtil.equals(pageSize, t.pageSize) 
		);
	}

	public BaseReq getBaseReq()
	{
		return baseReq;
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public int getSortType()
	{
		return sortType;
	}

	public long getTieCmtId()
	{
		return tieCmtId;
	}

	@Override
	public int hashCode()
	{
		// Five field hashes are combined by Arrays.hashCode in field order, covering the same
		// fields that equals compares.
		int []hv = new int[5];

		hv[0] = JceUtil.hashCode(baseReq);
		hv[1] = JceUtil.hashCode(tieCmtId);
		hv[2] = JceUtil.hashCode(sortType);
		hv[3] = JceUtil.hashCode(pageIndex);
		hv[4] = JceUtil.hashCode(pageSize);

		return Arrays.hashCode(hv);
	}

	public void readFrom(JceInputStream _is)
	{
		if(null == cache_baseReq)
		{
			cache_baseReq = new BaseReq();
		}
		// The true flag makes tag 0 mandatory, so read treats a stream without baseReq as an error
		// instead of accepting it as optional.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		// For each primitive, the current field value is passed as the default, so an absent tag
		// keeps what the field held, which is 0 on a new object; tag 3 is skipped here and in
		// writeTo.
		setTieCmtId(_is.read(tieCmtId, 1, false));
		setSortType(_is.read(sortType, 2, false));
		setPageIndex(_is.read(pageIndex, 4, false));
		setPageSize(_is.read(pageSize, 5, false));

	}

	public void setBaseReq(BaseReq baseReq)
	{
		this.baseReq = baseReq;
	}

	public void setTieCmtId(long tieCmtId)
	{
		this.tieCmtId = tieCmtId;
	}

	public void setSortType(int sortType)
	{
		this.sortType = sortType;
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
		// baseReq is written with no null check, so writeTo expects it to be set, matching
		// readFrom, which requires tag 0.
		_os.write(baseReq, 0);
		_os.write(tieCmtId, 1);
		_os.write(sortType, 2);
		_os.write(pageIndex, 4);
		_os.write(pageSize, 5);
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
	
	public static final Parcelable.Creator<ReplysByTieCmtReq> CREATOR = new Parcelable.Creator<ReplysByTieCmtReq>()
	{
		@Override
		public ReplysByTieCmtReq createFromParcel(Parcel parcel)
		{
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bs);
			// A fresh instance starts with zero primitives, so any number absent from the bytes
			// decodes as 0.
			ReplysByTieCmtReq result = new ReplysByTieCmtReq();
			result.readFrom(_is);
			return result;
		}

		@Override
		public ReplysByTieCmtReq[] newArray(int size)
		{
			return new ReplysByTieCmtReq[size];
		}
	};

	public String className()
	{
		return "oclive.ReplysByTieCmtReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.ReplysByTieCmtReq";
	}
	
	public ReplysByTieCmtReq(BaseReq baseReq, long tieCmtId, int sortType, int pageIndex, int pageSize)
	{
		setBaseReq(baseReq);
		setTieCmtId(tieCmtId);
		setSortType(sortType);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}
}
