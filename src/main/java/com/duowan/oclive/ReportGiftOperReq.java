/*
 * Carries a gift-operation report request as a JCE struct with three tagged fields: the base
 * request, a gift id and an operation type. writeTo and readFrom encode and decode these fields
 * under tags 0 to 2. The Parcelable methods carry that same encoding inside one byte array, so the
 * object can be passed through an Android Parcel. Both directions must use the same tag numbers,
 * or a round trip loses or mixes up fields.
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
 * 礼物操作打点
 **/
public class ReportGiftOperReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype shared by every instance and created on the first readFrom call; the stream uses
     * it to tell which struct type to decode for tag 0, and the object it returns is what ends up
     * in baseReq.
     */
    static BaseReq cache_baseReq;

    /**
     * 请求信息
     */
    public BaseReq baseReq = null;

    /**
     * 礼物id
     */
    public long gifId = 0;

    /**
     * 操作类型
     */
    public int operType = 0;

    /**
     * Constructor
     */
    public ReportGiftOperReq() {
        setBaseReq(baseReq);
        setGifId(gifId);
        setOperType(operType);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same baseReq instance;
            // because the class implements Cloneable, the catch branch is not reached.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The whole struct travels as one length-prefixed byte array, which createFromParcel reads
        // back with createByteArray, so these two calls must stay paired.
        output.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<ReportGiftOperReq> CREATOR = new Parcelable.Creator<ReportGiftOperReq>() {
        public ReportGiftOperReq createFromParcel(Parcel input) {
            byte[] jceByte = input.createByteArray();
            JceInputStream jis = new JceInputStream(); 
            jis.wrap(jceByte);

            // A fresh default instance is filled by readFrom, so optional tags missing from the
            // bytes keep their default value of 0.
            ReportGiftOperReq js = new ReportGiftOperReq();
            js.readFrom(jis);
            
            return js;
        }
    
        public ReportGiftOperReq[] newArray(int length) {
            return new ReportGiftOperReq[length];
        }
    };

    /**
     * Initialize param.
     * @param baseReq 请求信息
     * @param gifId 礼物id
     * @param operType 操作类型
     */
    public ReportGiftOperReq(BaseReq baseReq, long gifId, int operType) {
        setBaseReq(baseReq);
        setGifId(gifId);
        setOperType(operType);
    }

    public String className() {
        return "oclive.ReportGiftOperReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ReportGiftOperReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);

        jd.display(baseReq, "baseReq");
        jd.display(gifId, "gifId");
        jd.display(operType, "operType");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        ReportGiftOperReq t = (ReportGiftOperReq) o;

        // Fields are compared through JceUtil in tag order; the getClass check above means an
        // instance of a subclass never equals an instance of this class.
        return JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(gifId, t.gifId)
                && JceUtil.equals(operType, t.operType);
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2; for
        // example, hashes 1, 2 and 3 give ((31 + 1) * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq)
                , JceUtil.hashCode(gifId)
                , JceUtil.hashCode(operType)});
    }

    /**
     * <p>获取请求信息。</p>
     * @return 请求信息
     */
    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    /**
     * <p>设置请求信息。</p>
     * @param baseReq 请求信息
     */
    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    /**
     * <p>获取礼物id。</p>
     * @return 礼物id
     */
    public long getGifId() {
        return this.gifId;
    }

    /**
     * <p>设置礼物id。</p>
     * @param gifId 礼物id
     */
    public void setGifId(long gifId) {
        this.gifId = gifId;
    }

    /**
     * <p>获取操作类型。</p>
     * @return 操作类型
     */
    public int getOperType() {
        return this.operType;
    }

    /**
     * <p>设置操作类型。</p>
     * @param operType 操作类型
     */
    public void setOperType(int operType) {
        this.operType = operType;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read as required, so bytes without a base request fail to decode; tags 1 and 2
        // are optional and fall back to the current field values passed in.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setGifId(_is.read(this.gifId, 1, false));
        setOperType(_is.read(this.operType, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The tags written here must match readFrom: 0 for baseReq, 1 for gifId, 2 for operType.
        _os.write(baseReq, 0);
        _os.write(gifId, 1);
        _os.write(operType, 2);
    }
}
