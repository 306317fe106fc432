/*
 * Wraps a header and a single ocId for transfer in the JCE tagged format, with tag 0 for baseReq
 * and tag 1 for ocId. writeTo and readFrom define that layout, and the Parcelable methods delegate
 * to them, carrying the encoded bytes as one byte array. The header is optional: it is left out of
 * the output when null and is not required when reading. Decoding uses the static cache_baseReq,
 * shared by all instances and created on the first call to readFrom.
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

public class DeleteOrganicCharacterReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the stream for tag 0; one instance serves every decode.
     */
    static BaseReq cache_baseReq;
    public static final Creator<DeleteOrganicCharacterReq> CREATOR = new Creator() {
        // Unpacks the byte array written by writeToParcel and runs readFrom on a new,
        // default-valued object.
        public DeleteOrganicCharacterReq createFromParcel(Parcel _oInput) {
            byte[] _bytes = _oInput.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(_bytes);
            DeleteOrganicCharacterReq out = new DeleteOrganicCharacterReq();
            out.readFrom(jis);
            return out;
        }

        public DeleteOrganicCharacterReq[] newArray(int _size) {
            return new DeleteOrganicCharacterReq[_size];
        }
    };
    public String className() {
        return "oclive.DeleteOrganicCharacterReq";
    }
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.oclive.DeleteOrganicCharacterReq";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] _bytes = jos.toByteArray();
        parcel.writeByteArray(_bytes);
    }
    public BaseReq baseReq = null;
    public long ocId = 0;

    public DeleteOrganicCharacterReq() {
        setBaseReq(this.baseReq);
        setOcId(this.ocId);
    }

    public DeleteOrganicCharacterReq(BaseReq baseReq, long ocId) {
        setBaseReq(baseReq);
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
        _ds.display(this.ocId, "ocId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        DeleteOrganicCharacterReq _t = (DeleteOrganicCharacterReq) _o;
        // Two requests are equal when both the header and ocId match under JceUtil; hashCode uses
        // the same pair.
        if (JceUtil.equals(this.baseReq, _t.baseReq) && JceUtil.equals(this.ocId, _t.ocId)) {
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

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.ocId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 may be missing, and tag 1 is also optional: when it is absent, ocId keeps its
        // current value, which is 0 on a fresh instance.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        setOcId(_is.read(this.ocId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void writeTo(JceOutputStream _os) {
        // Example: with baseReq null and ocId 5, only tag 1 carrying 5 is written.
        if (this.baseReq != null) {
            _os.write(this.baseReq, 0);
        }
        _os.write(this.ocId, 1);
    }
}
