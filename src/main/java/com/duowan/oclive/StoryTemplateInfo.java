/*
 * Holds one story template's display settings (a title, an int type, and six string fields for
 * image URLs and a colour) and moves them between processes. writeTo encodes each field under a
 * fixed Jce tag from 0 to 7, and readFrom decodes them under the same tags, so the two must keep
 * the same tag-to-field mapping. writeToParcel and CREATOR wrap that Jce encoding in a single
 * Parcel byte array, so Parcel transport rides on the Jce form. equals, hashCode and display all
 * visit the same eight fields.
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
 * 故事模板信息
 */
public class StoryTemplateInfo extends JceStruct implements Cloneable, Parcelable {

    /** 标题 */
    public String title = "";

    /** 模板类型 */
    public int type = 0;

    /** 底图Url */
    public String bottomUrl = "";

    /** 顶图Url */
    public String topUrl = "";

    /** 水印Url */
    public String watermarkUrl = "";

    /** 颜色 */
    public String colour = "";

    /** 封面图Url */
    public String coverImgUrl = "";

    /** 角标图url */
    public String cornerImgUrl = "";

    /**
     * Builds an instance with the declared initial values, an empty string for each string field
     * and 0 for type, passing each through its setter so the result matches the field
     * initializers; createFromParcel starts from this state before filling fields from the stream.
     */
    public StoryTemplateInfo()
    {
        setTitle(this.title);
        setType(this.type);
        setBottomUrl(this.bottomUrl);
        setTopUrl(this.topUrl);
        setWatermarkUrl(this.watermarkUrl);
        setColour(this.colour);
        setCoverImgUrl(this.coverImgUrl);
        setCornerImgUrl(this.cornerImgUrl);
    }


    /**
     * Returns whatever super.clone produces, or null when super.clone throws
     * CloneNotSupportedException, so callers must handle a null result.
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
     * Two instances are equal only when they have exactly the same runtime class and all eight
     * fields match pairwise through JceUtil.equals; because of the getClass check, a subclass
     * instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StoryTemplateInfo other = (StoryTemplateInfo) o;
        return JceUtil.equals(this.title, other.title)
                && JceUtil.equals(this.type, other.type)
                && JceUtil.equals(this.bottomUrl, other.bottomUrl)
                && JceUtil.equals(this.topUrl, other.topUrl)
                && JceUtil.equals(this.watermarkUrl, other.watermarkUrl)
                && JceUtil.equals(this.colour, other.colour)
                && JceUtil.equals(this.coverImgUrl, other.coverImgUrl)
                && JceUtil.equals(this.cornerImgUrl, other.cornerImgUrl)
        ;
    }

    /**
     * Combines per-field hashes in declaration order with Arrays.hashCode, which starts at 1 and
     * folds each element as h = 31*h + e; for two elements 5 and 7 that gives (31+5)*31+7 = 1123.
     * It covers the same eight fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.bottomUrl),
                JceUtil.hashCode(this.topUrl),
                JceUtil.hashCode(this.watermarkUrl),
                JceUtil.hashCode(this.colour),
                JceUtil.hashCode(this.coverImgUrl),
                JceUtil.hashCode(this.cornerImgUrl)
                });
    }

    /**
     * Appends each field with its name to sb through JceDisplayer at the given indent level, in
     * the same order as the tags.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.title, "title");
        _jd.display(this.type, "type");
        _jd.display(this.bottomUrl, "bottomUrl");
        _jd.display(this.topUrl, "topUrl");
        _jd.display(this.watermarkUrl, "watermarkUrl");
        _jd.display(this.colour, "colour");
        _jd.display(this.coverImgUrl, "coverImgUrl");
        _jd.display(this.cornerImgUrl, "cornerImgUrl");
    }

    public String className()
    {
        return "oclive.StoryTemplateInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.StoryTemplateInfo";
    }

    /**
     * Sets all eight fields through the setters without checking any argument, so a null string is
     * stored as is and later left out by writeTo.
     */
    public StoryTemplateInfo(String title, int type, String bottomUrl, String topUrl, String watermarkUrl, String colour, String coverImgUrl, String cornerImgUrl) {
        setTitle(title);
        setType(type);
        setBottomUrl(bottomUrl);
        setTopUrl(topUrl);
        setWatermarkUrl(watermarkUrl);
        setColour(colour);
        setCoverImgUrl(coverImgUrl);
        setCornerImgUrl(cornerImgUrl);
    }

    public String getBottomUrl() {
        return bottomUrl;
    }

    public String getColour() {
        return colour;
    }

    public String getCornerImgUrl() {
        return cornerImgUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public int getType() {
        return type;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setBottomUrl(String bottomUrl) {
        this.bottomUrl = bottomUrl;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCornerImgUrl(String cornerImgUrl) {
        this.cornerImgUrl = cornerImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    /**
     * Reads tags 0 to 7 in order, each with the required flag false, so any tag may be absent. For
     * type, the current value is passed in as the value to fall back on, which is 0 on an instance
     * fresh from the default constructor.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setTitle(_is.readString(0, false));
        setType(_is.read((this.type), 1, false));
        setBottomUrl(_is.readString(2, false));
        setTopUrl(_is.readString(3, false));
        setWatermarkUrl(_is.readString(4, false));
        setColour(_is.readString(5, false));
        setCoverImgUrl(_is.readString(6, false));
        setCornerImgUrl(_is.readString(7, false));
    }

    /**
     * Writes type under tag 1 every time, since an int cannot be null, while each string field is
     * written under its tag only when non-null; a null field is simply missing from the output
     * rather than encoded as empty.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        String _sTitle = this.title;

        if(null != _sTitle) {
            _os.write(_sTitle, 0);
        }

        _os.write(this.type, 1);
        String _sBottomUrl = this.bottomUrl;

        if(null != _sBottomUrl) {
            _os.write(_sBottomUrl, 2);
        }

        String _sTopUrl = this.topUrl;

        if(null != _sTopUrl) {
            _os.write(_sTopUrl, 3);
        }

        String _sWatermarkUrl = this.watermarkUrl;

        if(null != _sWatermarkUrl) {
            _os.write(_sWatermarkUrl, 4);
        }

        String _sColour = this.colour;

        if(null != _sColour) {
            _os.write(_sColour, 5);
        }

        String _sCoverImgUrl = this.coverImgUrl;

        if(null != _sCoverImgUrl) {
            _os.write(_sCoverImgUrl, 6);
        }

        String _sCornerImgUrl = this.cornerImgUrl;

        if(null != _sCornerImgUrl) {
            _os.write(_sCornerImgUrl, 7);
        }
    }

    /*-------------------- jce序列化end --------------------*/

    /*-------------------- Parcelable 实现 start --------------------*/

    @Override
    public int describeContents() {
        // 0 declares no special objects, such as file descriptors, in the parcelled content.
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the bytes as one byte
     * array; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the one byte array, wraps it in a JceInputStream and decodes
     * it into a default-constructed instance, so it must read exactly what writeToParcel wrote.
     */
    public static final Creator<StoryTemplateInfo> CREATOR = new Creator<StoryTemplateInfo>() {
        @Override
        public StoryTemplateInfo createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_data);
            StoryTemplateInfo _object = new StoryTemplateInfo();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public StoryTemplateInfo[] newArray(int size) {
            return new StoryTemplateInfo[size];
        }
    };

    /*-------------------- Parcelable 实现 end --------------------*/
}
