/*
 * Holds a BaseReq at JCE tag 0 and a long goodsId at tag 1. writeTo and readFrom pair these tags,
 * and decoding requires tag 0. The Parcelable code stores the JCE encoding as one byte array, and
 * CREATOR decodes it back through readFrom. equals and hashCode both depend only on these two
 * fields. The static cache_baseReq is a lazily built decoding template shared by all instances.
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

public class GetGoodsInfoReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long goodsId = 0L;

    /**
     * Each setter receives the field's own initializer, leaving baseReq null and goodsId 0.
     */
    public GetGoodsInfoReq() {
        this.setBaseReq(null);
        this.setGoodsId(this.goodsId);
    }

    public GetGoodsInfoReq(BaseReq baseReq, long goodsId) {
        this.setBaseReq(baseReq);
        this.setGoodsId(goodsId);
    }

    /**
     * Class-wide BaseReq template for decoding tag 0, created by the first readFrom.
     */
    static BaseReq cache_baseReq;

    /**
     * Returns null instead of throwing when CloneNotSupportedException is caught.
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
        return "oclive.GetGoodsInfoReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(this.baseReq, "baseReq");
        _d.display(this.goodsId, "goodsId");
    }

    /**
     * Compares baseReq, then goodsId, and requires the exact same class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && this.getClass() == o.getClass()) {
            GetGoodsInfoReq other = (GetGoodsInfoReq) o;
            boolean ret = JceUtil.equals(this.baseReq, other.baseReq);
            if (!ret) {
                return ret;
            }

            ret = JceUtil.equals(this.goodsId, other.goodsId);
            if (!ret) {
                return ret;
            }

            return ret;
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetGoodsInfoReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    /**
     * For hashes h0 of baseReq and h1 of goodsId, Arrays.hashCode gives (31 + h0) * 31 + h1.
     */
    @Override
    public int hashCode() {
        int[] res = new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.goodsId)};
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once; every later readFrom reuses the same template.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Tag 0 is required; goodsId is optional and defaults to its current value.
        this.setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        this.setGoodsId(jceInputStream.read(this.goodsId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers must stay in step with readFrom.
        jceOutputStream.write(this.baseReq, 0);
        jceOutputStream.write(this.goodsId, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and writes the bytes as one array; flags is unused.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    /**
     * Decodes the byte array from writeToParcel into a fresh default instance through readFrom.
     */
    public static final Parcelable.Creator<GetGoodsInfoReq> CREATOR = new Parcelable.Creator<GetGoodsInfoReq>() {
        @Override
        public GetGoodsInfoReq createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(readArray);
            GetGoodsInfoReq getGoodsInfoReq = new GetGoodsInfoReq();
            getGoodsInfoReq.readFrom(jis);
            return getGoodsInfoReq;
        }

        @Override
        public GetGoodsInfoReq[] newArray(int size) {
            return new GetGoodsInfoReq[size];
        }
    };


    /**
     * Returns 0 because only a byte array is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
