/*
 * Response message pairing a base response header with a template description, convertible to and
 * from the JCE encoding and an Android parcel. Both fields are optional on the wire: writeTo emits
 * tag 0 and tag 1 only for non-null fields, and readFrom reads both tags with the required flag
 * off. Parcel transport reuses that encoding, with writeToParcel storing the encoded bytes as one
 * array and CREATOR decoding that array through readFrom. Two static prototypes, created on the
 * first decode, tell the stream which type to build for each tag.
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

public class GetTemplateInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public TemplateInfo info = null;

    /**
     * Keeps both fields null, because the setter calls only reassign the same defaults.
     */
    public GetTemplateInfoRsp() {
        setBaseRsp(this.baseRsp);
        setInfo(this.info);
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
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.baseRsp, "baseRsp");
        jceDisplayer.display(this.info, "info");
    }

    @Override
    public boolean equals(Object object) {
        // Apart from the identity case, only an object of exactly this class matches, so an
        // instance never equals a subclass instance.
        if(this == object) {
            return true;
        } else if(null != object && this.getClass() == object.getClass()) {
            GetTemplateInfoRsp getTemplateInfoRsp = (GetTemplateInfoRsp)object;
            return JceUtil.equals(this.baseRsp, getTemplateInfoRsp.baseRsp) && JceUtil.equals(this.info, getTemplateInfoRsp.info);
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public TemplateInfo getInfo() {
        return this.info;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes a and b as 961 + 31*a + b; for a = 1 and b = 2 that is 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.info)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if(cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        // Tag 0 is read as optional, so a stream without a header can still be decoded.
        this.setBaseRsp((BaseRsp)jceInputStream.read(cache_baseRsp, 0, false));
        if(cache_info == null) {
            cache_info = new TemplateInfo();
        }

        this.setInfo((TemplateInfo)jceInputStream.read(cache_info, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setInfo(TemplateInfo templateInfo) {
        this.info = templateInfo;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null fields are skipped rather than written, which matches the optional reads in
        // readFrom.
        if(null != this.baseRsp) {
            stream.write(this.baseRsp, 0);
        }

        if(null != this.info) {
            stream.write(this.info, 1);
        }

    }

    static BaseRsp cache_baseRsp;
    static TemplateInfo cache_info;

    public static final Creator<GetTemplateInfoRsp> CREATOR = new Creator<GetTemplateInfoRsp>() {
        public GetTemplateInfoRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The wrapped array must be the one written by writeToParcel, whose layout is the
            // output of writeTo.
            stream.wrap(bs);
            GetTemplateInfoRsp jceStruct = new GetTemplateInfoRsp();
            jceStruct.readFrom(stream);
            return jceStruct;
        }

        public GetTemplateInfoRsp[] newArray(int i) {
            return new GetTemplateInfoRsp[i];
        }
    };

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetTemplateInfoRsp(BaseRsp baseRsp, TemplateInfo templateInfo) {
        this.setBaseRsp(baseRsp);
        this.setInfo(templateInfo);
    }

    /**
     * Gives the name without the package prefix, while fullClassName gives the full path.
     */
    public String className() {
        return "oclive.GetTemplateInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTemplateInfoRsp";
    }
}
