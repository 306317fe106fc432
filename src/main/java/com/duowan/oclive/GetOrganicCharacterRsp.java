/*
 * Holds the reply to a single-character lookup: a baseRsp under tag 0 and an OrganicCharacterInfo
 * under tag 1, encoded as JCE tagged fields. Both fields start as null and both are optional on
 * the wire, so a decoded reply may carry either, both or neither. Parcel transport reuses the JCE
 * form: writeToParcel stores the writeTo bytes and CREATOR feeds them to readFrom on a new
 * instance. Callers should check both getters for null before use.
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

public class GetOrganicCharacterRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Static decode templates, built lazily on the first readFrom and shared across all instances;
	 * they tell the stream which nested types to build.
	 */
	static BaseRsp cache_baseRsp;
	static OrganicCharacterInfo cache_organicCharacterInfo;

	public BaseRsp baseRsp = null;
	public OrganicCharacterInfo organicCharacterInfo = null;

	public GetOrganicCharacterRsp()
	{
		this.setBaseRsp(this.baseRsp);
		this.setOrganicCharacterInfo(this.organicCharacterInfo);
	}

	public Object clone()
	{
		Object ro = null;
		try {
			ro = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return ro;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseRsp, "baseRsp");
		_ds.display(this.organicCharacterInfo, "organicCharacterInfo");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// An exact class match is required, so an instance of a subclass never equals an instance
		// of this class.
		if (null != o && getClass() == o.getClass()) {
			GetOrganicCharacterRsp _o = (GetOrganicCharacterRsp)o;
			return (JceUtil.equals(this.baseRsp, _o.baseRsp)) && (JceUtil.equals(this.organicCharacterInfo, _o.organicCharacterInfo));
		}
		return false;
	}

	public String className() {
		return "oclive.GetOrganicCharacterRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetOrganicCharacterRsp";
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public OrganicCharacterInfo getOrganicCharacterInfo() {
		return this.organicCharacterInfo;
	}

	public int hashCode()
	{
		int[] __result = new int[2];
		__result[0] = JceUtil.hashCode(this.baseRsp);
		__result[1] = JceUtil.hashCode(this.organicCharacterInfo);
		return Arrays.hashCode(__result);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		// Each nested struct is read through its template with required set to false, so a missing
		// tag does not make decoding fail.
		this.setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, false));
		if (cache_organicCharacterInfo == null) {
			cache_organicCharacterInfo = new OrganicCharacterInfo();
		}
		this.setOrganicCharacterInfo((OrganicCharacterInfo)_is.read(cache_organicCharacterInfo, 1, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setOrganicCharacterInfo(OrganicCharacterInfo organicCharacterInfo) {
		this.organicCharacterInfo = organicCharacterInfo;
	}

	public void writeTo(JceOutputStream _os) {
		// Null fields are skipped, so a reply with both fields null encodes no fields at all and
		// decodes into an instance whose getters both return null.
		if (this.baseRsp != null) {
			_os.write(this.baseRsp, 0);
		}
		if (this.organicCharacterInfo != null)
			_os.write(this.organicCharacterInfo, 1);
	}

	
	public GetOrganicCharacterRsp(BaseRsp baseRsp, OrganicCharacterInfo organicCharacterInfo) {
		this.setBaseRsp(baseRsp);
		this.setOrganicCharacterInfo(organicCharacterInfo);
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _out = new JceOutputStream();
		this.writeTo(_out);
		dest.writeByteArray(_out.toByteArray());
	}

	public int describeContents(){
		return 0;
	}

	public static final Parcelable.Creator<GetOrganicCharacterRsp> CREATOR = new Parcelable.Creator<GetOrganicCharacterRsp>()
	{
		public GetOrganicCharacterRsp createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream _in = new JceInputStream();
			_in.wrap(bytes);
			GetOrganicCharacterRsp req = new GetOrganicCharacterRsp();
			req.readFrom(_in);
			return req;
		}

		public GetOrganicCharacterRsp[] newArray(int size) {
			return new GetOrganicCharacterRsp[size];
		}
	};
}
