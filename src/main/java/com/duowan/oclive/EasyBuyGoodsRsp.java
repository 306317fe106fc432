/*
 * Holds a purchase response made of a base response header, a goods identifier and an order
 * identifier string, and converts it to and from the Jce tagged binary form and an Android Parcel.
 * writeTo emits the fields at tags 0, 1 and 2, and readFrom reads them back with all three tags
 * optional. writeToParcel and CREATOR carry the encoding as one byte array.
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

public class EasyBuyGoodsRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public long goodsId = 0L;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 2.
     */
    public String orderId = "";

    /**
     * Leaves baseRsp null, goodsId 0 and orderId empty.
     */
    public EasyBuyGoodsRsp() {
        setBaseRsp(null);
        setGoodsId(this.goodsId);
        setOrderId(this.orderId);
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
        disp.display(this.baseRsp, "baseRsp");
        disp.display(this.goodsId, "goodsId");
        disp.display(this.orderId, "orderId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EasyBuyGoodsRsp t = (EasyBuyGoodsRsp) o;
        // Compares all three encoded fields, the same set hashCode uses.
        if (JceUtil.equals(this.baseRsp, t.baseRsp) && JceUtil.equals(this.goodsId, t.goodsId) && JceUtil.equals(this.orderId, t.orderId)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "oclive.EasyBuyGoodsRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.EasyBuyGoodsRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int hashCode() {
        // Three field hashes h0, h1 and h2 fold as ((31+h0)*31+h1)*31+h2; hashes 1, 0, 0 give
        // 32*31*31 = 30752.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.goodsId), JceUtil.hashCode(this.orderId)});
    }

    public void readFrom(JceInputStream _is) {
        // The tag-0 prototype is built on first decode and kept in a static field shared by every
        // instance.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        setGoodsId(_is.read(this.goodsId, 1, false));
        // Strings are read with readString and need no prototype, unlike the header.
        setOrderId(_is.readString(2, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void writeTo(JceOutputStream _os) {
        // Null header and null orderId are skipped, while goodsId is always written, even when 0.
        if (this.baseRsp != null) {
            _os.write(this.baseRsp, 0);
        }
        _os.write(this.goodsId, 1);
        if (this.orderId != null) {
            _os.write(this.orderId, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        parcel.writeByteArray(_out.toByteArray());
    }

    public EasyBuyGoodsRsp(BaseRsp baseRsp, long goodsId, String orderId) {
        setBaseRsp(baseRsp);
        setGoodsId(goodsId);
        setOrderId(orderId);
    }

    static BaseRsp cache_baseRsp = null;

    public static final Creator<EasyBuyGoodsRsp> CREATOR = new Creator<EasyBuyGoodsRsp>() {
        @Override
        public EasyBuyGoodsRsp createFromParcel(Parcel parcel) {
            // The array comes from the writeByteArray call in writeToParcel and is decoded by a
            // new instance's readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.wrap(data);

            final EasyBuyGoodsRsp r = new EasyBuyGoodsRsp();
            r.readFrom(_in);
            return r;
        }

        @Override
        public EasyBuyGoodsRsp[] newArray(int size) {
            return new EasyBuyGoodsRsp[size];
        }
    };
}
