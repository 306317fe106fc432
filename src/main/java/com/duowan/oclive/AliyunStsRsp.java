/*
 * Carries a BaseRsp at JCE tag 0 and an OssTokenRetInfo result at tag 1. Both are optional on read
 * and both are omitted on write when null. Android parcelling wraps the same JCE bytes in a single
 * byte array, so the nested result is encoded by its own writeTo within this message.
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

public class AliyunStsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A template BaseRsp, built lazily on the first readFrom and shared by all instances, that
     * gives the reader the struct type for tag 0.
     */
    static BaseRsp cache_baseRsp;
    /**
     * A template OssTokenRetInfo, built lazily and shared, that gives the reader the struct type
     * for tag 1.
     */
    static OssTokenRetInfo cache_result;

    public BaseRsp baseRsp = null;
    public OssTokenRetInfo result = null;

    /**
     * Leaves both members null, since each setter receives the field's current value.
     */
    public AliyunStsRsp() {
        this.setBaseRsp(this.baseRsp);
        this.setResult(this.result);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseRsp, "baseRsp");
        displayer.display(this.result, "result");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Needs the exact same class, then compares baseRsp and result with JceUtil.equals, so
            // two instances with both members null are equal.
            return o != null && this.getClass() == o.getClass() ? JceUtil.equals(this.baseRsp, ((AliyunStsRsp) o).baseRsp) && JceUtil.equals(this.result, ((AliyunStsRsp) o).result) : false;
        }
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public OssTokenRetInfo getResult() {
        return this.result;
    }

    public int hashCode() {
        // Combines the two hashes as 31*(31+h0)+h1. For example, h0=1 and h1=1 give 961+31+1 =
        // 993.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.result)});
    }

    public void readFrom(JceInputStream stream) {
        if(cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        // Neither tag is marked required, so a message may lack the header, the result, or both.
        this.setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
        if(cache_result == null) {
            cache_result = new OssTokenRetInfo();
        }

        this.setResult((OssTokenRetInfo)stream.read(cache_result, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setResult(OssTokenRetInfo result) {
        this.result = result;
    }

    /**
     * Null members are skipped, so a response with only baseRsp set encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.baseRsp != null) {
            stream.write(this.baseRsp, 0);
        }

        if(this.result != null) {
            stream.write(this.result, 1);
        }

    }

    public AliyunStsRsp(BaseRsp baseRsp, OssTokenRetInfo result) {
        this.setBaseRsp(baseRsp);
        this.setResult(result);
    }

    /**
     * Reads a response back from the parcel by decoding its byte array with readFrom on a default
     * instance.
     */
    public static final Creator<AliyunStsRsp> CREATOR = new Creator<AliyunStsRsp>() {
        public AliyunStsRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            AliyunStsRsp rsp = new AliyunStsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public AliyunStsRsp[] newArray(int size) {
            return new AliyunStsRsp[size];
        }
    };

    public String className() {
        return "oclive.AliyunStsRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.oclive.AliyunStsRsp";
    }

    /**
     * Encodes the message, including the nested result, into one byte array for the parcel; flags
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}
