/*
 * Builds a request naming a message type and a text field of message ids, encoded as Jce tags 0 to
 * 2 and reused as the payload of an Android Parcel. The header and the id text are sent only when
 * non-null, while msgType is always written, even as 0. Decoding reads the tags in the same order,
 * uses a shared static sample for the header, and keeps msgIds as one string without splitting it.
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
 * Marks user messages read, numbered like DelUserMsgReq: baseReq 0, msgType 1 and the
 * message ids 2.
 */
public class UserMsgMarkReadReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public int msgType = 0;
    /**
     * A single String; no code here splits, joins or validates it, so its format is set by whoever
     * fills it.
     */
    public String msgIds = "";

    /**
     * Created on the first readFrom and shared by all instances; only passed to the stream as the
     * struct sample for tag 0.
     */
    static BaseReq cache_baseReq;

    public UserMsgMarkReadReq() {
        setBaseReq(baseReq);
        setMsgType(msgType);
        setMsgIds(msgIds);
    }

    public UserMsgMarkReadReq(BaseReq baseReq, int msgType, String msgIds) {
        setBaseReq(baseReq);
        setMsgType(msgType);
        setMsgIds(msgIds);
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (baseReq != null) {
            _os.write(baseReq, 0);
        }
        // msgType goes out even when 0, so tag 1 is always present; with baseReq null, msgType 2
        // and msgIds set, the stream holds tags 1 and 2 only.
        _os.write(msgType, 1);
        if (msgIds != null) {
            _os.write(msgIds, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        // The current msgType is the fallback for a missing tag 1, which gives 0 on the fresh
        // instance CREATOR builds.
        setMsgType(_is.read(msgType, 1, false));
        // No fallback is passed for the ids, so a missing tag 2 overwrites the field with
        // readString's result instead of keeping the current value.
        setMsgIds(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(msgType, "msgType");
        _ds.display(msgIds, "msgIds");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserMsgMarkReadReq that = (UserMsgMarkReadReq) o;
        // Header, type and id text all take part, so the same ids sent under a different msgType
        // are unequal.
        return JceUtil.equals(baseReq, that.baseReq)
                && JceUtil.equals(msgType, that.msgType)
                && JceUtil.equals(msgIds, that.msgIds);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(msgType), JceUtil.hashCode(msgIds)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the baseReq reference, so the clone and the original share one
            // header object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<UserMsgMarkReadReq> CREATOR = new Creator<UserMsgMarkReadReq>() {
        @Override
        public UserMsgMarkReadReq createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            // Reads back exactly the bytes from writeToParcel, so both directions share one Jce
            // layout.
            is.wrap(source.createByteArray());
            UserMsgMarkReadReq struct = new UserMsgMarkReadReq();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserMsgMarkReadReq[] newArray(int size) {
            return new UserMsgMarkReadReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "oclive.UserMsgMarkReadReq";
    }

    /**
     * Literal names, not derived from getClass, so moving the class to another package leaves them
     * unchanged.
     */
    public String fullClassName() {
        return "com.duowan.oclive.UserMsgMarkReadReq";
    }
}
