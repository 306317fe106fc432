/*
 * Holds a base response and a list of ItemInfo entries, and converts them to and from the JCE
 * tagged binary form, with baseRsp under tag 0 and list under tag 1. writeTo and readFrom must
 * agree on these tags, because writeToParcel encodes through writeTo and CREATOR decodes through
 * readFrom, so an Android Parcel carries the same bytes as the wire form. equals and hashCode
 * cover both fields, and display renders them for debug output.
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

public class GetItemsByAssetsTypeRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ArrayList<ItemInfo> list = null;

    /**
     * Each setter receives the field's own declared default, so a new instance starts with both
     * fields null.
     */
    public GetItemsByAssetsTypeRsp() {
        setBaseRsp(baseRsp);
        setList(list);
    }

    public GetItemsByAssetsTypeRsp(BaseRsp baseRsp, ArrayList<ItemInfo> list) {
        setBaseRsp(baseRsp);
        setList(list);
    }

    public String className() {
        return "oclive.GetItemsByAssetsTypeRsp";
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
        _ds.display(list, "list");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetItemsByAssetsTypeRsp t = (GetItemsByAssetsTypeRsp) o;
        return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(list, t.list));
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public ArrayList<ItemInfo> getList() {
        return list;
    }

    /**
     * With h0 and h1 the two field hashes, the result is 31*(31+h0)+h1, that is 961 + 31*h0 + h1,
     * wrapping on int overflow.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(list)});
    }

    /**
     * These are static, so every instance shares them, and they are created on the first readFrom;
     * they serve only as type templates that tell the input stream what to decode for each tag.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<ItemInfo> cache_list;

    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        // Both tags are read with the required flag false, and each result is stored through its
        // setter.
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        // A generic list carries no element type at run time, so the template list holds one
        // ItemInfo from which the reader learns the element type.
        if (cache_list == null) {
            cache_list = new ArrayList<ItemInfo>();
            ItemInfo _item = new ItemInfo();
            cache_list.add(_item);
        }
        setList((ArrayList<ItemInfo>) _is.read(cache_list, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setList(ArrayList<ItemInfo> list) {
        this.list = list;
    }

    /**
     * Null fields produce no tag at all, which the optional reads in readFrom accept.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        if (null != list) {
            _os.write(list, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, so the fields come back
     * only through the JCE decode in readFrom.
     */
    public static final Parcelable.Creator<GetItemsByAssetsTypeRsp> CREATOR = new Parcelable.Creator<GetItemsByAssetsTypeRsp>() {
        public GetItemsByAssetsTypeRsp createFromParcel(android.os.Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            GetItemsByAssetsTypeRsp t = new GetItemsByAssetsTypeRsp();
            t.readFrom(_is);
            return t;
        }

        public GetItemsByAssetsTypeRsp[] newArray(int size) {
            return new GetItemsByAssetsTypeRsp[size];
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
        return "com.duowan.oclive.GetItemsByAssetsTypeRsp";
    }
}
