/*
 * Holds a response made of a BaseRsp at tag 0 and a list of Long ids at tag 1, and converts it
 * between JCE bytes and Android Parcels. writeTo and readFrom define the wire form. writeToParcel
 * wraps the writeTo bytes in one byte array, and CREATOR reverses that through readFrom on a fresh
 * default instance. Both tags are optional in each direction, and the static cache prototypes are
 * shared by every decode.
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

public class BatchCheckFollowedRsp extends JceStruct implements Cloneable, Parcelable {
	public BaseRsp baseRsp = null;
	public ArrayList<Long> followedOCIdList = null;

	/**
	 * Leaves both fields null; the second setter call just reassigns the field's own null initial
	 * value.
	 */
	public BatchCheckFollowedRsp() {
		this.setBaseRsp(null);
		this.setFollowedOCIdList(followedOCIdList);
	}

	public BatchCheckFollowedRsp(BaseRsp baseRsp, ArrayList<Long> followedOCIdList) {
		this.setBaseRsp(baseRsp);
		this.setFollowedOCIdList(followedOCIdList);
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		// The Parcel carries only the JCE encoding, so the Parcel form and the stream form are the
		// same bytes, and CREATOR must read them back with createByteArray.
		JceOutputStream jceOutputStream =  new JceOutputStream();
        writeTo(jceOutputStream); 
        out.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<BatchCheckFollowedRsp> CREATOR = new Parcelable.Creator<BatchCheckFollowedRsp>() {
		@Override
		public BatchCheckFollowedRsp createFromParcel(Parcel in) {
			byte[] byteArray = null;
			byteArray = in.createByteArray();
			JceInputStream jceInputStream =  new JceInputStream();
			jceInputStream.wrap(byteArray); 
			BatchCheckFollowedRsp _object = new BatchCheckFollowedRsp();
			_object.readFrom(jceInputStream);
			return _object;
		}
		@Override
		public BatchCheckFollowedRsp[] newArray(int size) {
			return new BatchCheckFollowedRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object clone() {
		// Delegates to the superclass clone; a CloneNotSupportedException is swallowed, so callers
		// get null instead of an exception.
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
		_ds.display(followedOCIdList, "followedOCIdList");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals this one even when
		// its fields match.
		if (getClass() != o.getClass()) {
			return false;
		}
		BatchCheckFollowedRsp _o = (BatchCheckFollowedRsp) o;
		if (!JceUtil.equals(baseRsp, _o.baseRsp)) {
			return false;
		}
		if (!JceUtil.equals(followedOCIdList, _o.followedOCIdList)) {
			return false;
		}
		return true;
	}

	public String className() {
		return "oclive.BatchCheckFollowedRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.BatchCheckFollowedRsp";
	}

	public BaseRsp getBaseRsp() { return this.baseRsp;
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	/**
	 * Prototypes that tell the stream what type to decode; they are created once on the first
	 * readFrom and then reused by every instance.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<Long> cache_followedOCIdList;

	public ArrayList<Long> getFollowedOCIdList() { return this.followedOCIdList;
	}

	public void setFollowedOCIdList(ArrayList<Long> followedOCIdList) {
		this.followedOCIdList = followedOCIdList;
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, so equal responses hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(followedOCIdList)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		if (null == cache_followedOCIdList) {
			cache_followedOCIdList = new ArrayList<Long>();
			Long _elem;
			// The single Long element only tells the decoder that the list holds Long entries.
			_elem = Long.valueOf(0);
			cache_followedOCIdList.add(_elem);
		}
		this.setFollowedOCIdList((ArrayList<Long>) _is.read(cache_followedOCIdList, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null fields are left out of the encoding rather than written, which readFrom tolerates
		// because it reads both tags as optional.
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		if (null != followedOCIdList) {
			_os.write(followedOCIdList, 1);
		}
	}
}
