/*
 * Represents a request that deletes messages for an ocId, identified by msgType and the msgIds
 * string, and maps it to Jce tags 0 to 3. writeTo and readFrom use the same tag for each field,
 * and the Parcelable methods carry the object between Android components as its Jce byte array.
 * Unlike the numeric fields, msgIds is a reference that can be null, so writeTo omits its tag in
 * that case. The static cache_baseReq is shared by all instances and is set on the first decode.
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

public class DelOCMsgReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long ocId = 0L;
    public int msgType = 0;
    public String msgIds = "";

    /**
     * The setters receive the initial values, so a new request has a null baseReq, zero ocId and
     * msgType, and an empty msgIds.
     */
    public DelOCMsgReq() {
        this.setBaseReq(this.baseReq);
        this.setOcId(this.ocId);
        this.setMsgType(this.msgType);
        this.setMsgIds(this.msgIds);
    }

    @Override
    public Object clone() {
        Object o = null;

        // A shallow copy from super.clone, so baseReq is shared with the source; null is returned
        // only if CloneNotSupportedException is thrown.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;

    }

    public DelOCMsgReq(BaseReq baseReq, long ocId, int msgType, String msgIds) {
        this.setBaseReq(baseReq);
        this.setOcId(ocId);
        this.setMsgType(msgType);
        this.setMsgIds(msgIds);
    }

    public String className() {
        return "oclive.DelOCMsgReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.ocId, "ocId");
        displayer.display(this.msgType, "msgType");
        displayer.display(this.msgIds, "msgIds");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DelOCMsgReq req = (DelOCMsgReq) other;
            return !JceUtil.equals(this.baseReq, req.baseReq) ? false : (!JceUtil.equals(this.ocId, req.ocId) ? false : (!JceUtil.equals(this.msgType, req.msgType) ? false : JceUtil.equals(this.msgIds, req.msgIds)));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.DelOCMsgReq";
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

    public long getOcId() {
        return this.ocId;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so requests that compare equal also share a
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.msgType), JceUtil.hashCode(this.msgIds)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is built once into the static field and reused by every later decode.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Only tag 0 is required; ocId and msgType pass their current values as defaults for a
        // missing tag.
        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
        this.setOcId(stream.read(this.ocId, 1, false));
        this.setMsgType(stream.read(this.msgType, 2, false));
        // Unlike the numeric reads, readString is given no default value, so msgIds does not keep
        // its prior contents through this call.
        this.setMsgIds(stream.readString(3, false));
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

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.baseReq, 0);
        stream.write(this.ocId, 1);
        stream.write(this.msgType, 2);
        // A null msgIds writes nothing under tag 3, so the encoded form then holds only tags 0 to
        // 2.
        if (this.msgIds != null) {
            stream.write(this.msgIds, 3);
        }

    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        // Zero marks the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel carries the complete Jce encoding as one byte array, so writeTo decides what
        // crosses the boundary.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DelOCMsgReq> CREATOR = new Parcelable.Creator<DelOCMsgReq>() {

        @Override
        public DelOCMsgReq createFromParcel(Parcel in) {
            // The byte array is wrapped into a stream and decoded into a new default-constructed
            // instance; wrapping must happen before readFrom.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            DelOCMsgReq result = new DelOCMsgReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public DelOCMsgReq[] newArray(int size) {
            return new DelOCMsgReq[size];
        }
    };
}
