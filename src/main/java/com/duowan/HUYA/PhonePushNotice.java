/*
 * Holds one push notice (type, alert text, title, image URL, action, flag, push id, trace id) and
 * converts it to and from the JCE tagged binary format, using tags 0 to 7 in field order. writeTo
 * and readFrom must use the same tag for each field. readFrom marks every tag as optional, so a
 * stream that lacks some tags still decodes. The Parcelable methods reuse that encoding:
 * writeToParcel puts the struct into the parcel as one byte array, and CREATOR rebuilds it from
 * that array. equals and hashCode cover the same eight fields, so equal notices hash alike.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PhonePushNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * The declared defaults (0 and empty strings) are what a new instance holds, and they are the
     * fallback values readFrom passes for the numeric tags.
     */
    public int iNoticeType = 0;
    public String sAlert = "";
    public String sTitle = "";
    public String sImageUrl = "";
    public String sAction = "";
    public long lFlag = 0;
    public long lPushId = 0;
    public String sTraceId = "";

    /**
     * Routes the declared defaults through the setters, so the resulting state matches the field
     * initializers.
     */
    public PhonePushNotice() {
        setINoticeType(this.iNoticeType);
        setSAlert(this.sAlert);
        setSTitle(this.sTitle);
        setSImageUrl(this.sImageUrl);
        setSAction(this.sAction);
        setLFlag(this.lFlag);
        setLPushId(this.lPushId);
        setSTraceId(this.sTraceId);
    }

    public PhonePushNotice(int _iNoticeType, String _sAlert, String _sTitle, String _sImageUrl, String _sAction, long _lFlag, long _lPushId, String _sTraceId) {
        setINoticeType(_iNoticeType);
        setSAlert(_sAlert);
        setSTitle(_sTitle);
        setSImageUrl(_sImageUrl);
        setSAction(_sAction);
        setLFlag(_lFlag);
        setLPushId(_lPushId);
        setSTraceId(_sTraceId);
    }

    /**
     * Primitive fields are always written. String fields are written only when non-null, so a null
     * string drops its tag from the stream instead of failing. For example, with sAlert set to
     * null, the output has no tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNoticeType, 0);
        String alert = this.sAlert;
        if (alert != null) {
            _os.write(alert, 1);
        }
        String title = this.sTitle;
        if (title != null) {
            _os.write(title, 2);
        }
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            _os.write(imageUrl, 3);
        }
        String action = this.sAction;
        if (action != null) {
            _os.write(action, 4);
        }
        // The longs go at tags 5 and 6, between the strings. Changing a tag number here without
        // changing readFrom would make the two sides disagree on the layout.
        _os.write(this.lFlag, 5);
        _os.write(this.lPushId, 6);
        String traceId = this.sTraceId;
        if (traceId != null) {
            _os.write(traceId, 7);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNoticeType, "iNoticeType");
        _ds.display(this.sAlert, "sAlert");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.lFlag, "lFlag");
        _ds.display(this.lPushId, "lPushId");
        _ds.display(this.sTraceId, "sTraceId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        PhonePushNotice other = (PhonePushNotice) _o;
        if (JceUtil.equals(this.iNoticeType, other.iNoticeType) && JceUtil.equals(this.sAlert, other.sAlert) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.sImageUrl, other.sImageUrl) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.lFlag, other.lFlag) && JceUtil.equals(this.lPushId, other.lPushId) && JceUtil.equals(this.sTraceId, other.sTraceId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the per-field hashes in the same field order that equals checks, so two equal
        // notices always produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNoticeType), JceUtil.hashCode(this.sAlert), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lFlag), JceUtil.hashCode(this.lPushId), JceUtil.hashCode(this.sTraceId)});
    }

    /**
     * Shallow copy from Object.clone: the copy shares the String references, which is harmless
     * because strings are immutable. The catch is not reached while the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each read passes required=false, so a missing tag does not throw. The int and long reads
     * pass the current field value as their fallback, so a new instance keeps 0 when tags 0, 5 or
     * 6 are absent.
     */
    public void readFrom(JceInputStream _is) {
        setINoticeType(_is.read(this.iNoticeType, 0, false));
        setSAlert(_is.readString(1, false));
        setSTitle(_is.readString(2, false));
        setSImageUrl(_is.readString(3, false));
        setSAction(_is.readString(4, false));
        setLFlag(_is.read(this.lFlag, 5, false));
        setLPushId(_is.read(this.lPushId, 6, false));
        setSTraceId(_is.readString(7, false));
    }

    public int getINoticeType() {
        return this.iNoticeType;
    }

    public void setINoticeType(int iNoticeType) {
        this.iNoticeType = iNoticeType;
    }

    public String getSAlert() {
        return this.sAlert;
    }

    public void setSAlert(String sAlert) {
        this.sAlert = sAlert;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String getSAction() {
        return this.sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public long getLFlag() {
        return this.lFlag;
    }

    public void setLFlag(long lFlag) {
        this.lFlag = lFlag;
    }

    public long getLPushId() {
        return this.lPushId;
    }

    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
    }

    public String getSTraceId() {
        return this.sTraceId;
    }

    public void setSTraceId(String sTraceId) {
        this.sTraceId = sTraceId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as a single byte array. createFromParcel must
     * read it back with createByteArray at the same position. The flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tmpOutputStream = new JceOutputStream();
        writeTo(tmpOutputStream);
        parcel.writeByteArray(tmpOutputStream.toByteArray());
    }

    /**
     * Rebuilds a notice by wrapping the parcel's byte array in a JceInputStream and decoding it
     * into a fresh default instance.
     */
    public static final Creator<PhonePushNotice> CREATOR = new Creator<PhonePushNotice>() {
        public PhonePushNotice createFromParcel(Parcel parcel) {
            byte[] arrayData = parcel.createByteArray();
            JceInputStream tmpInputStream = new JceInputStream();
            tmpInputStream.wrap(arrayData);
            PhonePushNotice result = new PhonePushNotice();
            result.readFrom(tmpInputStream);
            return result;
        }

        public PhonePushNotice[] newArray(int size) {
            return new PhonePushNotice[size];
        }
    };

    /**
     * Names the JCE layer uses for this struct; the short form drops the Java package prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.PhonePushNotice";
    }

    public String className() {
        return "HUYA.PhonePushNotice";
    }
}
