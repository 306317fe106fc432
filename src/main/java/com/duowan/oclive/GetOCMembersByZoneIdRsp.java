/*
 * Encodes and decodes a response carrying a BaseRsp at JCE tag 0 and a list of ZoneMemberInfo at
 * tag 1. writeTo encodes the fields by tag and readFrom decodes them, using static cache fields as
 * type templates that every instance shares. Parceling wraps the same JCE bytes in one byte array,
 * and equals, hashCode and display cover both fields.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetOCMembersByZoneIdRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;

    public ArrayList<ZoneMemberInfo> members = null;

    /**
     * Both fields start null. writeTo then writes baseRsp but omits members.
     */
    public GetOCMembersByZoneIdRsp() {
        setBaseRsp(baseRsp);
        setMembers(members);
    }

    public GetOCMembersByZoneIdRsp(BaseRsp baseRsp, ArrayList<ZoneMemberInfo> members) {
        setBaseRsp(baseRsp);
        setMembers(members);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetOCMembersByZoneIdRsp> CREATOR = new Parcelable.Creator<GetOCMembersByZoneIdRsp>() {
        public GetOCMembersByZoneIdRsp createFromParcel(Parcel source) {
            // Mirrors writeToParcel: it reads the length-prefixed byte array and runs readFrom on
            // a new instance.
            GetOCMembersByZoneIdRsp result = new GetOCMembersByZoneIdRsp();
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            result.readFrom(is);
            return result;
        }

        public GetOCMembersByZoneIdRsp[] newArray(int size) {
            return new GetOCMembersByZoneIdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "oclive.GetOCMembersByZoneIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetOCMembersByZoneIdRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(baseRsp, "baseRsp");
        _os_.display(members, "members");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetOCMembersByZoneIdRsp p = (GetOCMembersByZoneIdRsp) o;
        return (JceUtil.equals(baseRsp, p.baseRsp)) && (JceUtil.equals(members, p.members));
    }

    @Override
    public int hashCode() {
        // There are two slots, matching the two fields that equals compares.
        int[] _ret_ = new int[2];
        _ret_[0] = JceUtil.hashCode(baseRsp);
        _ret_[1] = JceUtil.hashCode(members);
        return Arrays.hashCode(_ret_);
    }

    static BaseRsp cache_baseRsp;
    /**
     * Holds one ZoneMemberInfo so the reader has an element instance for decoding list items. It
     * is built on the first readFrom and reused afterwards.
     */
    static ArrayList<ZoneMemberInfo> cache_members;

    @Override
    public void readFrom(JceInputStream _is_) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        // Tag 0 is required here, as in GetMyZoneListRsp, while tag 1 is optional.
        setBaseRsp((BaseRsp) _is_.read(cache_baseRsp, 0, true));
        // The one-time seeding of cache_members must finish before the read below, which receives
        // it as the template for tag 1.
        if (null == cache_members) {
            cache_members = new ArrayList<ZoneMemberInfo>();
            ZoneMemberInfo info = new ZoneMemberInfo();
            cache_members.add(info);
        }
        setMembers((ArrayList<ZoneMemberInfo>) _is_.read(cache_members, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        _os_.write(baseRsp, 0);
        // A null members list is not written at all, which leaves tag 1 out of the stream. A
        // non-null empty list is still written.
        if (members != null) {
            _os_.write(members, 1);
        }
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<ZoneMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<ZoneMemberInfo> members) {
        this.members = members;
    }
}
