/*
 * Pairs a skill's level with its name for upgrade information. writeTo and readFrom map them to
 * Jce tags 0 and 1, and the Parcelable methods wrap those bytes in a single Parcel byte array. It
 * is the same pattern as SkillExtraInfo, without the timing and unlock fields.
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

/** 技能等级升级信息*/
public class SkillLevelInfo extends JceStruct implements Parcelable, Cloneable {
	public int level = 0;	/** 等级*/
	public String name = "";	/** 技能名字*/

	public SkillLevelInfo() {
		this.setLevel( level );
		this.setName( name );
	}
	/**
	 * Returns super.clone(), or null if that throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch( CloneNotSupportedException ex ) {
		}
		return o;
	}

	public static final Parcelable.Creator<SkillLevelInfo> CREATOR = new Parcelable.Creator<SkillLevelInfo>() {
		@Override
		public SkillLevelInfo createFromParcel(Parcel p) {
			// Expects the single byte array that writeToParcel wrote and decodes it with readFrom
			// into a fresh default instance.
			byte buf[] = p.createByteArray();

			JceInputStream jis = new JceInputStream();
			jis.wrap( buf );

			SkillLevelInfo jceObj =  new SkillLevelInfo ();
			jceObj.readFrom( jis );
			return jceObj;
		}
		@Override
		public SkillLevelInfo[] newArray(int size) {
			return new SkillLevelInfo[size];
		}
	};
	public int describeContents() {
		return 0;
	}
	/**
	 * Serializes with writeTo and writes the bytes as one array, ignoring flags.
	 */
	public void writeToParcel( Parcel p, int flags ) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo( jos );
		p.writeByteArray( jos.toByteArray() );
	}
	public String className() {
		return "oclive.SkillLevelInfo";
	}
	public String fullClassName() {
		return "com.duowan.oclive.SkillLevelInfo";
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display(level, "level");
		_ds.display(name, "name");
	}
	/**
	 * Equal only when the classes match and both level and name match under JceUtil.equals;
	 * hashCode uses the same two fields.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;
		SkillLevelInfo t = (SkillLevelInfo)o;
		return (
			JceUtil.equals( level, t.level ) && 
			JceUtil.equals( name, t.name ) );
	}
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode( level ),
			JceUtil.hashCode( name )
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

	/**
	 * level is always written at tag 0, and name at tag 1 only when it is non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write( level, 0 );
		if( null != name ) {
			_os.write( name, 1 );
		}
	}
	/**
	 * Both tags are read as optional, in the order writeTo writes them.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLevel( _is.read( this.level, 0, false ) );
		this.setName( _is.readString( 1, false ) );
	}
	/**
	 * Stores the arguments through the setters unchanged, so a null name is kept and later skipped
	 * by writeTo.
	 */
	public SkillLevelInfo(
			int level,
			String name ) {
		this.setLevel( level );
		this.setName( name );
	}
}
