/*
 * Holds a request made of a BaseReq header and an int asset type, and converts it to and from JCE
 * tagged bytes at tags 0 and 1. readFrom treats the header as required and the asset type as
 * optional, and writeTo writes both tags on every call. writeToParcel stores the JCE encoding in a
 * parcel as one byte array, and CREATOR decodes it back into an instance. equals and hashCode use
 * both fields.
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

public class UserAssetReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public int assetType = 0;

    /**
     * Passes the defaults, a null header and an assetType of 0, through the setters. CREATOR
     * relies on this blank instance before readFrom.
     */
    public UserAssetReq() {
        setBaseReq(this.baseReq);
        setAssetType(this.assetType);
    }

    /**
     * Delegates to the superclass clone. The result stays null only if that call throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.assetType, "assetType");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        if (this == _o) {
            return true;
        }

        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (getClass() != _o.getClass()) {
            return false;
        }
        UserAssetReq t = (UserAssetReq) _o;
        return (JceUtil.equals(this.baseReq, t.baseReq))
                && (JceUtil.equals(this.assetType, t.assetType));
    }

    public int getAssetType() {
        return this.assetType;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in tag order with Arrays.hashCode, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.assetType)});
    }

    public void readFrom(JceInputStream _is) {
        // The static cache_baseReq is shared across instances and created lazily on the first
        // read. It is passed to the stream for tag 0, which is read with the required flag set to
        // true.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

        // The current assetType, 0 on a fresh instance, is passed as the fallback the stream
        // returns when tag 1 is absent.
        setAssetType(_is.read(this.assetType, 1, false));
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.baseReq, 0);

        _os.write(this.assetType, 1);
    }

    static BaseReq cache_baseReq;

    public UserAssetReq(BaseReq baseReq, int assetType) {
        setBaseReq(baseReq);
        setAssetType(assetType);
    }

    // Parcelable

    public static final Parcelable.Creator<UserAssetReq> CREATOR = new Parcelable.Creator<UserAssetReq>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and
        // decodes it into a new default instance.
        public UserAssetReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ip = new JceInputStream();
            ip.wrap(data);

            UserAssetReq temp = new UserAssetReq();
            temp.readFrom(ip);
            return temp;
        }

        public UserAssetReq[] newArray(int size) {
            return new UserAssetReq[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a plain byte array.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int parcelableFlags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns the name without the com.duowan prefix. fullClassName returns the fully qualified
     * form.
     */
    public String className() {
        return "oclive.UserAssetReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserAssetReq";
    }
}
