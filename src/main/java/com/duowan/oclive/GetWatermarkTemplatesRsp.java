/*
 * Holds the reply to a watermark template query: a base response at tag 0 and a list of template
 * entries at tag 1, exchanged as JCE bytes. writeTo and readFrom are the two ends of that wire
 * form. The Parcelable methods reuse them by wrapping the same bytes in a Parcel, so a tag change
 * affects both transports at once. Both fields are optional on the wire, and null fields are left
 * out when writing.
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
 * 水印模板列表响应结构
 */
public class GetWatermarkTemplatesRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Passes the fields' own initial values back through the setters, so a new instance starts
     * with both fields null.
     */
    public GetWatermarkTemplatesRsp() {
        this.setBaseRsp(baseRsp);
        this.setInfo(info);
    }

    public GetWatermarkTemplatesRsp(BaseRsp baseRsp, ArrayList<WatermarkTemplateInfo> info) {
        this.setBaseRsp(baseRsp);
        this.setInfo(info);
    }

    public BaseRsp baseRsp = null;

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<WatermarkTemplateInfo> info = null;

    public ArrayList<WatermarkTemplateInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<WatermarkTemplateInfo> info) {
        this.info = info;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same BaseRsp and list objects and
     * editing the list through one changes the other; returns null if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetWatermarkTemplatesRsp) super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetWatermarkTemplatesRsp other = (GetWatermarkTemplatesRsp) o;

        return (
                (
                        JceUtil.equals(baseRsp, other.baseRsp) &&
                                JceUtil.equals(info, other.info)
                )
        );
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1, so for h0=2 and h1=3 the result
     * is 31*33+3=1026; objects equal field by field give the same value.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(baseRsp),
                        JceUtil.hashCode(info)
                }
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(info, "info");
    }

    /**
     * Type templates shared by every instance and built on the first readFrom call; they tell the
     * reader which types to decode into.
     */
    static BaseRsp cache_baseRsp;

    static ArrayList<WatermarkTemplateInfo> cache_info;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

        // The list template gets one element so the reader knows what class to build for each
        // decoded entry.
        if (null == cache_info) {
            cache_info = new ArrayList<WatermarkTemplateInfo>();
            WatermarkTemplateInfo item = new WatermarkTemplateInfo();
            cache_info.add(item);
        }
        this.setInfo((ArrayList<WatermarkTemplateInfo>) _is.read(cache_info, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        if (null != info) {
            _os.write(info, 1);
        }
    }

    public String className() {
        return "oclive.GetWatermarkTemplatesRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetWatermarkTemplatesRsp";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel by taking the byte array back out of the Parcel and decoding it into
     * a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<GetWatermarkTemplatesRsp> CREATOR = new Parcelable.Creator<GetWatermarkTemplatesRsp>() {
        @Override
        public GetWatermarkTemplatesRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            GetWatermarkTemplatesRsp _jce_ret = new GetWatermarkTemplatesRsp();
            _jce_ret.readFrom(_is);
            return _jce_ret;
        }

        @Override
        public GetWatermarkTemplatesRsp[] newArray(int size) {
            return new GetWatermarkTemplatesRsp[size];
        }
    };


}
