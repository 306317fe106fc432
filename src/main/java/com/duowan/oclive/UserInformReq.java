/*
 * Carries a request that points at one object by type and id, with an option code, free text and
 * an image URL, and converts it to and from the JCE tagged binary format and Android parcels.
 * writeTo and readFrom pair each field with a fixed tag from 0 to 5, and the parcel methods reuse
 * exactly that encoding by wrapping it in one byte array. The static cache_baseReq template is
 * shared by every instance and is built on the first read. Equality, hashing and display all walk
 * the same six fields.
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

public class UserInformReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public int objectType = 0;
    public long objectId = 0;
    public int optionType = 0;
    public String content = "";
    public String imageUrl = "";

    /**
     * The setter calls only repeat the initializer values, so a new instance holds null for
     * baseReq, 0 for the numbers and empty strings for the text; createFromParcel starts from this
     * blank state before readFrom fills it.
     */
    public UserInformReq() {
        setBaseReq(baseReq);
        setObjectType(objectType);
        setObjectId(objectId);
        setOptionType(optionType);
        setContent(content);
        setImageUrl(imageUrl);
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Type template handed to the reader for tag 0; being static, one instance serves every
     * readFrom call and is created lazily there.
     */
    static BaseReq cache_baseReq;

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag numbers here must match readFrom and the peer's schema, since renumbering or
        // reordering them breaks decoding of existing data.
        _os.write(baseReq, 0);
        _os.write(objectType, 1);
        _os.write(objectId, 2);
        _os.write(optionType, 3);
        // content and imageUrl are skipped when null, so their tags are simply absent from the
        // stream; readFrom reads tags 4 and 5 without the required flag, which tolerates that
        // absence.
        if (content != null) {
            _os.write(content, 4);
        }
        if (imageUrl != null) {
            _os.write(imageUrl, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tags 0 to 3 are read with the required flag set; each numeric read passes the current
        // field value, which also tells the reader the expected type.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        setObjectType(_is.read(objectType, 1, true));
        setObjectId(_is.read(objectId, 2, true));
        setOptionType(_is.read(optionType, 3, true));
        setContent(_is.readString(4, false));
        setImageUrl(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(objectType, "objectType");
        _ds.display(objectId, "objectId");
        _ds.display(optionType, "optionType");
        _ds.display(content, "content");
        _ds.display(imageUrl, "imageUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class must match, so a subclass instance never equals this one even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserInformReq that = (UserInformReq) o;

        if (!JceUtil.equals(this.baseReq, that.baseReq)) {
            return false;
        }
        if (!JceUtil.equals(this.objectType, that.objectType)) {
            return false;
        }
        if (!JceUtil.equals(this.objectId, that.objectId)) {
            return false;
        }
        if (!JceUtil.equals(this.optionType, that.optionType)) {
            return false;
        }
        if (!JceUtil.equals(this.content, that.content)) {
            return false;
        }
        if (!JceUtil.equals(this.imageUrl, that.imageUrl)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq),
                JceUtil.hashCode(objectType), JceUtil.hashCode(objectId),
                JceUtil.hashCode(optionType), JceUtil.hashCode(content),
                JceUtil.hashCode(imageUrl)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone makes a shallow copy, so the clone shares the same BaseReq instance as
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Creator<UserInformReq> CREATOR = new Creator<UserInformReq>() {
        @Override
        public UserInformReq createFromParcel(Parcel source) {
            // The parcel holds only the JCE bytes from writeToParcel, so both sides must agree on
            // the tag layout; a blank instance is filled in by readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            UserInformReq struct = new UserInformReq();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserInformReq[] newArray(int size) {
            return new UserInformReq[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as a single byte array; flags is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public UserInformReq(BaseReq baseReq, int objectType, long objectId,
                         int optionType, String content, String imageUrl) {
        setBaseReq(baseReq);
        setObjectType(objectType);
        setObjectId(objectId);
        setOptionType(optionType);
        setContent(content);
        setImageUrl(imageUrl);
    }

    public String className() {
        return "oclive.UserInformReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserInformReq";
    }
}
