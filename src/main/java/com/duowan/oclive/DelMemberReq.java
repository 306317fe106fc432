/*
 * Carries a delete-member request made of baseReq, zoneId, ocId and beOCId, and serializes it in
 * Jce tagged form under tags 0 to 3 in that order. writeTo and readFrom are mirror images, and the
 * Parcelable side wraps them: writeToParcel stores the whole Jce encoding as a byte array, and
 * CREATOR decodes that array into a fresh instance through readFrom. All instances share the
 * static cache_baseReq, which is created lazily during the first decode.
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

public class DelMemberReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long zoneId = 0L;
    public long ocId = 0L;
    public long beOCId = 0L;

    /**
     * Passing each field's initializer back through its setter leaves baseReq null and the three
     * ids at zero.
     */
    public DelMemberReq() {
        this.setBaseReq(this.baseReq);
        this.setZoneId(this.zoneId);
        this.setOcId(this.ocId);
        this.setBeOCId(this.beOCId);
    }

    @Override
    public Object clone() {
        Object o = null;

        // super.clone copies the fields shallowly, so the copy refers to the same baseReq; null is
        // returned only if CloneNotSupportedException is raised.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;

    }

    public DelMemberReq(BaseReq baseReq, long zoneId, long ocId, long beOCId) {
        this.setBaseReq(baseReq);
        this.setZoneId(zoneId);
        this.setOcId(ocId);
        this.setBeOCId(beOCId);
    }

    public String className() {
        return "oclive.DelMemberReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.zoneId, "zoneId");
        displayer.display(this.ocId, "ocId");
        displayer.display(this.beOCId, "beOCId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DelMemberReq req = (DelMemberReq) other;
            return !JceUtil.equals(this.baseReq, req.baseReq) ? false : (!JceUtil.equals(this.zoneId, req.zoneId) ? false : (!JceUtil.equals(this.ocId, req.ocId) ? false : JceUtil.equals(this.beOCId, req.beOCId)));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.DelMemberReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getBeOCId() {
        return this.beOCId;
    }

    public long getOcId() {
        return this.ocId;
    }

    public long getZoneId() {
        return this.zoneId;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals; with per-field hashes a, b, c, d, Arrays.hashCode
        // yields (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.beOCId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The lazily built template lives in a static field that every DelMemberReq instance
        // shares.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // baseReq under tag 0 is read as required; zoneId, ocId and beOCId are optional and
        // default to whatever the fields already hold.
        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
        this.setZoneId(stream.read(this.zoneId, 1, false));
        this.setOcId(stream.read(this.ocId, 2, false));
        this.setBeOCId(stream.read(this.beOCId, 3, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setBeOCId(long beOCId) {
        this.beOCId = beOCId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // The tag numbers here must equal those in readFrom, or a round trip would put, say,
        // zoneId's value into ocId.
        stream.write(this.baseReq, 0);
        stream.write(this.zoneId, 1);
        stream.write(this.ocId, 2);
        stream.write(this.beOCId, 3);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero is the right flag set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Only the Jce encoding goes into the parcel, so parcel compatibility follows the tag
        // layout of writeTo.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DelMemberReq> CREATOR = new Parcelable.Creator<DelMemberReq>() {

        @Override
        public DelMemberReq createFromParcel(Parcel in) {
            // Rebuilds the request by wrapping the parcel's byte array and decoding it into a
            // default-constructed instance; the wrap has to come before readFrom.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            DelMemberReq result = new DelMemberReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public DelMemberReq[] newArray(int size) {
            return new DelMemberReq[size];
        }
    };
}
