/*
 * Carries a record of a title, an integer type and three URL strings, and converts it between Jce
 * binary form, Android parcels and readable text. writeTo emits the fields under tags 0 to 4, and
 * readFrom reads them back in the same order through the setters. The parcel path wraps that Jce
 * encoding in a single byte array, and CREATOR decodes it into a new default instance. Both equals
 * and hashCode cover all five fields.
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

public class WatermarkTemplateInfo extends JceStruct implements Cloneable, Parcelable {

    public String title = "";
    public int type = 0;
    public String watermarkUrl = "";
    public String cornerImgUrl = "";
    public String coverImgUrl = "";
    /**
     * Passing each field's initial value to its setter leaves the defaults in place: empty strings
     * and a type of 0.
     */
    public WatermarkTemplateInfo() {
        setTitle(title);
        setType(type);
        setWatermarkUrl(watermarkUrl);
        setCornerImgUrl(cornerImgUrl);
        setCoverImgUrl(coverImgUrl);
    }
    public WatermarkTemplateInfo(String title, int type, String watermarkUrl, String cornerImgUrl, String coverImgUrl) {
        setTitle(title);
        setType(type);
        setWatermarkUrl(watermarkUrl);
        setCornerImgUrl(cornerImgUrl);
        setCoverImgUrl(coverImgUrl);
    }
    public String className()
    {
        return "oclive.WatermarkTemplateInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.WatermarkTemplateInfo";
    }
    /**
     * Delegates to super.clone; a CloneNotSupportedException is caught and yields null instead of
     * propagating.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the struct with writeTo and writes the result as one byte array;
        // createFromParcel expects exactly that single array, so the two methods must change
        // together.
        JceOutputStream objJceOutputStream = new JceOutputStream();
        this.writeTo(objJceOutputStream);
        dest.writeByteArray(objJceOutputStream.toByteArray());
    }

    // Parcelable
    public static final Creator<WatermarkTemplateInfo> CREATOR = new Creator<WatermarkTemplateInfo>() {
        @Override
        public WatermarkTemplateInfo createFromParcel(Parcel source) {
            // createByteArray returns the array that writeToParcel wrote, and readFrom then fills
            // a fresh instance from it.
            byte[] data = source.createByteArray();
            final JceInputStream objJceInputStream = new JceInputStream();
            objJceInputStream.wrap(data);
            WatermarkTemplateInfo objWatermarkTemplateInfo = new WatermarkTemplateInfo();
            objWatermarkTemplateInfo.readFrom(objJceInputStream);
            return objWatermarkTemplateInfo;
        }

        @Override
        public WatermarkTemplateInfo[] newArray(int size) {
            return new WatermarkTemplateInfo[size];
        }
    };

    /**
     * Lists the five fields in tag order under their names, at the indentation depth given by
     * level.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        final JceDisplayer objJceDisplayer = new JceDisplayer(sb, level);
        objJceDisplayer.display(this.title, "title");
        objJceDisplayer.display(this.type, "type");
        objJceDisplayer.display(this.watermarkUrl, "watermarkUrl");
        objJceDisplayer.display(this.cornerImgUrl, "cornerImgUrl");
        objJceDisplayer.display(this.coverImgUrl, "coverImgUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a subclass instance never compares equal to this
        // class.
        if (null == o || getClass() != o.getClass()) return false;
        final WatermarkTemplateInfo objWatermarkTemplateInfo = (WatermarkTemplateInfo) o;
        return JceUtil.equals(this.title, objWatermarkTemplateInfo.title)
                && JceUtil.equals(this.type, objWatermarkTemplateInfo.type)
                && JceUtil.equals(this.watermarkUrl, objWatermarkTemplateInfo.watermarkUrl)
                && JceUtil.equals(this.cornerImgUrl, objWatermarkTemplateInfo.cornerImgUrl)
                && JceUtil.equals(this.coverImgUrl, objWatermarkTemplateInfo.coverImgUrl);
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, which keeps the two methods consistent for hashed
        // collections.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.watermarkUrl),
                JceUtil.hashCode(this.cornerImgUrl),
                JceUtil.hashCode(this.coverImgUrl)
        });
    }

    @Override
    public void readFrom(JceInputStream i) {
        // These tag numbers must match writeTo, and false marks each tag as not required; the read
        // of type passes the field's current value as its first argument.
        setTitle(i.readString(0, false));
        setType(i.read(this.type, 1, false));
        setWatermarkUrl(i.readString(2, false));
        setCornerImgUrl(i.readString(3, false));
        setCoverImgUrl(i.readString(4, false));
    }

    @Override
    public void writeTo(JceOutputStream o) {
        // A null title, like any null URL string below, is left out of the encoding, while type at
        // tag 1 is always written.
        if (null != this.title) {
            o.write(this.title, 0);
        }
        o.write(this.type, 1);
        if (null != this.watermarkUrl) {
            o.write(this.watermarkUrl, 2);
        }
        if (null != this.cornerImgUrl) {
            o.write(this.cornerImgUrl, 3);
        }
        if (null != this.coverImgUrl) {
            o.write(this.coverImgUrl, 4);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getCornerImgUrl() {
        return cornerImgUrl;
    }

    public void setCornerImgUrl(String cornerImgUrl) {
        this.cornerImgUrl = cornerImgUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

}
