/*
 * Pairs a base response (tag 0) with a single ZoneMemberInfo (tag 1), encoded and decoded with the
 * JCE stream classes. baseRsp is always written and is read as required, while member is written
 * only when non-null and is read as optional. writeToParcel and CREATOR carry the same JCE bytes
 * through an Android Parcel, so the tag layout in writeTo and readFrom governs both paths.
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

public class GetMemberRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ZoneMemberInfo member = null;

    public GetMemberRsp() {
        setBaseRsp(baseRsp);
        setMember(member);
    }

    public GetMemberRsp(BaseRsp baseRsp, ZoneMemberInfo member) {
        setBaseRsp(baseRsp);
        setMember(member);
    }

    public String className() {
        return "oclive.GetMemberRsp";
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
        _ds.display(member, "member");
    }

    /**
     * Two responses are equal only when their classes match exactly and both fields compare equal
     * through JceUtil.equals, so an instance of a subclass never equals an instance of this class.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetMemberRsp t = (GetMemberRsp) o;
        return (JceUtil.equals(baseRsp, t.baseRsp)
                && JceUtil.equals(member, t.member));
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public ZoneMemberInfo getMember() {
        return member;
    }

    /**
     * Yields 961 + 31*h0 + h1 for the baseRsp hash h0 and the member hash h1, wrapping on int
     * overflow.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp),
                JceUtil.hashCode(member)});
    }

    /**
     * These static templates are shared by every instance and created lazily on the first
     * readFrom; they only tell the stream which struct types tags 0 and 1 hold.
     */
    static BaseRsp cache_baseRsp;
    static ZoneMemberInfo cache_member;

    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, true));
        if (cache_member == null) {
            cache_member = new ZoneMemberInfo();
        }
        setMember((ZoneMemberInfo) _is.read(cache_member, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setMember(ZoneMemberInfo member) {
        this.member = member;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(baseRsp, 0);
        // A null member produces no tag 1, which readFrom accepts because that tag is read as
        // optional.
        if (null != member) {
            _os.write(member, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetMemberRsp> CREATOR = new Parcelable.Creator<GetMemberRsp>() {
        public GetMemberRsp createFromParcel(android.os.Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            GetMemberRsp t = new GetMemberRsp();
            t.readFrom(_is);
            return t;
        }

        public GetMemberRsp[] newArray(int size) {
            return new GetMemberRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buf = _os.toByteArray();
        _out.writeByteArray(buf);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetMemberRsp";
    }
}
