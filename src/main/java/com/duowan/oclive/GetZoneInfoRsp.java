/*
 * Carries a response made of three nested structs: a base response at tag 0, zone data at tag 1
 * and member data at tag 2. writeTo and readFrom link each field to the same tag number, so
 * changing a tag on one side breaks decoding on the other. For Android inter-process passing,
 * writeToParcel encodes through writeTo into a byte array, and CREATOR decodes that array into a
 * new instance through readFrom.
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

public class GetZoneInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Field initializers have already run, so each setter re-stores null; a new instance starts
     * with all three structs null, and CREATOR relies on this before calling readFrom.
     */
    public GetZoneInfoRsp() {
        setBaseRsp(baseRsp);
        setZoneInfo(zoneInfo);
        setMemberInfo(memberInfo);
    }

    public GetZoneInfoRsp(BaseRsp baseRsp, ZoneInfo zoneInfo, ZoneMemberInfo memberInfo) {
        setBaseRsp(baseRsp);
        setZoneInfo(zoneInfo);
        setMemberInfo(memberInfo);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return object;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(baseRsp, "baseRsp");
        jceDisplayer.display(zoneInfo, "zoneInfo");
        jceDisplayer.display(memberInfo, "memberInfo");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Exact class comparison: a subclass instance never equals a GetZoneInfoRsp, even with
        // equal fields.
        if (getClass() != object.getClass()) {
            return false;
        }
        GetZoneInfoRsp other = (GetZoneInfoRsp) object;
        return JceUtil.equals(baseRsp, other.baseRsp) && JceUtil.equals(zoneInfo, other.zoneInfo) && JceUtil.equals(memberInfo, other.memberInfo);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetZoneInfoRsp";
    }

    public String className() {
        return "oclive.GetZoneInfoRsp";
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public ZoneMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public ZoneInfo getZoneInfo() {
        return zoneInfo;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the element hashes h0, h1, h2 as ((31 + h0) * 31 + h1) * 31 + h2,
        // that is 29791 + 961*h0 + 31*h1 + h2, over the same fields as equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(baseRsp),
                JceUtil.hashCode(zoneInfo),
                JceUtil.hashCode(memberInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once and then reused by every later decode in any instance; it is only the
        // template handed to the stream, and the struct that read returns is what gets stored.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        // Only tag 0 is read with the required flag true, so the stream treats a payload without a
        // base response as malformed instead of leaving it out.
        setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, true));
        if (cache_zoneInfo == null) {
            cache_zoneInfo = new ZoneInfo();
        }
        setZoneInfo((ZoneInfo) jceInputStream.read(cache_zoneInfo, 1, false));
        if (cache_memberInfo == null) {
            cache_memberInfo = new ZoneMemberInfo();
        }
        setMemberInfo((ZoneMemberInfo) jceInputStream.read(cache_memberInfo, 2, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setMemberInfo(ZoneMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setZoneInfo(ZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // baseRsp is written without a null check to match the required tag 0 in readFrom; null
        // zoneInfo or memberInfo are skipped, leaving their tags absent.
        jceOutputStream.write(baseRsp, 0);
        if (zoneInfo != null) {
            jceOutputStream.write(zoneInfo, 1);
        }
        if (memberInfo != null) {
            jceOutputStream.write(memberInfo, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the one byte array back and decodes it through readFrom on a
     * fresh instance.
     */
    public static final Creator<GetZoneInfoRsp> CREATOR = new Creator<GetZoneInfoRsp>() {
        @Override
        public GetZoneInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetZoneInfoRsp getZoneInfoRsp = new GetZoneInfoRsp();
            getZoneInfoRsp.readFrom(jceInputStream);
            return getZoneInfoRsp;
        }

        @Override
        public GetZoneInfoRsp[] newArray(int n) {
            return new GetZoneInfoRsp[n];
        }
    };

    public BaseRsp baseRsp = null;
    static BaseRsp cache_baseRsp;
    public ZoneInfo zoneInfo = null;
    static ZoneInfo cache_zoneInfo;
    public ZoneMemberInfo memberInfo = null;
    static ZoneMemberInfo cache_memberInfo;

}
