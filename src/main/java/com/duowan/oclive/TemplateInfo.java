/*
 * Describes one template entry and moves it through Jce encoding and Android Parcels: a title,
 * three nested MiniImageInfo images, a template id, the id of its category, an int type and a
 * template JSON string. writeTo assigns tags 0 to 7 in field order, and readFrom reads them back
 * in that order, each as optional. The three nested images are decoded using static MiniImageInfo
 * templates kept on the class. Parcel transport carries the Jce bytes as one array, and equals,
 * hashCode and display cover the same eight fields.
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
 * 模板信息
 */
public class TemplateInfo extends JceStruct implements Cloneable, Parcelable {

    /** 标题 */
    public String title = "";

    /** 标签图 */
    public MiniImageInfo iconUrl = null;

    /** 封面图 */
    public MiniImageInfo coverImgUrl = null;

    /** 角标图 */
    public MiniImageInfo cornerImgUrl = null;

    /** 模板id */
    public long id = 0L;

    /** 所属类型id */
    public long categoryId = 0L;

    /** 类别 */
    public int type = 0;

    /** 模板json */
    public String templateJson = "";

    /**
     * Gives an empty title and JSON, null images and zeros for the numbers, all routed through the
     * setters; createFromParcel starts from this state.
     */
    public TemplateInfo()
    {
        setTitle(this.title);
        setIconUrl(this.iconUrl);
        setCoverImgUrl(this.coverImgUrl);
        setCornerImgUrl(this.cornerImgUrl);
        setId(this.id);
        setCategoryId(this.categoryId);
        setType(this.type);
        setTemplateJson(this.templateJson);
    }


    /**
     * Returns super.clone's result, or null when it throws CloneNotSupportedException.
     */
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
     * Requires the exact same runtime class and all eight fields equal through JceUtil.equals,
     * with the images compared by MiniImageInfo's own equality, so two templates with the same id
     * but different titles are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TemplateInfo other = (TemplateInfo) o;
        return JceUtil.equals(this.title, other.title)
                && JceUtil.equals(this.iconUrl, other.iconUrl)
                && JceUtil.equals(this.coverImgUrl, other.coverImgUrl)
                && JceUtil.equals(this.cornerImgUrl, other.cornerImgUrl)
                && JceUtil.equals(this.id, other.id)
                && JceUtil.equals(this.categoryId, other.categoryId)
                && JceUtil.equals(this.type, other.type)
                && JceUtil.equals(this.templateJson, other.templateJson)
        ;
    }

    /**
     * Feeds eight per-field hashes, the long ones included through JceUtil.hashCode, into
     * Arrays.hashCode, which starts at 1 and folds each element as 31*h + e; the fields are the
     * same ones equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.iconUrl),
                JceUtil.hashCode(this.coverImgUrl),
                JceUtil.hashCode(this.cornerImgUrl),
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.categoryId),
                JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.templateJson)
                });
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.title, "title");
        _jd.display(this.iconUrl, "iconUrl");
        _jd.display(this.coverImgUrl, "coverImgUrl");
        _jd.display(this.cornerImgUrl, "cornerImgUrl");
        _jd.display(this.id, "id");
        _jd.display(this.categoryId, "categoryId");
        _jd.display(this.type, "type");
        _jd.display(this.templateJson, "templateJson");
    }

    public String className()
    {
        return "oclive.TemplateInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.TemplateInfo";
    }

    /**
     * Stores the arguments through the setters without checking them; null strings or images are
     * kept and then skipped by writeTo.
     */
    public TemplateInfo(String title, MiniImageInfo iconUrl, MiniImageInfo coverImgUrl, MiniImageInfo cornerImgUrl, long id, long categoryId, int type, String templateJson) {
        setTitle(title);
        setIconUrl(iconUrl);
        setCoverImgUrl(coverImgUrl);
        setCornerImgUrl(cornerImgUrl);
        setId(id);
        setCategoryId(categoryId);
        setType(type);
        setTemplateJson(templateJson);
    }

    public long getCategoryId() {
        return categoryId;
    }

    public MiniImageInfo getCornerImgUrl() {
        return cornerImgUrl;
    }

    public MiniImageInfo getCoverImgUrl() {
        return coverImgUrl;
    }

    public MiniImageInfo getIconUrl() {
        return iconUrl;
    }

    public long getId() {
        return id;
    }

    public String getTemplateJson() {
        return templateJson;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCornerImgUrl(MiniImageInfo cornerImgUrl) {
        this.cornerImgUrl = cornerImgUrl;
    }

    public void setCoverImgUrl(MiniImageInfo coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setIconUrl(MiniImageInfo iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every tag is read with the required flag false. Each image tag first makes sure its static
     * template exists, creating it on the first call only, and passes it to read; for id,
     * categoryId and type, the current field value is passed as the fallback, which is 0 on a
     * fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setTitle(_is.readString(0, false));
        if(null == cacheIconUrl) {
            cacheIconUrl = new MiniImageInfo();
        }

        setIconUrl((MiniImageInfo) _is.read(cacheIconUrl, 1, false));
        if(null == cacheCoverImgUrl) {
            cacheCoverImgUrl = new MiniImageInfo();
        }

        setCoverImgUrl((MiniImageInfo) _is.read(cacheCoverImgUrl, 2, false));
        if(null == cacheCornerImgUrl) {
            cacheCornerImgUrl = new MiniImageInfo();
        }

        setCornerImgUrl((MiniImageInfo) _is.read(cacheCornerImgUrl, 3, false));
        setId(_is.read((this.id), 4, false));
        setCategoryId(_is.read((this.categoryId), 5, false));
        setType(_is.read((this.type), 6, false));
        setTemplateJson(_is.readString(7, false));
    }

    /**
     * The three static templates are shared across all instances, each used only as the argument
     * to read for its own tag (1, 2 or 3).
     */
    static MiniImageInfo cacheIconUrl;

    static MiniImageInfo cacheCoverImgUrl;

    static MiniImageInfo cacheCornerImgUrl;

    /**
     * A null title, image or JSON is left out of the output rather than written empty, while id,
     * categoryId and type are primitives and are always written under tags 4, 5 and 6.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        String _sTitle = this.title;

        if(null != _sTitle) {
            _os.write(_sTitle, 0);
        }

        MiniImageInfo _mIconUrl = this.iconUrl;

        if(null != _mIconUrl) {
            _os.write(_mIconUrl, 1);
        }

        MiniImageInfo _mCoverImgUrl = this.coverImgUrl;

        if(null != _mCoverImgUrl) {
            _os.write(_mCoverImgUrl, 2);
        }

        MiniImageInfo _mCornerImgUrl = this.cornerImgUrl;

        if(null != _mCornerImgUrl) {
            _os.write(_mCornerImgUrl, 3);
        }

        _os.write(this.id, 4);
        _os.write(this.categoryId, 5);
        _os.write(this.type, 6);
        String _sTemplateJson = this.templateJson;

        if(null != _sTemplateJson) {
            _os.write(_sTemplateJson, 7);
        }
    }

    /*-------------------- jce序列化end --------------------*/

    /*-------------------- Parcelable 实现 start --------------------*/

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the Jce bytes as a single byte array, ignoring flags;
     * CREATOR must read back that same array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Builds a default instance and fills it with readFrom from the wrapped byte array, so its tag
     * numbering and order must match writeTo.
     */
    public static final Creator<TemplateInfo> CREATOR = new Creator<TemplateInfo>() {
        @Override
        public TemplateInfo createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_data);
            TemplateInfo _object = new TemplateInfo();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public TemplateInfo[] newArray(int size) {
            return new TemplateInfo[size];
        }
    };

    /*-------------------- Parcelable 实现 end --------------------*/
}
