/*
 * Holds a base response (tag 0) and a list of ZoneMemberInfo entries (tag 1) in JCE encoding.
 * baseRsp is written every time and is read as required; members is written only when non-null and
 * is read as optional. writeToParcel and CREATOR pass the JCE bytes through an Android Parcel, so
 * the network path and the Parcel path both depend on the same tag layout.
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

public class GetMembersRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ArrayList<ZoneMemberInfo> members = null;

    /**
     * Passing each field to its own setter keeps both fields null.
     */
    public GetMembersRsp() {
        setBaseRsp(baseRsp);
        setMembers(members);
    }

    public GetMembersRsp(BaseRsp baseRsp, ArrayList<ZoneMemberInfo> members) {
        setBaseRsp(baseRsp);
        setMembers(members);
    }

    public String className() {
        return "oclive.GetMembersRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(members, "members");
    }

    /**
     * The lists are compared through JceUtil.equals, the same call used for baseRsp.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetMembersRsp t = (GetMembersRsp) o;
        return (JceUtil.equals(baseRsp, t.baseRsp)
                && JceUtil.equals(members, t.members));
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public ArrayList<ZoneMemberInfo> getMembers() {
        return members;
    }

    /**
     * For the baseRsp hash h0 and the members hash h1, the result is 961 + 31*h0 + h1, wrapping on
     * int overflow.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp),
                JceUtil.hashCode(members)});
    }

    static BaseRsp cache_baseRsp;
    /**
     * This template is shared and built lazily. List element types are erased at run time, so the
     * single ZoneMemberInfo added in readFrom is what tells the stream how to decode each entry.
     */
    static ArrayList<ZoneMemberInfo> cache_members;

    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        // Tag 0 is read as required, and its template is built before the read so that the stream
        // knows the struct type.
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, true));
        if (cache_members == null) {
            cache_members = new ArrayList<ZoneMemberInfo>();
            ZoneMemberInfo _item = new ZoneMemberInfo();
            cache_members.add(_item);
        }
        setMembers((ArrayList<ZoneMemberInfo>) _is.read(cache_members, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setMembers(ArrayList<ZoneMemberInfo> members) {
        this.members = members;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(baseRsp, 0);
        // An empty but non-null list is still written under tag 1, while a null list writes
        // nothing.
        if (null != members) {
            _os.write(members, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetMembersRsp> CREATOR = new Parcelable.Creator<GetMembersRsp>() {
        public GetMembersRsp createFromParcel(android.os.Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            GetMembersRsp t = new GetMembersRsp();
            t.readFrom(_is);
            return t;
        }

        public GetMembersRsp[] newArray(int size) {
            return new GetMembersRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel _out, int flags) {
        // Encodes with writeTo into a fresh buffer and stores the result as one byte array, the
        // exact form that createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buf = _os.toByteArray();
        _out.writeByteArray(buf);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetMembersRsp";
    }
}
