/*
 * Request message identifying an item by its tieCmtId together with a base request header, encoded
 * with JCE and passed across Android parcels as the encoded bytes. writeTo puts the header at tag
 * 0 only when it is non-null and always writes the id at tag 1, while readFrom reads both tags as
 * optional. The parcel creator and writeToParcel both route through these two methods, so the tags
 * must stay in step.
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

public class GetTieCmtReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public long tieCmtId = 0L;

    /**
     * The setter calls keep the defaults: a null header and id 0.
     */
    public GetTieCmtReq() {
        setBaseReq(this.baseReq);
        setTieCmtId(this.tieCmtId);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {}
        return object;
    }

    @Override
    public void display(StringBuilder builder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, i);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.tieCmtId, "tieCmtId");
    }

    @Override
    public boolean equals(Object object) {
        // The identity check comes first; after that, only an object of exactly this class with
        // equal fields matches.
        if(this == object) {
            return true;
        } else if(object != null && this.getClass() == object.getClass()) {
            GetTieCmtReq getTieCmtReq = (GetTieCmtReq)object;
            return JceUtil.equals(this.baseReq, getTieCmtReq.baseReq) && JceUtil.equals(this.tieCmtId, getTieCmtReq.tieCmtId);
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getTieCmtId() {
        return this.tieCmtId;
    }

    @Override
    public int hashCode() {
        // With a header hash of 5 and an id hash of 7, Arrays.hashCode gives 31*(31+5)+7 = 1123.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.tieCmtId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Unlike the template request, the header is optional here, so a missing tag 0 does not
        // fail the read.
        BaseReq baseReq = (BaseReq)stream.read(cache_baseReq, 0, false);
        this.setBaseReq(baseReq);
        // The current tieCmtId is the fallback when tag 1 is absent, so a fresh instance ends up
        // with 0.
        long id = stream.read(this.tieCmtId, 1, false);
        this.setTieCmtId(id);
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setTieCmtId(long j) {
        this.tieCmtId = j;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if(null != this.baseReq) {
            stream.write(this.baseReq, 0);
        }

        // The id is a primitive and is written every time, even when it is 0.
        stream.write(this.tieCmtId, 1);
    }

    static BaseReq cache_baseReq;

    public static final Creator<GetTieCmtReq> CREATOR = new Creator<GetTieCmtReq>() {
        public GetTieCmtReq createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(array);
            GetTieCmtReq jceStruct = new GetTieCmtReq();
            jceStruct.readFrom(stream);
            return jceStruct;
        }

        public GetTieCmtReq[] newArray(int i) {
            return new GetTieCmtReq[i];
        }
    };

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Stores the whole JCE encoding as one byte array for createByteArray to read back.
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetTieCmtReq(BaseReq baseReq, long j) {
        this.setBaseReq(baseReq);
        this.setTieCmtId(j);
    }

    public String className() {
        return "oclive.GetTieCmtReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTieCmtReq";
    }
}
