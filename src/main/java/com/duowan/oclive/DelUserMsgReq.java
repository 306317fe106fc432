/*
 * Holds a request with a base header, a message type and a string of message ids, and converts it
 * to and from the tagged JCE binary format. writeTo and readFrom are the single encoding path:
 * writeToParcel encodes with writeTo and stores the bytes as one byte array, and
 * CREATOR.createFromParcel wraps those bytes and decodes them with readFrom into a fresh instance.
 * Tags 0, 1 and 2 map to baseReq, msgType and msgIds in both directions, so the two methods must
 * change together. The static cache_baseReq is shared by all instances and is built lazily on the
 * first decode.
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

public class DelUserMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object handed to the stream when decoding tag 0; readFrom creates it once and
     * reuses it for every later decode.
     */
    static BaseReq cache_baseReq;
    public static final Creator<DelUserMsgReq> CREATOR = new Creator() {
        // Reverses writeToParcel: the parcel carries one byte array, which is decoded field by
        // field through readFrom.
        public DelUserMsgReq createFromParcel(Parcel _oInput) {
            byte[] _bytes = _oInput.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(_bytes);
            DelUserMsgReq out = new DelUserMsgReq();
            out.readFrom(jis);
            return out;
        }

        public DelUserMsgReq[] newArray(int _size) {
            return new DelUserMsgReq[_size];
        }
    };
    public String className() {
        return "oclive.DelUserMsgReq";
    }
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.oclive.DelUserMsgReq";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] _bytes = jos.toByteArray();
        parcel.writeByteArray(_bytes);
    }
    public BaseReq baseReq = null;
    public int msgType = 0;
    public String msgIds = "";

    public DelUserMsgReq() {
        setBaseReq(this.baseReq);
        setMsgType(this.msgType);
        setMsgIds(this.msgIds);
    }

    public DelUserMsgReq(BaseReq baseReq, int msgType, String msgIds) {
        setBaseReq(baseReq);
        setMsgType(msgType);
        setMsgIds(msgIds);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.msgType, "msgType");
        _ds.display(this.msgIds, "msgIds");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        DelUserMsgReq _t = (DelUserMsgReq) _o;
        // Compares the same three fields that hashCode combines, so equal requests hash alike.
        if (JceUtil.equals(this.baseReq, _t.baseReq) && JceUtil.equals(this.msgType, _t.msgType) && JceUtil.equals(this.msgIds, _t.msgIds)) {
            return true;
        }
        return false;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public String getMsgIds() {
        return this.msgIds;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.msgType), JceUtil.hashCode(this.msgIds)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read as required, while tags 1 and 2 are optional, with msgType's current value
        // passed as its fallback.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setMsgType(_is.read(this.msgType, 1, false));
        setMsgIds(_is.readString(2, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.baseReq, 0);
        _os.write(this.msgType, 1);
        // A null msgIds is left out of the encoding, so tag 2 is absent; baseReq and msgType are
        // always written.
        if (this.msgIds != null) {
            _os.write(this.msgIds, 2);
        }
    }
}
