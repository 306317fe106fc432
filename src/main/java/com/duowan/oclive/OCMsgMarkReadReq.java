/*
 * Request struct that marks messages of one OC as read. It is carried as JCE and, through Parcel,
 * as one JCE byte array. The message ids travel as a single string. baseReq and msgIds are
 * optional on write, and null values are skipped. equals and hashCode use the same four fields.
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
 * Marks an OC's messages read, numbered like DelOCMsgReq: baseReq 0, ocId 1, msgType 2 and
 * the message ids 3.
 */
public class OCMsgMarkReadReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long ocId = 0;
    public int msgType = 0;
    /**
     * Held and sent as one string; this class does not split it.
     */
    public String msgIds = "";

    /**
     * Template for reading baseReq, made on the first readFrom and shared by all instances.
     */
    static BaseReq cache_baseReq;

    /**
     * Runs the defaults through the setters: a null baseReq, zeros and an empty id string.
     */
    public OCMsgMarkReadReq() {
        setBaseReq(baseReq);
        setOcId(ocId);
        setMsgType(msgType);
        setMsgIds(msgIds);
    }

    public OCMsgMarkReadReq(BaseReq baseReq, long ocId, int msgType, String msgIds) {
        setBaseReq(baseReq);
        setOcId(ocId);
        setMsgType(msgType);
        setMsgIds(msgIds);
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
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
        // A null baseReq is not written, leaving tag 0 absent.
        if (baseReq != null) {
            _os.write(baseReq, 0);
        }
        _os.write(ocId, 1);
        _os.write(msgType, 2);
        // The same holds for msgIds at tag 3; ocId and msgType are written every time.
        if (msgIds != null) {
            _os.write(msgIds, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        // The numbers use their current values as defaults for missing tags; msgIds is read with
        // readString, which takes no default.
        setOcId(_is.read(ocId, 1, false));
        setMsgType(_is.read(msgType, 2, false));
        setMsgIds(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Writes each field with its name at the indent level through JceDisplayer.
        _ds.display(baseReq, "baseReq");
        _ds.display(ocId, "ocId");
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
        OCMsgMarkReadReq that = (OCMsgMarkReadReq) o;
        // Compared field by field through JceUtil; an object of a different class is never equal.
        return JceUtil.equals(baseReq, that.baseReq)
                && JceUtil.equals(ocId, that.ocId)
                && JceUtil.equals(msgType, that.msgType)
                && JceUtil.equals(msgIds, that.msgIds);
    }

    @Override
    public int hashCode() {
        // Four JceUtil hashes folded by Arrays.hashCode, over the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(ocId), JceUtil.hashCode(msgType), JceUtil.hashCode(msgIds)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Refused cloning yields null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<OCMsgMarkReadReq> CREATOR = new Creator<OCMsgMarkReadReq>() {
        @Override
        public OCMsgMarkReadReq createFromParcel(Parcel source) {
            // Mirror of writeToParcel: one byte array of JCE data is decoded into a fresh struct.
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            OCMsgMarkReadReq struct = new OCMsgMarkReadReq();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public OCMsgMarkReadReq[] newArray(int size) {
            return new OCMsgMarkReadReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes first, then writes the bytes as a single array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Name without the com.duowan prefix; fullClassName returns the Java name.
     */
    public String className() {
        return "oclive.OCMsgMarkReadReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.OCMsgMarkReadReq";
    }
}
