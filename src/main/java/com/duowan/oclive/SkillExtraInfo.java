/*
 * Carries a skill's upgrade extras: level, name, cooldown, last use time in milliseconds and an
 * unlock flag (0 locked, 1 unlocked). writeTo and readFrom bind the fields to Jce tags 0 to 4, and
 * the Parcelable methods reuse them, storing the encoded bytes as one Parcel byte array. Every tag
 * is read as optional, and no static templates are kept, because the only non-primitive field is a
 * string.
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

/** 技能升级附加信息*/
public class SkillExtraInfo extends JceStruct implements Parcelable, Cloneable {
	public int level = 0;	/** 等级*/
	public String name = "";	/** 技能名字*/
	public long coolingTime = 0;	/** CD时间*/
	public long lastUseTime = 0;	/** 技能上次时间 毫秒*/
	public int isUnlock = 0;	/** 0未解锁 1解锁*/

	/**
	 * Re-applies the initializers through the setters, giving level 0, an empty name, zero times
	 * and isUnlock 0.
	 */
	public SkillExtraInfo() {
		this.setLevel( level );
		this.setName( name );
		this.setCoolingTime( coolingTime );
		this.setLastUseTime( lastUseTime );
		this.setIsUnlock( isUnlock );
	}
	/**
	 * Calls super.clone(); if that throws CloneNotSupportedException, null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch( CloneNotSupportedException ex ) {
		}
		return o;
	}

	public static final Parcelable.Creator<SkillExtraInfo> CREATOR = new Parcelable.Creator<SkillExtraInfo>() {
		@Override
		public SkillExtraInfo createFromParcel(Parcel p) {
			// Reads back the byte array that writeToParcel produced and decodes it with readFrom
			// into a new default instance.
			byte buf[] = p.createByteArray();

			JceInputStream jis = new JceInputStream();
			jis.wrap( buf );

			SkillExtraInfo jceObj =  new SkillExtraInfo ();
			jceObj.readFrom( jis );
			return jceObj;
		}
		@Override
		public SkillExtraInfo[] newArray(int size) {
			return new SkillExtraInfo[size];
		}
	};
	public int describeContents() {
		return 0;
	}
	/**
	 * Jce-encodes through writeTo and writes the bytes as one array; flags is ignored.
	 */
	public void writeToParcel( Parcel p, int flags ) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo( jos );
		p.writeByteArray( jos.toByteArray() );
	}
	public String className() {
		return "oclive.SkillExtraInfo";
	}
	public String fullClassName() {
		return "com.duowan.oclive.SkillExtraInfo";
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display(level, "level");
		_ds.display(name, "name");
		_ds.display(coolingTime, "coolingTime");
		_ds.display(lastUseTime, "lastUseTime");
		_ds.display(isUnlock, "isUnlock");
	}
	/**
	 * Compares the same five fields, in the same order, that hashCode combines.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;
		SkillExtraInfo t = (SkillExtraInfo)o;
		return (
			JceUtil.equals( level, t.level ) && 
			JceUtil.equals( name, t.name ) && 
			JceUtil.equals( coolingTime, t.coolingTime ) && 
			JceUtil.equals( lastUseTime, t.lastUseTime ) && 
			JceUtil.equals( isUnlock, t.isUnlock ) );
	}
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode( level ),
			JceUtil.hashCode( name ),
			JceUtil.hashCode( coolingTime ),
			JceUtil.hashCode( lastUseTime ),
			JceUtil.hashCode( isUnlock )
		});
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int newLevel) {
		level = newLevel;
	}
	public String getName() {
		return name;
	}
	public void setName(String newName) {
		name = newName;
	}
	public long getCoolingTime() {
		return coolingTime;
	}
	public void setCoolingTime(long newCoolingTime) {
		coolingTime = newCoolingTime;
	}
	public long getLastUseTime() {
		return lastUseTime;
	}
	public void setLastUseTime(long newLastUseTime) {
		lastUseTime = newLastUseTime;
	}
	public int getIsUnlock() {
		return isUnlock;
	}
	public void setIsUnlock(int newIsUnlock) {
		isUnlock = newIsUnlock;
	}

	/**
	 * Tags 0 to 4 must match readFrom; the int and long fields are always written, even at zero.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write( level, 0 );
		// A null name is left out of the stream rather than written.
		if( null != name ) {
			_os.write( name, 1 );
		}
		_os.write( coolingTime, 2 );
		_os.write( lastUseTime, 3 );
		_os.write( isUnlock, 4 );
	}
	/**
	 * Each tag is read as optional, so tag 0 is not required here, unlike tag 0 in SkillAttackRsp.
	 */
	public void readFrom(JceInputStream _is) {
		// The field's current value is passed to read along with the tag, as with each primitive
		// read below.
		this.setLevel( _is.read( this.level, 0, false ) );
		this.setName( _is.readString( 1, false ) );
		this.setCoolingTime( _is.read( this.coolingTime, 2, false ) );
		this.setLastUseTime( _is.read( this.lastUseTime, 3, false ) );
		this.setIsUnlock( _is.read( this.isUnlock, 4, false ) );
	}
	public SkillExtraInfo(
			int level,
			String name,
			long coolingTime,
			long lastUseTime,
			int isUnlock ) {
		this.setLevel( level );
		this.setName( name );
		this.setCoolingTime( coolingTime );
		this.setLastUseTime( lastUseTime );
		this.setIsUnlock( isUnlock );
	}
}
