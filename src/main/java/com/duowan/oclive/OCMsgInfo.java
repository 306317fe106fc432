/*
 * Describes one message entry: a base message record, a single OrganicCharacterInfo for the sender
 * and a list of them, serialised with JCE under tags 0, 1 and 2. Instances arrive as list elements
 * inside OCApproveMsgListRsp, whose readFrom uses a sample OCMsgInfo to decode each one. readFrom
 * fills fields from optional tags using static prototypes shared across instances, writeTo emits
 * only non-null fields, and parceling reuses that byte encoding.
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

public class OCMsgInfo extends JceStruct implements Cloneable, Parcelable {
	public static final Parcelable.Creator<OCMsgInfo> CREATOR = new Parcelable.Creator<OCMsgInfo>() {
		// Decodes the JCE bytes written by writeToParcel back into a new instance.
		public OCMsgInfo createFromParcel(Parcel p) {
			byte[] data = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(data);
			OCMsgInfo item = new OCMsgInfo();
			item.readFrom(is);
			return item;
		}

		public OCMsgInfo[] newArray(int size) {
			return new OCMsgInfo[size];
		}
	};
	public OCMsgInfoBase msg = null;
	public OrganicCharacterInfo sendOc = null;
	public ArrayList<OrganicCharacterInfo> sendOcList = null;

	/**
	 * All three fields stay null; the last two calls reassign the fields to their own initial
	 * null.
	 */
	public OCMsgInfo() {
		setMsg(null);
		setSendOc(sendOc);
		setSendOcList(sendOcList);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	public void display(StringBuilder display, int level) {
		JceDisplayer displayer = new JceDisplayer(display, level);
		displayer.display(this.msg, "msg");
		displayer.display(this.sendOc, "sendOc");
		displayer.display(this.sendOcList, "sendOcList");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		OCMsgInfo oCMsgInfo = (OCMsgInfo) o;
		// Each field is compared with JceUtil.equals in the same order that hashCode combines
		// them.
		return (JceUtil.equals(this.msg, oCMsgInfo.msg))
				&& (JceUtil.equals(this.sendOc, oCMsgInfo.sendOc))
				&& (JceUtil.equals(this.sendOcList, oCMsgInfo.sendOcList)) ? true
				: false;
	}

	public OCMsgInfoBase getMsg() {
		return this.msg;
	}

	public OrganicCharacterInfo getSendOc() {
		return this.sendOc;
	}

	public ArrayList<OrganicCharacterInfo> getSendOcList() {
		return this.sendOcList;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.msg),
				JceUtil.hashCode(this.sendOc),
				JceUtil.hashCode(this.sendOcList) });
	}

	public void readFrom(JceInputStream _is) {
		// Prototypes are built lazily on the first decode and reused by every later call on any
		// instance.
		if (cache_msg == null) {
			cache_msg = new OCMsgInfoBase();
		}
		setMsg((OCMsgInfoBase) _is.read(cache_msg, 0, false));
		if (cache_sendOc == null) {
			cache_sendOc = new OrganicCharacterInfo();
		}
		setSendOc((OrganicCharacterInfo) _is.read(cache_sendOc, 1, false));
		// The single element added here tells the stream to decode each list entry as
		// OrganicCharacterInfo.
		if (cache_sendOcList == null) {
			cache_sendOcList = new ArrayList<OrganicCharacterInfo>();
			OrganicCharacterInfo localOrganicCharacterInfo = new OrganicCharacterInfo();
			cache_sendOcList.add(localOrganicCharacterInfo);
		}
		// Tag 2 has to match the tag writeTo uses for sendOcList; if the tag is absent, the
		// optional read does not fail.
		setSendOcList((ArrayList<OrganicCharacterInfo>) _is.read(cache_sendOcList, 2, false));
	}

	public void setMsg(OCMsgInfoBase msg) {
		this.msg = msg;
	}

	public void setSendOc(OrganicCharacterInfo sendOc) {
		this.sendOc = sendOc;
	}

	public void setSendOcList(ArrayList<OrganicCharacterInfo> sendOcList) {
		this.sendOcList = sendOcList;
	}

	/**
	 * Writes tags in ascending order 0, 1, 2, omitting any null field.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.msg != null) {
			_os.write(this.msg, 0);
		}
		if (this.sendOc != null) {
			_os.write(this.sendOc, 1);
		}
		if (this.sendOcList != null) {
			_os.write(this.sendOcList, 2);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel p, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		p.writeByteArray(os.toByteArray());
	}

	static OCMsgInfoBase cache_msg;
	static OrganicCharacterInfo cache_sendOc;
	static ArrayList<OrganicCharacterInfo> cache_sendOcList;
	/**
	 * Stores the given references directly; null arguments are kept and later skipped by writeTo.
	 */
	public OCMsgInfo(OCMsgInfoBase msg, OrganicCharacterInfo sendOc,
			ArrayList<OrganicCharacterInfo> sendOcList) {
		setMsg(msg);
		setSendOc(sendOc);
		setSendOcList(sendOcList);
	}

	public String className() {
		return "oclive.OCMsgInfo";
	}

	public String fullClassName() {
		return "com.duowan.oclive.OCMsgInfo";
	}
}
