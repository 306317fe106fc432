/*
 * A JCE-serializable record of three int and six String fields, each bound to a fixed wire tag
 * from 0 to 8. Values arrive through the constructors, the setters, or readFrom, which fills every
 * field from a JceInputStream. They leave through writeTo, which writes to a JceOutputStream in
 * tag order, or through display as labelled text. The tag numbers in writeTo and readFrom must
 * stay paired, since a field read under a different tag than it was written would land in the
 * wrong member. equals compares all nine fields and matches only objects of exactly this class.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields are public, so callers can assign them directly and skip the setters. The setters only
 * assign and do no checking either way.
 */
public final class RecommendColumnInfo extends JceStruct implements Cloneable {
	public int iId = 0;
	public String sLogo = "";
	public String sTitleLang = "";
	public int iSort = 0;
	public String sJumpType = "";
	public int iLcid = 0;
	public String sCountryCode = "";
	public String sContent = "";
	public String sTabType = "";

	/**
	 * Calls each setter with the field's own initializer value, so a new instance holds 0 in every
	 * int and the empty string in every String, with nothing null.
	 */
	public RecommendColumnInfo() {
		this.setIId(this.iId);
		this.setSLogo(this.sLogo);
		this.setSTitleLang(this.sTitleLang);
		this.setISort(this.iSort);
		this.setSJumpType(this.sJumpType);
		this.setILcid(this.iLcid);
		this.setSCountryCode(this.sCountryCode);
		this.setSContent(this.sContent);
		this.setSTabType(this.sTabType);
	}

	/**
	 * Stores the arguments unchecked. A null String is kept as null and is later left out by
	 * writeTo.
	 */
	public RecommendColumnInfo(int iId, String sLogo, String sTitleLang, int iSort, String sJumpType, int iLcid, String sCountryCode, String sContent, String sTabType) {
		this.setIId(iId);
		this.setSLogo(sLogo);
		this.setSTitleLang(sTitleLang);
		this.setISort(iSort);
		this.setSJumpType(sJumpType);
		this.setILcid(iLcid);
		this.setSCountryCode(sCountryCode);
		this.setSContent(sContent);
		this.setSTabType(sTabType);
	}

	/**
	 * Returns a short dotted name, unlike fullClassName, which returns the full Java package path
	 * of the class.
	 */
	public String className() {
		return "Show.RecommendColumnInfo";
	}

	public String fullClassName() {
		return "com.dallevex.oversea.nimo.server.model.wup.Show.RecommendColumnInfo";
	}

	public void setIId(int iId) {
		this.iId = iId;
	}

	public int getIId() {
		return this.iId;
	}

	public void setSLogo(String sLogo) {
		this.sLogo = sLogo;
	}

	public String getSLogo() {
		return this.sLogo;
	}

	public void setSTitleLang(String sTitleLang) {
		this.sTitleLang = sTitleLang;
	}

	public String getSTitleLang() {
		return this.sTitleLang;
	}

	public void setISort(int iSort) {
		this.iSort = iSort;
	}

	public int getISort() {
		return this.iSort;
	}

	public void setSJumpType(String sJumpType) {
		this.sJumpType = sJumpType;
	}

	public String getSJumpType() {
		return this.sJumpType;
	}

	public void setILcid(int iLcid) {
		this.iLcid = iLcid;
	}

	public int getILcid() {
		return this.iLcid;
	}

	public void setSCountryCode(String sCountryCode) {
		this.sCountryCode = sCountryCode;
	}

	public String getSCountryCode() {
		return this.sCountryCode;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public String getSContent() {
		return this.sContent;
	}

	public void setSTabType(String sTabType) {
		this.sTabType = sTabType;
	}

	public String getSTabType() {
		return this.sTabType;
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(null == o) {
			return false;
		}
		Class otherClass = o.getClass();
		// Compares exact classes rather than using instanceof, so only another RecommendColumnInfo
		// can be equal.
		if(RecommendColumnInfo.class != otherClass) {
			return false;
		}
		RecommendColumnInfo that = (RecommendColumnInfo)o;
		return JceUtil.equals(this.iId, that.iId) && JceUtil.equals(this.sLogo, that.sLogo) && JceUtil.equals(this.sTitleLang, that.sTitleLang) && JceUtil.equals(this.iSort, that.iSort) && JceUtil.equals(this.sJumpType, that.sJumpType) && JceUtil.equals(this.iLcid, that.iLcid) && JceUtil.equals(this.sCountryCode, that.sCountryCode) && JceUtil.equals(this.sContent, that.sContent) && JceUtil.equals(this.sTabType, that.sTabType);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	@Override
	public Object clone() {
		// Returns whatever super.clone gives. If that throws CloneNotSupportedException, the
		// exception is swallowed and null is returned instead.
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Ints are always written, even when 0. Each String is written only when non-null: with
		// sLogo null, the stream carries tags 0 and 2 through 8 but no tag 1.
		_os.write(this.iId, 0);
		if(null != this.sLogo) {
			_os.write(this.sLogo, 1);
		}
		if(null != this.sTitleLang) {
			_os.write(this.sTitleLang, 2);
		}
		_os.write(this.iSort, 3);
		if(null != this.sJumpType) {
			_os.write(this.sJumpType, 4);
		}
		_os.write(this.iLcid, 5);
		if(null != this.sCountryCode) {
			_os.write(this.sCountryCode, 6);
		}
		if(null != this.sContent) {
			_os.write(this.sContent, 7);
		}
		if(null != this.sTabType) {
			_os.write(this.sTabType, 8);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads tags 0 to 8 in the same order writeTo wrote them, and every call passes false as
		// its last argument. The int reads also hand the stream the current field value along with
		// the tag.
		this.setIId(_is.read(this.iId, 0, false));
		this.setSLogo(_is.readString(1, false));
		this.setSTitleLang(_is.readString(2, false));
		this.setISort(_is.read(this.iSort, 3, false));
		this.setSJumpType(_is.readString(4, false));
		this.setILcid(_is.read(this.iLcid, 5, false));
		this.setSCountryCode(_is.readString(6, false));
		this.setSContent(_is.readString(7, false));
		this.setSTabType(_is.readString(8, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Emits each field under its own name as label, in tag order, at the nesting level given
		// by _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iId, "iId");
		_ds.display(this.sLogo, "sLogo");
		_ds.display(this.sTitleLang, "sTitleLang");
		_ds.display(this.iSort, "iSort");
		_ds.display(this.sJumpType, "sJumpType");
		_ds.display(this.iLcid, "iLcid");
		_ds.display(this.sCountryCode, "sCountryCode");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.sTabType, "sTabType");
	}
}
