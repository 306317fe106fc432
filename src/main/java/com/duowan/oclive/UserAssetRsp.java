/*
 * Holds a response made of a base response, an asset type, an asset count and a map of extra
 * string pairs, and converts it to and from the tagged Jce binary form. writeTo and readFrom share
 * tag numbers 0 to 3, so both must change together. The Parcelable path reuses them by storing the
 * encoded bytes as one Parcel byte array. Static cache fields act as type templates for readFrom
 * and are shared by all instances.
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
import java.util.HashMap;
import java.util.Map;

public class UserAssetRsp extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Rebuilds an instance by decoding, through readFrom, the byte array that writeToParcel
     * stored, so the Parcel holds only Jce bytes and not separate fields.
     */
    public static final Parcelable.Creator<UserAssetRsp> CREATOR = new Parcelable.Creator<UserAssetRsp>() {
        @Override
        public UserAssetRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.wrap(data);
            UserAssetRsp jceStruct = new UserAssetRsp();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        @Override
        public UserAssetRsp[] newArray(int size) {
            return new UserAssetRsp[size];
        }
    };

    //消息返回基类
    public BaseRsp baseRsp = null;

    //资产类型
    public int assetType = 0;

    //资产数量
    public long assetCount = 0;

    //扩展字段
    public Map<String, String> extraInfo = null;


    /**
     * Each setter stores the value its field already got from the initializer, so a new instance
     * has a null base response, a zero type and count, and a null map.
     */
    public UserAssetRsp() {
        this.setBaseRsp(baseRsp);
        this.setAssetType(assetType);
        this.setAssetCount(assetCount);
        this.setExtraInfo(extraInfo);
    }

    public UserAssetRsp(BaseRsp baseRsp, int assetType, long assetCount, Map<String, String> extraInfo) {
        this.setBaseRsp(baseRsp);
        this.setAssetType(assetType);
        this.setAssetCount(assetCount);
        this.setExtraInfo(extraInfo);
    }

    /**
     * Encodes through writeTo and stores the result as one byte array. flags is not used, and
     * CREATOR expects exactly this layout.
     */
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
        return "oclive.UserAssetRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserAssetRsp";
    }

    /**
     * If super.clone throws, the exception is swallowed and null is returned.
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

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }
    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public int getAssetType() {
        return this.assetType;
    }
    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public long getAssetCount() {
        return this.assetCount;
    }
    public void setAssetCount(long assetCount) {
        this.assetCount = assetCount;
    }

    public Map<String, String> getExtraInfo() {
        return this.extraInfo;
    }
    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Tags 0 and 3 are left out when their object is null, while the numbers at tags 1 and 2 are
     * always written, zero included.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(assetType, 1);
        _os.write(assetCount, 2);
        if (null != this.extraInfo) {
            _os.write(extraInfo, 3);
        }
    }

    /**
     * Shared templates for readFrom, each created on the first decode that finds it still null.
     */
    static BaseRsp cache_baseRsp;
    static Map<String, String> cache_extraInfo;
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        // Tag 0 is optional, and the cached instance tells the stream which struct type to decode.
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        // The current field value is passed to the stream as the fallback for a missing tag, so an
        // absent tag 1 or 2 leaves 0 on a fresh instance.
        this.setAssetType((int) _is.read(this.assetType, 1, false));
        this.setAssetCount((long) _is.read(this.assetCount, 2, false));
        if (cache_extraInfo == null) {
            cache_extraInfo = new HashMap<String, String>();
            // One sample entry lets the stream see that keys and values are strings, because a
            // generic map carries no element types at run time.
            cache_extraInfo.put("", "");
        }
        this.setExtraInfo((Map<String, String>) _is.read(cache_extraInfo, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseRsp, "baseRsp");
        _ds.display(this.assetType, "assetType");
        _ds.display(this.assetCount, "assetCount");
        _ds.display(this.extraInfo, "extraInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserAssetRsp other = (UserAssetRsp)o;

        return (
            JceUtil.equals(this.baseRsp, other.baseRsp) &&
            JceUtil.equals(this.assetType, other.assetType) &&
            JceUtil.equals(this.assetCount, other.assetCount) &&
            JceUtil.equals(this.extraInfo, other.extraInfo) &&
        true);
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode combines the per-field hashes in tag order, so reordering the entries
        // changes the result.
        int[] valArray = new int[] {
            JceUtil.hashCode(this.baseRsp),
            JceUtil.hashCode(this.assetType),
            JceUtil.hashCode(this.assetCount),
            JceUtil.hashCode(this.extraInfo),
        };
        return Arrays.hashCode(valArray);
    }
}
