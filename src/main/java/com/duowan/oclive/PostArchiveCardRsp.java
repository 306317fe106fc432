/*
 * Models the reply to posting an archive card: an optional response header and the id of the
 * resulting card, at JCE tags 0 and 1. writeTo skips a null baseRsp, and readFrom treats tag 0 as
 * optional, so both directions accept a message without a header. Parcel support wraps the same
 * bytes that writeTo produces.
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

public class PostArchiveCardRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null; // 基本信息
    public long archiveCardId = 0;

    /**
     * Re-applies the initial field values through the setters, leaving baseRsp null and
     * archiveCardId at 0.
     */
    public PostArchiveCardRsp() {
        setBaseRsp(baseRsp);
        setArchiveCardId(archiveCardId);
    }
    public PostArchiveCardRsp(BaseRsp baseRsp, long archiveCardId) {
        setBaseRsp(baseRsp);
        setArchiveCardId(archiveCardId);
    }

    public String className() {
        return "oclive.PostArchiveCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostArchiveCardRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only a non-null baseRsp is written, so with it null the output contains just tag 1.
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(archiveCardId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the request types, this reads tag 0 as optional. cache_baseRsp is created once
        // and shared by every instance to give the stream the struct type.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, false));

        // The current archiveCardId serves as the fallback if tag 1 is absent.
        setArchiveCardId(_is.read(this.archiveCardId, 1, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(archiveCardId, "archiveCardId");
    }



    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31*(31+h0)+h1. For example, hashes 2 and
        // 3 give 31*33+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(archiveCardId)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (null == _o || getClass() != _o.getClass())
            return false;
        PostArchiveCardRsp _t = (PostArchiveCardRsp)_o;
        return JceUtil.equals(baseRsp, _t.baseRsp)
        && JceUtil.equals(archiveCardId, _t.archiveCardId)
        ;
    }


    @Override
    public Object clone() {
        Object _o = null;
        try {
            // Makes a shallow copy, so the clone shares baseRsp with the original; the method
            // returns null only if the catch runs.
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

    public long getArchiveCardId() {
        return this.archiveCardId;
    }
    public void setArchiveCardId(long archiveCardId) {
        this.archiveCardId = archiveCardId;
    }

    public static final Parcelable.Creator<PostArchiveCardRsp> CREATOR = new Creator<PostArchiveCardRsp>() {
        @Override
        public PostArchiveCardRsp[] newArray(int size) {
                return new PostArchiveCardRsp[size];
        }
        
        @Override
        public PostArchiveCardRsp createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel and decodes it into a
            // fresh instance through readFrom.
            byte[] _ba = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_ba);
            PostArchiveCardRsp _out = new PostArchiveCardRsp();
            _out.readFrom(_is);
            return _out;
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * Serialises the object with writeTo and stores the result as one byte array. The flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    static BaseRsp cache_baseRsp;
}
