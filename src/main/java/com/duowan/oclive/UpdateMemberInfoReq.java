/*
 * Holds a request made of a BaseReq header, a zone id, an oc id and a description, and converts it
 * to and from JCE tagged bytes. writeTo writes the fields at tags 0 to 3, and readFrom reads the
 * same tags back through the setters, so the tag numbers in both methods must stay matched.
 * writeToParcel stores that JCE encoding in a parcel as one byte array, and CREATOR rebuilds an
 * instance from it. equals and hashCode both use the same four fields.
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

public class UpdateMemberInfoReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long zoneId = 0L;
    public long ocId = 0L;
    public String description = "";

    /**
     * Passes the initializer defaults (null header, zero ids, empty description) through the
     * setters. CREATOR creates this blank instance before readFrom fills it.
     */
    public UpdateMemberInfoReq() {
        setBaseReq(this.baseReq);
        setZoneId(this.zoneId);
        setOcId(this.ocId);
        setDescription(this.description);
    }

    /**
     * Delegates to the superclass clone. o stays null only if that call throws
     * CloneNotSupportedException.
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
        _ds.display(this.zoneId, "zoneId");
        _ds.display(this.ocId, "ocId");
        _ds.display(this.description, "description");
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
        UpdateMemberInfoReq t = (UpdateMemberInfoReq) _o;
        return (JceUtil.equals(this.baseReq, t.baseReq))
                && (JceUtil.equals(this.zoneId, t.zoneId))
                && (JceUtil.equals(this.ocId, t.ocId))
                && (JceUtil.equals(this.description, t.description));
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public String getDescription() {
        return this.description;
    }

    public long getOcId() {
        return this.ocId;
    }

    public long getZoneId() {
        return this.zoneId;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in tag order with Arrays.hashCode. It covers the same
        // fields that equals compares, so equal requests produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId),
                JceUtil.hashCode(this.description)});
    }

    public void readFrom(JceInputStream _is) {
        // The static cache_baseReq is shared by every instance and is created lazily on the first
        // read. It is passed to the stream for tag 0, which is read with the required flag set to
        // true.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

        // The current zoneId is passed to the stream as the fallback it returns when optional tag
        // 1 is absent. The same applies to ocId at tag 2.
        setZoneId(_is.read(this.zoneId, 1, false));

        setOcId(_is.read(this.ocId, 2, false));

        setDescription(_is.readString(3, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.baseReq, 0);

        _os.write(this.zoneId, 1);

        _os.write(this.ocId, 2);
        // A null description is left out of the stream, while tags 0 to 2 are always written.
        if (this.description != null) {
            _os.write(this.description, 3);
        }
    }

    static BaseReq cache_baseReq;

    public UpdateMemberInfoReq(BaseReq baseReq, long zoneId, long ocId, String description) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setDescription(description);
    }

    // Parcelable

    public static final Parcelable.Creator<UpdateMemberInfoReq> CREATOR = new Parcelable.Creator<UpdateMemberInfoReq>() {
        public UpdateMemberInfoReq createFromParcel(Parcel in) {
            // Reverses writeToParcel: it reads back the single byte array, wraps it in a
            // JceInputStream and decodes it into a fresh default instance.
            byte[] data = in.createByteArray();
            JceInputStream ip = new JceInputStream();
            ip.wrap(data);

            UpdateMemberInfoReq temp = new UpdateMemberInfoReq();
            temp.readFrom(ip);
            return temp;
        }

        public UpdateMemberInfoReq[] newArray(int size) {
            return new UpdateMemberInfoReq[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a plain byte array and no special objects such as
     * file descriptors.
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
     * one.
     */
    public String className() {
        return "oclive.UpdateMemberInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UpdateMemberInfoReq";
    }
}
