/*
 * Holds a link entry as a JCE struct of three strings and one int: url at tag 0, text at tag 1,
 * type at tag 2 and jumpUrl at tag 3, all read as optional. No field is a nested struct, so,
 * unlike the request classes, no static type caches are needed. writeTo skips any null string,
 * readFrom fills the fields by tag, and the Parcelable path wraps the same encoding in one byte
 * array.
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

public class LinkInfo extends JceStruct implements Cloneable, Parcelable {

    public String url = "";
    public String text = "";
    public int type = 0;
    public String jumpUrl = "";

    /**
     * Sets url to an empty string explicitly and re-applies the initial values of the other
     * fields, leaving text and jumpUrl empty and type 0.
     */
    public LinkInfo() {
        this.setUrl("");
        this.setText(this.text);
        this.setType(this.type);
        this.setJumpUrl(this.jumpUrl);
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

    /**
     * Emits the four fields by name in tag order for debug output.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.url, "url");
        displayer.display(this.text, "text");
        displayer.display(this.type, "type");
        displayer.display(this.jumpUrl, "jumpUrl");
    }

    /**
     * Only the exact same class matches. url, text, type and jumpUrl are compared in that order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LinkInfo other = (LinkInfo) o;
            return !JceUtil.equals(this.url, other.url) ? false : (!JceUtil.equals(this.text, other.text) ? false : (!JceUtil
                    .equals(this.type, other.type) ? false : JceUtil.equals(this.jumpUrl, other.jumpUrl)));
        } else {
            return false;
        }
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Hashes the same four fields that equals compares, so equal links give equal codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.url), JceUtil.hashCode(this.text), JceUtil.hashCode(this
                .type), JceUtil.hashCode(this.jumpUrl)});
    }

    /**
     * Only type passes its current value as the fallback for a missing tag. Each string field
     * takes whatever readString yields, which replaces its previous value.
     */
    public void readFrom(JceInputStream stream) {
        this.setUrl(stream.readString(0, false));
        this.setText(stream.readString(1, false));
        this.setType(stream.read(this.type, 2, false));
        this.setJumpUrl(stream.readString(3, false));
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each string tag is written only when its field is non-null, while type is always written.
     * For example, an instance with url null and type 3 encodes only tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.url != null) {
            stream.write(this.url, 0);
        }

        if (this.text != null) {
            stream.write(this.text, 1);
        }

        stream.write(this.type, 2);
        if (this.jumpUrl != null) {
            stream.write(this.jumpUrl, 3);
        }
    }

    /**
     * Stores the arguments without validation; null strings are kept and later left out by
     * writeTo.
     */
    public LinkInfo(String url, String text, int type, String jumpUrl) {
        this.setUrl(url);
        this.setText(text);
        this.setType(type);
        this.setJumpUrl(jumpUrl);
    }

    public String className() {
        return "oclive.LinkInfo";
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
        // Parcels the JCE encoding as one byte array; flags plays no part.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.oclive.LinkInfo";
    }

    public static final Creator<LinkInfo> CREATOR = new Creator<LinkInfo>() {
        @Override
        public LinkInfo createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a new default instance, so absent
            // tags start from the constructor values.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(data);
            LinkInfo object = new LinkInfo();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public LinkInfo[] newArray(int size) {
            return new LinkInfo[size];
        }
    };
}
