/*
 * Holds the flat data of one message: numeric ids, type codes, a send time, read and status codes,
 * and several text fields, each bound to a fixed JCE tag from 0 to 19. writeTo always emits the
 * numeric fields but emits the strings only when they are non-null. readFrom reads every tag as
 * optional, in the same order. The no-argument constructor keeps the field defaults of zero and
 * empty strings, and parceling carries the bytes produced by writeTo, which CREATOR decodes
 * through readFrom.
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

public class OCMsgInfoBase extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded field by
	 * field.
	 */
	public static final Parcelable.Creator<OCMsgInfoBase> CREATOR = new Parcelable.Creator<OCMsgInfoBase>() {
		public OCMsgInfoBase createFromParcel(Parcel p) {
			byte[] data = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(data);
			OCMsgInfoBase item = new OCMsgInfoBase();
			item.readFrom(is);
			return item;
		}

		public OCMsgInfoBase[] newArray(int size) {
			return new OCMsgInfoBase[size];
		}
	};
	/**
	 * The initialisers give zero for every number and an empty string for every text field; these
	 * are the values an instance holds before any read or setter call.
	 */
	public long id = 0L;
	public String title = "";
	public int type = 0;
	public int subType = 0;
	public String content = "";
	public long sendOcId = 0L;
	public long receiveOcId = 0L;
	public long sendTime = 0L;

	/**
	 * Fields from here on take tags 8 to 19 in declaration order.
	 */
	public long objectId = 0L;
	public int objectType = 0;
	public long contextObjectId = 0L;
	public int contextObjectType = 0;
	public String context = "";

	public int readStatus = 0;
	public int status = 0;
	public String url = "";
	public String custom = "";
	public String contextIconUrl = "";
	public int combineOcCount = 0;
	public long receiveUserId = 0L;

	/**
	 * Each setter receives the field's own initial value, so the result is the same as the
	 * initialisers: zeros and empty strings.
	 */
	public OCMsgInfoBase() {
		setId(id);
		setTitle(title);
		setType(type);
		setSubType(subType);
		setContent(content);
		setSendOcId(sendOcId);
		setReceiveOcId(receiveOcId);
		setSendTime(sendTime);
		setObjectId(objectId);
		setObjectType(objectType);
		setContextObjectId(contextObjectId);
		setContextObjectType(contextObjectType);
		setContext(context);
		setReadStatus(readStatus);
		setStatus(status);
		setUrl(url);
		setCustom(custom);
		setContextIconUrl(contextIconUrl);
		setCombineOcCount(combineOcCount);
		setReceiveUserId(receiveUserId);
	}

	/**
	 * If the inherited clone throws CloneNotSupportedException, the exception is swallowed and
	 * null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Writes each field with its name for debug output, in tag order.
	 */
	public void display(StringBuilder display, int level) {
		JceDisplayer displayer = new JceDisplayer(display, level);
		displayer.display(this.id, "id");
		displayer.display(this.title, "title");
		displayer.display(this.type, "type");
		displayer.display(this.subType, "subType");
		displayer.display(this.content, "content");
		displayer.display(this.sendOcId, "sendOcId");
		displayer.display(this.receiveOcId, "receiveOcId");
		displayer.display(this.sendTime, "sendTime");
		displayer.display(this.objectId, "objectId");
		displayer.display(this.objectType, "objectType");
		displayer.display(this.contextObjectId, "contextObjectId");
		displayer.display(this.contextObjectType, "contextObjectType");
		displayer.display(this.context, "context");
		displayer.display(this.readStatus, "readStatus");
		displayer.display(this.status, "status");
		displayer.display(this.url, "url");
		displayer.display(this.custom, "custom");
		displayer.display(this.contextIconUrl, "contextIconUrl");
		displayer.display(this.combineOcCount, "combineOcCount");
		displayer.display(this.receiveUserId, "receiveUserId");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}

		// This check rejects subclasses, so equality only holds between instances of exactly this
		// class.
		if (getClass() != o.getClass()) {
			return false;
		}

		OCMsgInfoBase oCMsgInfoBase = (OCMsgInfoBase) o;
		// Compares all twenty fields. A field added to the class has to be added here too, as well
		// as to hashCode, readFrom, writeTo and display, to keep them consistent.
		return (JceUtil.equals(this.id, oCMsgInfoBase.id))
				&& (JceUtil.equals(this.title, oCMsgInfoBase.title))
				&& (JceUtil.equals(this.type, oCMsgInfoBase.type))
				&& (JceUtil.equals(this.subType, oCMsgInfoBase.subType))
				&& (JceUtil.equals(this.content, oCMsgInfoBase.content))
				&& (JceUtil.equals(this.sendOcId, oCMsgInfoBase.sendOcId))
				&& (JceUtil.equals(this.receiveOcId,
						oCMsgInfoBase.receiveOcId))
				&& (JceUtil.equals(this.sendTime, oCMsgInfoBase.sendTime))
				&& (JceUtil.equals(this.objectId, oCMsgInfoBase.objectId))
				&& (JceUtil.equals(this.objectType, oCMsgInfoBase.objectType))
				&& (JceUtil.equals(this.contextObjectId,
						oCMsgInfoBase.contextObjectId))
				&& (JceUtil.equals(this.contextObjectType,
						oCMsgInfoBase.contextObjectType))
				&& (JceUtil.equals(this.context, oCMsgInfoBase.context))
				&& (JceUtil.equals(this.readStatus, oCMsgInfoBase.readStatus))
				&& (JceUtil.equals(this.status, oCMsgInfoBase.status))
				&& (JceUtil.equals(this.url, oCMsgInfoBase.url))
				&& (JceUtil.equals(this.custom, oCMsgInfoBase.custom))
				&& (JceUtil.equals(this.contextIconUrl,
						oCMsgInfoBase.contextIconUrl))
				&& (JceUtil.equals(this.combineOcCount,
						oCMsgInfoBase.combineOcCount))
				&& (JceUtil.equals(this.receiveUserId,
						oCMsgInfoBase.receiveUserId)) ? true : false;
	}

	/**
	 * The getters below return the field as stored, with no copying or checks.
	 */
	public int getCombineOcCount() {
		return this.combineOcCount;
	}

	public String getContent() {
		return this.content;
	}

	public String getContext() {
		return this.context;
	}

	public String getContextIconUrl() {
		return this.contextIconUrl;
	}

	public long getContextObjectId() {
		return this.contextObjectId;
	}

	public int getContextObjectType() {
		return this.contextObjectType;
	}

	public String getCustom() {
		return this.custom;
	}

	public long getId() {
		return this.id;
	}

	public long getObjectId() {
		return this.objectId;
	}

	public int getObjectType() {
		return this.objectType;
	}

	public int getReadStatus() {
		return this.readStatus;
	}

	public long getReceiveOcId() {
		return this.receiveOcId;
	}

	public long getReceiveUserId() {
		return this.receiveUserId;
	}

	public long getSendOcId() {
		return this.sendOcId;
	}

	public long getSendTime() {
		return this.sendTime;
	}

	public int getStatus() {
		return this.status;
	}

	public int getSubType() {
		return this.subType;
	}

	public String getTitle() {
		return this.title;
	}

	public int getType() {
		return this.type;
	}

	public String getUrl() {
		return this.url;
	}

	public int hashCode() {
		// Builds an int array of per-field hashes in the same order as equals and hashes that
		// array, so two objects that compare equal produce the same value.
		return Arrays
				.hashCode(new int[] { JceUtil.hashCode(this.id),
						JceUtil.hashCode(this.title), JceUtil.hashCode(this.type),
						JceUtil.hashCode(this.subType), JceUtil.hashCode(this.content),
						JceUtil.hashCode(this.sendOcId),
						JceUtil.hashCode(this.receiveOcId),
						JceUtil.hashCode(this.sendTime),
						JceUtil.hashCode(this.objectId), JceUtil.hashCode(this.objectType),
						JceUtil.hashCode(this.contextObjectId),
						JceUtil.hashCode(this.contextObjectType), JceUtil.hashCode(this.context),
						JceUtil.hashCode(this.readStatus), JceUtil.hashCode(this.status),
						JceUtil.hashCode(this.url), JceUtil.hashCode(this.custom),
						JceUtil.hashCode(this.contextIconUrl),
						JceUtil.hashCode(this.combineOcCount),
						JceUtil.hashCode(this.receiveUserId) });
	}

	/**
	 * Tags are read in ascending order from 0 to 19, matching writeTo. Each numeric read passes
	 * the field's current value, which the stream returns when that tag is absent. For example, if
	 * tag 0 is missing from the bytes, id keeps the 0 it already holds.
	 */
	public void readFrom(JceInputStream _is) {
		setId(_is.read(this.id, 0, false));
		// Unlike the numeric reads around it, a string read is given no fallback value.
		setTitle(_is.readString(1, false));
		setType(_is.read(this.type, 2, false));
		setSubType(_is.read(this.subType, 3, false));
		setContent(_is.readString(4, false));
		setSendOcId(_is.read(this.sendOcId, 5, false));
		setReceiveOcId(_is.read(this.receiveOcId, 6, false));
		setSendTime(_is.read(this.sendTime, 7, false));
		setObjectId(_is.read(this.objectId, 8, false));
		setObjectType(_is.read(this.objectType, 9, false));
		setContextObjectId(_is.read(this.contextObjectId, 10, false));
		setContextObjectType(_is.read(this.contextObjectType, 11, false));
		setContext(_is.readString(12, false));
		setReadStatus(_is.read(this.readStatus, 13, false));
		setStatus(_is.read(this.status, 14, false));
		setUrl(_is.readString(15, false));
		setCustom(_is.readString(16, false));
		setContextIconUrl(_is.readString(17, false));
		setCombineOcCount(_is.read(this.combineOcCount, 18, false));
		setReceiveUserId(_is.read(this.receiveUserId, 19, false));
	}

	/**
	 * The setters store values without validation; a string set to null here is left out of the
	 * next writeTo.
	 */
	public void setCombineOcCount(int combineOcCount) {
		this.combineOcCount = combineOcCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setContextIconUrl(String contextIconUrl) {
		this.contextIconUrl = contextIconUrl;
	}

	public void setContextObjectId(long contextObjectId) {
		this.contextObjectId = contextObjectId;
	}

	public void setContextObjectType(int contextObjectType) {
		this.contextObjectType = contextObjectType;
	}

	public void setCustom(String custom) {
		this.custom = custom;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setObjectId(long objectId) {
		this.objectId = objectId;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public void setReceiveOcId(long receiveOcId) {
		this.receiveOcId = receiveOcId;
	}

	public void setReceiveUserId(long receiveUserId) {
		this.receiveUserId = receiveUserId;
	}

	public void setSendOcId(long sendOcId) {
		this.sendOcId = sendOcId;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Numeric fields are written unconditionally, zeros included, while each string is written
	 * only when non-null. For example, with id 7 and title null, the output holds tag 0 with 7
	 * followed directly by tag 2, and readFrom later finds no tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		if (this.title != null) {
			_os.write(this.title, 1);
		}
		_os.write(this.type, 2);
		_os.write(this.subType, 3);
		if (this.content != null) {
			_os.write(this.content, 4);
		}
		_os.write(this.sendOcId, 5);
		_os.write(this.receiveOcId, 6);
		_os.write(this.sendTime, 7);
		_os.write(this.objectId, 8);
		_os.write(this.objectType, 9);
		_os.write(this.contextObjectId, 10);
		_os.write(this.contextObjectType, 11);
		if (this.context != null) {
			_os.write(this.context, 12);
		}
		_os.write(this.readStatus, 13);
		_os.write(this.status, 14);
		if (this.url != null) {
			_os.write(this.url, 15);
		}
		if (this.custom != null) {
			_os.write(this.custom, 16);
		}
		if (this.contextIconUrl != null) {
			_os.write(this.contextIconUrl, 17);
		}
		// Tags 18 and 19 come after the last string tag and are written even when zero.
		_os.write(this.combineOcCount, 18);
		_os.write(this.receiveUserId, 19);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo into a fresh stream and stores the resulting bytes in the parcel as
	 * one byte array.
	 */
	public void writeToParcel(Parcel p, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		p.writeByteArray(os.toByteArray());
	}

	/**
	 * The arguments follow tag order 0 to 19. Every value, null strings included, is stored as
	 * given; writeTo later leaves the null strings out.
	 */
	public OCMsgInfoBase(long id, String title, int type, int subType, String content,
			long sendOcId, long receiveOcId, long sendTime, long objectId, int objectType,
			long contextObjectId, int contextObjectType, String context, int readStatus, int status,
			String url, String custom, String contextIconUrl, int combineOcCount,
			long receiveUserId) {
		setId(id);
		setTitle(title);
		setType(type);
		setSubType(subType);
		setContent(content);
		setSendOcId(sendOcId);
		setReceiveOcId(receiveOcId);
		setSendTime(sendTime);
		setObjectId(objectId);
		setObjectType(objectType);
		setContextObjectId(contextObjectId);
		setContextObjectType(contextObjectType);
		setContext(context);
		setReadStatus(readStatus);
		setStatus(status);
		setUrl(url);
		setCustom(custom);
		setContextIconUrl(contextIconUrl);
		setCombineOcCount(combineOcCount);
		setReceiveUserId(receiveUserId);
	}
	/**
	 * Returns the short struct name with the oclive prefix, while fullClassName gives the
	 * package-qualified Java name.
	 */
	public String className() {
		return "oclive.OCMsgInfoBase";
	}

	public String fullClassName() {
		return "com.duowan.oclive.OCMsgInfoBase";
	}
}
