/*
 * Carries the response to a paged archive-card request, made of a base response and a list of card
 * entries, encoded in JCE tagged binary form under tags 0 and 1. Both fields are optional:
 * readFrom reads them with the required flag off, and writeTo leaves out any that is null.
 * writeToParcel and CREATOR carry the same encoding through a parcel as one byte array, so a round
 * trip keeps exactly the encoded fields.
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
 * 获取归档卡列表响应包*
 */
public class GetArchiveCardsRsp extends JceStruct implements Cloneable,
		Parcelable {
    /**
     * Expects the parcel's next item to be the byte array that writeToParcel produced.
     */
    public static final Creator<GetArchiveCardsRsp> CREATOR = new Creator<GetArchiveCardsRsp>() {
        public GetArchiveCardsRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(data);
            GetArchiveCardsRsp o = new GetArchiveCardsRsp();
            o.readFrom(jceInputStream);
            return o;
        }

        public GetArchiveCardsRsp[] newArray(int size) {
            return new GetArchiveCardsRsp[size];
        }
    };
    /**
     * 基础回包*
     */
	public BaseRsp baseRsp = null;
	/**
	 * 归档信息列表*
	 */
	public ArrayList<ArchiveCardInfo> info = null;
	
	/**
	 * Both fields start null, so an unfilled response writes no fields at all.
	 */
	public GetArchiveCardsRsp() {
		setBaseRsp(baseRsp);
		setInfo(info);
	}

	public GetArchiveCardsRsp(BaseRsp baseRsp, ArrayList<ArchiveCardInfo> info) {
		setBaseRsp(baseRsp);
		setInfo(info);
	}

	public String className() {
		return "oclive.GetArchiveCardsRsp";
	}

    public String fullClassName() {
        return "com.duowan.oclive.GetArchiveCardsRsp";
    }

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public void setInfo(ArrayList<ArchiveCardInfo> info) {
		this.info = info;
	}

	public ArrayList<ArchiveCardInfo> getInfo() {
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
		GetArchiveCardsRsp _t = (GetArchiveCardsRsp) _o;
		return JceUtil.equals(baseRsp, _t.baseRsp)
				&& JceUtil.equals(info, _t.info);
	}

	/**
	 * Combines the two field hashes, so for hashes 1 and 4 the result is 31*(31+1)+4 = 996.
	 */
	public int hashCode() {
		int[] _h = new int[2];
		_h[0] = JceUtil.hashCode(baseRsp);
		_h[1] = JceUtil.hashCode(info);
		return Arrays.hashCode(_h);
	}

	/**
	 * Makes a shallow copy, so the copy and the original share one info list and changes to that
	 * list show in both; a refused clone returns null.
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
	 * Static decoding prototypes, created lazily on the first readFrom and shared by all
	 * instances.
	 */
	static BaseRsp cache_baseRsp;

	static ArrayList<ArchiveCardInfo> cache_info;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		if (null == cache_info) {
			// The list prototype carries one element because the element type is erased at run
			// time; that element tells the stream how to decode each entry.
			cache_info = new ArrayList<ArchiveCardInfo>();
			ArchiveCardInfo _tmp_cache_info0 = new ArchiveCardInfo();
			cache_info.add(_tmp_cache_info0);
		}
		setInfo((ArrayList<ArchiveCardInfo>) _is.read(cache_info, 1, false));
	}

	public void writeTo(JceOutputStream _os) {
		// Each field is written only when it is non-null, which matches its optional read.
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
