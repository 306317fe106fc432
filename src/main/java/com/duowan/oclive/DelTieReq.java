/*
 * Carries a delete request for one item, identified by tieId, along with a baseReq, and converts
 * it to Jce tagged form as tags 0 and 1. baseReq is optional in both directions: writeTo omits it
 * when null, and readFrom reads it with the required flag off. The Parcelable methods move the
 * same Jce encoding as a byte array. All instances share the static cache_baseReq, which is set up
 * on the first decode.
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

public class DelTieReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    public long tieId = 0L;

    /**
     * A new request ends up with a null baseReq and a zero tieId, because each setter receives the
     * field's initializer.
     */
    public DelTieReq() {
        this.setBaseReq(this.baseReq);
        this.setTieId(this.tieId);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // super.clone yields a shallow copy that shares baseReq; the method returns null only
            // if it throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;

    }

    public DelTieReq(BaseReq baseReq, long tieId) {
        this.setBaseReq(baseReq);
        this.setTieId(tieId);
    }

    public String className() {
        return "oclive.DelTieReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.tieId, "tieId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DelTieReq req = (DelTieReq) other;
            return !JceUtil.equals(this.baseReq, req.baseReq) ? false : JceUtil.equals(this.tieId, req.tieId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.DelTieReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getTieId() {
        return this.tieId;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal requests hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.tieId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Neither tag is required, so a stream holding only tag 1 still decodes, leaving baseReq
        // at its default.
        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, false));
        this.setTieId(stream.read(this.tieId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setTieId(long tieId) {
        this.tieId = tieId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null baseReq produces no tag 0 at all, which readFrom accepts because it reads that
        // tag as optional.
        if (this.baseReq != null) {
            stream.write(this.baseReq, 0);
        }

        stream.write(this.tieId, 1);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        // Zero is returned because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DelTieReq> CREATOR = new Parcelable.Creator<DelTieReq>() {

        @Override
        public DelTieReq createFromParcel(Parcel in) {
            // The parcel's byte array is wrapped into a stream and decoded into a new instance;
            // the wrap must happen before readFrom.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            com.duowan.oclive.DelTieReq result = new com.duowan.oclive.DelTieReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public DelTieReq[] newArray(int size) {
            return new DelTieReq[size];
        }
    };
}
