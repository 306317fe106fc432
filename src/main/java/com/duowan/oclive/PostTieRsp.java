/*
 * Holds a BaseRsp, a tieId and a tieNo and converts them to and from JCE tagged bytes at tags 0, 1
 * and 2. readFrom and writeTo must agree on those tags, and writeToParcel and CREATOR carry the
 * same bytes inside an Android Parcel. equals and hashCode use the same three fields.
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

public class PostTieRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public long tieId = 0;
    public long tieNo = 0;

    public PostTieRsp () {
        setBaseRsp(baseRsp);
        setTieId(tieId);
        setTieNo(tieNo);
    }
    public PostTieRsp (
        BaseRsp baseRsp, 
        long tieId, 
        long tieNo) {
        setBaseRsp(baseRsp);
        setTieId(tieId);
        setTieNo(tieNo);
    }


    /**
     * Shared by all instances and built on the first readFrom; it tells the stream which struct
     * type to decode at tag 0.
     */
    static BaseRsp cache_baseRsp;     // 通用响应

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }
    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setTieId(long tieId) {
        this.tieId = tieId;
    }
    public long getTieId() {
        return this.tieId;
    }

    public void setTieNo(long tieNo) {
        this.tieNo = tieNo;
    }
    public long getTieNo() {
        return this.tieNo;
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}
        return o;
    }

    public String className() {
        return "oclive.PostTieRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostTieRsp";
    }

    /**
     * All three tags are optional. tieId and tieNo pass their current values as defaults, so on a
     * fresh object a missing tag yields 0.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        setTieId(_is.read(tieId, 1, false));
        setTieNo(_is.read(tieNo, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is left out when baseRsp is null, which the optional read in readFrom accepts.
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(tieId, 1);
        _os.write(tieNo, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)baseRsp, "baseRsp");
        _ds.display(tieId, "tieId");
        _ds.display(tieNo, "tieNo");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (getClass() != o.getClass()) return false;
        PostTieRsp t = (PostTieRsp)o;
        return (JceUtil.equals(baseRsp, t.baseRsp) &&
             JceUtil.equals(tieId, t.tieId) &&
             JceUtil.equals(tieNo, t.tieNo));
    }

    public int hashCode() {
        // Arrays.hashCode folds the hashes a, b and c as ((31+a)*31+b)*31+c; for example a=b=c=0
        // gives 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(tieId), JceUtil.hashCode(tieNo)});
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are ignored. createFromParcel reads the array back with createByteArray and
        // decodes it into a new default PostTieRsp.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    
    public static final Creator<PostTieRsp> CREATOR = new Creator<PostTieRsp>() {
        @Override
        public PostTieRsp createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(b);
            PostTieRsp ptcr = new PostTieRsp();
            ptcr.readFrom(jis);
            
            return ptcr;
        }

        @Override
        public PostTieRsp[] newArray(int size) {
            return new PostTieRsp[size];
        }
    };
}
