/*
 * Carries a paged request for the archive cards of one OC, made of a base request, the OC id, a
 * page index and a page size, encoded in JCE tagged binary form under tags 0 to 3. The tag numbers
 * in readFrom and writeTo must agree, because the stream matches each value to a field by tag.
 * Parcelling wraps that encoding: writeToParcel stores the writeTo bytes as a byte array, and
 * CREATOR feeds them back through readFrom. No paging value is checked here, so any index or size,
 * including 0 or a negative number, is stored and sent as given.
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
 * 获取归档卡列表请求包*
 */
public class GetArchiveCardsReq extends JceStruct implements Cloneable,
		Parcelable {
    /**
     * Decodes a parcel whose next item must be the byte array written by writeToParcel.
     */
    public static final Creator<GetArchiveCardsReq> CREATOR = new Creator<GetArchiveCardsReq>() {
        public GetArchiveCardsReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(data);
            GetArchiveCardsReq o = new GetArchiveCardsReq();
            o.readFrom(jceInputStream);
            return o;
        }

        public GetArchiveCardsReq[] newArray(int size) {
            return new GetArchiveCardsReq[size];
        }
    };
    /**
     * 基础请求数据*
     */
	public BaseReq baseReq = null;
	/**
	 * OCID*
	 */
	public long ocId = 0;
	/**
	 * 页码*
	 */
	public int pageIndex = 0;
	/**
	 * 每页条数*
	 */
	public int pageSize = 0;
	
	/**
	 * Leaves baseReq null and the id, page index and page size at 0.
	 */
	public GetArchiveCardsReq() {
		setBaseReq(baseReq);
		setOcId(ocId);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}

	public GetArchiveCardsReq(BaseReq baseReq, long ocId, int pageIndex, int pageSize) {
		setBaseReq(baseReq);
		setOcId(ocId);
		setPageIndex(pageIndex);
		setPageSize(pageSize);
	}

	public String className() {
		return "oclive.GetArchiveCardsReq";
	}

    public String fullClassName() {
        return "com.duowan.oclive.GetArchiveCardsReq";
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

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(ocId, "ocId");
		_ds.display(pageIndex, "pageIndex");
		_ds.display(pageSize, "pageSize");
	}

	/**
	 * Equality compares all four fields through JceUtil.equals, after requiring exactly the same
	 * class.
	 */
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null || getClass() != _o.getClass()) {
			return false;
		}
		GetArchiveCardsReq _t = (GetArchiveCardsReq) _o;
		return JceUtil.equals(baseReq, _t.baseReq)
				&& JceUtil.equals(ocId, _t.ocId)
				&& JceUtil.equals(pageIndex, _t.pageIndex)
				&& JceUtil.equals(pageSize, _t.pageSize);
	}

	/**
	 * Hashes the same four fields as equals; Arrays.hashCode starts from 1 and, for each hash in
	 * turn, multiplies the running value by 31 and adds that hash.
	 */
	public int hashCode() {
		int[] _h = new int[4];
		_h[0] = JceUtil.hashCode(baseReq);
		_h[1] = JceUtil.hashCode(ocId);
		_h[2] = JceUtil.hashCode(pageIndex);
		_h[3] = JceUtil.hashCode(pageSize);
		return Arrays.hashCode(_h);
	}

	/**
	 * Makes a shallow copy that shares baseReq with the original; if cloning is refused, null is
	 * returned.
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
		// baseReq at tag 0 is required; the three numbers below are optional and keep their
		// current values when their tags are absent.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

		setOcId(_is.read(ocId, 1, false));

		setPageIndex(_is.read(pageIndex, 2, false));

		setPageSize(_is.read(pageSize, 3, false));
	}

	/**
	 * Every field is written on each call, including a page index or page size of 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(baseReq, 0);
		_os.write(ocId, 1);
		_os.write(pageIndex, 2);
		_os.write(pageSize, 3);
	}
	

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the encoded bytes; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
