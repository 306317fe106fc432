/*
 * Packs a BaseReq at JCE tag 0 and an int type at tag 1, and parcels the message as its JCE bytes.
 * On read, tag 0 is required and type is optional. writeTo emits both tags every time, and CREATOR
 * decodes them back through readFrom.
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

public class AliyunStsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A shared template BaseReq, created on the first readFrom and reused by every later read,
     * that names the struct type at tag 0.
     */
    static BaseReq cache_baseReq;

    public BaseReq baseReq = null;
    public int type = 0;

    /**
     * Passes each field its own current value, leaving baseReq null and type 0.
     */
    public AliyunStsReq() {
        this.setBaseReq(this.baseReq);
        this.setType(this.type);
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
        displayer.display(this.type, "type");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Needs the exact same class, then compares baseReq through JceUtil.equals and type by
            // value.
            return o != null && this.getClass() == o.getClass() ? JceUtil.equals(this.baseReq, ((AliyunStsReq) o).baseReq) && JceUtil.equals(this.type, ((AliyunStsReq) o).type) : false;
        }
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public int getType() {
        return this.type;
    }

    public int hashCode() {
        // Arrays.hashCode over the two hashes gives 31*(31+h0)+h1. For example, h0=10 and h1=1
        // give 961+310+1 = 1272.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.type)});
    }

    public void readFrom(JceInputStream stream) {
        if(cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Marked required, while type at tag 1 falls back to its current value when absent.
        this.setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
        this.setType(stream.read(this.type, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both tags are written without a null check, matching the two reads in readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.baseReq, 0);
        stream.write(this.type, 1);
    }

    public AliyunStsReq(BaseReq baseReq, int type) {
        this.setBaseReq(baseReq);
        this.setType(type);
    }

    /**
     * Turns the parcel's byte array back into a request by running readFrom on a fresh default
     * instance.
     */
    public static final Creator<AliyunStsReq> CREATOR = new Creator<AliyunStsReq>() {
        public AliyunStsReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            AliyunStsReq req = new AliyunStsReq();
            req.readFrom(stream);
            return req;
        }

        public AliyunStsReq[] newArray(int size) {
            return new AliyunStsReq[size];
        }
    };

    public String className() {
        return "oclive.AliyunStsReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.oclive.AliyunStsReq";
    }

    /**
     * The parcel holds only the writeTo bytes; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}
