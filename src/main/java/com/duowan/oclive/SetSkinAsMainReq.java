/*
 * Carries a request made of a nested base request plus skinId and ocId, encoded as JCE tags 0
 * (baseReq), 1 (skinId) and 2 (ocId). One tag layout serves two paths: writeTo feeds
 * writeToParcel, and readFrom is run by CREATOR on the bytes taken back out of the Parcel. equals
 * and hashCode cover all three fields. The static cache_baseReq is shared across instances and
 * used only for decoding.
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

public class SetSkinAsMainReq extends JceStruct implements Cloneable, android.os.Parcelable {
    public BaseReq baseReq = null;
    public long skinId = 0;
    public long ocId = 0;

    /**
     * Re-applies the initial values, leaving baseReq null and both ids at 0.
     */
    public SetSkinAsMainReq() {
        setBaseReq(this.baseReq);
        setSkinId(this.skinId);
        setOcId(this.ocId);
    }

    public SetSkinAsMainReq(BaseReq baseReq, long skinId, long ocId) {
        setBaseReq(baseReq);
        setSkinId(skinId);
        setOcId(ocId);
    }

    @Override
    public Object clone() {
        try {
            return (SetSkinAsMainReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "oclive.SetSkinAsMainReq";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.skinId, "skinId");
        jceDisplayer.display(this.ocId, "ocId");
    }

    public String fullClassName() {
        return "com.duowan.oclive.SetSkinAsMainReq";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetSkinAsMainReq setSkinAsMainReq = (SetSkinAsMainReq) obj;
        // The ids go through JceUtil.equals like the struct, and a different runtime class is
        // rejected before the cast.
        return JceUtil.equals(this.baseReq, setSkinAsMainReq.baseReq) && JceUtil.equals(this.skinId, setSkinAsMainReq.skinId) && JceUtil.equals(this.ocId, setSkinAsMainReq.ocId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes left to right: hashes 0, 1 and 2 give
        // ((31+0)*31+1)*31+2 = 29824.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.skinId), JceUtil.hashCode(this.ocId)});
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getSkinId() {
        return this.skinId;
    }

    public void setSkinId(long skinId) {
        this.skinId = skinId;
    }

    public long getOcId() {
        return this.ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only baseReq is null-checked; the two longs are always written, so tags 1 and 2 appear
        // even when they hold 0. For baseReq null, skinId 7 and ocId 9, the stream holds just tag
        // 1 = 7 and tag 2 = 9.
        BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            jceOutputStream.write(baseReq, 0);
        }
        jceOutputStream.write(this.skinId, 1);
        jceOutputStream.write(this.ocId, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first readFrom of any instance and kept for all later reads of tag 0.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, false));
        // The current field value is passed as the default for a missing optional tag, so a fresh
        // instance falls back to 0.
        setSkinId(jceInputStream.read(this.skinId, 1, false));
        setOcId(jceInputStream.read(this.ocId, 2, false));
    }

    public static final Parcelable.Creator<SetSkinAsMainReq> CREATOR = new Parcelable.Creator<SetSkinAsMainReq>() {
        @Override
        public SetSkinAsMainReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SetSkinAsMainReq setSkinAsMainReq = new SetSkinAsMainReq();
            setSkinAsMainReq.readFrom(jceInputStream);
            return setSkinAsMainReq;
        }

        @Override
        public SetSkinAsMainReq[] newArray(int i) {
            return new SetSkinAsMainReq[i];
        }
    };

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used; the parcel gets one byte array holding the full JCE
        // encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
