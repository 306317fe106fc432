/*
 * Carries the response for a single archive card, made of a base response and the card info, and
 * encodes them in JCE tagged binary form under tags 0 and 1. Both fields are optional in each
 * direction: readFrom reads them with the required flag off, and writeTo skips whichever is null.
 * writeToParcel and CREATOR pass the same encoding through a parcel as one byte array.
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
public class GetArchiveCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the parcel's next item to be the byte array written by writeToParcel.
     */
    public static final Creator<GetArchiveCardRsp> CREATOR = new Creator<GetArchiveCardRsp>() {
        public GetArchiveCardRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(data);
            GetArchiveCardRsp o = new GetArchiveCardRsp();
            o.readFrom(jceInputStream);
            return o;
        }

        public GetArchiveCardRsp[] newArray(int size) {
            return new GetArchiveCardRsp[size];
        }
    };
    /**
     * 基础回包*
     */
	public BaseRsp baseRsp = null;
	/**
	 * 归档卡信息*
	 */
	public ArchiveCardInfo info = null;
	
	/**
	 * Both fields start null, so an unfilled response writes nothing in writeTo.
	 */
	public GetArchiveCardRsp() {
		setBaseRsp(baseRsp);
		setInfo(info);
	}

	public GetArchiveCardRsp(BaseRsp baseRsp, ArchiveCardInfo info) {
		setBaseRsp(baseRsp);
		setInfo(info);
	}

	public String className() {
		return "oclive.GetArchiveCardRsp";
	}

    public String fullClassName() {
        return "com.duowan.oclive.GetArchiveCardRsp";
    }

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public void setInfo(ArchiveCardInfo info) {
		this.info = info;
	}

	public ArchiveCardInfo getInfo() {
		return info;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(info, "info");
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		GetArchiveCardRsp _t = (GetArchiveCardRsp) _o;
		return JceUtil.equals(baseRsp, _t.baseRsp)
				&& JceUtil.equals(info, _t.info);
	}

	/**
	 * Combines the two field hashes, so for hashes 2 and 3 the result is 31*(31+2)+3 = 1026.
	 */
	public int hashCode() {
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(baseRsp);
		_h[1] = JceUtil.hashCode(info);
		return Arrays.hashCode(_h);
	}

	/**
	 * Makes a shallow copy that shares baseRsp and info with the original; it returns null if
	 * cloning is refused.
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
	 * Static decoding prototypes, created lazily on the first readFrom and then shared by all
	 * instances and all reads.
	 */
	static BaseRsp cache_baseRsp;

	static ArchiveCardInfo cache_info;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		// Here baseRsp is optional, unlike in GetApproveZoneListRsp, so a stream without tag 0
		// still decodes.
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		if (null == cache_info) {
			cache_info = new ArchiveCardInfo();
		}
		setInfo((ArchiveCardInfo) _is.read(cache_info, 1, false));
	}

	public void writeTo(JceOutputStream _os) {
		// Null fields are left out of the stream rather than written, and the optional reads
		// accept their absence.
		if (null != baseRsp) {
			_os.write(baseRsp, 0);
		}
		if (null != info) {
			_os.write(info, 1);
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
