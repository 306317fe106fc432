/*
 * Represents a request with a nested base request, an object type, a url and an object id, encoded
 * as JCE tags 0 to 3 in that order. writeTo and readFrom define the tag layout, and the Parcelable
 * side reuses it. writeToParcel stores writeTo's bytes as one array, and CREATOR decodes that
 * array with readFrom into a new instance. The two reference fields, baseReq and url, are written
 * only when non-null, while objectType and objectId are written every time.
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

public class ShareNoReq extends JceStruct implements Cloneable, android.os.Parcelable {
    public BaseReq baseReq = null;
    public int objectType = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 2; setUrl
     * can store null, which then drops the tag.
     */
    public String url = "";
    public long objectId = 0;

    /**
     * Each setter gets back the initializer value, so the fields end as null, 0, the empty string
     * and 0.
     */
    public ShareNoReq() {
        setBaseReq(this.baseReq);
        setObjectType(this.objectType);
        setUrl(this.url);
        setObjectId(this.objectId);
    }

    public ShareNoReq(BaseReq baseReq, int objectType, String url, long objectId) {
        setBaseReq(baseReq);
        setObjectType(objectType);
        setUrl(url);
        setObjectId(objectId);
    }

    @Override
    public Object clone() {
        try {
            return (ShareNoReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "oclive.ShareNoReq";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.objectType, "objectType");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.objectId, "objectId");
    }

    public String fullClassName() {
        return "com.duowan.oclive.ShareNoReq";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShareNoReq shareNoReq = (ShareNoReq) obj;
        // All four fields must match; url goes through JceUtil.equals like the rest, and the class
        // check keeps subclasses unequal.
        return JceUtil.equals(this.baseReq, shareNoReq.baseReq) && JceUtil.equals(this.objectType, shareNoReq.objectType) && JceUtil.equals(this.url, shareNoReq.url) && JceUtil.equals(this.objectId, shareNoReq.objectId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four hashes in field order, multiplying the running value by
        // 31 before adding each next hash, starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.objectType), JceUtil.hashCode(this.url), JceUtil.hashCode(this.objectId)});
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int getObjectType() {
        return this.objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getObjectId() {
        return this.objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            jceOutputStream.write(baseReq, 0);
        }
        jceOutputStream.write(this.objectType, 1);
        // A null url leaves tag 2 out entirely, while an empty url is still written as tag 2.
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 2);
        }
        jceOutputStream.write(this.objectId, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first readFrom of any instance and reused as the tag 0 argument
        // afterwards.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, false));
        // Numeric tags pass their current value as the default for a missing optional tag; the url
        // is read with readString, which takes no default argument.
        setObjectType(jceInputStream.read(this.objectType, 1, false));
        setUrl(jceInputStream.readString(2, false));
        setObjectId(jceInputStream.read(this.objectId, 3, false));
    }

    public static final Parcelable.Creator<ShareNoReq> CREATOR = new Parcelable.Creator<ShareNoReq>() {
        @Override
        public ShareNoReq createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel and rebuilds a new instance from it
            // with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            ShareNoReq shareNoReq = new ShareNoReq();
            shareNoReq.readFrom(jceInputStream);
            return shareNoReq;
        }

        @Override
        public ShareNoReq[] newArray(int i) {
            return new ShareNoReq[i];
        }
    };

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
