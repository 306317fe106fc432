/*
 * Carries one response message, a BaseRsp header plus a list of TieInfo items, and converts it to
 * and from JCE tagged bytes, with Parcelable wrapping those same bytes. writeTo and readFrom use
 * tag 0 for the header and tag 1 for the list. Either field may be null: writeTo leaves a null
 * field out and readFrom treats both tags as optional. Two static templates, shared by all
 * instances, tell the stream which types to build.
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

public class GetTiesByStatusRsp extends JceStruct implements Cloneable,
        Parcelable {
    public BaseRsp baseRsp = null;
    public ArrayList<TieInfo> ties = null;

    /**
     * Leaves both fields null; createFromParcel decodes into this blank instance.
     */
    public GetTiesByStatusRsp() {
        setBaseRsp(baseRsp);
        setTies(ties);
    }

    @Override
    public Object clone() {
        // super.clone() gives a shallow copy, so the clone shares the same ties list and its
        // TieInfo objects; null comes back if the exception is thrown.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(baseRsp, "baseRsp");
        disp.display(ties, "ties");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj)
            return true;
        if (pObj == null || this.getClass() != pObj.getClass())
            return false;
        GetTiesByStatusRsp other = (GetTiesByStatusRsp) pObj;
        return (JceUtil.equals(this.baseRsp, other.baseRsp) && JceUtil
                .equals(this.ties, other.ties));
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public ArrayList<TieInfo> getTies() {
        return ties;
    }

    @Override
    public int hashCode() {
        // Two slots, one per field, so hashCode tracks exactly the fields that equals compares.
        int[] _elements = new int[2];
        _elements[0] = JceUtil.hashCode(baseRsp);
        _elements[1] = JceUtil.hashCode(ties);
        int result = Arrays.hashCode(_elements);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) jis.read(cache_baseRsp, 0, false));
        // The template list holds one TieInfo so the stream knows the element type of the list at
        // tag 1; it is created once and then reused by every later call.
        if (cache_ties == null) {
            cache_ties = new ArrayList<TieInfo>();
            TieInfo _item = new TieInfo();
            cache_ties.add(_item);
        }
        setTies((ArrayList<TieInfo>) jis.read(cache_ties, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setTies(ArrayList<TieInfo> ties) {
        this.ties = ties;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null field is skipped rather than written, so the encoded message has no tag for it.
        if (baseRsp != null) {
            jos.write(baseRsp, 0);
        }
        if (ties != null) {
            jos.write(ties, 1);
        }
    }

    public GetTiesByStatusRsp(BaseRsp baseRsp, ArrayList<TieInfo> ties) {
        setBaseRsp(baseRsp);
        setTies(ties);
    }

    static BaseRsp cache_baseRsp;

    static ArrayList<TieInfo> cache_ties;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused; the Parcel holds only the JCE byte array, which createFromParcel reads
        // back with createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetTiesByStatusRsp> CREATOR = new Parcelable.Creator<GetTiesByStatusRsp>() {
        @Override
        public GetTiesByStatusRsp createFromParcel(Parcel parcel) {
            byte[] dataArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(dataArray);
            GetTiesByStatusRsp msgToDisp = new GetTiesByStatusRsp();
            msgToDisp.readFrom(jis);
            return msgToDisp;
        }

        @Override
        public GetTiesByStatusRsp[] newArray(int size) {
            return new GetTiesByStatusRsp[size];
        }
    };

    public String className() {
        return "oclive.GetTiesByStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTiesByStatusRsp";
    }

}
