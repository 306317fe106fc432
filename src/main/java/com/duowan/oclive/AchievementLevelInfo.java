/*
 * Record of level, name and count that serializes itself to the JCE tagged binary format and
 * reuses those same bytes to cross Android Parcels. writeTo and readFrom must agree on tags 0, 1
 * and 2. writeToParcel and CREATOR wrap exactly that encoding, so changing a tag breaks both
 * stored data and Parcel round trips.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/// @brief 成就等级信息
public class AchievementLevelInfo extends com.duowan.taf.jce.JceStruct implements Cloneable, Parcelable
{
	/**
	 * 等级
	 */
	public int level = 0;
	
	public int getLevel()
	{
		return this.level;
	}
	
	public void setLevel(int level)
	{
		this.level = level;
	}
	/**
	 * 名字
	 */
	public String name = "";
	
	public String getName()
	{
		return this.name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}

	public int count = 0;
	
	public int getCount()
	{
		return this.count;
	}
	
	public void setCount(int count)
	{
		this.count = count;
	}

	/**
	 * Runs the setters on the field initializers, which leaves level at 0, name empty and count at
	 * 0.
	 */
	public AchievementLevelInfo()
	{
		setLevel(this.level);
		setName(this.name);
		setCount(this.count);
	}

	public AchievementLevelInfo(int level, String name, int count)
	{
		setLevel(level);
		setName(name);
		setCount(count);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// Because classes are compared with getClass, an instance of a subclass never equals an
		// instance of this class.
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		AchievementLevelInfo other = (AchievementLevelInfo) o;
		return (JceUtil.equals(this.level, other.level)
				&& JceUtil.equals(this.name, other.name)
				&& JceUtil.equals(this.count, other.count));
	}
	
	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal objects get equal hashes.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.level),
				JceUtil.hashCode(this.name),
				JceUtil.hashCode(this.count)
		});
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.level, 0);
		// A null name is left out of the stream entirely instead of being written as tag 1.
		if (null != this.name) {
			_os.write(this.name, 1);
		}
		_os.write(this.count, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Every field is read as optional, using the same tag number that writeTo uses.
		setLevel(_is.read(this.level, 0, false));
		setName(_is.readString(1, false));
		setCount(_is.read(this.count, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		// Appends each field under its name, indented by _level.
		_ds.display(this.level, "level");
		_ds.display(this.name, "name");
		_ds.display(this.count, "count");
	}

	public String className()
	{
		return "oclive.AchievementLevelInfo";
	}
	
	public String fullClassName()
	{
		return "com.duowan.oclive.AchievementLevelInfo";
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try {
			// Object.clone makes a shallow copy, and null is returned only if it throws.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return o;
	}
	
	public static final Parcelable.Creator<AchievementLevelInfo> CREATOR = new Parcelable.Creator<AchievementLevelInfo>()
	{
		@Override
		public AchievementLevelInfo createFromParcel(Parcel _Parcel)
		{
			// Reads the single byte array that writeToParcel wrote and decodes it into a fresh
			// instance.
			final byte[] buf = _Parcel.createByteArray();
			final JceInputStream is = new JceInputStream();
			is.wrap(buf);
			final AchievementLevelInfo o = new AchievementLevelInfo();
			o.readFrom(is);
			return o;
		}
		
		@Override
		public AchievementLevelInfo[] newArray(int size)
		{
			return new AchievementLevelInfo[size];
		}
	};
	
	@Override
	public int describeContents()
	{
		// No file descriptors are carried, since the Parcel holds only a byte array.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel _Parcel, int _flag)
	{
		final JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		_Parcel.writeByteArray(buf);
	}
}
