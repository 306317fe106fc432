/*
 * Holds one member record (an id, nested character, identity and game-account structures, a role
 * type, a description and a join time) and converts it to and from the JCE tagged binary format.
 * writeTo emits the fields under tags 0 to 6 and readFrom reads those same tags back, so the two
 * methods must change together. Android parceling reuses that path: writeToParcel stores the JCE
 * bytes as one byte array, and CREATOR reads them into a fresh instance through readFrom.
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

/**
 * 会员信息
 */
public class ZoneMemberInfo extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Prototype instances shared by every ZoneMemberInfo; readFrom creates each one on first use
	 * and passes it to the stream to say which struct type to decode for that tag.
	 */
	static OrganicCharacterInfo cache_ocInfo;
	static ZoneAttachInfo cache_identityInfo;
	static UserZoneGameInfo cache_gameInfo;

	public ZoneMemberInfo()
	{
		// Passes each field's own initial value back through its setter, so a new instance starts
		// with id 0, role type 0, an empty description and null nested structures.
		setId(this.id);
		setOcInfo(this.ocInfo);
		setRoleType(this.roleType);
		setIdentityInfo(this.identityInfo);
		setDescription(this.description);
		setJoinTime(this.joinTime);
		setGameInfo(this.gameInfo);
	}

	public ZoneMemberInfo(long id, OrganicCharacterInfo ocInfo, int roleType, ZoneAttachInfo identityInfo, String description, long joinTime, UserZoneGameInfo gameInfo)
	{
		setId(id);
		setOcInfo(ocInfo);
		setRoleType(roleType);
		setIdentityInfo(identityInfo);
		setDescription(description);
		setJoinTime(joinTime);
		setGameInfo(gameInfo);
	}
	/**
	 * 用户id
	 */
	public long id = 0L;
	public long getId()
	{
		return id;
	}
	public void setId(long id)
	{
		this.id = id;
	}
	/**
	 * 用户角色信息
	 */
	public OrganicCharacterInfo ocInfo = null;
	public OrganicCharacterInfo getOcInfo()
	{
		return ocInfo;
	}

	public void setOcInfo(OrganicCharacterInfo ocInfo)
	{
		this.ocInfo = ocInfo;
	}
	/**
	 * 角色类型
	 */
	public int roleType = 0;
	public int getRoleType()
	{
		return roleType;
	}
	public void setRoleType(int roleType)
	{
		this.roleType = roleType;
	}
	/**
	 * 身份信息
	 */
	public ZoneAttachInfo identityInfo = null;
	public ZoneAttachInfo getIdentityInfo()
	{
		return identityInfo;
	}
	public void setIdentityInfo(ZoneAttachInfo identityInfo)
	{
		this.identityInfo = identityInfo;
	}
	/**
	 * 描述
	 */
	public String description = "";
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	/**
	 * 加入时间
	 */
	public long joinTime = 0L;
	public long getJoinTime()
	{
		return joinTime;
	}
	public void setJoinTime(long joinTime)
	{
		this.joinTime = joinTime;
	}
	/**
	 * 游戏账号信息
	 */
	public UserZoneGameInfo gameInfo = null;
	public UserZoneGameInfo getGameInfo()
	{
		return gameInfo;
	}
	public void setGameInfo(UserZoneGameInfo gameInfo)
	{
		this.gameInfo = gameInfo;
	}

	public String className()
	{
		return "oclive.ZoneMemberInfo";
	}
	public String fullClassName()
	{
		return "com.duowan.oclive.ZoneMemberInfo";
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.id, 0);
		// Null nested structures and a null description are skipped, so their tags are absent from
		// the output, while the three primitives at tags 0, 2 and 5 are always written.
		if(null != this.ocInfo)
		{
			_os.write(this.ocInfo, 1);
		}
		_os.write(this.roleType, 2);
		if(null != this.identityInfo)
		{
			_os.write(this.identityInfo, 3);
		}
		if(null != this.description)
		{
			_os.write(this.description, 4);
		}
		_os.write(this.joinTime, 5);
		if(null != this.gameInfo)
		{
			_os.write(this.gameInfo, 6);
		}
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.ocInfo, "ocInfo");
		_ds.display(this.roleType, "roleType");
		_ds.display(this.identityInfo, "identityInfo");
		_ds.display(this.description, "description");
		_ds.display(this.joinTime, "joinTime");
		_ds.display(this.gameInfo, "gameInfo");
	}

	public boolean equals(Object _o)
	{
		if(this == _o)
		{
			return true;
		}
		// Requires the exact same runtime class, so a subclass instance never equals a
		// ZoneMemberInfo even when every field matches.
		if(null == _o || !(this.getClass().equals(_o.getClass())))
		{
			return false;
		}
		ZoneMemberInfo t = (ZoneMemberInfo) _o;
		return (JceUtil.equals(this.id, t.id) && JceUtil.equals(this.ocInfo, t.ocInfo) && JceUtil.equals(this.roleType, t.roleType) && JceUtil.equals(this.identityInfo, t.identityInfo) && JceUtil.equals(this.description, t.description) && JceUtil.equals(this.joinTime, t.joinTime) && JceUtil.equals(this.gameInfo, t.gameInfo));
	}

	public int hashCode()
	{
		// Combines the seven per-field hashes in the order equals compares them, so equal objects
		// get equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.ocInfo), JceUtil.hashCode(this.roleType), JceUtil.hashCode(this.identityInfo), JceUtil.hashCode(this.description), JceUtil.hashCode(this.joinTime), JceUtil.hashCode(this.gameInfo)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone makes a shallow copy, so the clone shares its nested structures and
			// description with this instance; if the exception is thrown, null is returned.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	public void readFrom(JceInputStream _is)
	{
		// Every tag is optional here: for the primitive fields the current value is the default,
		// so a missing tag 0 leaves id as it was before the call.
		this.setId(_is.read(this.id, 0, false));

		// Only the first decode ever allocates a prototype; later calls reuse the static one.
		if (null == cache_ocInfo)
		{
			cache_ocInfo = new OrganicCharacterInfo();
		}
		this.setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 1, false));

		this.setRoleType(_is.read(this.roleType, 2, false));

		if (null == cache_identityInfo)
		{
			cache_identityInfo = new ZoneAttachInfo();
		}
		this.setIdentityInfo((ZoneAttachInfo) _is.read(cache_identityInfo, 3, false));

		// Unlike the other reads, no default value is supplied here.
		this.setDescription(_is.readString(4, false));

		this.setJoinTime(_is.read(this.joinTime, 5, false));

		if (null == cache_gameInfo)
		{
			cache_gameInfo = new UserZoneGameInfo();
		}
		this.setGameInfo((UserZoneGameInfo) _is.read(cache_gameInfo, 6, false));
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		// The parcel carries only the JCE encoding, so any field that writeTo skips is lost across
		// a parcel round trip.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	public static final Parcelable.Creator<ZoneMemberInfo> CREATOR = new Creator<ZoneMemberInfo>() 
	{
		public ZoneMemberInfo createFromParcel(Parcel parcel) 
		{
			// Reads back the array written by writeToParcel; a new instance gets its defaults
			// first, and readFrom then overwrites the fields whose tags are present.
			byte[] tmp = parcel.createByteArray();
			JceInputStream _is = new JceInputStream(); 
			_is.wrap(tmp);
			ZoneMemberInfo info = new ZoneMemberInfo();
			info.readFrom(_is);
			return info;
		}

		public ZoneMemberInfo[] newArray(int size) 
		{
			return new ZoneMemberInfo[size];
		}
	};
}
