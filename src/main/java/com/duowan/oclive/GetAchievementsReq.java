/*
 * Carries an achievements request made of a base request, a zone id and an oc id. writeTo emits
 * them under tags 0, 1 and 2. readFrom requires tag 0 and treats the two ids as optional. The same
 * JCE bytes travel inside an Android parcel as one byte array, so the parcel form and the wire
 * form share one layout.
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
 * 成就体系请求
 */
public class GetAchievementsReq extends JceStruct implements Cloneable,Parcelable{
	/**
	 * Static, built once by the first readFrom call and then reused by every instance as the tag 0
	 * template.
	 */
	static BaseReq cache_baseReq;
	public static final Parcelable.Creator<GetAchievementsReq> CREATOR = new Parcelable.Creator<GetAchievementsReq>()
	{
		public GetAchievementsReq createFromParcel(Parcel source) {
			byte[] dst = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(dst);
			GetAchievementsReq result = new GetAchievementsReq();
			result.readFrom(is);
			return result;
		}
		public GetAchievementsReq[] newArray(int size) {
			return new GetAchievementsReq[size];
		}
	};

	/**
	 * 基础请求
	 */
		public BaseReq baseReq = null;
	/**
	 * 体系ID
	 */
		public long zoneId = 0;
	/**
	 * 直播员ID
	 */
		public long ocId = 0;

	public GetAchievementsReq()
	{
		// The setters are called with the initializer values, null and 0, leaving the defaults
		// unchanged.
		setBaseReq(baseReq);
		setZoneId(zoneId);
		setOcId(ocId);
	}

	public GetAchievementsReq(BaseReq baseReq, long zoneId, long ocId)
	{
		setBaseReq(baseReq);
		setZoneId(zoneId);
		setOcId(ocId);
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
		return "oclive.GetAchievementsReq";
	}
	public String fullClassName()
	{
		return "com.duowan.oclive.GetAchievementsReq";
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
	 * 体系ID
	 */
	public void setZoneId(long zoneId)
	{
		this.zoneId = zoneId;
	}
	/**
	 * 体系ID
	 */
	public long getZoneId()
	{
		return zoneId;
	}
	/**
	 * 直播员ID
	 */
	public void setOcId(long ocId)
	{
		this.ocId = ocId;
	}
	/**
	 * 直播员ID
	 */
	public long getOcId()
	{
		return ocId;
	}
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		
		GetAchievementsReq t = (GetAchievementsReq) o;
		// Compares field by field through JceUtil, covering the same three fields that hashCode
		// mixes, so equal objects hash alike.
		return (JceUtil.equals(baseReq, t.baseReq)) && (JceUtil.equals(zoneId, t.zoneId)) && (JceUtil.equals(ocId, t.ocId));
	}
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + JceUtil.hashCode(baseReq);
		result = 31 * result + JceUtil.hashCode(zoneId);
		result = 31 * result + JceUtil.hashCode(ocId);
		return result;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(baseReq, "baseReq");
		ds.display(zoneId, "zoneId");
		ds.display(ocId, "ocId");
	}
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_baseReq)
		{
			cache_baseReq = new BaseReq();
		}
		// A missing tag 0 is an error because the flag is true. For tags 1 and 2 the current id is
		// passed as the fallback, so on a new object an absent id stays 0.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		setZoneId(_is.read(this.zoneId, 1, false));
		setOcId(_is.read(this.ocId, 2, false));
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.write(baseReq, 0);
		_os.write(zoneId, 1);
		_os.write(ocId, 2);
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel dest, int flags)
	{
		// Encodes into a fresh JCE buffer first, then stores its bytes as a single array that
		// createFromParcel reads back.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}
