/*
 * Packs a BaseReq at JCE tag 0 and an int typeId at tag 1, and parcels the message as its JCE
 * bytes wrapped in one byte array. On read, tag 0 is required while typeId is optional. On write,
 * both tags are always emitted.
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

public class AdsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A template BaseReq, created lazily on the first readFrom and then shared by every AdsReq. It
     * is passed to the reader to name the struct type expected at tag 0.
     */
    static BaseReq cache_baseReq;

    public BaseReq baseReq = null;
    /**
     * Has no initializer, so it holds Java's default of 0 until set.
     */
    public int typeId;

    /**
     * Both setters receive the current values, so a new instance keeps baseReq null and typeId 0.
     */
    public AdsReq() {
        this.setBaseReq(this.baseReq);
        this.setTypeId(this.typeId);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.typeId, "typeId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Needs the exact same class, then compares baseReq through JceUtil.equals and typeId
            // by value.
            return o != null && this.getClass() == o.getClass() ? JceUtil.equals(this.baseReq, ((AdsReq) o).baseReq) && JceUtil.equals(this.typeId, ((AdsReq) o).typeId) : false;
        }
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public int getTypeId() {
        return this.typeId;
    }

    /**
     * For two elements, Arrays.hashCode gives 31*(31+h0)+h1. For example, h0=0 and h1=5 give 961+5
     * = 966.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.typeId)});
    }

    public void readFrom(JceInputStream stream) {
        if(cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // The read is marked required, while typeId at tag 1 falls back to its current value when
        // absent.
        this.setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
        this.setTypeId(stream.read(this.typeId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Unlike the response classes, both tags are written without a null check.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.baseReq, 0);
        stream.write(this.typeId, 1);
    }

    public AdsReq(BaseReq baseReq, int typeId) {
        this.setBaseReq(baseReq);
        this.setTypeId(typeId);
    }

    /**
     * Reverses writeToParcel by unwrapping the byte array and running readFrom on a fresh default
     * instance.
     */
    public static final Creator<AdsReq> CREATOR = new Creator<AdsReq>() {
        public AdsReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            AdsReq req = new AdsReq();
            req.readFrom(stream);
            return req;
        }

        public AdsReq[] newArray(int size) {
            return new AdsReq[size];
        }
    };

    public String className() {
        return "oclive.AdsReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.oclive.AdsReq";
    }

    /**
     * The parcel receives the writeTo output as a single byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}
