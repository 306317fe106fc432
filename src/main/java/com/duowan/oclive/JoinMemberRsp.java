/*
 * Holds a join-member response as a JCE struct: a required BaseRsp at tag 0 and an optional
 * ZoneMemberInfo at tag 1. readFrom decodes both tags, writeTo encodes them, and the Parcelable
 * methods carry the same encoded bytes across a Parcel as a single byte array. equals and hashCode
 * both use the two fields, so they stay consistent.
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

public class JoinMemberRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both caches are static, created lazily during readFrom and shared by all instances. They
     * only tell the stream which struct type to decode at each tag.
     */
    static BaseRsp cache_baseRsp;
    static ZoneMemberInfo cache_zoneMemberInfo;

    public BaseRsp baseRsp = null;
    public ZoneMemberInfo zoneMemberInfo = null;

    /**
     * Leaves both fields null; readFrom or the two-argument constructor fills them.
     */
    public JoinMemberRsp() {
        this.setBaseRsp(null);
        this.setZoneMemberInfo(this.zoneMemberInfo);
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException, because the catch swallows
     * it.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseRsp, "baseRsp");
        displayer.display(this.zoneMemberInfo, "zoneMemberInfo");
    }

    /**
     * Requires the exact same class, then compares baseRsp before zoneMemberInfo and stops at the
     * first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            JoinMemberRsp other = (JoinMemberRsp) o;
            return !JceUtil.equals(this.baseRsp, other.baseRsp) ? false : JceUtil.equals(this.zoneMemberInfo, other
                    .zoneMemberInfo);
        } else {
            return false;
        }
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public ZoneMemberInfo getZoneMemberInfo() {
        return this.zoneMemberInfo;
    }

    /**
     * Combines the JceUtil hashes of the two fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.zoneMemberInfo)});
    }

    /**
     * Tag 0 is required, so bytes without a BaseRsp fail to decode; tag 1 is read as optional.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        this.setBaseRsp((BaseRsp) stream.read(cache_baseRsp, 0, true));
        // This cache is created before the read, so it exists even when tag 1 turns out to be
        // absent from the input.
        if (cache_zoneMemberInfo == null) {
            cache_zoneMemberInfo = new ZoneMemberInfo();
        }

        this.setZoneMemberInfo((ZoneMemberInfo) stream.read(cache_zoneMemberInfo, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setZoneMemberInfo(ZoneMemberInfo zoneMemberInfo) {
        this.zoneMemberInfo = zoneMemberInfo;
    }

    /**
     * baseRsp is always written. zoneMemberInfo is written only when it is non-null, so a response
     * without member info encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.baseRsp, 0);
        if (this.zoneMemberInfo != null) {
            stream.write(this.zoneMemberInfo, 1);
        }
    }

    public JoinMemberRsp(BaseRsp baseRsp, ZoneMemberInfo zoneMemberInfo) {
        this.setBaseRsp(baseRsp);
        this.setZoneMemberInfo(zoneMemberInfo);
    }

    public String className() {
        return "oclive.JoinMemberRsp";
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the struct with JCE and writes the bytes as one array; createFromParcel must
        // read them back the same way.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.oclive.JoinMemberRsp";
    }

    public static final Creator<JoinMemberRsp> CREATOR = new Creator<JoinMemberRsp>() {
        @Override
        public JoinMemberRsp createFromParcel(Parcel source) {
            // Reads the array written by writeToParcel, then decodes it into a fresh default
            // instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(data);
            JoinMemberRsp object = new JoinMemberRsp();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public JoinMemberRsp[] newArray(int size) {
            return new JoinMemberRsp[size];
        }
    };
}
