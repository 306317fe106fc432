/*
 * Holds a level number at tag 0 and a name string at tag 1, and converts them between JCE bytes
 * and Android Parcels. writeToParcel writes the writeTo bytes as one array, and CREATOR decodes
 * them with readFrom into a default instance; both tags are optional on read.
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

public class CapabilityLevelInfo extends JceStruct implements Cloneable, Parcelable {
	public int level = 0;
	public String name = "";

	/**
	 * Starts at level 0 with an empty name.
	 */
	public CapabilityLevelInfo() {
		this.setLevel(0);
		this.setName(name);
	}

	public CapabilityLevelInfo(int level, String name) {
		this.setLevel(level);
		this.setName(name);
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		JceOutputStream jceOutputStream =  new JceOutputStream();
        writeTo(jceOutputStream); 
        out.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<CapabilityLevelInfo> CREATOR = new Parcelable.Creator<CapabilityLevelInfo>() {
		@Override
		public CapabilityLevelInfo createFromParcel(Parcel in) {
			byte[] byteArray = null;
			byteArray = in.createByteArray();
			JceInputStream jceInputStream =  new JceInputStream();
			jceInputStream.wrap(byteArray); 
			CapabilityLevelInfo _object = new CapabilityLevelInfo();
			_object.readFrom(jceInputStream);
			return _object;
		}
		@Override
		public CapabilityLevelInfo[] newArray(int size) {
			return new CapabilityLevelInfo[size];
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
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		// this.level is needed because the level parameter of display shadows the field; without
		// it the indent depth would be printed instead of the stored level.
		_ds.display(this.level, "level");
		_ds.display(name, "name");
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
		CapabilityLevelInfo _o = (CapabilityLevelInfo) o;
		if (!JceUtil.equals(level, _o.level)) {
			return false;
		}
		if (!JceUtil.equals(name, _o.name)) {
			return false;
		}
		return true;
	}

	public String className() {
		return "oclive.CapabilityLevelInfo";
	}

	public String fullClassName() {
		return "com.duowan.oclive.CapabilityLevelInfo";
	}

	public int getLevel() { return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() { return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		// Hashes level and name, the pair that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(level), JceUtil.hashCode(name)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current level is the fallback for a missing tag 0, so a fresh instance decodes to
		// level 0 when that tag is absent.
		this.setLevel(_is.read(level, 0, false));
		this.setName(_is.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(level, 0);
		// A null name is left out, so only the level is encoded; the level is always written, even
		// when it is 0.
		if (null != name) {
			_os.write(name, 1);
		}
	}
}
