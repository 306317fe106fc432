/*
 * Models a request made of a header, a cmtId and an ocId, serialized with JCE tags 0, 1 and 2.
 * Unlike DelUserTrendsReq and DelZoneReq, whose header is mandatory, baseReq here is optional on
 * both sides: writeTo skips it when null and readFrom does not require tag 0. Parcel transport
 * goes through the same pair of methods, storing the encoded bytes as one byte array. The static
 * cache_baseReq is shared decoding state, created lazily the first time readFrom runs.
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

public class DeleteCommentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for the nested header at tag 0, shared by every instance and built on first
     * decode.
     */
    static BaseReq cache_baseReq;
    public static final Creator<DeleteCommentReq> CREATOR = new Creator() {
        public DeleteCommentReq createFromParcel(Parcel _oInput) {
            byte[] _bytes = _oInput.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(_bytes);
            DeleteCommentReq out = new DeleteCommentReq();
            out.readFrom(jis);
            return out;
        }

        public DeleteCommentReq[] newArray(int _size) {
            return new DeleteCommentReq[_size];
        }
    };
    public String className() {
        return "oclive.DeleteCommentReq";
    }
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.oclive.DeleteCommentReq";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] _bytes = jos.toByteArray();
        parcel.writeByteArray(_bytes);
    }
    public BaseReq baseReq = null;
    public long cmtId = 0;
    public long ocId = 0;

    /**
     * Defaults pass back through the setters, leaving baseReq null and cmtId and ocId at 0.
     */
    public DeleteCommentReq() {
        setBaseReq(this.baseReq);
        setCmtId(this.cmtId);
        setOcId(this.ocId);
    }

    public DeleteCommentReq(BaseReq baseReq, long cmtId, long ocId) {
        setBaseReq(baseReq);
        setCmtId(cmtId);
        setOcId(ocId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.cmtId, "cmtId");
        _ds.display(this.ocId, "ocId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        DeleteCommentReq _t = (DeleteCommentReq) _o;
        if (JceUtil.equals(this.baseReq, _t.baseReq) && JceUtil.equals(this.cmtId, _t.cmtId) && JceUtil.equals(this.ocId, _t.ocId)) {
            return true;
        }
        return false;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getCmtId() {
        return this.cmtId;
    }

    public long getOcId() {
        return this.ocId;
    }

    public int hashCode() {
        // Hashes the three field hashes with Arrays.hashCode so the result stays consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.cmtId), JceUtil.hashCode(this.ocId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // The false flag makes tag 0 optional, so a stream written without a header still decodes;
        // cmtId and ocId fall back to their current values.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        setCmtId(_is.read(this.cmtId, 1, false));
        setOcId(_is.read(this.ocId, 2, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setCmtId(long cmtId) {
        this.cmtId = cmtId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null header is skipped rather than written, which is why readFrom treats tag 0 as
        // optional.
        if (this.baseReq != null) {
            _os.write(this.baseReq, 0);
        }
        _os.write(this.cmtId, 1);
        _os.write(this.ocId, 2);
    }
}
