/*
 * Wraps a response with a required BaseRsp at tag 0 and an optional ZoneInfo at tag 1, using the
 * JCE tag encoding. Its layout matches the other two-field response, so code handling both can
 * read the two tags the same way. Parceling reuses writeTo and readFrom by passing the encoded
 * bytes as a single array. equals, hashCode and display all cover the same pair of fields.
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

public class SaveZoneInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ZoneInfo zoneInfo = null;

    /**
     * The setters reassign the null initializer values, so nothing is allocated here; nested
     * objects appear only through readFrom or the setters.
     */
    public SaveZoneInfoRsp() {
        setBaseRsp(this.baseRsp);
        setZoneInfo(this.zoneInfo);
    }

    public SaveZoneInfoRsp(BaseRsp baseRsp, ZoneInfo zoneInfo) {
        setBaseRsp(baseRsp);
        setZoneInfo(zoneInfo);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ZoneInfo getZoneInfo() {
        return this.zoneInfo;
    }

    public void setZoneInfo(ZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseRsp, "baseRsp");
        jceDisplayer.display(this.zoneInfo, "zoneInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SaveZoneInfoRsp saveZoneInfoRsp = (SaveZoneInfoRsp) obj;
        if (!JceUtil.equals(this.baseRsp, saveZoneInfoRsp.baseRsp) || !JceUtil.equals(this.zoneInfo, saveZoneInfoRsp.zoneInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two field hashes are combined by Arrays.hashCode, keeping the hash consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.zoneInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static templates are built lazily on the first decode and then reused by every later
        // readFrom call.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, true));
        if (cache_zoneInfo == null) {
            cache_zoneInfo = new ZoneInfo();
        }
        // false makes tag 1 optional, unlike tag 0 above.
        setZoneInfo((ZoneInfo) jceInputStream.read(cache_zoneInfo, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseRsp, 0);
        // zoneInfo is copied to a local before the null test, and tag 1 is written only when it is
        // set. baseRsp at tag 0 has no such test.
        ZoneInfo zoneInfo = this.zoneInfo;
        if (zoneInfo != null) {
            jceOutputStream.write(zoneInfo, 1);
        }
    }

    public String className() {
        return "oclive.SaveZoneInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.SaveZoneInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static BaseRsp cache_baseRsp;
    static ZoneInfo cache_zoneInfo;
    /**
     * Each createFromParcel call decodes into a new default instance. newArray only allocates an
     * empty array of the requested length.
     */
    public static final Parcelable.Creator<SaveZoneInfoRsp> CREATOR = new Parcelable.Creator<SaveZoneInfoRsp>() {
        @Override
        public SaveZoneInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SaveZoneInfoRsp saveZoneInfoRsp = new SaveZoneInfoRsp();
            saveZoneInfoRsp.readFrom(jceInputStream);
            return saveZoneInfoRsp;
        }

        @Override
        public SaveZoneInfoRsp[] newArray(int i) {
            return new SaveZoneInfoRsp[i];
        }
    };
}
