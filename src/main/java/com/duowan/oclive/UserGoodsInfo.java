/*
 * Pairs a goods-details struct with an ownership flag kept as an int, encoding them at Jce tags 0
 * and 1 and carrying the encoded bytes through an Android Parcel. readFrom treats both tags as
 * optional, and writeTo omits tag 0 when goodsInfo is null, so an instance without goods details
 * still round-trips.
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

public class UserGoodsInfo extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Decodes the byte array written by writeToParcel, so an instance crosses the Parcel only in
     * its encoded form.
     */
    public static final Parcelable.Creator<UserGoodsInfo> CREATOR = new Parcelable.Creator<UserGoodsInfo>() {
        @Override
        public UserGoodsInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.wrap(data);
            UserGoodsInfo jceStruct = new UserGoodsInfo();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        @Override
        public UserGoodsInfo[] newArray(int size) {
            return new UserGoodsInfo[size];
        }
    };

    //所购买的商品详细信息
    public GoodsInfo goodsInfo = null;

    //是否已购
    public int hasOwned = 0;


    /**
     * The setters store the initializer values again, so the instance starts with no goods details
     * and hasOwned at 0.
     */
    public UserGoodsInfo() {
        this.setGoodsInfo(goodsInfo);
        this.setHasOwned(hasOwned);
    }

    public UserGoodsInfo(GoodsInfo goodsInfo, int hasOwned) {
        this.setGoodsInfo(goodsInfo);
        this.setHasOwned(hasOwned);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] data = jceOs.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "oclive.UserGoodsInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserGoodsInfo";
    }

    /**
     * Any CloneNotSupportedException is ignored and null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            /*
             * ignore
             */
        }
        return o;
    }

    public GoodsInfo getGoodsInfo() {
        return this.goodsInfo;
    }
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getHasOwned() {
        return this.hasOwned;
    }
    public void setHasOwned(int hasOwned) {
        this.hasOwned = hasOwned;
    }

    /**
     * hasOwned is written even when it is 0, so tag 1 is always present in the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.goodsInfo) {
            _os.write(goodsInfo, 0);
        }
        _os.write(hasOwned, 1);
    }

    /**
     * Template created on first use that tells the stream which struct type tag 0 holds. One
     * instance serves every UserGoodsInfo.
     */
    static GoodsInfo cache_goodsInfo;
    public void readFrom(JceInputStream _is) {
        if (cache_goodsInfo == null) {
            cache_goodsInfo = new GoodsInfo();
        }
        this.setGoodsInfo((GoodsInfo) _is.read(cache_goodsInfo, 0, false));
        // The existing hasOwned value is the fallback when tag 1 is missing.
        this.setHasOwned((int) _is.read(this.hasOwned, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goodsInfo, "goodsInfo");
        _ds.display(this.hasOwned, "hasOwned");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserGoodsInfo other = (UserGoodsInfo)o;

        // Equality and the hash below use the same two fields, in the same order.
        return (
            JceUtil.equals(this.goodsInfo, other.goodsInfo) &&
            JceUtil.equals(this.hasOwned, other.hasOwned) &&
        true);
    }
    @Override
    public int hashCode() {
        int[] valArray = new int[] {
            JceUtil.hashCode(this.goodsInfo),
            JceUtil.hashCode(this.hasOwned),
        };
        return Arrays.hashCode(valArray);
    }
}
