/*
 * Holds a link-status report request as a JCE struct with three tagged fields: the base request
 * parameters, tieCmtId and a status value. writeTo and readFrom map these fields to tags 0, 1 and
 * 2, and the Parcel methods reuse that encoding by storing it as a single byte array. equals,
 * hashCode and display all walk the fields in the same tag order, so a new field must be added to
 * every one of these methods and to both stream methods.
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
 * 连线状态打点
 **/
public class ReportLinkStaReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Type template shared across all instances and built lazily in readFrom; the input stream
     * uses it to decode tag 0 into a BaseReq.
     */
    static BaseReq cache_baseReq;

    /**
     * 请求基础参数
     */
    public BaseReq baseReq = null;

    /**
     * tieCmtId
     */
    public long tieCmtId = 0;

    /**
     * 状态
     */
    public int status = 0;

    /**
     * Constructor
     */
    public ReportLinkStaReq() {
        setBaseReq(baseReq);
        setTieCmtId(tieCmtId);
        setStatus(status);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies only references, so a clone and its source point to the same
            // baseReq; Cloneable is implemented, so the catch branch does not run.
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
        // The encoded bytes go into the Parcel as one array; createFromParcel must read them back
        // with createByteArray in the same form.
        output.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<ReportLinkStaReq> CREATOR = new Parcelable.Creator<ReportLinkStaReq>() {
        public ReportLinkStaReq createFromParcel(Parcel input) {
            byte[] jceByte = input.createByteArray();
            JceInputStream jis = new JceInputStream(); 
            jis.wrap(jceByte);

            // A default-constructed instance is populated by readFrom, so any optional tag absent
            // from the data stays at 0.
            ReportLinkStaReq js = new ReportLinkStaReq();
            js.readFrom(jis);
            
            return js;
        }
    
        public ReportLinkStaReq[] newArray(int length) {
            return new ReportLinkStaReq[length];
        }
    };

    /**
     * Initialize param.
     * @param baseReq 请求基础参数
     * @param tieCmtId tieCmtId
     * @param status 状态
     */
    public ReportLinkStaReq(BaseReq baseReq, long tieCmtId, int status) {
        setBaseReq(baseReq);
        setTieCmtId(tieCmtId);
        setStatus(status);
    }

    public String className() {
        return "oclive.ReportLinkStaReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ReportLinkStaReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);

        jd.display(baseReq, "baseReq");
        jd.display(tieCmtId, "tieCmtId");
        jd.display(status, "status");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        ReportLinkStaReq t = (ReportLinkStaReq) o;

        // Each field goes through JceUtil in tag order, and the class must match exactly, because
        // of the getClass comparison above.
        return JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(tieCmtId, t.tieCmtId)
                && JceUtil.equals(status, t.status);
    }

    public int hashCode() {
        // The combined hash is ((31 + h0) * 31 + h1) * 31 + h2; with field hashes 0, 4 and 1 this
        // gives ((31 + 0) * 31 + 4) * 31 + 1 = 29916.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq)
                , JceUtil.hashCode(tieCmtId)
                , JceUtil.hashCode(status)});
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
     * <p>获取tieCmtId。</p>
     * @return tieCmtId
     */
    public long getTieCmtId() {
        return this.tieCmtId;
    }

    /**
     * <p>设置tieCmtId。</p>
     * @param tieCmtId tieCmtId
     */
    public void setTieCmtId(long tieCmtId) {
        this.tieCmtId = tieCmtId;
    }

    /**
     * <p>获取状态。</p>
     * @return 状态
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * <p>设置状态。</p>
     * @param status 状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // baseReq is a required tag here, so decoding fails when tag 0 is missing; tieCmtId and
        // status are optional and keep their current values when absent.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setTieCmtId(_is.read(this.tieCmtId, 1, false));
        setStatus(_is.read(this.status, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Tag numbers must mirror readFrom exactly: 0 baseReq, 1 tieCmtId, 2 status.
        _os.write(baseReq, 0);
        _os.write(tieCmtId, 1);
        _os.write(status, 2);
    }
}
