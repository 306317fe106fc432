/*
 * Carries a response made of a BaseRsp and a list of OCMsgInfo entries, encoded in the JCE tagged
 * format under tags 0 and 1. writeTo emits each non-null field, and readFrom reads both tags as
 * optional. readFrom relies on static prototype objects, shared by every instance, to tell the
 * stream which types to build. Android parceling wraps the same encoding: writeToParcel stores the
 * JCE bytes and CREATOR decodes them back through readFrom.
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

public class OCApproveMsgListRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Rebuilds an instance by decoding the byte array that writeToParcel stored, so both sides
	 * depend on the same tag layout.
	 */
	public static final Parcelable.Creator<OCApproveMsgListRsp> CREATOR = new Parcelable.Creator<OCApproveMsgListRsp>() {
		public OCApproveMsgListRsp createFromParcel(Parcel p) {
			byte[] data = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(data);
			OCApproveMsgListRsp item = new OCApproveMsgListRsp();
			item.readFrom(is);
			return item;
		}

		public OCApproveMsgListRsp[] newArray(int size) {
			return new OCApproveMsgListRsp[size];
		}
	};
	public BaseRsp baseRsp = null;
	public ArrayList<OCMsgInfo> msgList = null;

	/**
	 * Leaves both fields null; setMsgList(msgList) only reassigns the field's own initial null.
	 */
	public OCApproveMsgListRsp() {
		setBaseRsp(null);
		setMsgList(msgList);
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
		displayer.display(this.baseRsp, "baseRsp");
		displayer.display(this.msgList, "msgList");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		OCApproveMsgListRsp oApproveMsgListRsp = (OCApproveMsgListRsp) o;
		// Fields are compared in the same order that hashCode combines them, so equal objects hash
		// equally.
		return (JceUtil.equals(this.baseRsp,
				oApproveMsgListRsp.baseRsp))
				&& (JceUtil.equals(this.msgList,
						oApproveMsgListRsp.msgList)) ? true : false;
	}

	public BaseRsp getBaseRsp() {
		return this.baseRsp;
	}

	public ArrayList<OCMsgInfo> getMsgList() {
		return this.msgList;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp),
				JceUtil.hashCode(this.msgList) });
	}

	public void readFrom(JceInputStream _is) {
		// The static prototypes are created once, on the first read by any instance, and then
		// shared; the list prototype holds one sample element so the stream knows which element
		// type to decode.
		if (cache_baseRsp == null) {
			cache_baseRsp = new BaseRsp();
		}
		// Tag 0 is read as optional, so input without it does not raise an error.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		if (cache_msgList == null) {
			cache_msgList = new ArrayList<OCMsgInfo>();
			OCMsgInfo localOCMsgInfo = new OCMsgInfo();
			cache_msgList.add(localOCMsgInfo);
		}
		setMsgList((ArrayList<OCMsgInfo>) _is.read(cache_msgList, 1, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setMsgList(ArrayList<OCMsgInfo> msgList) {
		this.msgList = msgList;
	}

	/**
	 * Null fields are skipped entirely, so a reader sees their tags as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.baseRsp != null) {
			_os.write(this.baseRsp, 0);
		}
		if (this.msgList != null) {
			_os.write(this.msgList, 1);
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

	static BaseRsp cache_baseRsp;
	static ArrayList<OCMsgInfo> cache_msgList;
	public OCApproveMsgListRsp(BaseRsp baseRsp, ArrayList<OCMsgInfo> msgList) {
		setBaseRsp(baseRsp);
		setMsgList(msgList);
	}

	public String className() {
		return "oclive.OCApproveMsgListRsp";
	}
	
	public String fullClassName() {
		return "com.duowan.oclive.OCApproveMsgListRsp";
	}
}
