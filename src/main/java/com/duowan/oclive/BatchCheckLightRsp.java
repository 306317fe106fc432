/*
 * Holds a response with a BaseRsp at tag 0 and a list of Long object ids at tag 1, encoded with
 * JCE and carried through Android Parcels as that encoding. writeToParcel writes the writeTo bytes
 * as one array, and CREATOR decodes them via readFrom into a default instance. Both tags are
 * optional in each direction: null fields are skipped on write and are not required on read.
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

public class BatchCheckLightRsp extends JceStruct implements Cloneable, Parcelable {
	public BaseRsp baseRsp = null;
	public ArrayList<Long> objectIds = null;

	/**
	 * Both fields start null, so a default instance encodes to nothing until a field is set.
	 */
	public BatchCheckLightRsp() {
		this.setBaseRsp(null);
		this.setObjectIds(objectIds);
	}

	public BatchCheckLightRsp(BaseRsp baseRsp, ArrayList<Long> objectIds) {
		this.setBaseRsp(baseRsp);
		this.setObjectIds(objectIds);
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		JceOutputStream jceOutputStream =  new JceOutputStream();
        writeTo(jceOutputStream); 
        out.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<BatchCheckLightRsp> CREATOR = new Parcelable.Creator<BatchCheckLightRsp>() {
		@Override
		public BatchCheckLightRsp createFromParcel(Parcel in) {
			byte[] byteArray = null;
			byteArray = in.createByteArray();
			JceInputStream jceInputStream =  new JceInputStream();
			jceInputStream.wrap(byteArray); 
			BatchCheckLightRsp _object = new BatchCheckLightRsp();
			_object.readFrom(jceInputStream);
			return _object;
		}
		@Override
		public BatchCheckLightRsp[] newArray(int size) {
			return new BatchCheckLightRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object clone() {
		// Swallows CloneNotSupportedException and returns null in that case.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(objectIds, "objectIds");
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
		BatchCheckLightRsp _o = (BatchCheckLightRsp) o;
		if (!JceUtil.equals(baseRsp, _o.baseRsp)) {
			return false;
		}
		if (!JceUtil.equals(objectIds, _o.objectIds)) {
			return false;
		}
		return true;
	}

	public String className() {
		return "oclive.BatchCheckLightRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.BatchCheckLightRsp";
	}

	public BaseRsp getBaseRsp() { return this.baseRsp;
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	/**
	 * Decode prototypes shared by all instances and built lazily in readFrom; the list prototype's
	 * single Long 0 marks the element type.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<Long> cache_objectIds;

	public ArrayList<Long> getObjectIds() { return this.objectIds;
	}

	public void setObjectIds(ArrayList<Long> objectIds) {
		this.objectIds = objectIds;
	}

	@Override
	public int hashCode() {
		// Built from the same two fields that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(objectIds)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		// Tag 0 is read as optional here, unlike the request classes, whose BaseReq is required.
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		if (null == cache_objectIds) {
			cache_objectIds = new ArrayList<Long>();
			Long _elem;
			_elem = Long.valueOf(0);
			cache_objectIds.add(_elem);
		}
		this.setObjectIds((ArrayList<Long>) _is.read(cache_objectIds, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		// When the list is null it is skipped, so bytes encoded from that object contain no tag 1
		// at all.
		if (null != objectIds) {
			_os.write(objectIds, 1);
		}
	}
}
