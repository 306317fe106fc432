/*
 * Holds one record of 25 number and string values and moves it to and from the Jce tagged binary
 * format by extending JceStruct. writeTo emits each value under a fixed tag from 0 to 24 in
 * declaration order, and readFrom pulls the same tags back. The two methods must therefore keep
 * identical tag numbers for a round trip to restore an equal object. Every tag is read as
 * optional, so a stream that lacks some tags still decodes. display renders the values as text,
 * equals compares all 25 of them, and the getters and setters are plain field accessors that the
 * constructors and readFrom route through.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Declared final, so the exact-class test in equals never meets a subclass. Implementing Cloneable
 * is what lets super.clone in clone hand back a copy instead of throwing.
 */
public final class LiveRoomRsp extends JceStruct implements Cloneable {
    /**
     * All fields are public and are also reachable through the getter and setter pairs below. Each
     * field's wire tag is its position in this list counting from 0, so lId is tag 0 and
     * iStartLiveTime is tag 24, as readFrom and writeTo show. Inserting a field in the middle
     * would shift nothing by itself, because the tags are written out literally in those two
     * methods, but both methods must be edited together.
     */
    public long lId;
    public int distance;
    public String sRoomTheme;
    public String sAnchorName;
    public String sAnchorAvatarUrl;
    public String sAnchorAnnouncement;
    /**
     * Second long field beside lId; the two are read and written through the long overloads of the
     * Jce streams, so changing either to int changes its wire encoding.
     */
    public long lAnchorId;
    public int iViewerNum;
    public int ifanCount;
    public int iIsFollow;
    public int iLiveStreamStatus;
    public int iLcid;
    public int iHeat;
    public String sOpenScreenshot;
    public String sLastOpenScreenshot;
    public String sCountryCode;
    public int iLx;
    public int iLy;
    public int iSex;
    public String sStreamUrl;
    public String sRoomScreenshots;
    public int iPkState;
    public String sExtra;
    public int iGoingSuperLv;
    public int iStartLiveTime;

    /**
     * Numbers start at 0 and strings at the empty string rather than null. Because writeTo skips
     * only null strings, a freshly built object writes all 25 tags, strings included.
     */
    public LiveRoomRsp() {
        this.lId = 0L;
        this.distance = 0;
        this.sRoomTheme = "";
        this.sAnchorName = "";
        this.sAnchorAvatarUrl = "";
        this.sAnchorAnnouncement = "";
        this.lAnchorId = 0L;
        this.iViewerNum = 0;
        this.ifanCount = 0;
        this.iIsFollow = 0;
        this.iLiveStreamStatus = 0;
        this.iLcid = 0;
        this.iHeat = 0;
        this.sOpenScreenshot = "";
        this.sLastOpenScreenshot = "";
        this.sCountryCode = "";
        this.iLx = 0;
        this.iLy = 0;
        this.iSex = 0;
        this.sStreamUrl = "";
        this.sRoomScreenshots = "";
        this.iPkState = 0;
        this.sExtra = "";
        this.iGoingSuperLv = 0;
        this.iStartLiveTime = 0;
        // Each setter here only stores its argument, so this second pass leaves every field
        // exactly as just assigned. Any check later added to a setter would run on construction as
        // well, because of these calls.
        this.setLId(this.lId);
        this.setDistance(this.distance);
        this.setSRoomTheme(this.sRoomTheme);
        this.setSAnchorName(this.sAnchorName);
        this.setSAnchorAvatarUrl(this.sAnchorAvatarUrl);
        this.setSAnchorAnnouncement(this.sAnchorAnnouncement);
        this.setLAnchorId(this.lAnchorId);
        this.setIViewerNum(this.iViewerNum);
        this.setIfanCount(this.ifanCount);
        this.setIIsFollow(this.iIsFollow);
        this.setILiveStreamStatus(this.iLiveStreamStatus);
        this.setILcid(this.iLcid);
        this.setIHeat(this.iHeat);
        this.setSOpenScreenshot(this.sOpenScreenshot);
        this.setSLastOpenScreenshot(this.sLastOpenScreenshot);
        this.setSCountryCode(this.sCountryCode);
        this.setILx(this.iLx);
        this.setILy(this.iLy);
        this.setISex(this.iSex);
        this.setSStreamUrl(this.sStreamUrl);
        this.setSRoomScreenshots(this.sRoomScreenshots);
        this.setIPkState(this.iPkState);
        this.setSExtra(this.sExtra);
        this.setIGoingSuperLv(this.iGoingSuperLv);
        this.setIStartLiveTime(this.iStartLiveTime);
    }

    /**
     * Arguments come in tag order 0 to 24. Strings are stored as given with no null replacement,
     * so passing null for, say, sStreamUrl makes writeTo leave tag 19 out of the stream.
     */
    public LiveRoomRsp(long lId, int distance, String sRoomTheme, String sAnchorName, String sAnchorAvatarUrl, String sAnchorAnnouncement, long lAnchorId, int iViewerNum, int ifanCount, int iIsFollow, int iLiveStreamStatus, int iLcid, int iHeat, String sOpenScreenshot, String sLastOpenScreenshot, String sCountryCode, int iLx, int iLy, int iSex, String sStreamUrl, String sRoomScreenshots, int iPkState, String sExtra, int iGoingSuperLv, int iStartLiveTime) {
        this.lId = lId;
        this.distance = distance;
        this.sRoomTheme = sRoomTheme;
        this.sAnchorName = sAnchorName;
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
        this.sAnchorAnnouncement = sAnchorAnnouncement;
        this.lAnchorId = lAnchorId;
        this.iViewerNum = iViewerNum;
        this.ifanCount = ifanCount;
        this.iIsFollow = iIsFollow;
        this.iLiveStreamStatus = iLiveStreamStatus;
        this.iLcid = iLcid;
        this.iHeat = iHeat;
        this.sOpenScreenshot = sOpenScreenshot;
        this.sLastOpenScreenshot = sLastOpenScreenshot;
        this.sCountryCode = sCountryCode;
        this.iLx = iLx;
        this.iLy = iLy;
        this.iSex = iSex;
        this.sStreamUrl = sStreamUrl;
        this.sRoomScreenshots = sRoomScreenshots;
        this.iPkState = iPkState;
        this.sExtra = sExtra;
        this.iGoingSuperLv = iGoingSuperLv;
        this.iStartLiveTime = iStartLiveTime;
        this.setLId(this.lId);
        this.setDistance(this.distance);
        this.setSRoomTheme(this.sRoomTheme);
        this.setSAnchorName(this.sAnchorName);
        this.setSAnchorAvatarUrl(this.sAnchorAvatarUrl);
        this.setSAnchorAnnouncement(this.sAnchorAnnouncement);
        this.setLAnchorId(this.lAnchorId);
        this.setIViewerNum(this.iViewerNum);
        this.setIfanCount(this.ifanCount);
        this.setIIsFollow(this.iIsFollow);
        this.setILiveStreamStatus(this.iLiveStreamStatus);
        this.setILcid(this.iLcid);
        this.setIHeat(this.iHeat);
        this.setSOpenScreenshot(this.sOpenScreenshot);
        this.setSLastOpenScreenshot(this.sLastOpenScreenshot);
        this.setSCountryCode(this.sCountryCode);
        this.setILx(this.iLx);
        this.setILy(this.iLy);
        this.setISex(this.iSex);
        this.setSStreamUrl(this.sStreamUrl);
        this.setSRoomScreenshots(this.sRoomScreenshots);
        this.setIPkState(this.iPkState);
        this.setSExtra(this.sExtra);
        this.setIGoingSuperLv(this.iGoingSuperLv);
        this.setIStartLiveTime(this.iStartLiveTime);
    }

    /**
     * Copies through super.clone, so the new object starts with the same field values; string
     * fields end up referring to the same immutable String objects. If super.clone throws
     * CloneNotSupportedException, the exception is dropped and null is returned, so a caller that
     * casts the result must be ready for null.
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
        // JceDisplayer writes into the caller's StringBuilder, using _level as the nesting depth.
        // The output is appended to _os rather than returned.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Fields go out in tag order with their names as literal labels, so renaming a field does
        // not change its label here unless this string is edited too.
        _ds.display(this.lId, "lId");
        _ds.display(this.distance, "distance");
        _ds.display(this.sRoomTheme, "sRoomTheme");
        _ds.display(this.sAnchorName, "sAnchorName");
        _ds.display(this.sAnchorAvatarUrl, "sAnchorAvatarUrl");
        _ds.display(this.sAnchorAnnouncement, "sAnchorAnnouncement");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.iViewerNum, "iViewerNum");
        _ds.display(this.ifanCount, "ifanCount");
        _ds.display(this.iIsFollow, "iIsFollow");
        _ds.display(this.iLiveStreamStatus, "iLiveStreamStatus");
        _ds.display(this.iLcid, "iLcid");
        _ds.display(this.iHeat, "iHeat");
        _ds.display(this.sOpenScreenshot, "sOpenScreenshot");
        _ds.display(this.sLastOpenScreenshot, "sLastOpenScreenshot");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.iLx, "iLx");
        _ds.display(this.iLy, "iLy");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sStreamUrl, "sStreamUrl");
        _ds.display(this.sRoomScreenshots, "sRoomScreenshots");
        _ds.display(this.iPkState, "iPkState");
        _ds.display(this.sExtra, "sExtra");
        _ds.display(this.iGoingSuperLv, "iGoingSuperLv");
        _ds.display(this.iStartLiveTime, "iStartLiveTime");
    }

    /**
     * Identity returns true at once. Null, or any object whose runtime class is not exactly
     * LiveRoomRsp, returns false. Otherwise all 25 fields must match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (LiveRoomRsp.class != o.getClass()) {
            return false;
        } else {
            LiveRoomRsp t = (LiveRoomRsp)o;
            // The && chain stops at the first field that differs, checking in tag order. A new
            // field must be added to this chain by hand, or two objects differing only in that
            // field would compare equal.
            return JceUtil.equals(this.lId, t.lId) && JceUtil.equals(this.distance, t.distance) && JceUtil.equals(this.sRoomTheme, t.sRoomTheme) && JceUtil.equals(this.sAnchorName, t.sAnchorName) && JceUtil.equals(this.sAnchorAvatarUrl, t.sAnchorAvatarUrl) && JceUtil.equals(this.sAnchorAnnouncement, t.sAnchorAnnouncement) && JceUtil.equals(this.lAnchorId, t.lAnchorId) && JceUtil.equals(this.iViewerNum, t.iViewerNum) && JceUtil.equals(this.ifanCount, t.ifanCount) && JceUtil.equals(this.iIsFollow, t.iIsFollow) && JceUtil.equals(this.iLiveStreamStatus, t.iLiveStreamStatus) && JceUtil.equals(this.iLcid, t.iLcid) && JceUtil.equals(this.iHeat, t.iHeat) && JceUtil.equals(this.sOpenScreenshot, t.sOpenScreenshot) && JceUtil.equals(this.sLastOpenScreenshot, t.sLastOpenScreenshot) && JceUtil.equals(this.sCountryCode, t.sCountryCode) && JceUtil.equals(this.iLx, t.iLx) && JceUtil.equals(this.iLy, t.iLy) && JceUtil.equals(this.iSex, t.iSex) && JceUtil.equals(this.sStreamUrl, t.sStreamUrl) && JceUtil.equals(this.sRoomScreenshots, t.sRoomScreenshots) && JceUtil.equals(this.iPkState, t.iPkState) && JceUtil.equals(this.sExtra, t.sExtra) && JceUtil.equals(this.iGoingSuperLv, t.iGoingSuperLv) && JceUtil.equals(this.iStartLiveTime, t.iStartLiveTime);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads tags 0 to 24, each marked not required by the false flag. Numeric reads pass the
     * field's current value as the fallback for a missing tag. For example, if tag 7 is absent,
     * iViewerNum stays at 0 on a freshly built object, but keeps 120 if it was set to 120 before
     * decoding. Calling readFrom on a reused object can therefore carry old numbers into the
     * result.
     */
    public void readFrom(JceInputStream _is) {
        this.setLId(_is.read(this.lId, 0, false));
        this.setDistance(_is.read(this.distance, 1, false));
        // String reads take no fallback argument, so their returned value replaces the field
        // whether or not the tag was present, unlike the numeric reads around it.
        this.setSRoomTheme(_is.readString(2, false));
        this.setSAnchorName(_is.readString(3, false));
        this.setSAnchorAvatarUrl(_is.readString(4, false));
        this.setSAnchorAnnouncement(_is.readString(5, false));
        this.setLAnchorId(_is.read(this.lAnchorId, 6, false));
        this.setIViewerNum(_is.read(this.iViewerNum, 7, false));
        this.setIfanCount(_is.read(this.ifanCount, 8, false));
        this.setIIsFollow(_is.read(this.iIsFollow, 9, false));
        this.setILiveStreamStatus(_is.read(this.iLiveStreamStatus, 10, false));
        this.setILcid(_is.read(this.iLcid, 11, false));
        this.setIHeat(_is.read(this.iHeat, 12, false));
        this.setSOpenScreenshot(_is.readString(13, false));
        this.setSLastOpenScreenshot(_is.readString(14, false));
        this.setSCountryCode(_is.readString(15, false));
        // iLx and iLy are consecutive tags 16 and 17; their order here must match writeTo.
        this.setILx(_is.read(this.iLx, 16, false));
        this.setILy(_is.read(this.iLy, 17, false));
        this.setISex(_is.read(this.iSex, 18, false));
        this.setSStreamUrl(_is.readString(19, false));
        this.setSRoomScreenshots(_is.readString(20, false));
        this.setIPkState(_is.read(this.iPkState, 21, false));
        this.setSExtra(_is.readString(22, false));
        this.setIGoingSuperLv(_is.read(this.iGoingSuperLv, 23, false));
        // Tag 24 is the highest used. Any new field needs a tag above it in both this method and
        // writeTo.
        this.setIStartLiveTime(_is.read(this.iStartLiveTime, 24, false));
    }

    /**
     * Writes tags in ascending order from 0 to 24. Numeric fields always go out. Each string is
     * written only when non-null, so a null sExtra, for example, yields a stream that jumps from
     * tag 21 to tag 23.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        _os.write(this.distance, 1);
        // The null check keeps write from being handed a null String. A reader of the resulting
        // stream then sees tag 2 as absent.
        if (this.sRoomTheme != null) {
            _os.write(this.sRoomTheme, 2);
        }

        if (this.sAnchorName != null) {
            _os.write(this.sAnchorName, 3);
        }

        if (this.sAnchorAvatarUrl != null) {
            _os.write(this.sAnchorAvatarUrl, 4);
        }

        if (this.sAnchorAnnouncement != null) {
            _os.write(this.sAnchorAnnouncement, 5);
        }

        _os.write(this.lAnchorId, 6);
        _os.write(this.iViewerNum, 7);
        _os.write(this.ifanCount, 8);
        _os.write(this.iIsFollow, 9);
        _os.write(this.iLiveStreamStatus, 10);
        _os.write(this.iLcid, 11);
        _os.write(this.iHeat, 12);
        if (this.sOpenScreenshot != null) {
            _os.write(this.sOpenScreenshot, 13);
        }

        if (this.sLastOpenScreenshot != null) {
            _os.write(this.sLastOpenScreenshot, 14);
        }

        if (this.sCountryCode != null) {
            _os.write(this.sCountryCode, 15);
        }

        _os.write(this.iLx, 16);
        _os.write(this.iLy, 17);
        _os.write(this.iSex, 18);
        if (this.sStreamUrl != null) {
            _os.write(this.sStreamUrl, 19);
        }

        if (this.sRoomScreenshots != null) {
            _os.write(this.sRoomScreenshots, 20);
        }

        _os.write(this.iPkState, 21);
        if (this.sExtra != null) {
            _os.write(this.sExtra, 22);
        }

        _os.write(this.iGoingSuperLv, 23);
        // Last write, matching the last read in readFrom; keeping the same tags on both sides is
        // what lets a written object decode back into an equal one.
        _os.write(this.iStartLiveTime, 24);
    }

    /**
     * This accessor and all those below it only read or store one field, with no checks. The
     * setters accept null strings and any number, and readFrom and the constructors go through
     * them.
     */
    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public String getSAnchorAvatarUrl() {
        return this.sAnchorAvatarUrl;
    }

    public void setSAnchorAvatarUrl(String sAnchorAvatarUrl) {
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
    }

    public String getSAnchorAnnouncement() {
        return this.sAnchorAnnouncement;
    }

    public void setSAnchorAnnouncement(String sAnchorAnnouncement) {
        this.sAnchorAnnouncement = sAnchorAnnouncement;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIViewerNum() {
        return this.iViewerNum;
    }

    public void setIViewerNum(int iViewerNum) {
        this.iViewerNum = iViewerNum;
    }

    public int getIfanCount() {
        return this.ifanCount;
    }

    public void setIfanCount(int ifanCount) {
        this.ifanCount = ifanCount;
    }

    public int getIIsFollow() {
        return this.iIsFollow;
    }

    public void setIIsFollow(int iIsFollow) {
        this.iIsFollow = iIsFollow;
    }

    public int getILiveStreamStatus() {
        return this.iLiveStreamStatus;
    }

    public void setILiveStreamStatus(int iLiveStreamStatus) {
        this.iLiveStreamStatus = iLiveStreamStatus;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public int getIHeat() {
        return this.iHeat;
    }

    public void setIHeat(int iHeat) {
        this.iHeat = iHeat;
    }

    public String getSOpenScreenshot() {
        return this.sOpenScreenshot;
    }

    public void setSOpenScreenshot(String sOpenScreenshot) {
        this.sOpenScreenshot = sOpenScreenshot;
    }

    public String getSLastOpenScreenshot() {
        return this.sLastOpenScreenshot;
    }

    public void setSLastOpenScreenshot(String sLastOpenScreenshot) {
        this.sLastOpenScreenshot = sLastOpenScreenshot;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getILx() {
        return this.iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return this.iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSStreamUrl() {
        return this.sStreamUrl;
    }

    public void setSStreamUrl(String sStreamUrl) {
        this.sStreamUrl = sStreamUrl;
    }

    public String getSRoomScreenshots() {
        return this.sRoomScreenshots;
    }

    public void setSRoomScreenshots(String sRoomScreenshots) {
        this.sRoomScreenshots = sRoomScreenshots;
    }

    public int getIPkState() {
        return this.iPkState;
    }

    public void setIPkState(int iPkState) {
        this.iPkState = iPkState;
    }

    public String getSExtra() {
        return this.sExtra;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    public int getIGoingSuperLv() {
        return this.iGoingSuperLv;
    }

    public void setIGoingSuperLv(int iGoingSuperLv) {
        this.iGoingSuperLv = iGoingSuperLv;
    }

    public int getIStartLiveTime() {
        return this.iStartLiveTime;
    }

    public void setIStartLiveTime(int iStartLiveTime) {
        this.iStartLiveTime = iStartLiveTime;
    }

    /**
     * Returns a fixed dotted name made of two parts, unlike fullClassName, which returns the Java
     * package path. Both are literals and do not follow the class if it is renamed or moved.
     */
    public String className() {
        return "Show.LiveRoomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.LiveRoomRsp";
    }
}
