/*
 * Holds a request made of a header, a replyId and an ocId, and serializes it as JCE tags 0, 1 and
 * 2 in that order. writeTo and readFrom are the only code that knows this layout, and
 * writeToParcel and CREATOR delegate to them, so a Parcel carries one encoded byte array. Tag 0 is
 * optional in both directions, matching the null default of baseReq. cache_baseReq is a static
 * decode template built on first use and shared by all instances.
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

public class DeleteReplyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Kept across decodes so the header template is created only once per class.
     */
    static BaseReq cache_baseReq;
    public static final Creator<DeleteReplyReq> CREATOR = new Creator() {
        public DeleteReplyReq createFromParcel(Parcel _oInput) {
            byte[] _bytes = _oInput.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(_bytes);
            DeleteReplyReq out = new DeleteReplyReq();
            out.readFrom(jis);
            return out;
        }

        public DeleteReplyReq[] newArray(int _size) {
            return new DeleteReplyReq[_size];
        }
    };
    /**
     * Name of the struct as known to the JCE side, distinct from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "oclive.DeleteReplyReq";
    }
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.oclive.DeleteReplyReq";
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array, which createFromParcel
     * later decodes; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] _bytes = jos.toByteArray();
        parcel.writeByteArray(_bytes);
    }
    public BaseReq baseReq = null;
    public long replyId = 0;
    public long ocId = 0;

    public DeleteReplyReq() {
        setBaseReq(this.baseReq);
        setReplyId(this.replyId);
        setOcId(this.ocId);
    }

    public DeleteReplyReq(BaseReq baseReq, long replyId, long ocId) {
        setBaseReq(baseReq);
        setReplyId(replyId);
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
        _ds.display(this.replyId, "replyId");
        _ds.display(this.ocId, "ocId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        DeleteReplyReq _t = (DeleteReplyReq) _o;
        if (JceUtil.equals(this.baseReq, _t.baseReq) && JceUtil.equals(this.replyId, _t.replyId) && JceUtil.equals(this.ocId, _t.ocId)) {
            return true;
        }
        return false;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getOcId() {
        return this.ocId;
    }

    public long getReplyId() {
        return this.replyId;
    }

    public int hashCode() {
        // Combines the per-field JceUtil hashes in field order, so requests that equals treats as
        // the same also hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.replyId), JceUtil.hashCode(this.ocId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Optional tag 0 lets a stream without a header decode, and replyId and ocId keep their
        // current values when their tags are missing.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        setReplyId(_is.read(this.replyId, 1, false));
        setOcId(_is.read(this.ocId, 2, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseReq != null) {
            _os.write(this.baseReq, 0);
        }
        _os.write(this.replyId, 1);
        _os.write(this.ocId, 2);
    }
}
