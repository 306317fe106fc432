/*
 * Carries a request for one archive card, made of a base request, an OC id and the card id, and
 * encodes them in JCE tagged binary form under tags 0, 1 and 2. readFrom and writeTo must use the
 * same tag numbers, because the stream pairs values with fields by tag. Parcelling goes through
 * the same encoding: writeToParcel writes the writeTo bytes as a byte array, and CREATOR reads
 * that array back through readFrom.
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

/**
 * 获取归档卡信息*
 */
public class GetArchiveCardReq extends JceStruct implements Cloneable,
		Parcelable {
    /**
     * Expects the parcel's next item to be the byte array produced by writeToParcel, and decodes
     * it into a fresh instance.
     */
    public static final Creator<GetArchiveCardReq> CREATOR = new Creator<GetArchiveCardReq>() {
        public GetArchiveCardReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(data);
            GetArchiveCardReq o = new GetArchiveCardReq();
            o.readFrom(jceInputStream);
            return o;
        }

        public GetArchiveCardReq[] newArray(int size) {
            return new GetArchiveCardReq[size];
        }
    };
    /**
     * 基础请求数据*
     */
	public BaseReq baseReq = null;
	/**
	 * ocid*
	 */
	public long ocId = 0;
	/**
	 * 归档卡ID*
	 */
	public long archiveCardId = 0;
	
	/**
	 * Leaves baseReq null and both ids at 0; the setters only reassign the declared defaults.
	 */
	public GetArchiveCardReq() {
		setBaseReq(baseReq);
		setOcId(ocId);
		setArchiveCardId(archiveCardId);
	}

	public GetArchiveCardReq(BaseReq baseReq, long ocId, long archiveCardId) {
		setBaseReq(baseReq);
		setOcId(ocId);
		setArchiveCardId(archiveCardId);
	}

	public String className() {
		return "oclive.GetArchiveCardReq";
	}

    public String fullClassName() {
        return "com.duowan.oclive.GetArchiveCardReq";
    }

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public long getOcId() {
		return ocId;
	}

	public void setArchiveCardId(long archiveCardId) {
		this.archiveCardId = archiveCardId;
	}

	public long getArchiveCardId() {
		return archiveCardId;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(ocId, "ocId");
		_ds.display(archiveCardId, "archiveCardId");
	}

	/**
	 * Two requests are equal only when they are of the same class and all three fields match
	 * through JceUtil.equals.
	 */
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		GetArchiveCardReq _t = (GetArchiveCardReq) _o;
		return JceUtil.equals(baseReq, _t.baseReq)
				&& JceUtil.equals(ocId, _t.ocId)
				&& JceUtil.equals(archiveCardId, _t.archiveCardId);
	}

	/**
	 * Hashes the same three fields as equals, combined by Arrays.hashCode, so equal requests give
	 * equal hashes.
	 */
	public int hashCode() {
		int[] _h = new int[3];
		_h[0] = JceUtil.hashCode(baseReq);
		_h[1] = JceUtil.hashCode(ocId);
		_h[2] = JceUtil.hashCode(archiveCardId);
		return Arrays.hashCode(_h);
	}

	/**
	 * Makes a shallow copy that shares the baseReq object with the original; a refused clone
	 * yields null instead of an exception.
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
	 * Static prototype telling the stream which type to decode at tag 0; it is created on the
	 * first read and shared by all instances.
	 */
	static BaseReq cache_baseReq;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

		// The ids are optional; the current field value is passed in as the fallback for an absent
		// tag, so a missing id stays 0 on a fresh object.
		setOcId(_is.read(ocId, 1, false));

		setArchiveCardId(_is.read(archiveCardId, 2, false));
	}

	public void writeTo(JceOutputStream _os) {
		// All three fields are written on every call, including ids of 0.
		_os.write(baseReq, 0);
		_os.write(ocId, 1);
		_os.write(archiveCardId, 2);
	}
	

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; the parcel receives only the encoded bytes, which CREATOR decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
