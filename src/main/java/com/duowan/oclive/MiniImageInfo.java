/*
 * Describes an image as a JCE struct: a url string at tag 0 and int width and height at tags 1 and
 * 2. Encoding skips a null url but always writes both sizes, and decoding reads all three tags as
 * optional. Parcel transfer, equality and hashing all work over the same three fields.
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

public class MiniImageInfo extends JceStruct implements Cloneable, Parcelable {

    public String url = "";
    public int width = 0;
    public int height = 0;

    /**
     * Sets url to an empty string and keeps width and height at 0.
     */
    public MiniImageInfo() {
        this.setUrl("");
        this.setWidth(this.width);
        this.setHeight(this.height);
    }

    /**
     * A swallowed CloneNotSupportedException makes this return null.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.url, "url");
        displayer.display(this.width, "width");
        displayer.display(this.height, "height");
    }

    /**
     * Requires the exact same class, then compares url, width and height in order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MiniImageInfo other = (MiniImageInfo) o;
            return !JceUtil.equals(this.url, other.url) ? false : (!JceUtil.equals(this.width, other.width) ? false : JceUtil
                    .equals(this.height, other.height));
        } else {
            return false;
        }
    }

    public int getHeight() {
        return this.height;



    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Hashes the three fields that equals uses, so equal images share a code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.url), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height)});
    }

    /**
     * width and height fall back to their current values when tags 1 or 2 are missing, while url
     * is replaced by whatever readString yields for tag 0.
     */
    public void readFrom(JceInputStream stream) {
        this.setUrl(stream.readString(0, false));
        this.setWidth(stream.read(this.width, 1, false));
        this.setHeight(stream.read(this.height, 2, false));
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * url is written only when it is non-null. For example, url null with a 100 by 50 image
     * encodes only tags 1 and 2, carrying 100 and 50.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.url != null) {
            stream.write(this.url, 0);
        }

        stream.write(this.width, 1);
        stream.write(this.height, 2);
    }

    /**
     * Sizes are stored without checks, so zero or negative dimensions pass through unchanged.
     */
    public MiniImageInfo(String url, int width, int height) {
        this.setUrl(url);
        this.setWidth(width);
        this.setHeight(height);
    }

    public String className() {
        return "oclive.MiniImageInfo";
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels the JCE encoding as a single byte array; createFromParcel must read it back the
        // same way.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.oclive.MiniImageInfo";
    }

    public static final Creator<MiniImageInfo> CREATOR = new Creator<MiniImageInfo>() {
        @Override
        public MiniImageInfo createFromParcel(Parcel source) {
            // Decodes the parcel's byte array into a fresh default instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(data);
            MiniImageInfo object = new MiniImageInfo();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public MiniImageInfo[] newArray(int size) {
            return new MiniImageInfo[size];
        }
    };
}
