/*
 * Holds a BaseRsp at JCE tag 0 and a list of GoodsCategoryInfo at tag 1. Both tags are optional:
 * writeTo skips a null field and readFrom does not require either tag. For Parcelable, the JCE
 * encoding is stored as one byte array, and CREATOR decodes it through readFrom. The two static
 * cache fields are lazily created decoding templates shared by all instances. equals and hashCode
 * use the same pair of fields.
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

public class GetGoodsCategorysRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public ArrayList<GoodsCategoryInfo> list = null;

    /**
     * Both fields stay null after this constructor, because list is passed its own null
     * initializer.
     */
    public GetGoodsCategorysRsp() {
        this.setBaseRsp(null);
        this.setList(this.list);
    }

    /**
     * The given list is stored by reference, not copied.
     */
    public GetGoodsCategorysRsp(BaseRsp baseRsp, ArrayList<GoodsCategoryInfo> list) {
        this.setBaseRsp(baseRsp);
        this.setList(list);
    }

    /**
     * Shared templates for tags 0 and 1, created by the first readFrom and reused afterwards.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<GoodsCategoryInfo> cache_list;

    /**
     * Returns null rather than propagating CloneNotSupportedException.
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
        return "oclive.GetGoodsCategorysRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(this.baseRsp, "baseRsp");
        _d.display(this.list, "list");
    }

    /**
     * Returns false at the first differing field, baseRsp first; the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && this.getClass() == o.getClass()) {
            GetGoodsCategorysRsp other = (GetGoodsCategorysRsp) o;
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
        return "com.duowan.oclive.GetGoodsCategorysRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public ArrayList<GoodsCategoryInfo> getList() {
        return this.list;
    }

    /**
     * If h0 hashes baseRsp and h1 hashes list, the result is (31 + h0) * 31 + h1.
     */
    @Override
    public int hashCode() {
        int[] res = new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.list)};
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created only once; later reads reuse the same template.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        // Tag 0 is optional here, matching writeTo, which omits a null baseRsp.
        this.setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, false));
        // Seeds the template list with a single GoodsCategoryInfo so the stream has an element
        // instance to decode list entries with.
        if (cache_list == null) {
            cache_list = new ArrayList<>();
            GoodsCategoryInfo info = new GoodsCategoryInfo();
            cache_list.add(info);
        }

        this.setList((ArrayList) jceInputStream.read(cache_list, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setList(ArrayList<GoodsCategoryInfo> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped instead of written, so the encoding may contain neither tag.
        if (this.baseRsp != null) {
            jceOutputStream.write(this.baseRsp, 0);
        }

        if (this.list != null) {
            jceOutputStream.write(this.list, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    /**
     * Reverses writeToParcel by wrapping the stored bytes in a JceInputStream and calling readFrom
     * on a default instance.
     */
    public static final Parcelable.Creator<GetGoodsCategorysRsp> CREATOR = new Parcelable.Creator<GetGoodsCategorysRsp>() {
        @Override
        public GetGoodsCategorysRsp createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(readArray);
            GetGoodsCategorysRsp getGoodsCategorysRsp = new GetGoodsCategorysRsp();
            getGoodsCategorysRsp.readFrom(jis);
            return getGoodsCategorysRsp;
        }

        @Override
        public GetGoodsCategorysRsp[] newArray(int size) {
            return new GetGoodsCategorysRsp[size];
        }
    };


    /**
     * Returns 0 because nothing but a byte array is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
