/*
 * Holds the result of posting a reply: a nested base response, a long reply id and two nested info
 * structs, encoded under JCE tags 0 to 3. writeTo and readFrom must agree on each tag, and the
 * Parcelable methods carry that same encoding as one parcel byte array, so the object can move
 * between Android components. equals, hashCode and display walk the same four fields. The three
 * static caches are shared decode templates, created on first use in readFrom.
 */
package com.duowan.oclive;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostReplyRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Each cache is passed to the stream in readFrom so that the stream knows which struct type to
	 * decode at tags 0, 2 and 3.
	 */
	static BaseRsp cache_baseRsp;
	static OrganicCharacterInfo cache_ocInfo;
	static ReplyInfo cache_replyInfo;

    /**
     * Sets each field to its default through its setter; CREATOR depends on this constructor
     * before calling readFrom.
     */
    public PostReplyRsp() {
        baseRsp = null;
        this.setBaseRsp(baseRsp);
        replyId = 0l;
        this.setReplyId(replyId);
        ocInfo = null;
        this.setOcInfo(ocInfo);
        replyInfo = null;
        this.setReplyInfo(replyInfo);
    }

    public PostReplyRsp(BaseRsp baseRsp, long replyId, OrganicCharacterInfo ocInfo, ReplyInfo replyInfo) {
        this.setBaseRsp(baseRsp);
        this.setReplyId(replyId);
        this.setOcInfo(ocInfo);
        this.setReplyInfo(replyInfo);
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(replyId, 1);
        if (null != ocInfo) {
            _os.write(ocInfo, 2);
        }
        if (null != replyInfo) {
            _os.write(replyInfo, 3);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        // One byte array per object, read back by createByteArray in CREATOR.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(replyId, "replyId");
        _ds.display(ocInfo, "ocInfo");
        _ds.display(replyInfo, "replyInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        PostReplyRsp t = (PostReplyRsp) o;
        // Compares the four fields through JceUtil; hashCode below uses the same fields in the
        // same order.
        return (JceUtil.equals(baseRsp, t.baseRsp))
            && (JceUtil.equals(replyId, t.replyId))
            && (JceUtil.equals(ocInfo, t.ocInfo))
            && (JceUtil.equals(replyInfo, t.replyInfo));
    }

    @Override
    public int hashCode() {
        // Each field's hash fills its own slot, and Arrays.hashCode combines the four slots.
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(baseRsp);
        result[1] = JceUtil.hashCode(replyId);
        result[2] = JceUtil.hashCode(ocInfo);
        result[3] = JceUtil.hashCode(replyInfo);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        this.setReplyId(_is.read(this.replyId, 1, false));
        if (null == cache_ocInfo) {
            cache_ocInfo = new OrganicCharacterInfo();
        }
        this.setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 2, false));
        if (null == cache_replyInfo) {
            cache_replyInfo = new ReplyInfo();
        }
        this.setReplyInfo((ReplyInfo) _is.read(cache_replyInfo, 3, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a response by wrapping the parcel's byte array and decoding it into a new instance
     * with readFrom.
     */
    public static final android.os.Parcelable.Creator<PostReplyRsp> CREATOR = new android.os.Parcelable.Creator<PostReplyRsp>()
    {
        @Override
        public PostReplyRsp createFromParcel(android.os.Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(temp);
            PostReplyRsp _input = new PostReplyRsp();
            _input.readFrom(_is);
            return _input;
        }

        @Override
        public PostReplyRsp[] newArray(int i) {
            return new PostReplyRsp[i];
        }
    };

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public OrganicCharacterInfo getOcInfo() {
        return ocInfo;
    }

    public void setOcInfo(OrganicCharacterInfo ocInfo) {
        this.ocInfo = ocInfo;
    }

    public ReplyInfo getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(ReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }


    /**
     * Public fields back the getters and setters, which assign with no checks.
     */
    public BaseRsp baseRsp = null;
    public long replyId = 0L;
    public OrganicCharacterInfo ocInfo = null;
    public ReplyInfo replyInfo = null;

    /**
     * Short and package-qualified names reported for this struct.
     */
    public java.lang.String className() {
        return "oclive.PostReplyRsp";
    }
    public java.lang.String fullClassName() {
        return "com.duowan.oclive.PostReplyRsp";
    }
}
