/*
 * Holds a response made of a base response header and a list of follow entries. It is encoded to
 * and from JCE bytes under tags 0 and 1 and passed through Android Parcels as a single byte array.
 * writeTo skips null fields and readFrom reads both tags as optional, so either field may be
 * absent from the encoding. Decoding uses static templates that the first readFrom builds and all
 * instances share.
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

public class GetFansListRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ArrayList<FollowInfo> list = null;

    /**
     * Setters receive the fields' own null initializers, leaving both fields null.
     */
    public GetFansListRsp() {
        this.setBaseRsp(baseRsp);
        this.setList(list);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(baseRsp, "baseRsp");
        displayer.display(list, "list");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        GetFansListRsp t = (GetFansListRsp) o;
        // Both fields are compared through JceUtil.equals, so two distinct response objects count
        // as equal when their headers and lists match.
        return true
                && JceUtil.equals(baseRsp, t.baseRsp)
                && JceUtil.equals(list, t.list);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(list)});
    }

    @Override
    public Object clone() {
        // Object.clone is shallow: the clone refers to the same BaseRsp and the same ArrayList, so
        // a change made to the list through one object shows in the other.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public String className() {
        return "oclive.GetFansListRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetFansListRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<FollowInfo> getList() {
        return this.list;
    }

    public void setList(ArrayList<FollowInfo> list) {
        this.list = list;
    }

    /**
     * Shared read templates; because they are static, one pair serves every GetFansListRsp.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<FollowInfo> cache_list;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        if (cache_list == null) {
            cache_list = new ArrayList<FollowInfo>();
            // One FollowInfo goes into the template because generic type arguments are erased at
            // run time, which leaves that element as the reader's only sign of the list's element
            // type.
            cache_list.add(new FollowInfo());
        }
        this.setList((ArrayList<FollowInfo>) _is.read(cache_list, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        // A null list is left out of the output entirely rather than written as an empty list.
        if (null != list) {
            _os.write(list, 1);
        }
    }

    public GetFansListRsp(BaseRsp baseRsp, ArrayList<FollowInfo> list) {
        this.setBaseRsp(baseRsp);
        this.setList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetFansListRsp> CREATOR = new Parcelable.Creator<GetFansListRsp>() {

        @Override
        public GetFansListRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            GetFansListRsp _jce = new GetFansListRsp();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public GetFansListRsp[] newArray(int size) {
            return new GetFansListRsp[size];
        }
    };
}
