/*
 * Holds a purchase request made of a base request header and a goods identifier, and converts it
 * to and from the Jce tagged binary form and an Android Parcel. Unlike the optional header of the
 * other requests here, tag 0 is written unconditionally and read as required. writeToParcel and
 * CREATOR carry the encoding as one byte array.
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

public class EasyBuyGoodsReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public long goodsId = 0L;

    /**
     * Leaves baseReq null and goodsId 0.
     */
    public EasyBuyGoodsReq() {
        setBaseReq(null);
        setGoodsId(this.goodsId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.baseReq, "baseReq");
        disp.display(this.goodsId, "goodsId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EasyBuyGoodsReq t = (EasyBuyGoodsReq) o;
        if (JceUtil.equals(this.baseReq, t.baseReq) && JceUtil.equals(this.goodsId, t.goodsId)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "oclive.EasyBuyGoodsReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.EasyBuyGoodsReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public int hashCode() {
        // With field hashes h0 and h1, the result is 31*(31+h0)+h1, for example 31*31+0 = 961 when
        // both are 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.goodsId)});
    }

    public void readFrom(JceInputStream _is) {
        // The tag-0 prototype is created once and shared by all instances through this static
        // field.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // The true argument makes tag 0 required, while goodsId at tag 1 stays optional.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setGoodsId(_is.read(this.goodsId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void writeTo(JceOutputStream _os) {
        // The header is written with no null check, matching the required read of tag 0 in
        // readFrom.
        _os.write(this.baseReq, 0);
        _os.write(this.goodsId, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        // createFromParcel reads this array back with createByteArray.
        parcel.writeByteArray(_out.toByteArray());
    }

    public EasyBuyGoodsReq(BaseReq baseReq, long goodsId) {
        setBaseReq(baseReq);
        setGoodsId(goodsId);
    }

    static BaseReq cache_baseReq = null;

    public static final Creator<EasyBuyGoodsReq> CREATOR = new Creator<EasyBuyGoodsReq>() {
        @Override
        public EasyBuyGoodsReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.wrap(data);

            final EasyBuyGoodsReq r = new EasyBuyGoodsReq();
            r.readFrom(_in);
            return r;
        }

        @Override
        public EasyBuyGoodsReq[] newArray(int size) {
            return new EasyBuyGoodsReq[size];
        }
    };
}
