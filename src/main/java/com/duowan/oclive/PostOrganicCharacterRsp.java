/*
 * Holds a four-field response (a nested base response, a long id, a nested info struct and an int)
 * and converts it to and from the JCE tagged binary format under tags 0 to 3. writeTo and readFrom
 * must agree on the tag of every field. The Android Parcelable path reuses that encoding:
 * writeToParcel packs the JCE bytes into one parcel byte array, and CREATOR unpacks them and
 * decodes them with readFrom. equals, hashCode and display walk the same four fields. The two
 * static cache fields are shared by all instances and are used only as type templates while
 * decoding.
 */
package com.duowan.oclive;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostOrganicCharacterRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Both are created lazily on the first readFrom and handed to the stream so it knows which
	 * struct type to decode at tags 0 and 2.
	 */
	static BaseRsp cache_baseRsp;
	static OrganicCharacterInfo cache_ocInfo;

    /**
     * Sets each field to its declared default through its setter; CREATOR builds instances with
     * this constructor before calling readFrom.
     */
    public PostOrganicCharacterRsp() {
        baseRsp = null;
        this.setBaseRsp(baseRsp);
        ocId = 0l;
        this.setOcId(ocId);
        ocInfo = null;
        this.setOcInfo(ocInfo);
        showAdsType = 0;
        this.setShowAdsType(showAdsType);
    }

    public PostOrganicCharacterRsp(BaseRsp baseRsp, long ocId, OrganicCharacterInfo ocInfo, int showAdsType) {
        this.setBaseRsp(baseRsp);
        this.setOcId(ocId);
        this.setOcInfo(ocInfo);
        this.setShowAdsType(showAdsType);
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(ocId, 1);
        if (null != ocInfo) {
            _os.write(ocInfo, 2);
        }
        _os.write(showAdsType, 3);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        // The parcel carries a single byte array, which createFromParcel must read back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(ocId, "ocId");
        _ds.display(ocInfo, "ocInfo");
        _ds.display(showAdsType, "showAdsType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        PostOrganicCharacterRsp t = (PostOrganicCharacterRsp) o;
        // Compares field by field through JceUtil; hashCode below hashes the same four fields.
        return (JceUtil.equals(baseRsp, t.baseRsp))
            && (JceUtil.equals(ocId, t.ocId))
            && (JceUtil.equals(ocInfo, t.ocInfo))
            && (JceUtil.equals(showAdsType, t.showAdsType));
    }

    @Override
    public int hashCode() {
        // Each field's hash fills its own slot and Arrays.hashCode folds the four slots into one
        // value.
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(baseRsp);
        result[1] = JceUtil.hashCode(ocId);
        result[2] = JceUtil.hashCode(ocInfo);
        result[3] = JceUtil.hashCode(showAdsType);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        this.setOcId(_is.read(this.ocId, 1, false));
        if (null == cache_ocInfo) {
            cache_ocInfo = new OrganicCharacterInfo();
        }
        this.setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 2, false));
        this.setShowAdsType(_is.read(this.showAdsType, 3, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by wrapping the byte array written by writeToParcel and decoding it
     * with readFrom.
     */
    public static final android.os.Parcelable.Creator<PostOrganicCharacterRsp> CREATOR = new android.os.Parcelable.Creator<PostOrganicCharacterRsp>()
    {
        @Override
        public PostOrganicCharacterRsp createFromParcel(android.os.Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(temp);
            PostOrganicCharacterRsp _input = new PostOrganicCharacterRsp();
            _input.readFrom(_is);
            return _input;
        }

        @Override
        public PostOrganicCharacterRsp[] newArray(int i) {
            return new PostOrganicCharacterRsp[i];
        }
    };

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public OrganicCharacterInfo getOcInfo() {
        return ocInfo;
    }

    public void setOcInfo(OrganicCharacterInfo ocInfo) {
        this.ocInfo = ocInfo;
    }

    public int getShowAdsType() {
        return showAdsType;
    }

    public void setShowAdsType(int showAdsType) {
        this.showAdsType = showAdsType;
    }


    public BaseRsp baseRsp = null;
    public long ocId = 0L;
    public OrganicCharacterInfo ocInfo = null;
    public int showAdsType = 0;

    /**
     * Short and package-qualified names reported for this struct.
     */
    public java.lang.String className() {
        return "oclive.PostOrganicCharacterRsp";
    }
    public java.lang.String fullClassName() {
        return "com.duowan.oclive.PostOrganicCharacterRsp";
    }
}
