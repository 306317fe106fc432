/*
 * Holds one follow record, made of a character info struct and a creation time, and moves it
 * through JCE tagged encoding and Android parcels. writeTo puts ocInfo under tag 0, but only when
 * it is non-null, and always puts createTime under tag 1. readFrom reads both tags back as
 * optional. writeToParcel and CREATOR wrap that same encoding in a single parcel byte array, so a
 * parcel round trip is a JCE round trip.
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
 * 关注信息
 */
public class FollowInfo extends JceStruct implements Cloneable,Parcelable{
	/**
	 * Shared by all instances and created on the first readFrom call; the stream uses it as the
	 * template for the type it decodes at tag 0.
	 */
	static OrganicCharacterInfo cache_ocInfo;
	public static final Parcelable.Creator<FollowInfo> CREATOR = new Parcelable.Creator<FollowInfo>()
	{
		public FollowInfo createFromParcel(Parcel source) {
			// Reads the single byte array that writeToParcel wrote, so the two sides must stay
			// paired.
			byte[] dst = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(dst);
			FollowInfo result = new FollowInfo();
			result.readFrom(is);
			return result;
		}
		public FollowInfo[] newArray(int size) {
			return new FollowInfo[size];
		}
	};

	/**
	 * 角色信息
	 */
		public OrganicCharacterInfo ocInfo = null;
	/**
	 * 关注时间
	 */
		public long createTime = 0;

	public FollowInfo()
	{
		// Passes the fields' initial values, null and 0, so a default instance keeps those values.
		setOcInfo(ocInfo);
		setCreateTime(createTime);
	}

	public FollowInfo(OrganicCharacterInfo ocInfo, long createTime)
	{
		setOcInfo(ocInfo);
		setCreateTime(createTime);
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
		return "oclive.FollowInfo";
	}
	public String fullClassName()
	{
		return "com.duowan.oclive.FollowInfo";
	}
	/**
	 * 角色信息
	 */
	public void setOcInfo(OrganicCharacterInfo ocInfo)
	{
		this.ocInfo = ocInfo;
	}
	/**
	 * 角色信息
	 */
	public OrganicCharacterInfo getOcInfo()
	{
		return ocInfo;
	}
	/**
	 * 关注时间
	 */
	public void setCreateTime(long createTime)
	{
		this.createTime = createTime;
	}
	/**
	 * 关注时间
	 */
	public long getCreateTime()
	{
		return createTime;
	}
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		
		FollowInfo t = (FollowInfo) o;
		return (JceUtil.equals(ocInfo, t.ocInfo)) && (JceUtil.equals(createTime, t.createTime));
	}
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + JceUtil.hashCode(ocInfo);
		// Fields fold in order as result = 31 * result + hash, so reordering these lines changes
		// every hash.
		result = 31 * result + JceUtil.hashCode(createTime);
		return result;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(ocInfo, "ocInfo");
		ds.display(createTime, "createTime");
	}
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_ocInfo)
		{
			cache_ocInfo = new OrganicCharacterInfo();
		}
		setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 0, false));
		setCreateTime(_is.read(this.createTime, 1, false));
	}
	public void writeTo(JceOutputStream _os)
	{
		if (null != ocInfo)
		{
			_os.write(ocInfo, 0);
		}
		_os.write(createTime, 1);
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
