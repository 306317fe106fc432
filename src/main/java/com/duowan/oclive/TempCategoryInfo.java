/*
 * Holds a category's numeric id, its name and a nested MiniImageInfo icon, and carries them
 * through Jce encoding and Android Parcels. writeTo puts id under tag 0, the name under tag 1 and
 * the icon under tag 2; readFrom reads the same tags back, using a static MiniImageInfo kept on
 * the class as the template for the nested icon. Parcel transport wraps that Jce encoding in one
 * byte array.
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

/**
 * 分类信息
 */
public class TempCategoryInfo extends JceStruct implements Cloneable, Parcelable {

    /** 类别id */
    public long id = 0L;

    /** 类别名称 */
    public String categoryName = "";

    /** 类别图标 */
    public MiniImageInfo categoryIconUrl = null;

    /**
     * Leaves id at 0, the name empty and the icon null, routing them through the setters;
     * createFromParcel fills this instance from the stream afterwards.
     */
    public TempCategoryInfo()
    {
        setId(this.id);
        setCategoryName(this.categoryName);
        setCategoryIconUrl(this.categoryIconUrl);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Equal only for the exact same runtime class with id, name and icon all matching through
     * JceUtil.equals; the icon comparison depends on MiniImageInfo's own equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TempCategoryInfo other = (TempCategoryInfo) o;
        return JceUtil.equals(this.id, other.id)
                && JceUtil.equals(this.categoryName, other.categoryName)
                && JceUtil.equals(this.categoryIconUrl, other.categoryIconUrl)
        ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.categoryName),
                JceUtil.hashCode(this.categoryIconUrl)
                });
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.id, "id");
        _jd.display(this.categoryName, "categoryName");
        _jd.display(this.categoryIconUrl, "categoryIconUrl");
    }

    public String className()
    {
        return "oclive.TempCategoryInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.TempCategoryInfo";
    }

    public TempCategoryInfo(long id, String categoryName, MiniImageInfo categoryIconUrl) {
        setId(id);
        setCategoryName(categoryName);
        setCategoryIconUrl(categoryIconUrl);
    }

    public MiniImageInfo getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getId() {
        return id;
    }

    public void setCategoryIconUrl(MiniImageInfo categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Tag 0 is the only tag here read with the required flag true, so id must be present in the
     * stream, while name and icon are optional. The static cacheCategoryIconUrl is created on the
     * first call and then reused by every instance as the value passed to read for tag 2.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setId(_is.read((this.id), 0, true));
        setCategoryName(_is.readString(1, false));
        if(null == cacheCategoryIconUrl) {
            cacheCategoryIconUrl = new MiniImageInfo();
        }

        setCategoryIconUrl((MiniImageInfo) _is.read(cacheCategoryIconUrl, 2, false));
    }

    /**
     * Shared by all instances and created lazily in readFrom; it is not written by writeTo and
     * plays no part in equals or hashCode.
     */
    static MiniImageInfo cacheCategoryIconUrl;

    /**
     * id is always written under tag 0; name and icon are written only when non-null, so a null
     * icon leaves tag 2 absent, which readFrom accepts because that tag is optional.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        String _sCategoryName = this.categoryName;

        if(null != _sCategoryName) {
            _os.write(_sCategoryName, 1);
        }

        MiniImageInfo _mCategoryIconUrl = this.categoryIconUrl;

        if(null != _mCategoryIconUrl) {
            _os.write(_mCategoryIconUrl, 2);
        }
    }

    /*-------------------- jce序列化end --------------------*/

    /*-------------------- Parcelable 实现 start --------------------*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the single byte array written by writeToParcel into a default-constructed instance;
     * because id is read as required, the bytes must carry tag 0.
     */
    public static final Creator<TempCategoryInfo> CREATOR = new Creator<TempCategoryInfo>() {
        @Override
        public TempCategoryInfo createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_data);
            TempCategoryInfo _object = new TempCategoryInfo();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public TempCategoryInfo[] newArray(int size) {
            return new TempCategoryInfo[size];
        }
    };

    /*-------------------- Parcelable 实现 end --------------------*/
}
