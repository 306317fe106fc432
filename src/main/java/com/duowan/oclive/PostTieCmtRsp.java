/*
 * Carries a BaseRsp and a tieCmtId and converts them to and from JCE tagged bytes, with baseRsp at
 * tag 0 and tieCmtId at tag 1. writeTo and readFrom must use the same tags. writeToParcel and
 * CREATOR reuse that encoding, so an Android Parcel holds just one JCE byte array. equals and
 * hashCode look at the same two fields, so equal objects hash alike.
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

public class PostTieCmtRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public long tieCmtId = 0;

    public PostTieCmtRsp () {
        setBaseRsp(baseRsp);
        setTieCmtId(tieCmtId);
    }
    public PostTieCmtRsp (
        BaseRsp baseRsp, 
        long tieCmtId) {
        setBaseRsp(baseRsp);
        setTieCmtId(tieCmtId);
    }


    /**
     * Shared by all instances and created lazily on the first readFrom. It is handed to the stream
     * as the struct template for tag 0, not stored as the decoded value.
     */
    static BaseRsp cache_baseRsp;     // 通用响应

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }
    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setTieCmtId(long tieCmtId) {
        this.tieCmtId = tieCmtId;
    }
    public long getTieCmtId() {
        return this.tieCmtId;
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}
        return o;
    }

    public String className() {
        return "oclive.PostTieCmtRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostTieCmtRsp";
    }

    /**
     * Both tags are optional. tieCmtId passes its current value as the read default, so a missing
     * tag 1 leaves it unchanged, which is 0 on a fresh object.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        setTieCmtId(_is.read(tieCmtId, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null baseRsp simply omits tag 0, which readFrom accepts because it reads that tag as
        // optional.
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(tieCmtId, 1);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)baseRsp, "baseRsp");
        _ds.display(tieCmtId, "tieCmtId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (getClass() != o.getClass()) return false;
        PostTieCmtRsp t = (PostTieCmtRsp)o;
        return (JceUtil.equals(baseRsp, t.baseRsp) &&
             JceUtil.equals(tieCmtId, t.tieCmtId));
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b; for example a=1 and
        // b=2 give 31*32+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(tieCmtId)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // flags are ignored. The parcel carries one length-prefixed byte array, which
        // createFromParcel reads back with createByteArray and decodes into a new default object.
        parcel.writeByteArray(jos.toByteArray());
    }
    
    public static final Creator<PostTieCmtRsp> CREATOR = new Creator<PostTieCmtRsp>() {
        @Override
        public PostTieCmtRsp createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(b);
            PostTieCmtRsp pcr = new PostTieCmtRsp();
            pcr.readFrom(jis);
            
            return pcr;
        }

        @Override
        public PostTieCmtRsp[] newArray(int size) {
            return new PostTieCmtRsp[size];
        }
    };
}
