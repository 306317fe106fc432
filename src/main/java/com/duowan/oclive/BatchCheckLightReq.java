/*
 * Holds a request with a BaseReq at tag 0, and objectType, objectIds (a string), actType and ocId
 * at tags 1 to 4, and converts it between JCE bytes and Android Parcels. writeToParcel stores the
 * writeTo output as one byte array, and CREATOR decodes it with readFrom into a default instance.
 * Only tag 0 is required on decode. writeTo writes baseReq with no null check, so a request is
 * expected to carry one.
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

public class BatchCheckLightReq extends JceStruct implements Cloneable, Parcelable {
	public BaseReq baseReq = null;
	public int objectType = 0;
	public String objectIds = "";
	public int actType = 0;
	public long ocId = 0;

	/**
	 * Starts from a null baseReq, zero numbers and an empty objectIds string; passing the fields
	 * to their own setters keeps those initial values.
	 */
	public BatchCheckLightReq() {
		this.setBaseReq(null);
		this.setObjectType(objectType);
		this.setObjectIds(objectIds);
		this.setActType(actType);
		this.setOcId(ocId);
	}

	public BatchCheckLightReq(BaseReq baseReq, int objectType, String objectIds, int actType, long ocId) {
		this.setBaseReq(baseReq);
		this.setObjectType(objectType);
		this.setObjectIds(objectIds);
		this.setActType(actType);
		this.setOcId(ocId);
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		JceOutputStream jceOutputStream =  new JceOutputStream();
        writeTo(jceOutputStream); 
        out.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<BatchCheckLightReq> CREATOR = new Parcelable.Creator<BatchCheckLightReq>() {
		@Override
		public BatchCheckLightReq createFromParcel(Parcel in) {
			byte[] byteArray = null;
			byteArray = in.createByteArray();
			JceInputStream jceInputStream =  new JceInputStream();
			jceInputStream.wrap(byteArray); 
			BatchCheckLightReq _object = new BatchCheckLightReq();
			_object.readFrom(jceInputStream);
			return _object;
		}
		@Override
		public BatchCheckLightReq[] newArray(int size) {
			return new BatchCheckLightReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Exceptions from the superclass clone are swallowed, so this can return null.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(baseReq, "baseReq");
		_ds.display(objectType, "objectType");
		_ds.display(objectIds, "objectIds");
		_ds.display(actType, "actType");
		_ds.display(ocId, "ocId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		BatchCheckLightReq _o = (BatchCheckLightReq) o;
		if (!JceUtil.equals(baseReq, _o.baseReq)) {
			return false;
		}
		if (!JceUtil.equals(objectType, _o.objectType)) {
			return false;
		}
		if (!JceUtil.equals(objectIds, _o.objectIds)) {
			return false;
		}
		if (!JceUtil.equals(actType, _o.actType)) {
			return false;
		}
		if (!JceUtil.equals(ocId, _o.ocId)) {
			return false;
		}
		return true;
	}

	public String className() {
		return "oclive.BatchCheckLightReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.BatchCheckLightReq";
	}

	public BaseReq getBaseReq() { return this.baseReq;
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	/**
	 * Prototype that tells the stream to decode a BaseReq; it is created on the first readFrom and
	 * shared by all later decodes.
	 */
	static BaseReq cache_baseReq;

	public int getObjectType() { return this.objectType;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public String getObjectIds() { return this.objectIds;
	}

	public void setObjectIds(String objectIds) {
		this.objectIds = objectIds;
	}

	public int getActType() { return this.actType;
	}

	public void setActType(int actType) {
		this.actType = actType;
	}

	public long getOcId() { return this.ocId;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, in the same order, so equal requests
		// hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(objectType), JceUtil.hashCode(objectIds),
				JceUtil.hashCode(actType), JceUtil.hashCode(ocId)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// The true flag makes tag 0 mandatory, so the stream rejects bytes without a BaseReq
		// instead of yielding a request without one.
		this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		// Each current field value is passed as the fallback the stream uses when that optional
		// tag is absent, so a missing tag keeps the default.
		this.setObjectType(_is.read(objectType, 1, false));
		this.setObjectIds(_is.readString(2, false));
		this.setActType(_is.read(actType, 3, false));
		this.setOcId(_is.read(ocId, 4, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(baseReq, 0);
		_os.write(objectType, 1);
		// Only objectIds is guarded against null; the numeric fields are always written, so even
		// zero values appear on the wire.
		if (null != objectIds) {
			_os.write(objectIds, 2);
		}
		_os.write(actType, 3);
		_os.write(ocId, 4);
	}
}
