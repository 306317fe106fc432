package com.synolix.scaffold.gallery.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked file: its path, the material type it was picked for and where it came from
 * (256 the album, 257 the recent list, 272 the camera). Equal entities name the same file for
 * the same material type.
 */
public class PickEntity implements Parcelable, Cloneable {
    public int from;
    public String mMaterialTypeId;
    public String mPath;

    public PickEntity() {
    }

    protected PickEntity(Parcel in) {
        from = in.readInt();
        mMaterialTypeId = in.readString();
        mPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(from);
        dest.writeString(mMaterialTypeId);
        dest.writeString(mPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickEntity> CREATOR = new Creator<PickEntity>() {
        @Override
        public PickEntity createFromParcel(Parcel in) {
            return new PickEntity(in);
        }

        @Override
        public PickEntity[] newArray(int size) {
            return new PickEntity[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PickEntity)) return false;
        PickEntity that = (PickEntity) o;
        return java.util.Objects.equals(mPath, that.mPath) && java.util.Objects.equals(mMaterialTypeId, that.mMaterialTypeId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mPath, mMaterialTypeId);
    }
}
