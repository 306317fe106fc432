/*
 * Describes one goods media item as an integer media type, a URL string and two integer
 * dimensions, width and height. writeTo emits them at tags 0 to 3 and readFrom reads the same tags
 * back, each as optional; writeToParcel and CREATOR carry that encoding inside a Parcel as one
 * byte array. mediaType is stored and compared only as a plain int.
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

public class GoodsMediaInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Setters re-store the initializer defaults: type 0, empty url, width 0, height 0.
     */
    public GoodsMediaInfo() {
        setMediaType(mediaType);
        setUrl(url);
        setWidth(width);
        setHeight(height);
    }

    public GoodsMediaInfo(int mediaType, String url, int width, int height) {
        setMediaType(mediaType);
        setUrl(url);
        setWidth(width);
        setHeight(height);
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the super call refuses to clone.
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return object;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(mediaType, "mediaType");
        jceDisplayer.display(url, "url");
        jceDisplayer.display(width, "width");
        jceDisplayer.display(height, "height");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        GoodsMediaInfo other = (GoodsMediaInfo) object;
        // All four fields take part, so two items differing only in height are unequal; the same
        // four feed hashCode.
        return JceUtil.equals(mediaType, other.mediaType) && JceUtil.equals(url, other.url) && JceUtil.equals(width, other.width) && JceUtil.equals(height, other.height);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GoodsMediaInfo";
    }

    public String className() {
        return "oclive.GoodsMediaInfo";
    }

    public int getHeight() {
        return height;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Four element hashes fold as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3; for hashes 0,
        // 5, 0, 0 that is ((961 + 5) * 31) * 31 = 928326.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(mediaType),
                JceUtil.hashCode(url),
                JceUtil.hashCode(width),
                JceUtil.hashCode(height)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current field value as the fallback for an absent tag, and the
        // calls follow tag order 0 to 3.
        setMediaType(jceInputStream.read(mediaType, 0, false));
        setUrl(jceInputStream.readString(1, false));
        setWidth(jceInputStream.read(width, 2, false));
        setHeight(jceInputStream.read(height, 3, false));
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only url has a null check; width and height are written even when 0, so tags 2 and 3 are
        // always present in the output.
        jceOutputStream.write(mediaType, 0);
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
        jceOutputStream.write(width, 2);
        jceOutputStream.write(height, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GoodsMediaInfo> CREATOR = new Creator<GoodsMediaInfo>() {
        @Override
        public GoodsMediaInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GoodsMediaInfo goodsMediaInfo = new GoodsMediaInfo();
            goodsMediaInfo.readFrom(jceInputStream);
            return goodsMediaInfo;
        }

        @Override
        public GoodsMediaInfo[] newArray(int n) {
            return new GoodsMediaInfo[n];
        }
    };

    public int mediaType = 0;
    public String url = "";
    public int width = 0;
    public int height = 0;

}
