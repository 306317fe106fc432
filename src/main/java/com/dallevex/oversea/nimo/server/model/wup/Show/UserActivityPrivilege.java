/*
 * A JCE-serializable record of two ints and one String, bound to wire tags 0, 1 and 2. writeTo and
 * readFrom move the fields to and from JCE streams using those tags, and display renders them as
 * labelled text. equals compares all three fields and matches only objects of exactly this class.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserActivityPrivilege extends JceStruct implements Cloneable {
	public int iTypeId = 0;
	public int iPrivilegeId = 0;
	public String sPicUrl = "";

	/**
	 * Reapplies the field initializers through the setters, leaving 0, 0 and an empty sPicUrl
	 * rather than null.
	 */
	public UserActivityPrivilege() {
		this.setITypeId(this.iTypeId);
		this.setIPrivilegeId(this.iPrivilegeId);
		this.setSPicUrl(this.sPicUrl);
	}

	/**
	 * Stores the arguments unchecked. A null sPicUrl is kept and is later skipped by writeTo.
	 */
	public UserActivityPrivilege(int iTypeId, int iPrivilegeId, String sPicUrl) {
		this.setITypeId(iTypeId);
		this.setIPrivilegeId(iPrivilegeId);
		this.setSPicUrl(sPicUrl);
	}

	public String className() {
		return "Show.UserActivityPrivilege";
	}

	public String fullClassName() {
		return "com.dallevex.oversea.nimo.server.model.wup.Show.UserActivityPrivilege";
	}

	public void setITypeId(int iTypeId) {
		this.iTypeId = iTypeId;
	}

	public int getITypeId() {
		return this.iTypeId;
	}

	public void setIPrivilegeId(int iPrivilegeId) {
		this.iPrivilegeId = iPrivilegeId;
	}

	public int getIPrivilegeId() {
		return this.iPrivilegeId;
	}

	public void setSPicUrl(String sPicUrl) {
		this.sPicUrl = sPicUrl;
	}

	public String getSPicUrl() {
		return this.sPicUrl;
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
		// An exact class check, so only another UserActivityPrivilege can be equal.
		if(UserActivityPrivilege.class != otherClass) {
			return false;
		}
		UserActivityPrivilege that = (UserActivityPrivilege)o;
		return JceUtil.equals(this.iTypeId, that.iTypeId) && JceUtil.equals(this.iPrivilegeId, that.iPrivilegeId) && JceUtil.equals(this.sPicUrl, that.sPicUrl);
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
		// Returns the super.clone result, or null if CloneNotSupportedException is thrown and
		// caught.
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
		// Both ints are always written. sPicUrl goes out under tag 2 only when non-null, so a null
		// URL yields a stream holding tags 0 and 1 alone.
		_os.write(this.iTypeId, 0);
		_os.write(this.iPrivilegeId, 1);
		if(null != this.sPicUrl) {
			_os.write(this.sPicUrl, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags here must match those in writeTo. Reading sPicUrl under another tag would pick up a
		// different field or none.
		this.setITypeId(_is.read(this.iTypeId, 0, false));
		this.setIPrivilegeId(_is.read(this.iPrivilegeId, 1, false));
		this.setSPicUrl(_is.readString(2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Renders the three fields with their names as labels, in tag order, at the level passed
		// in.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iTypeId, "iTypeId");
		_ds.display(this.iPrivilegeId, "iPrivilegeId");
		_ds.display(this.sPicUrl, "sPicUrl");
	}
}
