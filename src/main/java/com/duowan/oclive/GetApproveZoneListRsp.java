/*
 * Carries a response made of a base response and a list of zone entries, and converts it to and
 * from the JCE tagged binary form, with baseRsp under tag 0 and zoneList under tag 1. readFrom and
 * writeTo must use the same tag numbers, because the stream pairs each value with a field by its
 * tag rather than by its position. writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR wraps that array in a stream and calls readFrom, so a parcel round trip keeps exactly
 * what the JCE encoding keeps.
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

/**
 * 获取经过授权的归档领域*
 */
public class GetApproveZoneListRsp extends JceStruct implements
		Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel whose next item must be the byte array that writeToParcel
     * wrote.
     */
    public static final Creator<GetApproveZoneListRsp> CREATOR = new Creator<GetApproveZoneListRsp>() {
        public GetApproveZoneListRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(data);
            GetApproveZoneListRsp o = new GetApproveZoneListRsp();
            o.readFrom(jceInputStream);
            return o;
        }

        public GetApproveZoneListRsp[] newArray(int size) {
            return new GetApproveZoneListRsp[size];
        }
    };
    /**
     * 基础回包*
     */
	public BaseRsp baseRsp = null;
	/**
	 * 授权的归档领域*
	 */
	public ArrayList<ApproveZoneInfo> zoneList = null;
	
	/**
	 * Leaves both fields null; the setter calls only reassign the declared defaults.
	 */
	public GetApproveZoneListRsp() {
		setBaseRsp(baseRsp);
		setZoneList(zoneList);
	}

	public GetApproveZoneListRsp(BaseRsp baseRsp, ArrayList<ApproveZoneInfo> zoneList) {
		setBaseRsp(baseRsp);
		setZoneList(zoneList);
	}

	public String className() {
		return "oclive.GetApproveZoneListRsp";
	}

    public String fullClassName() {
        return "com.duowan.oclive.GetApproveZoneListRsp";
    }

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public void setZoneList(ArrayList<ApproveZoneInfo> zoneList) {
		this.zoneList = zoneList;
	}

	public ArrayList<ApproveZoneInfo> getZoneList() {
		return zoneList;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(zoneList, "zoneList");
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		GetApproveZoneListRsp _t = (GetApproveZoneListRsp) _o;
		return JceUtil.equals(baseRsp, _t.baseRsp)
				&& JceUtil.equals(zoneList, _t.zoneList);
	}

	/**
	 * Combines the two field hashes with Arrays.hashCode, so for field hashes 5 and 7 the result
	 * is 31*(31*1+5)+7 = 1123; it covers the same fields as equals.
	 */
	public int hashCode() {
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(baseRsp);
		_h[1] = JceUtil.hashCode(zoneList);
		return Arrays.hashCode(_h);
	}

	/**
	 * Makes a shallow copy, so the copy shares baseRsp and the zoneList list with the original; if
	 * cloning is refused, the exception is swallowed and null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Static prototypes handed to the stream so it knows which type to decode at each tag; they
	 * are created on the first readFrom and then shared by all instances.
	 */
	static BaseRsp cache_baseRsp;

	static ArrayList<ApproveZoneInfo> cache_zoneList;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		// Tag 0 is read as required, while tag 1 below is optional.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, true));

		if (null == cache_zoneList) {
			cache_zoneList = new ArrayList<ApproveZoneInfo>();
			// The list prototype holds one element because the generic element type is erased at
			// run time; that element tells the stream what each entry decodes to.
			ApproveZoneInfo _tmp_cache_zoneList0 = new ApproveZoneInfo();
			cache_zoneList.add(_tmp_cache_zoneList0);
		}
		setZoneList((ArrayList<ApproveZoneInfo>) _is.read(cache_zoneList, 1, false));
	}

	public void writeTo(JceOutputStream _os) {
		// baseRsp is written without a null check, matching its required read, while zoneList is
		// written only when set, so a null list is left out of the stream.
		_os.write(baseRsp, 0);
		if (null != zoneList) {
			_os.write(zoneList, 1);
		}
	}
	

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
