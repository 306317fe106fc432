/*
 * Request message holding a base request header and a template id, encoded in the JCE wire format
 * and carried in Android parcels. writeTo puts the header at tag 0 and the id at tag 1, and
 * readFrom reads them back from the same tags, so the two methods must change together. Parcel
 * transport wraps the same encoding: writeToParcel stores the output of writeTo as one byte array,
 * and CREATOR rebuilds an instance by feeding that array to readFrom.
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

public class GetTemplateInfoReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public long templateId = 0L;

    /**
     * Passes the field defaults through the setters, so a new instance holds a null header and id
     * 0.
     */
    public GetTemplateInfoReq() {
        setBaseReq(this.baseReq);
        setTemplateId(this.templateId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.templateId, "templateId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetTemplateInfoReq getTemplateInfoReq = (GetTemplateInfoReq) obj;
        return JceUtil.equals(this.baseReq, getTemplateInfoReq.baseReq) && JceUtil.equals(this.templateId, getTemplateInfoReq.templateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getTemplateId() {
        return this.templateId;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the field hashes a and b as 961 + 31*a + b, so with both at 0
        // the result is 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.templateId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static prototype is made on the first decode and reused by every later readFrom
        // call, in any instance, to name the type read at tag 0.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read with the required flag set, while tag 1 is optional and uses the current
        // templateId as its fallback.
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        setTemplateId(jceInputStream.read(this.templateId, 1, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setTemplateId(long j) {
        this.templateId = j;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseReq, 0);
        jceOutputStream.write(this.templateId, 1);
    }

    static BaseReq cache_baseReq;

    public static final Creator<GetTemplateInfoReq> CREATOR = new Creator<GetTemplateInfoReq>() {
        public GetTemplateInfoReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bs);
            GetTemplateInfoReq jceStruct = new GetTemplateInfoReq();
            jceStruct.readFrom(stream);
            return jceStruct;

        }

        public GetTemplateInfoReq[] newArray(int size) {
            return new GetTemplateInfoReq[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // createFromParcel reads this byte array back with createByteArray, so both sides must
        // keep this single-array layout.
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetTemplateInfoReq(BaseReq baseReq, long j) {
        setBaseReq(baseReq);
        setTemplateId(j);
    }

    public String className() {
        return "oclive.GetTemplateInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTemplateInfoReq";
    }
}
