/*
 * Carries a paged request for a list of ranking zones: a base request, a page index, a page size
 * and a last-time value. writeTo emits all four fields under tags 0 to 3 with no null check.
 * readFrom reads them back with tag 0 required and the other three optional. Parcel transport
 * reuses that encoding as one byte array, which writeToParcel builds and CREATOR decodes into a
 * fresh instance.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 排行榜领域列表请求
 */
public class GeRankingZoneListReq extends JceStruct implements Cloneable,Parcelable{
	/**
	 * Built lazily on the first readFrom call and shared across instances as the decode template
	 * for tag 0.
	 */
	static BaseReq cache_baseReq;
	public static final Parcelable.Creator<GeRankingZoneListReq> CREATOR = new Parcelable.Creator<GeRankingZoneListReq>()
	{
		public GeRankingZoneListReq createFromParcel(Parcel source) {
			// Expects exactly the array written by writeToParcel; readFrom then decodes the JCE
			// bytes inside it.
			byte[] dst = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(dst);
			GeRankingZoneListReq result = new GeRankingZoneListReq();
			result.readFrom(is);
			return result;
		}
		public GeRankingZoneListReq[] newArray(int size) {
			return new GeRankingZoneListReq[size];
		}
	};

	/**
	 * 基础请求
	 */
		public BaseReq baseReq = null;
	/**
	 * 页码
	 */
		public int pageIndex = 0;
	/**
	 * 页数据数量
	 */
		public int pageSize = 0;
	/**
	 * 上次时间
	 */
		public long lastTime = 0;

	public GeRankingZoneListReq()
	{
		// Each setter gets the field's own initial value, so a default object has a null base
		// request and zero for every number.
		setBaseReq(baseReq);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
		setLastTime(lastTime);
	}

	public GeRankingZoneListReq(BaseReq baseReq, int pageIndex, int pageSize, long lastTime)
	{
		setBaseReq(baseReq);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
		setLastTime(lastTime);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}
	public String className()
	{
		return "oclive.GeRankingZoneListReq";
	}
	public String fullClassName()
	{
		return "com.duowan.oclive.GeRankingZoneListReq";
	}
	/**
	 * 基础请求
	 */
	public void setBaseReq(BaseReq baseReq)
	{
		this.baseReq = baseReq;
	}
	/**
	 * 基础请求
	 */
	public BaseReq getBaseReq()
	{
		return baseReq;
	}
	/**
	 * 页码
	 */
	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}
	/**
	 * 页码
	 */
	public int getPageIndex()
	{
		return pageIndex;
	}
	/**
	 * 页数据数量
	 */
	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}
	/**
	 * 页数据数量
	 */
	public int getPageSize()
	{
		return pageSize;
	}
	/**
	 * 上次时间
	 */
	public void setLastTime(long lastTime)
	{
		this.lastTime = lastTime;
	}
	/**
	 * 上次时间
	 */
	public long getLastTime()
	{
		return lastTime;
	}
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		
		GeRankingZoneListReq t = (GeRankingZoneListReq) o;
		// Compares all four fields through JceUtil, so two requests that differ only in lastTime
		// are unequal; hashCode mixes the same four fields.
		return (JceUtil.equals(baseReq, t.baseReq)) && (JceUtil.equals(pageIndex, t.pageIndex)) && (JceUtil.equals(pageSize, t.pageSize)) && (JceUtil.equals(lastTime, t.lastTime));
	}
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + JceUtil.hashCode(baseReq);
		result = 31 * result + JceUtil.hashCode(pageIndex);
		result = 31 * result + JceUtil.hashCode(pageSize);
		// Unrolled, the result is 31^4 + 31^3·h(baseReq) + 31^2·h(pageIndex) + 31·h(pageSize) +
		// h(lastTime), with int overflow wrapping.
		result = 31 * result + JceUtil.hashCode(lastTime);
		return result;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(baseReq, "baseReq");
		ds.display(pageIndex, "pageIndex");
		ds.display(pageSize, "pageSize");
		ds.display(lastTime, "lastTime");
	}
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_baseReq)
		{
			cache_baseReq = new BaseReq();
		}
		// Tag 0 is read as required, so input without the base request fails here; the later tags
		// are optional, and each passes its current field value as the fallback.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		setPageIndex(_is.read(this.pageIndex, 1, false));
		setPageSize(_is.read(this.pageSize, 2, false));
		setLastTime(_is.read(this.lastTime, 3, false));
	}
	public void writeTo(JceOutputStream _os)
	{
		// Tag numbers here must match those in readFrom, or the decoded fields would land in the
		// wrong places.
		_os.write(baseReq, 0);
		_os.write(pageIndex, 1);
		_os.write(pageSize, 2);
		_os.write(lastTime, 3);
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}
