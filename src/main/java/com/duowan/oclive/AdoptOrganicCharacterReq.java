/*
 * Request holding a BaseReq, a role id and an operate code, encoded as JCE tags 0 to 2 and passed
 * through Android Parcels as that encoded byte array. Every tag is optional on both sides: a null
 * baseReq is skipped on write, and tag 0 is read as not required. Decoding goes through a static
 * BaseReq template shared by all instances.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/// @brief 领养有机体
public class AdoptOrganicCharacterReq extends com.duowan.taf.jce.JceStruct implements Cloneable, Parcelable
{
	public BaseReq baseReq = null;
	
	public BaseReq getBaseReq()
	{
		return this.baseReq;
	}
	
	public void setBaseReq(BaseReq baseReq)
	{
		this.baseReq = baseReq;
	}
	/**
	 * 角色ID
	 */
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
	 * 操作
	 */
	public int operate = 0;
	
	public int getOperate()
	{
		return this.operate;
	}
	
	public void setOperate(int operate)
	{
		this.operate = operate;
	}

	/**
	 * Leaves baseReq null, ocId at 0 and operate at 0.
	 */
	public AdoptOrganicCharacterReq()
	{
		setBaseReq(this.baseReq);
		setOcId(this.ocId);
		setOperate(this.operate);
	}

	public AdoptOrganicCharacterReq(BaseReq baseReq, long ocId, int operate)
	{
		setBaseReq(baseReq);
		setOcId(ocId);
		setOperate(operate);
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
		AdoptOrganicCharacterReq other = (AdoptOrganicCharacterReq) o;
		// Compares all three fields, and the getClass check makes subclass instances unequal.
		return (JceUtil.equals(this.baseReq, other.baseReq)
				&& JceUtil.equals(this.ocId, other.ocId)
				&& JceUtil.equals(this.operate, other.operate));
	}
	
	@Override
	public int hashCode()
	{
		// Combines the hashes of the same three fields that equals compares.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.ocId),
				JceUtil.hashCode(this.operate)
		});
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Tag 0 is omitted when baseReq is null, while ocId and operate are always written.
		if (null != this.baseReq) {
			_os.write(this.baseReq, 0);
		}
		_os.write(this.ocId, 1);
		_os.write(this.operate, 2);
	}

	/**
	 * Created once, on the first readFrom by any instance, and used as the template for decoding
	 * tag 0.
	 */
	static BaseReq cache_baseReq;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// Tag 0 is read with required set to false, matching the null skip in writeTo.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
		setOcId(_is.read(this.ocId, 1, false));
		setOperate(_is.read(this.operate, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.ocId, "ocId");
		_ds.display(this.operate, "operate");
	}

	public String className()
	{
		return "oclive.AdoptOrganicCharacterReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.AdoptOrganicCharacterReq";
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try {
			// Shallow copy, so baseReq is shared with the original.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return o;
	}
	
	public static final Parcelable.Creator<AdoptOrganicCharacterReq> CREATOR = new Parcelable.Creator<AdoptOrganicCharacterReq>()
	{
		@Override
		public AdoptOrganicCharacterReq createFromParcel(Parcel _Parcel)
		{
			// Decodes the byte array that writeToParcel wrote into a new instance.
			final byte[] buf = _Parcel.createByteArray();
			final JceInputStream is = new JceInputStream();
			is.wrap(buf);
			final AdoptOrganicCharacterReq o = new AdoptOrganicCharacterReq();
			o.readFrom(is);
			return o;
		}
		
		@Override
		public AdoptOrganicCharacterReq[] newArray(int size)
		{
			return new AdoptOrganicCharacterReq[size];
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
		// The Parcel holds a single byte array produced by writeTo, which createFromParcel reads
		// back.
		final JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		_Parcel.writeByteArray(buf);
	}
}
