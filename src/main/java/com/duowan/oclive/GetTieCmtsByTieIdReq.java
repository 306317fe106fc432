/*
 * Carries the parameters for fetching comments on one item: a BaseReq header, the item's tieId, a
 * sort type, a page index and a page size. It converts them to and from the tagged JCE binary
 * form, and writeTo and readFrom must agree on each tag number (0, 1, 2, 4, 5). writeToParcel and
 * CREATOR reuse that same binary form, so the object moves between Android components as a single
 * byte array. equals, hashCode and display all walk the same five fields in the same order.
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

public class GetTieCmtsByTieIdReq extends JceStruct implements Cloneable,Parcelable
{
	public static final Parcelable.Creator<GetTieCmtsByTieIdReq> CREATOR = new Parcelable.Creator<GetTieCmtsByTieIdReq>()
	{

		@Override
		public GetTieCmtsByTieIdReq createFromParcel(Parcel in)
		{
			// The parcel holds only the JCE bytes that writeToParcel wrote, so decoding builds a
			// fresh struct and lets readFrom fill it.
			byte _out[] = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(_out);
			GetTieCmtsByTieIdReq _ret = new GetTieCmtsByTieIdReq();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public GetTieCmtsByTieIdReq[] newArray(int size)
		{
			return new GetTieCmtsByTieIdReq[size];
		}

	};

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		// Serializing through writeTo keeps the parcel layout identical to the wire layout, so a
		// field added to writeTo is parceled too.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public BaseReq baseReq = null;
	public long tieId = 0L;
	public int sortType = 0;
	public int pageIndex = 0;
	public int pageSize = 0;

	/**
	 * Each setter receives the field's own initial value, so a new instance keeps baseReq null and
	 * the four numbers at zero.
	 */
	public GetTieCmtsByTieIdReq()
	{
		setBaseReq(baseReq);
		setTieId(tieId);
		setSortType(sortType);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}

	public GetTieCmtsByTieIdReq(BaseReq baseReq, long tieId, int sortType, int pageIndex, int pageSize)
	{
		setBaseReq(baseReq);
		setTieId(tieId);
		setSortType(sortType);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// The classes are compared exactly rather than with instanceof, so an instance never
		// equals an instance of a subclass.
		if (o == null || !(o.getClass() == this.getClass()))
		{
			return false;
		}

		GetTieCmtsByTieIdReq t = (GetTieCmtsByTieIdReq) o;
		return (JceUtil.equals(baseReq, t.baseReq) && JceUtil.equals(tieId, t.tieId) && JceUtil.equals(sortType, t.sortType) && JceUtil.equals(pageIndex, t.pageIndex) && JceUtil.equals(
				pageSize, t.pageSize));
	}

	public int hashCode()
	{
		int ret = 0;

		// The field hashes are combined in declaration order, so objects that are equal under
		// equals produce equal arrays and equal results.
		ret = Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq), JceUtil.hashCode(tieId), JceUtil.hashCode(sortType), JceUtil.hashCode(pageIndex), JceUtil.hashCode(pageSize)});

		return ret;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(tieId, "tieId");
		_ds.display(sortType, "sortType");
		_ds.display(pageIndex, "pageIndex");
		_ds.display(pageSize, "pageSize");

	}

	public String className()
	{
		return "oclive.GetTieCmtsByTieIdReq";
	}

	public String fullClassName()
	{
		return "com.duowan.oclive.GetTieCmtsByTieIdReq";
	}

	/**
	 * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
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

	public int getSortType()
	{
		return sortType;
	}

	public void setSortType(int sortType)
	{
		this.sortType = sortType;
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	/**
	 * Tag 3 is not used here. The reader must use the same numbers, so renumbering any field
	 * breaks bytes that were encoded earlier.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(baseReq, 0);
		_os.write(tieId, 1);
		_os.write(sortType, 2);
		_os.write(pageIndex, 4);
		_os.write(pageSize, 5);
	}

	/**
	 * Shared by all instances and created on the first decode. It is passed to the reader as the
	 * template for tag 0.
	 */
	static BaseReq cache_baseReq;

	public void readFrom(JceInputStream _is)
	{
		if (cache_baseReq == null)
		{
			cache_baseReq = new BaseReq();
		}
		// Only baseReq is read as required (flag true). The four numbers are optional and fall
		// back to the current field value, which is zero on a fresh instance.
		this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		this.setTieId(_is.read(this.tieId, 1, false));
		this.setSortType(_is.read(this.sortType, 2, false));
		this.setPageIndex(_is.read(this.pageIndex, 4, false));
		this.setPageSize(_is.read(this.pageSize, 5, false));
	}

}
