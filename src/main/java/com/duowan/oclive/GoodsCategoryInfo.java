/*
 * Describes one goods category as an id, a category name and an icon held as a MiniImageInfo
 * struct rather than a string. Tags 0, 1 and 2 link each field's writeTo output to its readFrom
 * input, and both Parcelable paths go through these same methods: writeToParcel encodes to a byte
 * array and CREATOR decodes it into a fresh instance.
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

public class GoodsCategoryInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Re-stores the initializer values, so a fresh object has id 0, an empty name and a null icon
     * until readFrom or the setters change them.
     */
    public GoodsCategoryInfo() {
        setId(id);
        setCategoryName(categoryName);
        setIconUrl(iconUrl);
    }

    public GoodsCategoryInfo(long id, String categoryName, MiniImageInfo iconUrl) {
        setId(id);
        setCategoryName(categoryName);
        setIconUrl(iconUrl);
    }

    @Override
    public Object clone() {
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
        jceDisplayer.display(id, "id");
        jceDisplayer.display(categoryName, "categoryName");
        jceDisplayer.display(iconUrl, "iconUrl");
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
        GoodsCategoryInfo other = (GoodsCategoryInfo) object;
        return JceUtil.equals(id, other.id) && JceUtil.equals(categoryName, other.categoryName) && JceUtil.equals(iconUrl, other.iconUrl);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GoodsCategoryInfo";
    }

    public String className() {
        return "oclive.GoodsCategoryInfo";
    }

    public String getCategoryName() {
        return categoryName;
    }

    public MiniImageInfo getIconUrl() {
        return iconUrl;
    }

    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil hashes of the same three fields as equals; for element hashes 1, 2
        // and 3, Arrays.hashCode gives ((31 + 1) * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(id),
                JceUtil.hashCode(categoryName),
                JceUtil.hashCode(iconUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All three tags are read as optional; the current id is passed as the fallback argument
        // for an absent tag 0.
        setId(jceInputStream.read(id, 0, false));
        setCategoryName(jceInputStream.readString(1, false));
        // Built once and shared by all instances as the decoding template for tag 2; only the
        // struct returned by read is stored.
        if (cache_iconUrl == null) {
            cache_iconUrl = new MiniImageInfo();
        }
        setIconUrl((MiniImageInfo) jceInputStream.read(cache_iconUrl, 2, false));
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIconUrl(MiniImageInfo iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // id is a primitive and always written; a null categoryName or iconUrl is left out, so a
        // decoder sees that tag as absent.
        jceOutputStream.write(id, 0);
        if (categoryName != null) {
            jceOutputStream.write(categoryName, 1);
        }
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The flags argument n is not used; the encoding goes into the parcel as one byte array,
        // which CREATOR reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GoodsCategoryInfo> CREATOR = new Creator<GoodsCategoryInfo>() {
        @Override
        public GoodsCategoryInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GoodsCategoryInfo goodsCategoryInfo = new GoodsCategoryInfo();
            goodsCategoryInfo.readFrom(jceInputStream);
            return goodsCategoryInfo;
        }

        @Override
        public GoodsCategoryInfo[] newArray(int n) {
            return new GoodsCategoryInfo[n];
        }
    };

    public long id = 0;
    public String categoryName = "";
    public MiniImageInfo iconUrl = null;
    static MiniImageInfo cache_iconUrl;

}
