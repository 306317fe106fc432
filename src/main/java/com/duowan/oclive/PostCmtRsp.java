/*
 * Models the reply to posting a comment, at JCE tags 0 to 3. It carries an optional response
 * header, the new comment's id, and two nested structs for character info and comment info.
 * writeTo omits any null nested struct, and readFrom reads every tag as optional. For each nested
 * struct, readFrom passes a static prototype to tell the stream which struct type to decode. The
 * Parcel path reuses the same encoding, and equals and hashCode cover all four fields.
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

public class PostCmtRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null; // 基本信息
    public long cmtId = 0; // 返回评论id
    public OrganicCharacterInfo ocInfo = null; // 角色信息
    public CmtInfo cmtInfo = null; // 评论信息

    /**
     * Re-applies the initial values through the setters, giving three null structs and a cmtId of
     * 0.
     */
    public PostCmtRsp() {
        setBaseRsp(baseRsp);
        setCmtId(cmtId);
        setOcInfo(ocInfo);
        setCmtInfo(cmtInfo);
    }
    public PostCmtRsp(BaseRsp baseRsp, long cmtId, OrganicCharacterInfo ocInfo, CmtInfo cmtInfo) {
        setBaseRsp(baseRsp);
        setCmtId(cmtId);
        setOcInfo(ocInfo);
        setCmtInfo(cmtInfo);
    }

    public String className() {
        return "oclive.PostCmtRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostCmtRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only cmtId is always passed to the stream, so with all three structs null the output
        // holds tag 1 alone.
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(cmtId, 1);
        if (null != ocInfo) {
            _os.write(ocInfo, 2);
        }
        if (null != cmtInfo) {
            _os.write(cmtInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each struct tag is optional. The matching cache_ prototype is created on first use and
        // then shared by every instance.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, false));

        // The current cmtId serves as the fallback if tag 1 is absent.
        setCmtId(_is.read(this.cmtId, 1, false));

        if (cache_ocInfo == null) {
            cache_ocInfo = new OrganicCharacterInfo();
        }
        setOcInfo((OrganicCharacterInfo)_is.read(cache_ocInfo, 2, false));

        if (cache_cmtInfo == null) {
            cache_cmtInfo = new CmtInfo();
        }
        setCmtInfo((CmtInfo)_is.read(cache_cmtInfo, 3, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(cmtId, "cmtId");
        _ds.display(ocInfo, "ocInfo");
        _ds.display(cmtInfo, "cmtInfo");
    }



    @Override
    public int hashCode() {
        // Folds the four field hashes as 31*acc + h from a start of 1. If all four hashes are 0,
        // the result is 31^4 = 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(cmtId), JceUtil.hashCode(ocInfo), JceUtil.hashCode(cmtInfo)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        // Checking getClass rather than using instanceof keeps subclass instances from comparing
        // equal.
        if (null == _o || getClass() != _o.getClass())
            return false;
        PostCmtRsp _t = (PostCmtRsp)_o;
        return JceUtil.equals(baseRsp, _t.baseRsp)
        && JceUtil.equals(cmtId, _t.cmtId)
        && JceUtil.equals(ocInfo, _t.ocInfo)
        && JceUtil.equals(cmtInfo, _t.cmtInfo)
        ;
    }


    @Override
    public Object clone() {
        Object _o = null;
        try {
            // Object.clone is shallow, so the clone shares the baseRsp, ocInfo and cmtInfo objects
            // with the original.
            _o = super.clone();
        } catch (CloneNotSupportedException _ce) {}
        return _o;
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }
    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public long getCmtId() {
        return this.cmtId;
    }
    public void setCmtId(long cmtId) {
        this.cmtId = cmtId;
    }

    public OrganicCharacterInfo getOcInfo() {
        return this.ocInfo;
    }
    public void setOcInfo(OrganicCharacterInfo ocInfo) {
        this.ocInfo = ocInfo;
    }

    public CmtInfo getCmtInfo() {
        return this.cmtInfo;
    }
    public void setCmtInfo(CmtInfo cmtInfo) {
        this.cmtInfo = cmtInfo;
    }

    public static final Parcelable.Creator<PostCmtRsp> CREATOR = new Creator<PostCmtRsp>() {
        @Override
        public PostCmtRsp[] newArray(int size) {
                return new PostCmtRsp[size];
        }
        
        @Override
        public PostCmtRsp createFromParcel(Parcel source) {
            // Decodes the single byte array stored by writeToParcel into a new instance through
            // readFrom.
            byte[] _ba = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_ba);
            PostCmtRsp _out = new PostCmtRsp();
            _out.readFrom(_is);
            return _out;
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * flags is not used. The struct is stored as one byte array from writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * The three static prototypes are filled lazily by readFrom and shared by all instances and
     * threads.
     */
    static BaseRsp cache_baseRsp;

    static OrganicCharacterInfo cache_ocInfo;

    static CmtInfo cache_cmtInfo;
}
