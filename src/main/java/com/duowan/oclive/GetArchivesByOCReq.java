/*
 * Carries a request for the archive card summaries of one OC, made of a base request and the OC
 * id, encoded in JCE tagged binary form under tags 0 and 1. Unlike GetArchiveCardReq and
 * GetArchiveCardsReq, baseReq is optional in both directions: readFrom reads tag 0 with the
 * required flag off, and writeTo skips it when null. Parcelling stores the writeTo bytes as one
 * byte array, and CREATOR decodes them with readFrom.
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
 * 获取属于某一OC的归档卡基础信息列表*
 */
public class GetArchivesByOCReq extends JceStruct implements Cloneable,
		Parcelable {
    /**
     * Decodes the byte array that writeToParcel placed in the parcel.
     */
    public static final Creator<GetArchivesByOCReq> CREATOR = new Creator<GetArchivesByOCReq>() {
        public GetArchivesByOCReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(data);
            GetArchivesByOCReq o = new GetArchivesByOCReq();
            o.readFrom(jceInputStream);
            return o;
        }

        public GetArchivesByOCReq[] newArray(int size) {
            return new GetArchivesByOCReq[size];
        }
    };
    /**
     * 基础请求数据*
     */
	public BaseReq baseReq = null;
	/**
	 * oc ID*
	 */
	public long ocId = 0;

    /**
     * Leaves baseReq null and ocId at 0.
     */
    public GetArchivesByOCReq() {
		setBaseReq(baseReq);
		setOcId(ocId);
	}

	public GetArchivesByOCReq(BaseReq baseReq, long ocId) {
		setBaseReq(baseReq);
		setOcId(ocId);
	}

	public String className() {
		return "oclive.GetArchivesByOCReq";
	}

    public String fullClassName() {
        return "com.duowan.oclive.GetArchivesByOCReq";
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

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(ocId, "ocId");
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		GetArchivesByOCReq _t = (GetArchivesByOCReq) _o;
		return JceUtil.equals(baseReq, _t.baseReq)
				&& JceUtil.equals(ocId, _t.ocId);
	}

	/**
	 * Hashes the same two fields as equals, so for field hashes 3 and 9 the result is 31*(31+3)+9
	 * = 1063.
	 */
	public int hashCode() {
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(baseReq);
		_h[1] = JceUtil.hashCode(ocId);
		return Arrays.hashCode(_h);
	}

	/**
	 * Makes a shallow copy that shares baseReq; if cloning is refused, null is returned.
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
	 * Static type prototype for tag 0, created on the first readFrom and shared by all instances.
	 */
	static BaseReq cache_baseReq;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
		
		// The OC id is optional on read, and its current value is the fallback when tag 1 is
		// absent.
		setOcId(_is.read(ocId, 1, false));
	}

	public void writeTo(JceOutputStream _os) {
		// baseReq is written only when set, while ocId is written every time, even when it is 0.
		if (null != baseReq) {
			_os.write(baseReq, 0);
		}
		_os.write(ocId, 1);
	}
	

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel gets only the encoded bytes; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
