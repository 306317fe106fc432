/*
 * Carries a request made of a single base request and converts it between the JCE tagged binary
 * form and Android Parcels. writeTo puts baseReq under tag 0, and readFrom reads it back from tag
 * 0 as required. A static BaseReq template, shared by all instances, tells the reader what type to
 * build. CREATOR decodes the parcel's byte array into a new instance through readFrom.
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

/**
 * 获取水印模板请求
 */
public class GetWatermarkTemplatesReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    public GetWatermarkTemplatesReq() {
        setBaseReq(baseReq);
    }

    public GetWatermarkTemplatesReq(BaseReq baseReq) {
        setBaseReq(baseReq);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        GetWatermarkTemplatesReq t = (GetWatermarkTemplatesReq) o;
        // Equal when the other object has this exact class and an equal baseReq.
        return (JceUtil.equals(baseReq, t.baseReq));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(baseReq, "baseReq");
    }

    public int hashCode() {
        // Wraps the single field hash in an array, so the hashing scheme matches the multi-field
        // structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq)});
    }

    public void readFrom(JceInputStream _is) {
        // Built on the first decode and reused after that.
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // true marks tag 0 as required for decoding.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds just the JCE bytes, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetWatermarkTemplatesReq> CREATOR = new Parcelable.Creator<GetWatermarkTemplatesReq>() {
        @Override
        public GetWatermarkTemplatesReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] b = parcel.createByteArray();
            _is.wrap(b);
            GetWatermarkTemplatesReq result = new GetWatermarkTemplatesReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetWatermarkTemplatesReq[] newArray(int i) {
            return new GetWatermarkTemplatesReq[i];
        }
    };

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }


    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public String className() {
        return "oclive.GetWatermarkTemplatesReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetWatermarkTemplatesReq";
    }

    static BaseReq cache_baseReq;

}
