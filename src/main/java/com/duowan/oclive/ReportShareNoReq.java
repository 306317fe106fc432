/*
 * Wraps a share-number report request as a JCE struct with five tagged fields: the base request,
 * the share number, mid, a timestamp and a signature string. writeTo and readFrom encode and
 * decode the fields under tags 0 to 4, and the Parcelable methods ship that encoding as one byte
 * array. Unlike the link and gift report requests, every tag here is optional on read, and writeTo
 * skips the object and string fields when they are null. The numeric fields are always written.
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
 * 上报分享编号
 **/
public class ReportShareNoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared BaseReq prototype, created on the first decode; it tells the stream which struct to
     * build for tag 0.
     */
    static BaseReq cache_baseReq;

    /**
     * 请求基础参数
     */
    public BaseReq baseReq = null;

    /**
     * 分享编号
     */
    public long shareNo = 0;

    /**
     * mid
     */
    public String mid = "";

    /**
     * 时间戳
     */
    public long timestamp = 0;

    /**
     * 签名
     */
    public String sign = "";

    /**
     * Constructor
     */
    public ReportShareNoReq() {
        setBaseReq(baseReq);
        setShareNo(shareNo);
        setMid(mid);
        setTimestamp(timestamp);
        setSign(sign);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy from Object.clone: baseReq and both strings are shared with the source;
            // the class is Cloneable, so the catch does not run.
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
        // Stored as one length-prefixed byte array; createFromParcel's createByteArray call is the
        // matching read.
        output.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<ReportShareNoReq> CREATOR = new Parcelable.Creator<ReportShareNoReq>() {
        public ReportShareNoReq createFromParcel(Parcel input) {
            byte[] jceByte = input.createByteArray();
            JceInputStream jis = new JceInputStream(); 
            jis.wrap(jceByte);

            // A new instance starts with the field defaults (0 and empty strings) before readFrom
            // overwrites them from the decoded bytes.
            ReportShareNoReq js = new ReportShareNoReq();
            js.readFrom(jis);
            
            return js;
        }
    
        public ReportShareNoReq[] newArray(int length) {
            return new ReportShareNoReq[length];
        }
    };

    /**
     * Initialize param.
     * @param baseReq 请求基础参数
     * @param shareNo 分享编号
     * @param mid mid
     * @param timestamp 时间戳
     * @param sign 签名
     */
    public ReportShareNoReq(BaseReq baseReq, long shareNo, String mid, long timestamp, String sign) {
        setBaseReq(baseReq);
        setShareNo(shareNo);
        setMid(mid);
        setTimestamp(timestamp);
        setSign(sign);
    }

    public String className() {
        return "oclive.ReportShareNoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ReportShareNoReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);

        jd.display(baseReq, "baseReq");
        jd.display(shareNo, "shareNo");
        jd.display(mid, "mid");
        jd.display(timestamp, "timestamp");
        jd.display(sign, "sign");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        ReportShareNoReq t = (ReportShareNoReq) o;

        // Fields are compared in tag order; both strings are compared through JceUtil as well,
        // rather than with String.equals directly.
        return JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(shareNo, t.shareNo)
                && JceUtil.equals(mid, t.mid)
                && JceUtil.equals(timestamp, t.timestamp)
                && JceUtil.equals(sign, t.sign);
    }

    public int hashCode() {
        // Five hashes fold as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3) * 31 + h4; for
        // example, all zero hashes give 31^5 = 28629151.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq)
                , JceUtil.hashCode(shareNo)
                , JceUtil.hashCode(mid)
                , JceUtil.hashCode(timestamp)
                , JceUtil.hashCode(sign)});
    }

    /**
     * <p>获取请求基础参数。</p>
     * @return 请求基础参数
     */
    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    /**
     * <p>设置请求基础参数。</p>
     * @param baseReq 请求基础参数
     */
    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    /**
     * <p>获取分享编号。</p>
     * @return 分享编号
     */
    public long getShareNo() {
        return this.shareNo;
    }

    /**
     * <p>设置分享编号。</p>
     * @param shareNo 分享编号
     */
    public void setShareNo(long shareNo) {
        this.shareNo = shareNo;
    }

    /**
     * <p>获取mid。</p>
     * @return mid
     */
    public String getMid() {
        return this.mid;
    }

    /**
     * <p>设置mid。</p>
     * @param mid mid
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * <p>获取时间戳。</p>
     * @return 时间戳
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * <p>设置时间戳。</p>
     * @param timestamp 时间戳
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * <p>获取签名。</p>
     * @return 签名
     */
    public String getSign() {
        return this.sign;
    }

    /**
     * <p>设置签名。</p>
     * @param sign 签名
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // baseReq is optional here (false), so a message without tag 0 still decodes; the numeric
        // reads pass the current field as the fallback value.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        setShareNo(_is.read(this.shareNo, 1, false));
        // The string reads receive no fallback argument, so the value for a missing tag comes from
        // readString itself rather than from the empty-string default of mid.
        setMid(_is.readString(2, false));
        setTimestamp(_is.read(this.timestamp, 3, false));
        setSign(_is.readString(4, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null baseReq is left out of the output entirely; readFrom tolerates that because tag 0
        // is optional there.
        if (null != baseReq) {
            _os.write(baseReq, 0);
        }
        _os.write(shareNo, 1);
        // For example, with mid null and shareNo 7, the output holds tag 1 with 7 and no tag 2 at
        // all.
        if (null != mid) {
            _os.write(mid, 2);
        }
        _os.write(timestamp, 3);
        if (null != sign) {
            _os.write(sign, 4);
        }
    }
}
