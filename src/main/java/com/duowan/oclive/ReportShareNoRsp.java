/*
 * Represents the reply to a share-number report as a JCE struct with one optional field, the base
 * response, stored under tag 0. writeTo emits that field only when it is set, and readFrom accepts
 * data with or without it. The Parcelable methods carry the same JCE encoding as a single byte
 * array.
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
 * 上报分享编号应答
 **/
public class ReportShareNoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype shared by every instance and created on the first readFrom; it tells the stream to
     * decode tag 0 as a BaseRsp.
     */
    static BaseRsp cache_baseRsp;

    /**
     * 请求基础应答
     */
    public BaseRsp baseRsp = null;

    /**
     * Constructor
     */
    public ReportShareNoRsp() {
        setBaseRsp(baseRsp);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so a clone shares the same baseRsp object; Cloneable is
            // implemented, so no exception reaches the catch.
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
        // The Parcel holds only this byte array; createFromParcel must read it back with
        // createByteArray.
        output.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<ReportShareNoRsp> CREATOR = new Parcelable.Creator<ReportShareNoRsp>() {
        public ReportShareNoRsp createFromParcel(Parcel input) {
            byte[] jceByte = input.createByteArray();
            JceInputStream jis = new JceInputStream(); 
            jis.wrap(jceByte);

            ReportShareNoRsp js = new ReportShareNoRsp();
            js.readFrom(jis);
            
            return js;
        }
    
        public ReportShareNoRsp[] newArray(int length) {
            return new ReportShareNoRsp[length];
        }
    };

    /**
     * Initialize param.
     * @param baseRsp 请求基础应答
     */
    public ReportShareNoRsp(BaseRsp baseRsp) {
        setBaseRsp(baseRsp);
    }

    public String className() {
        return "oclive.ReportShareNoRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.ReportShareNoRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);

        jd.display(baseRsp, "baseRsp");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        ReportShareNoRsp t = (ReportShareNoRsp) o;

        // With only one field, equality reduces to comparing baseRsp through JceUtil once the
        // exact class matches.
        return JceUtil.equals(baseRsp, t.baseRsp);
    }

    public int hashCode() {
        // A one-element array hashes to 31 + h0; for example, a baseRsp hash of 5 gives 36.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp)});
    }

    /**
     * <p>获取请求基础应答。</p>
     * @return 请求基础应答
     */
    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    /**
     * <p>设置请求基础应答。</p>
     * @param baseRsp 请求基础应答
     */
    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        // Read as optional, so an empty encoding still decodes.
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null baseRsp keeps writeTo paired with the optional read in readFrom.
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
    }
}
