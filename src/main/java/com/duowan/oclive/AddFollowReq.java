/*
 * Follow request carrying a BaseReq and two role ids, encoded as JCE tags 0 to 2 and passed
 * through Android Parcels as that encoded byte array. readFrom treats tag 0 as required and
 * decodes it through a static BaseReq template shared by all instances. The two ids are read as
 * optional.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/// @brief 加入订阅
public class AddFollowReq extends com.duowan.taf.jce.JceStruct implements Cloneable, Parcelable
{
	/**
	 * 请求信息
	 */
	public BaseReq baseReq = null;
	
	public BaseReq getBaseReq()
	{
		return this.baseReq;
	}
	
	public void setBaseReq(BaseReq baseReq)
	{
		this.baseReq = baseReq;
	}

	/// 订阅者的角色
	public long ocId = 0;
	
	public long getOcId()
	{
		return this.ocId;
	}
	
	public void setOcId(long ocId)
	{
		this.ocId = ocId;
	}

	/**
	 * Written and read as tag 2.
	 */
	public long beOCId = 0;

	public long getBeOCId()
	{
		return this.beOCId;
	}

	public void setBeOCId(long beOCId)
	{
		this.beOCId = beOCId;
	}

	/**
	 * Leaves baseReq null and both ids at 0.
	 */
	public AddFollowReq()
	{
		setBaseReq(this.baseReq);
		setOcId(this.ocId);
		setBeOCId(this.beOCId);
	}

	public AddFollowReq(BaseReq baseReq, long ocId, long beOCId)
	{
		setBaseReq(baseReq);
		setOcId(ocId);
		setBeOCId(beOCId);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		AddFollowReq other = (AddFollowReq) o;
		// Compares the same three fields that hashCode combines, and the getClass check excludes
		// subclasses.
		return (JceUtil.equals(this.baseReq, other.baseReq)
				&& JceUtil.equals(this.ocId, other.ocId)
				&& JceUtil.equals(this.beOCId, other.beOCId));
	}
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.ocId),
				JceUtil.hashCode(this.beOCId)
		});
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// baseReq is written at tag 0 with no null check.
		_os.write(this.baseReq, 0);
		_os.write(this.ocId, 1);
		_os.write(this.beOCId, 2);
	}

	/**
	 * Shared by all instances and created lazily on the first readFrom. It is the type template
	 * handed to the stream for tag 0.
	 */
	static BaseReq cache_baseReq;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// Only tag 0 is marked required here, and the value returned is cast back to BaseReq.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		setOcId(_is.read(this.ocId, 1, false));
		setBeOCId(_is.read(this.beOCId, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.ocId, "ocId");
		_ds.display(this.beOCId, "beOCId");
	}

	public String className()
	{
		return "oclive.AddFollowReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.AddFollowReq";
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try {
			// The copy is shallow, so the clone shares the same BaseReq object.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return o;
	}
	
	public static final Parcelable.Creator<AddFollowReq> CREATOR = new Parcelable.Creator<AddFollowReq>()
	{
		@Override
		public AddFollowReq createFromParcel(Parcel _Parcel)
		{
			// Mirrors writeToParcel: one byte array holding the JCE encoding.
			final byte[] buf = _Parcel.createByteArray();
			final JceInputStream is = new JceInputStream();
			is.wrap(buf);
			final AddFollowReq o = new AddFollowReq();
			o.readFrom(is);
			return o;
		}
		
		@Override
		public AddFollowReq[] newArray(int size)
		{
			return new AddFollowReq[size];
		}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel _Parcel, int _flag)
	{
		// Encodes through writeTo, so the Parcel carries exactly the tags that readFrom expects.
		final JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		_Parcel.writeByteArray(buf);
	}
}
