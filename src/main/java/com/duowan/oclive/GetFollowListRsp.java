/*
 * Holds a BaseRsp at JCE tag 0 and a list of FollowInfo at tag 1. writeTo leaves out any null
 * field, and readFrom reads both tags as optional to match. Parceling wraps the same JCE bytes in
 * one byte array, which CREATOR decodes back through readFrom. Two static templates, cache_baseRsp
 * and cache_list, are created lazily and shared by all instances during decoding.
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

public class GetFollowListRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public ArrayList<FollowInfo> list = null;

    public GetFollowListRsp() {
        this.setBaseRsp(null);
        this.setList(this.list);
    }

    /**
     * Returns null instead of throwing when CloneNotSupportedException is caught.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String className() {
        return "oclive.GetFollowListRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(this.baseRsp, "baseRsp");
        _d.display(this.list, "list");
    }

    /**
     * Compares baseRsp before list and stops at the first difference; the classes must match
     * exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && this.getClass() == o.getClass()) {
            GetFollowListRsp other = (GetFollowListRsp) o;
            boolean ret = JceUtil.equals(this.baseRsp, other.baseRsp);
            if (!ret) {
                return ret;
            }

            ret = JceUtil.equals(this.list, other.list);
            if (!ret) {
                return ret;
            }

            return ret;
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetFollowListRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public ArrayList<FollowInfo> getList() {
        return this.list;
    }

    /**
     * With h0 and h1 as the hashes of baseRsp and list, the result is (31 + h0) * 31 + h1, based
     * on the same fields as equals.
     */
    @Override
    public int hashCode() {
        int[] res = new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.list)};
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once and reused by every later decode.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        this.setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, false));
        // The template list holds one FollowInfo so the stream has an element instance to decode
        // entries against; it too is built only once.
        if (cache_list == null) {
            cache_list = new ArrayList<>();
            FollowInfo info = new FollowInfo();
            cache_list.add(info);
        }

        this.setList((ArrayList) jceInputStream.read(cache_list, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setList(ArrayList<FollowInfo> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are not written at all, which is why readFrom marks both tags optional.
        if (this.baseRsp != null) {
            jceOutputStream.write(this.baseRsp, 0);
        }

        if (this.list != null) {
            jceOutputStream.write(this.list, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the JCE encoding as one byte array; flags is unused.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    /**
     * Reads back the byte array from writeToParcel and decodes it into a new default instance
     * through readFrom.
     */
    public static final Parcelable.Creator<GetFollowListRsp> CREATOR = new Parcelable.Creator<GetFollowListRsp>() {
        @Override
        public GetFollowListRsp createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(readArray);
            GetFollowListRsp getFollowListRsp = new GetFollowListRsp();
            getFollowListRsp.readFrom(jis);
            return getFollowListRsp;
        }

        @Override
        public GetFollowListRsp[] newArray(int size) {
            return new GetFollowListRsp[size];
        }
    };
    /**
     * Shared BaseRsp template for tag 0, filled in lazily by readFrom.
     */
    static BaseRsp cache_baseRsp;
    /**
     * Stores both references as given; the list is assigned, not copied.
     */
    public GetFollowListRsp(BaseRsp baseRsp, ArrayList<FollowInfo> list) {
        this.setBaseRsp(baseRsp);
        this.setList(list);
    }

    /**
     * Shared one-element template list for tag 1, filled in lazily by readFrom.
     */
    static ArrayList<FollowInfo> cache_list;

    /**
     * Returns 0 because only a byte array is written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
