/*
 * Carries a reply made of a required baseRsp (tag 0) and an optional list of MixZoneInfo entries
 * (tag 1) in JCE form. readFrom fails without tag 0 but accepts a missing list, and writeTo
 * mirrors that by always writing baseRsp and skipping a null list. Parcels hold the writeTo bytes,
 * which CREATOR decodes back through readFrom on a new instance.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRandomZoneListRsp extends JceStruct implements Cloneable, Parcelable
{
	static BaseRsp cache_baseRsp;
	/**
	 * Decode template for the list; its single placeholder MixZoneInfo gives the stream the
	 * element type.
	 */
	static ArrayList<MixZoneInfo> cache_zoneList;

	public BaseRsp baseRsp = null;
	public ArrayList<MixZoneInfo> zoneList = null;

	public GetRandomZoneListRsp()
	{
		this.setBaseRsp(this.baseRsp);
		this.setZoneList(this.zoneList);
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
		_ds.display(this.zoneList, "zoneList");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null != o && getClass() == o.getClass()) {
			GetRandomZoneListRsp _o = (GetRandomZoneListRsp)o;
			// Equality needs both baseRsp and the list to match through JceUtil; hashCode uses the
			// same two fields.
			return (JceUtil.equals(this.baseRsp, _o.baseRsp)) && (JceUtil.equals(this.zoneList, _o.zoneList));
		}
		return false;
	}

	public String className() {
		return "oclive.GetRandomZoneListRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.GetRandomZoneListRsp";
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public ArrayList<MixZoneInfo> getZoneList() {
		return this.zoneList;
	}

	public int hashCode()
	{
		int[] __result = new int[2];
		__result[0] = JceUtil.hashCode(this.baseRsp);
		__result[1] = JceUtil.hashCode(this.zoneList);
		return Arrays.hashCode(__result);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, true));
		// Built only once; the single placeholder entry is what tells the stream how to decode
		// each element, so the template list must not be empty.
		if (cache_zoneList == null) {
			cache_zoneList = new ArrayList<>();
			MixZoneInfo info = new MixZoneInfo();
			cache_zoneList.add(info);
		}
		// The list is optional: with tag 1 absent, a fresh instance, as built by createFromParcel,
		// ends up with a null zoneList.
		this.setZoneList((ArrayList<MixZoneInfo>)_is.read(cache_zoneList, 1, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setZoneList(ArrayList<MixZoneInfo> zoneList) {
		this.zoneList = zoneList;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.baseRsp, 0);
		// A null list is omitted rather than written as empty, so a receiver decoding into a fresh
		// instance gets null, not an empty list.
		if (this.zoneList != null)
			_os.write(this.zoneList, 1);
	}

	
	public GetRandomZoneListRsp(BaseRsp baseRsp, ArrayList<MixZoneInfo> zoneList) {
		this.setBaseRsp(baseRsp);
		this.setZoneList(zoneList);
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _out = new JceOutputStream();
		this.writeTo(_out);
		dest.writeByteArray(_out.toByteArray());
	}

	public int describeContents(){
		return 0;
	}

	public static final Parcelable.Creator<GetRandomZoneListRsp> CREATOR = new Parcelable.Creator<GetRandomZoneListRsp>()
	{
		public GetRandomZoneListRsp createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream _in = new JceInputStream();
			_in.wrap(bytes);
			GetRandomZoneListRsp req = new GetRandomZoneListRsp();
			req.readFrom(_in);
			return req;
		}

		public GetRandomZoneListRsp[] newArray(int size) {
			return new GetRandomZoneListRsp[size];
		}
	};
}
