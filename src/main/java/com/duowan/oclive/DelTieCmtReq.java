/*
 * Holds a request that deletes one comment, identified by tieCmtId, together with a baseReq, and
 * encodes it in Jce tagged form as tag 0 and tag 1. Both tags are optional on both sides: writeTo
 * skips tag 0 when baseReq is null, and readFrom does not require it. Parceling goes through the
 * same encoding as a byte array, and CREATOR decodes it with readFrom. The static cache_baseReq is
 * shared across instances and is built on first use.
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
* 删除tie的评论
*/
public class DelTieCmtReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    /**
     * tie评论的id
     */
    public long tieCmtId = 0L;

    /**
     * The setters are given the fields' own initial values, leaving baseReq null and tieCmtId
     * zero.
     */
    public DelTieCmtReq() {
        this.setBaseReq(this.baseReq);
        this.setTieCmtId(this.tieCmtId);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Returns a shallow copy that shares the same baseReq, or null if
            // CloneNotSupportedException is thrown.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;

    }

    public DelTieCmtReq(BaseReq baseReq, long tieCmtId) {
        this.setBaseReq(baseReq);
        this.setTieCmtId(tieCmtId);
    }

    public String className() {
        return "oclive.DelTieCmtReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.tieCmtId, "tieCmtId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DelTieCmtReq req = (DelTieCmtReq) other;
            return !JceUtil.equals(this.baseReq, req.baseReq) ? false : JceUtil.equals(this.tieCmtId, req.tieCmtId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.DelTieCmtReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getTieCmtId() {
        return this.tieCmtId;
    }

    @Override
    public int hashCode() {
        // Hashes the two fields that equals compares; for per-field hashes a and b this gives (31
        // + a) * 31 + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.tieCmtId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Tag 0 is read as optional, matching writeTo, which can leave it out; a missing tieCmtId
        // keeps its current value.
        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, false));
        this.setTieCmtId(stream.read(this.tieCmtId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setTieCmtId(long tieCmtId) {
        this.tieCmtId = tieCmtId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // When baseReq is null, tag 0 is left out and only tieCmtId under tag 1 is encoded.
        if (this.baseReq != null) {
            stream.write(this.baseReq, 0);
        }

        stream.write(this.tieCmtId, 1);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole Jce encoding becomes one byte array in the parcel.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DelTieCmtReq> CREATOR = new Parcelable.Creator<DelTieCmtReq>() {

        @Override
        public DelTieCmtReq createFromParcel(Parcel in) {
            // Decoding wraps the parcel's bytes and fills a default-constructed instance, so an
            // omitted baseReq stays at its default.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            com.duowan.oclive.DelTieCmtReq result = new com.duowan.oclive.DelTieCmtReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public DelTieCmtReq[] newArray(int size) {
            return new DelTieCmtReq[size];
        }
    };
}
