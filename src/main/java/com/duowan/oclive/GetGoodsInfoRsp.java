/*
 * Holds a BaseRsp at JCE tag 0 and a UserGoodsInfo at tag 1, both optional. writeTo writes only
 * non-null fields, and readFrom reads both tags as not required. The Parcelable methods carry the
 * JCE encoding as one byte array, and CREATOR decodes it through readFrom. The two static cache
 * fields are lazily built templates shared by all instances and passed to the stream as the struct
 * to decode against.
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

public class GetGoodsInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public UserGoodsInfo goodsInfo = null;

    /**
     * Both fields remain null, because goodsInfo is passed its own null initializer.
     */
    public GetGoodsInfoRsp() {
        this.setBaseRsp(null);
        this.setGoodsInfo(this.goodsInfo);
    }

    /**
     * Both references are stored as given, without copying.
     */
    public GetGoodsInfoRsp(BaseRsp baseRsp, UserGoodsInfo goodsInfo) {
        this.setBaseRsp(baseRsp);
        this.setGoodsInfo(goodsInfo);
    }

    /**
     * Shared templates for tags 0 and 1, set up by the first readFrom and reused after that.
     */
    static BaseRsp cache_baseRsp;
    static UserGoodsInfo cache_goodsInfo;

    /**
     * Returns null instead of throwing if CloneNotSupportedException is caught.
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
        return "oclive.GetGoodsInfoRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(this.baseRsp, "baseRsp");
        _d.display(this.goodsInfo, "goodsInfo");
    }

    /**
     * baseRsp is compared before goodsInfo, with an early false on mismatch; the classes must
     * match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && this.getClass() == o.getClass()) {
            GetGoodsInfoRsp other = (GetGoodsInfoRsp) o;
            boolean ret = JceUtil.equals(this.baseRsp, other.baseRsp);
            if (!ret) {
                return ret;
            }

            ret = JceUtil.equals(this.goodsInfo, other.goodsInfo);
            if (!ret) {
                return ret;
            }

            return ret;
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetGoodsInfoRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public UserGoodsInfo getGoodsInfo() {
        return this.goodsInfo;
    }

    /**
     * With h0 for baseRsp and h1 for goodsInfo, the result is (31 + h0) * 31 + h1, matching the
     * fields used by equals.
     */
    @Override
    public int hashCode() {
        int[] res = new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.goodsInfo)};
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once; later decodes reuse the same template.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        // Optional because writeTo omits a null baseRsp.
        this.setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, false));
        // A single UserGoodsInfo serves as the template for every decode of tag 1.
        if (cache_goodsInfo == null) {
            cache_goodsInfo = new UserGoodsInfo();
        }

        this.setGoodsInfo((UserGoodsInfo) jceInputStream.read(cache_goodsInfo, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setGoodsInfo(UserGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped rather than written, so either tag may be absent from the
        // encoding.
        if (this.baseRsp != null) {
            jceOutputStream.write(this.baseRsp, 0);
        }

        if (this.goodsInfo != null) {
            jceOutputStream.write(this.goodsInfo, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    /**
     * Reads back the byte array and fills a new default instance through readFrom.
     */
    public static final Parcelable.Creator<GetGoodsInfoRsp> CREATOR = new Parcelable.Creator<GetGoodsInfoRsp>() {
        @Override
        public GetGoodsInfoRsp createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(readArray);
            GetGoodsInfoRsp getGoodsInfoRsp = new GetGoodsInfoRsp();
            getGoodsInfoRsp.readFrom(jis);
            return getGoodsInfoRsp;
        }

        @Override
        public GetGoodsInfoRsp[] newArray(int size) {
            return new GetGoodsInfoRsp[size];
        }
    };


    /**
     * Returns 0 because the parcel holds only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
