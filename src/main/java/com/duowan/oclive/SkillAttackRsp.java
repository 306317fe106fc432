/*
 * Holds the server's reply when a character uses a skill: the shared response header, the updated
 * info and update tags for both the attacker and the attacked character, display text and a status
 * code. writeTo and readFrom bind each field to a fixed Jce tag from 0 to 6. The Parcelable
 * methods reuse them, packing the Jce bytes into a single Parcel byte array. readFrom relies on
 * three static template objects that are created lazily and shared by every instance.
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

/** 组织人物发动技能时服务后台的返回*/
public class SkillAttackRsp extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Tag 0, and the only field readFrom reads with the required flag set to true.
	 */
	public BaseRsp baseRsp = null;	/** 公共的返回数据*/
	public OrganicCharacterInfo ocInfo = null;	/** 当前组人更新后的信息*/
	public String ocRetTag = "";	/** 当前组人最后更新时间*/
	public OrganicCharacterInfo beOCInfo = null;	/** 被攻击方组人更新后的信息*/
	public String beOCRetTag = "";	/** 被攻击方组人最后更新时间*/
	public String retText = "";	/** 显示文字*/
	public int retStatus = 0;	/** 状态码*/

	/**
	 * Re-applies the field initializers through the setters, so a default instance has null
	 * structs, empty strings and a zero status.
	 */
	public SkillAttackRsp() {
		this.setBaseRsp( baseRsp );
		this.setOcInfo( ocInfo );
		this.setOcRetTag( ocRetTag );
		this.setBeOCInfo( beOCInfo );
		this.setBeOCRetTag( beOCRetTag );
		this.setRetText( retText );
		this.setRetStatus( retStatus );
	}
	/**
	 * Delegates to super.clone(); a CloneNotSupportedException is swallowed, and null is returned
	 * in that case.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch( CloneNotSupportedException ex ) {
		}
		return o;
	}

	public static final Parcelable.Creator<SkillAttackRsp> CREATOR = new Parcelable.Creator<SkillAttackRsp>() {
		@Override
		public SkillAttackRsp createFromParcel(Parcel p) {
			// The array must be the one writeToParcel wrote, so the two methods have to stay in
			// step.
			byte buf[] = p.createByteArray();

			JceInputStream jis = new JceInputStream();
			jis.wrap( buf );

			SkillAttackRsp jceObj =  new SkillAttackRsp ();
			// The Jce bytes are decoded by readFrom into a freshly built default instance.
			jceObj.readFrom( jis );
			return jceObj;
		}
		@Override
		public SkillAttackRsp[] newArray(int size) {
			return new SkillAttackRsp[size];
		}
	};
	public int describeContents() {
		return 0;
	}
	/**
	 * Encodes through writeTo and stores the result as one byte array; flags is not used.
	 */
	public void writeToParcel( Parcel p, int flags ) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo( jos );
		p.writeByteArray( jos.toByteArray() );
	}
	/**
	 * Returns the short protocol name, while fullClassName returns the Java class name.
	 */
	public String className() {
		return "oclive.SkillAttackRsp";
	}
	public String fullClassName() {
		return "com.duowan.oclive.SkillAttackRsp";
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display(baseRsp, "baseRsp");
		_ds.display(ocInfo, "ocInfo");
		_ds.display(ocRetTag, "ocRetTag");
		_ds.display(beOCInfo, "beOCInfo");
		_ds.display(beOCRetTag, "beOCRetTag");
		_ds.display(retText, "retText");
		_ds.display(retStatus, "retStatus");
	}
	/**
	 * Requires the exact same class and compares all seven fields with JceUtil.equals; hashCode
	 * combines the same seven fields, so the two stay consistent.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;
		SkillAttackRsp t = (SkillAttackRsp)o;
		return (
			JceUtil.equals( baseRsp, t.baseRsp ) && 
			JceUtil.equals( ocInfo, t.ocInfo ) && 
			JceUtil.equals( ocRetTag, t.ocRetTag ) && 
			JceUtil.equals( beOCInfo, t.beOCInfo ) && 
			JceUtil.equals( beOCRetTag, t.beOCRetTag ) && 
			JceUtil.equals( retText, t.retText ) && 
			JceUtil.equals( retStatus, t.retStatus ) );
	}
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode( baseRsp ),
			JceUtil.hashCode( ocInfo ),
			JceUtil.hashCode( ocRetTag ),
			JceUtil.hashCode( beOCInfo ),
			JceUtil.hashCode( beOCRetTag ),
			JceUtil.hashCode( retText ),
			JceUtil.hashCode( retStatus )
		});
	}
	public BaseRsp getBaseRsp() {
		return baseRsp;
	}
	public void setBaseRsp(BaseRsp newBaseRsp) {
		baseRsp = newBaseRsp;
	}
	public OrganicCharacterInfo getOcInfo() {
		return ocInfo;
	}
	public void setOcInfo(OrganicCharacterInfo newOcInfo) {
		ocInfo = newOcInfo;
	}
	public String getOcRetTag() {
		return ocRetTag;
	}
	public void setOcRetTag(String newOcRetTag) {
		ocRetTag = newOcRetTag;
	}
	public OrganicCharacterInfo getBeOCInfo() {
		return beOCInfo;
	}
	public void setBeOCInfo(OrganicCharacterInfo newBeOCInfo) {
		beOCInfo = newBeOCInfo;
	}
	public String getBeOCRetTag() {
		return beOCRetTag;
	}
	public void setBeOCRetTag(String newBeOCRetTag) {
		beOCRetTag = newBeOCRetTag;
	}
	public String getRetText() {
		return retText;
	}
	public void setRetText(String newRetText) {
		retText = newRetText;
	}
	public int getRetStatus() {
		return retStatus;
	}
	public void setRetStatus(int newRetStatus) {
		retStatus = newRetStatus;
	}

	/**
	 * The tag numbers form the wire contract with readFrom and with the peer, so renumbering or
	 * reusing a tag breaks decoding of existing data.
	 */
	public void writeTo(JceOutputStream _os) {
		// Written with no null check because readFrom requires tag 0; the other reference fields
		// are skipped when null, which suits readFrom reading them as optional.
		_os.write( baseRsp, 0 );
		if( null != ocInfo ) {
			_os.write( ocInfo, 1 );
		}
		if( null != ocRetTag ) {
			_os.write( ocRetTag, 2 );
		}
		if( null != beOCInfo ) {
			_os.write( beOCInfo, 3 );
		}
		if( null != beOCRetTag ) {
			_os.write( beOCRetTag, 4 );
		}
		if( null != retText ) {
			_os.write( retText, 5 );
		}
		// Primitive, so it is always written, even when it is 0.
		_os.write( retStatus, 6 );
	}
	/**
	 * Reads the tags in the same order writeTo emits them, 0 through 6.
	 */
	public void readFrom(JceInputStream _is) {
		// The cached object is only handed to read to name the struct type expected at this tag;
		// it is created on first use and then reused.
		if( null == cache_baseRsp ) {
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp( (BaseRsp) _is.read(cache_baseRsp, 0, true) );
		if( null == cache_ocInfo ) {
			cache_ocInfo = new OrganicCharacterInfo();
		}
		this.setOcInfo( (OrganicCharacterInfo) _is.read(cache_ocInfo, 1, false) );
		this.setOcRetTag( _is.readString( 2, false ) );
		if( null == cache_beOCInfo ) {
			cache_beOCInfo = new OrganicCharacterInfo();
		}
		this.setBeOCInfo( (OrganicCharacterInfo) _is.read(cache_beOCInfo, 3, false) );
		this.setBeOCRetTag( _is.readString( 4, false ) );
		this.setRetText( _is.readString( 5, false ) );
		// The current retStatus is passed as the value read works from if tag 6 is absent.
		this.setRetStatus( _is.read( this.retStatus, 6, false ) );
	}
	public SkillAttackRsp(
			BaseRsp baseRsp,
			OrganicCharacterInfo ocInfo,
			String ocRetTag,
			OrganicCharacterInfo beOCInfo,
			String beOCRetTag,
			String retText,
			int retStatus ) {
		this.setBaseRsp( baseRsp );
		this.setOcInfo( ocInfo );
		this.setOcRetTag( ocRetTag );
		this.setBeOCInfo( beOCInfo );
		this.setBeOCRetTag( beOCRetTag );
		this.setRetText( retText );
		this.setRetStatus( retStatus );
	}
	/**
	 * Static and lazily filled by readFrom, so every SkillAttackRsp shares these three templates.
	 */
	static BaseRsp cache_baseRsp;
	static OrganicCharacterInfo cache_ocInfo;
	static OrganicCharacterInfo cache_beOCInfo;
}
