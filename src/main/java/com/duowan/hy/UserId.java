/*
 * Jce struct for a user's identity, with five fields written in order at tags 0 to 4. writeTo
 * skips null strings, and readFrom reads each tag as not required and stores it through the
 * setters. equals and hashCode compare all five fields through JceUtil, so two ids match only when
 * every field matches.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The user a request is made for: uid, guid, token, UA and token type, numbered 0 to 4.
 */
public class UserId extends JceStruct implements Cloneable {

    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";
    public int iTokenType = 0;

    /**
     * Runs the field defaults through the setters, so a new id has uid 0, empty strings and token
     * type 0.
     */
    public UserId() {
        setLUid(lUid);
        setSGuid(sGuid);
        setSToken(sToken);
        setSHuYaUA(sHuYaUA);
        setITokenType(iTokenType);
    }

    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA, int iTokenType) {
        setLUid(lUid);
        setSGuid(sGuid);
        setSToken(sToken);
        setSHuYaUA(sHuYaUA);
        setITokenType(iTokenType);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSHuYaUA() {
        return sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public int getITokenType() {
        return iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two numbers are always written; a string set to null is left out, and readFrom then
        // sees its tag as absent.
        _os.write(lUid, 0);
        if (sGuid != null) {
            _os.write(sGuid, 1);
        }
        if (sToken != null) {
            _os.write(sToken, 2);
        }
        if (sHuYaUA != null) {
            _os.write(sHuYaUA, 3);
        }
        _os.write(iTokenType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value as the type sample, and the false flag marks
        // the tag as not required.
        setLUid(_is.read(lUid, 0, false));
        setSGuid(_is.readString(1, false));
        setSToken(_is.readString(2, false));
        setSHuYaUA(_is.readString(3, false));
        setITokenType(_is.read(iTokenType, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sGuid, "sGuid");
        _ds.display(sToken, "sToken");
        _ds.display(sHuYaUA, "sHuYaUA");
        _ds.display(iTokenType, "iTokenType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        // The class check rejects subclasses, so an object of a subclass never equals a plain
        // UserId.
        return JceUtil.equals(lUid, that.lUid)
                && JceUtil.equals(sGuid, that.sGuid)
                && JceUtil.equals(sToken, that.sToken)
                && JceUtil.equals(sHuYaUA, that.sHuYaUA)
                && JceUtil.equals(iTokenType, that.iTokenType);
    }

    @Override
    public int hashCode() {
        // Packs the five field hashes into an array so Arrays.hashCode combines them in field
        // order, matching the fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(sHuYaUA), JceUtil.hashCode(iTokenType)});
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * className is the Jce name of this struct; UniPacket calls it by reflection to label the
     * value's type in version 2 packets.
     */
    public String className() {
        return "HUYA.UserId";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserId";
    }
}
