/*
 * Response message pairing a base response header with one TieCmtInfo value, encoded with JCE and
 * carried in Android parcels as that encoding. writeTo emits each field at tag 0 or tag 1 only
 * when it is non-null, and readFrom reads those tags back as optional, so either field may be
 * absent on the wire. Parcel conversion runs through writeTo and readFrom, so any change to the
 * tags must be made in both. Static prototypes for both field types are made on the first decode
 * and reused afterward.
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

public class GetTieCmtRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public TieCmtInfo tieCmtInfo;

    /**
     * tieCmtInfo is set to null here rather than at its declaration, and the setter calls then
     * reassign the same nulls.
     */
    public GetTieCmtRsp() {
        this.tieCmtInfo = null;
        this.setBaseRsp(this.baseRsp);
        this.setTieCmtInfo(this.tieCmtInfo);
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
        jceDisplayer.display(this.baseRsp, "baseRsp");
        jceDisplayer.display(this.tieCmtInfo, "tieCmtInfo");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(null != object && this.getClass() == object.getClass()) {
            GetTieCmtRsp getTieCmtRsp = (GetTieCmtRsp)object;
            // Both field comparisons go through JceUtil.equals, which hashCode mirrors with
            // JceUtil.hashCode.
            return JceUtil.equals(this.baseRsp, getTieCmtRsp.baseRsp) && JceUtil.equals(this.tieCmtInfo, getTieCmtRsp.tieCmtInfo);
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

    public TieCmtInfo getTieCmtInfo() {
        return this.tieCmtInfo;
    }

    @Override
    public int hashCode() {
        // The two field hashes a and b combine as 961 + 31*a + b, so field hashes of 0 and 10 give
        // 971.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.tieCmtInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if(cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        BaseRsp baseRsp = (BaseRsp)jceInputStream.read(cache_baseRsp, 0, false);
        this.setBaseRsp(baseRsp);
        // This prototype is static and built once, so one TieCmtInfo instance serves the tag 1
        // decode for every instance.
        if(cache_tieCmtInfo == null) {
            cache_tieCmtInfo = new TieCmtInfo();
        }

        TieCmtInfo tieCmtInfo = (TieCmtInfo)jceInputStream.read(cache_tieCmtInfo, 1, false);
        this.setTieCmtInfo(tieCmtInfo);
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setTieCmtInfo(TieCmtInfo tieCmtInfo) {
        this.tieCmtInfo = tieCmtInfo;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if(null != this.baseRsp) {
            stream.write(this.baseRsp, 0);
        }

        // Null fields are left out, matching the optional reads in readFrom.
        if(null != this.tieCmtInfo) {
            stream.write(this.tieCmtInfo, 1);
        }

    }

    static BaseRsp cache_baseRsp;
    static TieCmtInfo cache_tieCmtInfo;

    public static final Creator<GetTieCmtRsp> CREATOR = new Creator<GetTieCmtRsp>() {
        public GetTieCmtRsp createFromParcel(Parcel parcel) {
            // Reads back the single array that writeToParcel wrote.
            byte[] array = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(array);
            GetTieCmtRsp jceStruct = new GetTieCmtRsp();
            jceStruct.readFrom(stream);
            return jceStruct;
        }

        public GetTieCmtRsp[] newArray(int i) {
            return new GetTieCmtRsp[i];
        }
    };

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetTieCmtRsp(BaseRsp baseRsp, TieCmtInfo tieCmtInfo) {
        this.setBaseRsp(baseRsp);
        this.setTieCmtInfo(tieCmtInfo);
    }

    public String className() {
        return "oclive.GetTieCmtRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTieCmtRsp";
    }
}
