/*
 * Carries a request for the list of zones awaiting approval, made of a base request and an oc id.
 * writeTo emits them under tags 0 and 1. readFrom requires tag 0 and reads the id as optional.
 * Parcels carry the same encoding as one byte array, so CREATOR and writeToParcel must stay
 * paired.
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
 * 领域审核列表请求
 */
public class GetApproveZoneListReq extends JceStruct implements Cloneable,Parcelable{
	/**
	 * Created on the first readFrom call and then shared by every instance as the decode template
	 * for the base request.
	 */
	static BaseReq cache_baseReq;
	public static final Parcelable.Creator<GetApproveZoneListReq> CREATOR = new Parcelable.Creator<GetApproveZoneListReq>()
	{
		public GetApproveZoneListReq createFromParcel(Parcel source) {
			byte[] dst = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(dst);
			GetApproveZoneListReq result = new GetApproveZoneListReq();
			result.readFrom(is);
			return result;
		}
		public GetApproveZoneListReq[] newArray(int size) {
			return new GetApproveZoneListReq[size];
		}
	};

	/**
	 * 基础请求
	 */
		public BaseReq baseReq = null;
	/**
	 * 直播员ocid
	 */
		public long ocId = 0;

	public GetApproveZoneListReq()
	{
		// Feeds the initializer values back through the setters, so the defaults stay null and 0.
		setBaseReq(baseReq);
		setOcId(ocId);
	}

	public GetApproveZoneListReq(BaseReq baseReq, long ocId)
	{
		setBaseReq(baseReq);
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
		return "oclive.GetApproveZoneListReq";
	}
	public String fullClassName()
	{
		return "com.duowan.oclive.GetApproveZoneListReq";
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
	 * 直播员ocid
	 */
	public void setOcId(long ocId)
	{
		this.ocId = ocId;
	}
	/**
	 * 直播员ocid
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
		
		GetApproveZoneListReq t = (GetApproveZoneListReq) o;
		return (JceUtil.equals(baseReq, t.baseReq)) && (JceUtil.equals(ocId, t.ocId));
	}
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + JceUtil.hashCode(baseReq);
		// The hash starts at 1 and folds the fields in order, giving 31 * (31 + hash of baseReq) +
		// hash of ocId.
		result = 31 * result + JceUtil.hashCode(ocId);
		return result;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(baseReq, "baseReq");
		ds.display(ocId, "ocId");
	}
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_baseReq)
		{
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		// The current ocId is the fallback, so a stream without tag 1 leaves it unchanged.
		setOcId(_is.read(this.ocId, 1, false));
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.write(baseReq, 0);
		_os.write(ocId, 1);
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The bytes come from writeTo, so the parcel content follows any change to the tag layout.
		dest.writeByteArray(os.toByteArray());
	}
}
