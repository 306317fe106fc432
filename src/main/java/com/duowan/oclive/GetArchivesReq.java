/*
 * Wraps a single BaseReq as a request and converts it to and from JCE bytes under tag 0.
 * writeToParcel and CREATOR move that same encoding through an Android Parcel as one byte array,
 * and readFrom relies on a lazily built static template.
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

public class GetArchivesReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    /**
     * The setter gets the field's own value, so baseReq is still null after construction.
     */
    public GetArchivesReq() {
        setBaseReq(this.baseReq);
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneotsupportedexception) {
        }

        return o;
    }

    public String className() {
        return "oclive.GetArchivesReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetArchivesReq";
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, i);

        jcedisplayer.display(this.baseReq, "baseReq");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetArchivesReq getarchivesreq = (GetArchivesReq) o;

        // True only when the other object is exactly this class and its baseReq matches under
        // JceUtil.equals.
        return !JceUtil.equals(this.baseReq, getarchivesreq.baseReq) ? false : true;
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array, so the result is derived from
        // JceUtil.hashCode(baseReq) but is not equal to it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq)});
    }

    /**
     * When baseReq is null nothing is written, and reading back leaves baseReq as whatever the
     * reader returns for a missing tag 0.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != this.baseReq) {
            jceoutputstream.write(this.baseReq, 0);
        }
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. The parcel holds just the JCE bytes, which CREATOR decodes
     * with readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();

        this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Creator<GetArchivesReq> CREATOR = new Creator<GetArchivesReq>() {
        public GetArchivesReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();

            jceinputstream.wrap(bytes);

            GetArchivesReq archivesreq = new GetArchivesReq();

            archivesreq.readFrom(jceinputstream);
            return archivesreq;
        }

        public GetArchivesReq[] newArray(int i) {
            return new GetArchivesReq[i];
        }
    };

    public void readFrom(JceInputStream jceinputstream) {
        if (GetArchivesReq.cache_baseReq == null) {
            // The cached BaseReq is only a type template for tag 0. It is built on the first
            // decode and shared afterwards.
            GetArchivesReq.cache_baseReq = new BaseReq();
        }
        this.setBaseReq((BaseReq) jceinputstream.read(GetArchivesReq.cache_baseReq, 0, false));
    }

    /**
     * Stores the given BaseReq reference without copying it.
     */
    public GetArchivesReq(BaseReq req) {
        this.setBaseReq(req);
    }

    /**
     * Shared by all instances; null until readFrom first runs.
     */
    static BaseReq cache_baseReq = null;
}
