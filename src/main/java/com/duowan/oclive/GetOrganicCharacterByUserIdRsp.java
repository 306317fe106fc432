/*
 * Encodes and decodes a response with a BaseRsp at JCE tag 0 and a list of OrganicCharacterInfo at
 * tag 1. Unlike the other response classes here, both fields are optional: readFrom reads tag 0
 * with the required flag false, and writeTo skips either field when it is null. Parceling carries
 * the JCE bytes from writeTo as one byte array, and CREATOR decodes them with readFrom into a
 * fresh instance.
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

/**
 * 返回有机角色信息列表
 *
 */
public class GetOrganicCharacterByUserIdRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;

    public ArrayList<OrganicCharacterInfo> organicCharacters = null;

    /**
     * Starts with both fields null, so writeTo on a new instance writes no tags at all.
     */
    public GetOrganicCharacterByUserIdRsp() {
        setBaseRsp(baseRsp);
        setOrganicCharacters(organicCharacters);
    }

    public GetOrganicCharacterByUserIdRsp(BaseRsp baseRsp, ArrayList<OrganicCharacterInfo> organicCharacters) {
        setBaseRsp(baseRsp);
        setOrganicCharacters(organicCharacters);
    }

    @Override
    public Object clone() {
        // Returns null if the superclass clone throws CloneNotSupportedException.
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
        // writeByteArray stores the length before the data, which createByteArray in CREATOR
        // relies on to read back this exact block.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetOrganicCharacterByUserIdRsp> CREATOR = new Parcelable.Creator<GetOrganicCharacterByUserIdRsp>() {
        public GetOrganicCharacterByUserIdRsp createFromParcel(Parcel source) {
            GetOrganicCharacterByUserIdRsp result = new GetOrganicCharacterByUserIdRsp();
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            result.readFrom(is);
            return result;
        }

        public GetOrganicCharacterByUserIdRsp[] newArray(int size) {
            return new GetOrganicCharacterByUserIdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "oclive.GetOrganicCharacterByUserIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetOrganicCharacterByUserIdRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(baseRsp, "baseRsp");
        _os_.display(organicCharacters, "organicCharacters");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Requires the exact same class, so a subclass with equal fields is not equal.
            return false;
        }

        GetOrganicCharacterByUserIdRsp p = (GetOrganicCharacterByUserIdRsp) o;
        return (JceUtil.equals(baseRsp, p.baseRsp)) && (JceUtil.equals(organicCharacters, p.organicCharacters));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode, in the order equals checks them.
        int[] _ret_ = new int[2];
        _ret_[0] = JceUtil.hashCode(baseRsp);
        _ret_[1] = JceUtil.hashCode(organicCharacters);
        return Arrays.hashCode(_ret_);
    }

    static BaseRsp cache_baseRsp;
    /**
     * Seeded with one OrganicCharacterInfo so the reader has an element instance for list items.
     * It is built once and shared across calls.
     */
    static ArrayList<OrganicCharacterInfo> cache_organicCharacters;

    @Override
    public void readFrom(JceInputStream _is_) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        // The false flag lets a stream with no tag 0 decode, matching writeTo, which omits a null
        // baseRsp.
        setBaseRsp((BaseRsp) _is_.read(cache_baseRsp, 0, false));
        if (null == cache_organicCharacters) {
            cache_organicCharacters = new ArrayList<OrganicCharacterInfo>();
            OrganicCharacterInfo info = new OrganicCharacterInfo();
            cache_organicCharacters.add(info);
        }
        setOrganicCharacters((ArrayList<OrganicCharacterInfo>) _is_.read(cache_organicCharacters, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // Each field is written only when it is non-null, so a response with neither field set
        // encodes no tags. readFrom accepts that because both of its reads are optional.
        if (baseRsp != null) {
            _os_.write(baseRsp, 0);
        }
        if (organicCharacters != null) {
            _os_.write(organicCharacters, 1);
        }
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<OrganicCharacterInfo> getOrganicCharacters() {
        return organicCharacters;
    }

    public void setOrganicCharacters(ArrayList<OrganicCharacterInfo> organicCharacters) {
        this.organicCharacters = organicCharacters;
    }
}
