/*
 * Describes a request made of a BaseReq and a numeric assetsId and converts it to and from JCE
 * bytes, with baseReq under tag 0 and assetsId under tag 1. Unlike the other structs here, writeTo
 * writes both fields without a null check, and readFrom treats tag 0 as required. writeToParcel
 * and CREATOR carry the encoding in a Parcel as one byte array.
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

public class GetAssetsReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long assetsId = 0L;

    /**
     * baseReq stays null and assetsId stays 0 after construction.
     */
    public GetAssetsReq() {
        setBaseReq(this.baseReq);
        setAssetsId(this.assetsId);
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned.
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
        return "oclive.GetAssetsReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetAssetsReq";
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, i);

        jcedisplayer.display(this.baseReq, "baseReq");
        jcedisplayer.display(this.assetsId, "assetsId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAssetsReq getassetsreq = (GetAssetsReq) o;

        // Requires exactly this class and matching baseReq and assetsId. JceUtil.equals on the two
        // long values compares them by value.
        return !JceUtil.equals(this.baseReq, getassetsreq.baseReq) ? false : (!JceUtil.equals(this.assetsId, getassetsreq.assetsId) ? false : true);
    }

    public int hashCode() {
        // Combines the per-field hashes of the two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.assetsId)});
    }

    /**
     * Both fields are written with no null check, baseReq first under tag 0 and then assetsId
     * under tag 1.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.baseReq, 0);
        jceoutputstream.write(this.assetsId, 1);
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getAssetsId() {
        return this.assetsId;
    }

    public void setAssetsId(long assets_id) {
        this.assetsId = assets_id;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags i are not used. The parcel gets the writeTo bytes as a single array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();

        this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Creator<GetAssetsReq> CREATOR = new Creator<GetAssetsReq>() {
        public GetAssetsReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();

            jceinputstream.wrap(bytes);

            GetAssetsReq getassetsreq = new GetAssetsReq();

            getassetsreq.readFrom(jceinputstream);
            return getassetsreq;
        }

        public GetAssetsReq[] newArray(int i) {
            return new GetAssetsReq[i];
        }
    };

    public void readFrom(JceInputStream jceinputstream) {
        if (GetAssetsReq.cache_baseReq == null) {
            GetAssetsReq.cache_baseReq = new BaseReq();
        }
        // The true flag makes baseReq required in the decoded data, while tag 1 is read with
        // false.
        this.setBaseReq((BaseReq) jceinputstream.read(GetAssetsReq.cache_baseReq, 0, true));
        // The current assetsId, which is 0 on an instance freshly built by CREATOR, is passed in
        // as the default value for tag 1.
        this.setAssetsId(jceinputstream.read(this.assetsId, 1, false));
    }

    /**
     * Sets baseReq to the given reference and assetsId to l.
     */
    public GetAssetsReq(BaseReq req, long l) {
        this.setBaseReq(req);
        this.setAssetsId(l);
    }

    /**
     * A type template shared by every instance and created on the first readFrom.
     */
    static BaseReq cache_baseReq = null;
}
