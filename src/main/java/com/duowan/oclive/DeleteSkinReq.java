/*
 * Holds a request made of a base request header and a skin identifier, and converts it to and from
 * the Jce tagged binary form and an Android Parcel. writeTo puts baseReq at tag 0 and skinId at
 * tag 1, and readFrom reads the same tags back. writeToParcel and CREATOR carry that encoding as
 * one byte array, so both sides must keep the same tag numbers.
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

public class DeleteSkinReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public long skinId = 0L;

    /**
     * Leaves baseReq null and skinId 0, because the setter calls only reassign the field defaults.
     */
    public DeleteSkinReq() {
        setBaseReq(null);
        setSkinId(this.skinId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Returns null instead of a copy if super.clone throws.
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.baseReq, "baseReq");
        disp.display(this.skinId, "skinId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteSkinReq t = (DeleteSkinReq) o;
        if (JceUtil.equals(this.baseReq, t.baseReq) && JceUtil.equals(this.skinId, t.skinId)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "oclive.DeleteSkinReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.DeleteSkinReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getSkinId() {
        return this.skinId;
    }

    public int hashCode() {
        // Arrays.hashCode folds the field hashes as 31*(31+h0)+h1, so field hashes 2 and 5 give
        // 31*33+5 = 1028; it covers the same two fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.skinId)});
    }

    public void readFrom(JceInputStream _is) {
        // The tag-0 prototype is created on first decode and kept in a static field that every
        // instance shares.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // The false argument marks both tags optional, so input without them still decodes.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        setSkinId(_is.read(this.skinId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setSkinId(long skinId) {
        this.skinId = skinId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null baseReq is left out of the encoding, but skinId is always written, even when it
        // is 0.
        if (this.baseReq != null) {
            _os.write(this.baseReq, 0);
        }
        _os.write(this.skinId, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        // createFromParcel must read this back with createByteArray, which pairs with
        // writeByteArray.
        parcel.writeByteArray(_out.toByteArray());
    }

    public DeleteSkinReq(BaseReq baseReq, long skinId) {
        setBaseReq(baseReq);
        setSkinId(skinId);
    }

    static BaseReq cache_baseReq = null;

    public static final Creator<DeleteSkinReq> CREATOR = new Creator<DeleteSkinReq>() {
        @Override
        public DeleteSkinReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.wrap(data);

            final DeleteSkinReq r = new DeleteSkinReq();
            r.readFrom(_in);
            return r;
        }

        @Override
        public DeleteSkinReq[] newArray(int size) {
            return new DeleteSkinReq[size];
        }
    };
}
