/*
 * Holds a QR-code request as a JCE struct: a required BaseReq at tag 0 and an info string at tag
 * 1. readFrom uses a lazily created static BaseReq as the decode template, and writeTo skips info
 * when it is null. The Parcelable methods carry the same encoded bytes as one array, and equals
 * and hashCode cover both fields.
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

public class MiniProgramQRCodeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static, shared by every instance and created on the first readFrom. It only names the struct
     * type that the stream decodes at tag 0.
     */
    static BaseReq cache_baseReq;

    public BaseReq baseReq = null;
    public String info = "";

    /**
     * Leaves baseReq null and info empty until readFrom or the setters fill them.
     */
    public MiniProgramQRCodeReq() {
        this.setBaseReq(null);
        this.setInfo(this.info);
    }

    /**
     * Returns null if CloneNotSupportedException is raised, since the catch swallows it.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.info, "info");
    }

    /**
     * Only the exact same class can match; baseReq is compared first, then info.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MiniProgramQRCodeReq other = (MiniProgramQRCodeReq) o;
            return !JceUtil.equals(this.baseReq, other.baseReq) ? false : JceUtil.equals(this.info, other.info);
        } else {
            return false;
        }
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public String getInfo() {
        return this.info;
    }

    /**
     * Combines the JceUtil hashes of baseReq and info, the fields equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.info)});
    }

    /**
     * Tag 0 is required, so input without a BaseReq fails to decode. Tag 1 is optional, and its
     * readString result replaces info.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
        this.setInfo(stream.readString(1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * baseReq is always written at tag 0. info is written only when it is non-null, so a null info
     * leaves tag 1 out of the output.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.baseReq, 0);
        if (this.info != null) {
            stream.write(this.info, 1);
        }
    }

    /**
     * Stores both arguments unchecked; a null info only removes tag 1 from the encoding.
     */
    public MiniProgramQRCodeReq(BaseReq baseReq, String info) {
        this.setBaseReq(baseReq);
        this.setInfo(info);
    }

    public String className() {
        return "oclive.MiniProgramQRCodeReq";
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the JCE bytes as one array, which createFromParcel reads back in the same
        // position.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.oclive.MiniProgramQRCodeReq";
    }

    public static final Creator<MiniProgramQRCodeReq> CREATOR = new Creator<MiniProgramQRCodeReq>() {
        @Override
        public MiniProgramQRCodeReq createFromParcel(Parcel source) {
            // Reads that array and decodes it into a new default instance, so a missing tag 1
            // leaves info as readString gives it.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(data);
            MiniProgramQRCodeReq object = new MiniProgramQRCodeReq();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public MiniProgramQRCodeReq[] newArray(int size) {
            return new MiniProgramQRCodeReq[size];
        }
    };
}
