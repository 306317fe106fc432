/*
 * Wraps a single BaseRsp at JCE tag 0 and converts it to and from JCE tagged bytes. The tag is
 * optional on read and skipped on write when it is null, so an empty response encodes to no
 * fields. writeToParcel stores the JCE bytes in a parcel as one byte array, and CREATOR decodes
 * them into a new instance. equals and hashCode depend only on baseRsp.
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

public class UpdatetArchiveCardRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;

    /**
     * Passes the null default through the setter. CREATOR builds this empty instance before
     * readFrom fills it.
     */
    public UpdatetArchiveCardRsp() {
        setBaseRsp(this.baseRsp);
    }

    /**
     * Delegates to the superclass clone and returns null only when that call throws.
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
        _ds.display(this.baseRsp, "baseRsp");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        if (this == _o) {
            return true;
        }

        // Requires an exact class match, so an instance of a subclass never compares equal.
        if (getClass() != _o.getClass()) {
            return false;
        }
        UpdatetArchiveCardRsp t = (UpdatetArchiveCardRsp) _o;
        return (JceUtil.equals(this.baseRsp, t.baseRsp));
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp)});
    }

    public void readFrom(JceInputStream _is) {
        // The static cache_baseRsp is shared by all instances and created lazily. It is handed to
        // the stream for tag 0 with the required flag set to false, so a stream missing that tag
        // is still accepted.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void writeTo(JceOutputStream _os) {
        // Writes nothing when baseRsp is null, which pairs with the optional read in readFrom.
        if (this.baseRsp != null) {
            _os.write(this.baseRsp, 0);
        }
    }

    static BaseRsp cache_baseRsp;

    public UpdatetArchiveCardRsp(BaseRsp baseRsp) {
        setBaseRsp(baseRsp);
    }

    // Parcelable

    public static final Parcelable.Creator<UpdatetArchiveCardRsp> CREATOR = new Parcelable.Creator<UpdatetArchiveCardRsp>() {
        // Reads back the single byte array that writeToParcel stored and decodes it into a fresh
        // default instance.
        public UpdatetArchiveCardRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ip = new JceInputStream();
            ip.wrap(data);

            UpdatetArchiveCardRsp temp = new UpdatetArchiveCardRsp();
            temp.readFrom(ip);
            return temp;
        }

        public UpdatetArchiveCardRsp[] newArray(int size) {
            return new UpdatetArchiveCardRsp[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a plain byte array.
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
     * name.
     */
    public String className() {
        return "oclive.UpdatetArchiveCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UpdatetArchiveCardRsp";
    }
}
