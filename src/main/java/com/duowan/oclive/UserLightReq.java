/*
 * Holds a request naming an object by type and id together with an act type and an ocId, and
 * serializes it as JCE tags 0 to 4 for both direct streams and Android parcels. writeTo emits
 * every field unconditionally, while readFrom treats only baseReq as required. Streams that lack
 * later tags therefore still decode, and the missing fields keep their current values. One static
 * BaseReq template, shared by all instances, guides decoding of tag 0.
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

public class UserLightReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public int objectType = 0;
    public long objectId = 0;
    public int actType = 0;
    public long ocId = 0;

    /**
     * The field initializers already set null and zeros; the setter calls repeat them, leaving the
     * blank state that createFromParcel starts from.
     */
    public UserLightReq() {
        setBaseReq(baseReq);
        setObjectType(objectType);
        setObjectId(objectId);
        setActType(actType);
        setOcId(ocId);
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

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    /**
     * Created on the first readFrom and reused afterwards as the type template handed to the
     * reader for tag 0.
     */
    static BaseReq cache_baseReq;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Nothing is skipped here: all five tags are always written, and unset numbers go out as
        // 0.
        _os.write(baseReq, 0);
        _os.write(objectType, 1);
        _os.write(objectId, 2);
        _os.write(actType, 3);
        _os.write(ocId, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // Tags 1 to 4 are optional, and when one is absent the passed-in current value is kept.
        // For example, a stream holding only tag 0 and tag 2 with 42, read into a fresh instance,
        // yields objectType 0, objectId 42, actType 0 and ocId 0.
        setObjectType(_is.read(objectType, 1, false));
        setObjectId(_is.read(objectId, 2, false));
        setActType(_is.read(actType, 3, false));
        setOcId(_is.read(ocId, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(objectType, "objectType");
        _ds.display(objectId, "objectId");
        _ds.display(actType, "actType");
        _ds.display(ocId, "ocId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class must match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserLightReq that = (UserLightReq) o;

        if (!JceUtil.equals(this.baseReq, that.baseReq)) {
            return false;
        }
        if (!JceUtil.equals(this.objectType, that.objectType)) {
            return false;
        }
        if (!JceUtil.equals(this.objectId, that.objectId)) {
            return false;
        }
        if (!JceUtil.equals(this.actType, that.actType)) {
            return false;
        }
        if (!JceUtil.equals(this.ocId, that.ocId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals checks, which keeps hashing consistent with
        // equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq),
                JceUtil.hashCode(objectType), JceUtil.hashCode(objectId),
                JceUtil.hashCode(actType), JceUtil.hashCode(ocId)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone and the original share one BaseReq.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Creator<UserLightReq> CREATOR = new Creator<UserLightReq>() {
        @Override
        public UserLightReq createFromParcel(Parcel source) {
            // Rebuilds from the single JCE byte array written by writeToParcel, starting from a
            // blank instance, so the fallback values of optional tags are the zero defaults.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            UserLightReq struct = new UserLightReq();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserLightReq[] newArray(int size) {
            return new UserLightReq[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries just the writeTo output, and flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public UserLightReq(BaseReq baseReq, int objectType, long objectId,
                        int actType, long ocId) {
        setBaseReq(baseReq);
        setObjectType(objectType);
        setObjectId(objectId);
        setActType(actType);
        setOcId(ocId);
    }

    public String className() {
        return "oclive.UserLightReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserLightReq";
    }
}
