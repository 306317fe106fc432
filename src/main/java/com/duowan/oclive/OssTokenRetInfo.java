/*
 * Holds five text values returned for an upload and encodes them as Jce tags 0 to 4, with the same
 * bytes carried inside an Android Parcel. Every field is a String that starts empty and is written
 * only when non-null, so the wire form has between zero and five tags. Decoding reads each tag
 * with readString in ascending order, and nothing here parses or checks the expiration text or the
 * path.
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

/**
 * STS credentials for an upload: key id, key secret, security token, expiration time and
 * the object path, numbered 0 to 4.
 */
public class OssTokenRetInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * All five fields are public and mutable; the setters assign without validation, so null is
     * accepted and is then dropped by writeTo.
     */
    public String accessKeyId = "";
    public String accessKeySecret = "";
    public String securityToken = "";
    public String expiration = "";
    public String path = "";

    public OssTokenRetInfo() {
        setAccessKeyId(accessKeyId);
        setAccessKeySecret(accessKeySecret);
        setSecurityToken(securityToken);
        setExpiration(expiration);
        setPath(path);
    }

    public OssTokenRetInfo(String accessKeyId, String accessKeySecret, String securityToken, String expiration, String path) {
        setAccessKeyId(accessKeyId);
        setAccessKeySecret(accessKeySecret);
        setSecurityToken(securityToken);
        setExpiration(expiration);
        setPath(path);
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null, while an empty string is still written, so ""
        // and null encode differently; with only path set to null, tags 0 to 3 are written and tag
        // 4 is absent.
        if (accessKeyId != null) {
            _os.write(accessKeyId, 0);
        }
        if (accessKeySecret != null) {
            _os.write(accessKeySecret, 1);
        }
        if (securityToken != null) {
            _os.write(securityToken, 2);
        }
        if (expiration != null) {
            _os.write(expiration, 3);
        }
        if (path != null) {
            _os.write(path, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No type sample is needed because every field is a string; each field receives
        // readString's result for its tag, not its prior value, since no fallback is passed in.
        setAccessKeyId(_is.readString(0, false));
        setAccessKeySecret(_is.readString(1, false));
        setSecurityToken(_is.readString(2, false));
        setExpiration(_is.readString(3, false));
        setPath(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(accessKeyId, "accessKeyId");
        _ds.display(accessKeySecret, "accessKeySecret");
        _ds.display(securityToken, "securityToken");
        _ds.display(expiration, "expiration");
        _ds.display(path, "path");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OssTokenRetInfo that = (OssTokenRetInfo) o;
        // All five strings take part, so two results that differ only in expiration are unequal.
        return JceUtil.equals(accessKeyId, that.accessKeyId)
                && JceUtil.equals(accessKeySecret, that.accessKeySecret)
                && JceUtil.equals(securityToken, that.securityToken)
                && JceUtil.equals(expiration, that.expiration)
                && JceUtil.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        // Five string hashes folded by Arrays.hashCode as 31*acc+part from 1; the fields and their
        // order match equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(accessKeyId), JceUtil.hashCode(accessKeySecret), JceUtil.hashCode(securityToken), JceUtil.hashCode(expiration), JceUtil.hashCode(path)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Strings are immutable, so the shallow copy from Object.clone behaves as independent:
            // setting a field on the clone leaves the original unchanged.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<OssTokenRetInfo> CREATOR = new Creator<OssTokenRetInfo>() {
        @Override
        public OssTokenRetInfo createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            // Decodes the byte array that writeToParcel produced; both directions depend on the
            // same Jce tag layout.
            is.wrap(source.createByteArray());
            OssTokenRetInfo struct = new OssTokenRetInfo();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public OssTokenRetInfo[] newArray(int size) {
            return new OssTokenRetInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo, so a null field is missing from the parcel too and is restored
        // through readString on the other side.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "oclive.OssTokenRetInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.OssTokenRetInfo";
    }
}
