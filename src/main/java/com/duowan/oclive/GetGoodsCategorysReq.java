/*
 * Holds a BaseReq at JCE tag 0 and an int position at tag 1. writeTo and readFrom use the same
 * tags, and tag 0 is required when decoding. The Parcelable methods carry the JCE bytes as a
 * single byte array, and CREATOR turns them back into an instance through readFrom. equals and
 * hashCode both cover exactly these two fields. The static cache_baseReq is the decoding template
 * shared by all instances.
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

public class GetGoodsCategorysReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public int position = 0;

    /**
     * Passing the field's own initializer leaves a default instance with a null baseReq and
     * position 0.
     */
    public GetGoodsCategorysReq() {
        this.setBaseReq(null);
        this.setPosition(this.position);
    }

    public GetGoodsCategorysReq(BaseReq baseReq, int position) {
        this.setBaseReq(baseReq);
        this.setPosition(position);
    }

    /**
     * Returns null rather than throwing if CloneNotSupportedException is caught.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String className() {
        return "oclive.GetGoodsCategorysReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(this.baseReq, "baseReq");
        _d.display(this.position, "position");
    }

    /**
     * Checks baseReq first, then position; a different class, including a subclass, is never
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && this.getClass() == o.getClass()) {
            GetGoodsCategorysReq other = (GetGoodsCategorysReq) o;
            boolean ret = JceUtil.equals(this.baseReq, other.baseReq);
            if (!ret) {
                return ret;
            }

            ret = JceUtil.equals(this.position, other.position);
            if (!ret) {
                return ret;
            }

            return ret;
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetGoodsCategorysReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * With h0 for baseReq and h1 for position, Arrays.hashCode yields (31 + h0) * 31 + h1.
     */
    @Override
    public int hashCode() {
        int[] res = new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.position)};
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built on the first readFrom and reused by every later call.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Decoding fails on a missing tag 0 because it is marked required; position is optional
        // and falls back to its current value.
        this.setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        this.setPosition(jceInputStream.read(this.position, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers must match readFrom: 0 for baseReq, 1 for position.
        jceOutputStream.write(this.baseReq, 0);
        jceOutputStream.write(this.position, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct with writeTo and stores the bytes as one parcel byte array; flags is
        // ignored.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    /**
     * Reads the byte array written by writeToParcel and decodes it into a fresh default instance.
     */
    public static final Parcelable.Creator<GetGoodsCategorysReq> CREATOR = new Parcelable.Creator<GetGoodsCategorysReq>() {
        @Override
        public GetGoodsCategorysReq createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(readArray);
            GetGoodsCategorysReq getGoodsCategorysReq = new GetGoodsCategorysReq();
            getGoodsCategorysReq.readFrom(jis);
            return getGoodsCategorysReq;
        }

        @Override
        public GetGoodsCategorysReq[] newArray(int size) {
            return new GetGoodsCategorysReq[size];
        }
    };

    /**
     * Class-wide template handed to the stream for tag 0.
     */
    static BaseReq cache_baseReq;


    /**
     * Returns 0 since the parcel holds only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
