/*
 * Encodes and decodes a response holding a BaseRsp at JCE tag 0 and an optional list of
 * MixZoneInfo at tag 1. It serializes through writeTo and deserializes through readFrom. Android
 * parceling reuses those two methods by passing the encoded bytes as one byte array. The static
 * cache fields give readFrom type templates for each decode and are shared by all instances.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的剧组列表的返回结果
 *
 */
public class GetMyZoneListRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;

    public ArrayList<MixZoneInfo> zoneList = null;

    /**
     * Leaves both fields null, and writeTo later skips a null zoneList.
     */
    public GetMyZoneListRsp() {
        setBaseRsp(baseRsp);
        setZoneList(zoneList);
    }

    public GetMyZoneListRsp(BaseRsp baseRsp, ArrayList<MixZoneInfo> zoneList) {
        setBaseRsp(baseRsp);
        setZoneList(zoneList);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetMyZoneListRsp> CREATOR = new Parcelable.Creator<GetMyZoneListRsp>() {
        public GetMyZoneListRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a
            // default instance.
            GetMyZoneListRsp result = new GetMyZoneListRsp();
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            result.readFrom(is);
            return result;
        }

        public GetMyZoneListRsp[] newArray(int size) {
            return new GetMyZoneListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // A value of 0 declares that the parcel carries no file descriptors, only the byte array.
        return 0;
    }

    public String className() {
        return "oclive.GetMyZoneListRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetMyZoneListRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(baseRsp, "baseRsp");
        _os_.display(zoneList, "zoneList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMyZoneListRsp p = (GetMyZoneListRsp) o;
        return (JceUtil.equals(baseRsp, p.baseRsp)) && (JceUtil.equals(zoneList, p.zoneList));
    }

    @Override
    public int hashCode() {
        int[] _ret_ = new int[2];
        _ret_[0] = JceUtil.hashCode(baseRsp);
        _ret_[1] = JceUtil.hashCode(zoneList);
        return Arrays.hashCode(_ret_);
    }

    static BaseRsp cache_baseRsp;
    /**
     * Seeded with a single MixZoneInfo so the reader has an element instance to decode list items
     * against. It is shared by every readFrom call.
     */
    static ArrayList<MixZoneInfo> cache_zoneList;

    @Override
    public void readFrom(JceInputStream _is_) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        // baseRsp at tag 0 is required on read, while the list at tag 1 is optional, matching
        // writeTo, which omits a null list.
        setBaseRsp((BaseRsp) _is_.read(cache_baseRsp, 0, true));
        if (null == cache_zoneList) {
            cache_zoneList = new ArrayList<MixZoneInfo>();
            MixZoneInfo info = new MixZoneInfo();
            cache_zoneList.add(info);
        }
        setZoneList((ArrayList<MixZoneInfo>) _is_.read(cache_zoneList, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        _os_.write(baseRsp, 0);
        // A null list is left out of the stream entirely rather than written empty, so tag 1 is
        // absent in that case.
        if (zoneList != null) {
            _os_.write(zoneList, 1);
        }
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<MixZoneInfo> getZoneList() {
        return zoneList;
    }

    public void setZoneList(ArrayList<MixZoneInfo> zoneList) {
        this.zoneList = zoneList;
    }
}
