/*
 * Holds one banner record as a flat set of 28 public int, long and String fields and converts it
 * to and from the Jce tagged binary format. writeTo emits each field under a fixed tag from 0 to
 * 27, skipping null strings, and readFrom reads the same tags back through the setters, so the two
 * methods must keep identical tag numbers and types. Both constructors set every field to zero or
 * an empty string before applying values through the setters. equals compares all 28 fields one by
 * one, display prints them in tag order, and clone returns a field-by-field copy.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Extends JceStruct so Jce streams can serialize it through writeTo and readFrom, and implements
 * Cloneable so that Object.clone in clone does not throw.
 */
public final class BannerRsp extends JceStruct implements Cloneable {

    /**
     * Each field's Jce tag equals its position in this list, counting from 0 for iId up to 27 for
     * sExtra. Reordering or inserting fields here does not change the tags, but the literals in
     * readFrom and writeTo must still match the peer's schema.
     */
    public int iId;
    public int iType;
    public String sTitle;
    public String sLink;
    public String sDeeplink;
    public String sCountryCode;
    public int iLcid;
    public int iPos;
    public int iStatus;
    public int iWeight;
    public String sAppLogo;
    public String sPcLogo;
    public String sUrl;
    public String sArticle;
    /**
     * The long fields use tags 14, 15 and 21 and are written with the long overloads of read and
     * write, so changing their type to int would change the calls that readFrom and writeTo
     * select.
     */
    public long lRoomId;
    public long lAnchorId;
    public String sName;
    public String sAnchorName;
    public int iAndroid;
    public int iIos;
    public int iBooking;
    public long lUpdateTime;
    public int iContentAreaId;
    public String sEffectiveStartDate;
    public String sEffectiveEndDate;
    public String sEffectiveStartTime;
    public String sEffectiveEndTime;
    public String sExtra;

    /**
     * Every String field starts as "" rather than null, so a default instance writes all 28 tags
     * in writeTo instead of skipping the strings.
     */
    public BannerRsp() {
        this.iId = 0;
        this.iType = 0;
        this.sTitle = "";
        this.sLink = "";
        this.sDeeplink = "";
        this.sCountryCode = "";
        this.iLcid = 0;
        this.iPos = 0;
        this.iStatus = 0;
        this.iWeight = 0;
        this.sAppLogo = "";
        this.sPcLogo = "";
        this.sUrl = "";
        this.sArticle = "";
        this.lRoomId = 0L;
        this.lAnchorId = 0L;
        this.sName = "";
        this.sAnchorName = "";
        this.iAndroid = 0;
        this.iIos = 0;
        this.iBooking = 0;
        this.lUpdateTime = 0L;
        this.iContentAreaId = 0;
        this.sEffectiveStartDate = "";
        this.sEffectiveEndDate = "";
        this.sEffectiveStartTime = "";
        this.sEffectiveEndTime = "";
        this.sExtra = "";
        // The setters only assign, so these calls store the same values again; any check later
        // added to a setter would run here on the defaults.
        setIId(0);
        setIType(this.iType);
        setSTitle(this.sTitle);
        setSLink(this.sLink);
        setSDeeplink(this.sDeeplink);
        setSCountryCode(this.sCountryCode);
        setILcid(this.iLcid);
        setIPos(this.iPos);
        setIStatus(this.iStatus);
        setIWeight(this.iWeight);
        setSAppLogo(this.sAppLogo);
        setSPcLogo(this.sPcLogo);
        setSUrl(this.sUrl);
        setSArticle(this.sArticle);
        setLRoomId(this.lRoomId);
        setLAnchorId(this.lAnchorId);
        setSName(this.sName);
        setSAnchorName(this.sAnchorName);
        setIAndroid(this.iAndroid);
        setIIos(this.iIos);
        setIBooking(this.iBooking);
        setLUpdateTime(this.lUpdateTime);
        setIContentAreaId(this.iContentAreaId);
        setSEffectiveStartDate(this.sEffectiveStartDate);
        setSEffectiveEndDate(this.sEffectiveEndDate);
        setSEffectiveStartTime(this.sEffectiveStartTime);
        setSEffectiveEndTime(this.sEffectiveEndTime);
        setSExtra(this.sExtra);
    }

    /**
     * Takes all 28 values in tag order. The fields are first given defaults and then overwritten
     * through the setters, so a null String argument is stored as null and that tag is left out by
     * writeTo.
     */
    public BannerRsp(int iId, int iType, String sTitle, String sLink, String sDeeplink, String sCountryCode, int iLcid, int iPos, int iStatus, int iWeight, String sAppLogo, String sPcLogo, String sUrl, String sArticle, long lRoomId, long lAnchorId, String sName, String sAnchorName, int iAndroid, int iIos, int iBooking, long lUpdateTime, int iContentAreaId, String sEffectiveStartDate, String sEffectiveEndDate, String sEffectiveStartTime, String sEffectiveEndTime, String sExtra) {
        this.iId = 0;
        this.iType = 0;
        this.sTitle = "";
        this.sLink = "";
        this.sDeeplink = "";
        this.sCountryCode = "";
        this.iLcid = 0;
        this.iPos = 0;
        this.iStatus = 0;
        this.iWeight = 0;
        this.sAppLogo = "";
        this.sPcLogo = "";
        this.sUrl = "";
        this.sArticle = "";
        this.lRoomId = 0;
        this.lAnchorId = 0;
        this.sName = "";
        this.sAnchorName = "";
        this.iAndroid = 0;
        this.iIos = 0;
        this.iBooking = 0;
        this.lUpdateTime = 0;
        this.iContentAreaId = 0;
        this.sEffectiveStartDate = "";
        this.sEffectiveEndDate = "";
        this.sEffectiveStartTime = "";
        this.sEffectiveEndTime = "";
        this.sExtra = "";
        // Arguments pass through the setters unchanged, with no range or null checks.
        setIId(iId);
        setIType(iType);
        setSTitle(sTitle);
        setSLink(sLink);
        setSDeeplink(sDeeplink);
        setSCountryCode(sCountryCode);
        setILcid(iLcid);
        setIPos(iPos);
        setIStatus(iStatus);
        setIWeight(iWeight);
        setSAppLogo(sAppLogo);
        setSPcLogo(sPcLogo);
        setSUrl(sUrl);
        setSArticle(sArticle);
        setLRoomId(lRoomId);
        setLAnchorId(lAnchorId);
        setSName(sName);
        setSAnchorName(sAnchorName);
        setIAndroid(iAndroid);
        setIIos(iIos);
        setIBooking(iBooking);
        setLUpdateTime(lUpdateTime);
        setIContentAreaId(iContentAreaId);
        setSEffectiveStartDate(sEffectiveStartDate);
        setSEffectiveEndDate(sEffectiveEndDate);
        setSEffectiveStartTime(sEffectiveStartTime);
        setSEffectiveEndTime(sEffectiveEndTime);
        setSExtra(sExtra);
    }

    /**
     * Returns the short Jce name, in the form namespace dot struct name, without the Java package.
     */
    public String className() {
        return "Show.BannerRsp";
    }

    /**
     * Returns the fully qualified Java class name as a literal string, so it must be edited by
     * hand if the package or class is renamed.
     */
    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.BannerRsp";
    }

    /**
     * Object.clone copies every field, so the copy shares the same String instances as the
     * original. Because Java strings are immutable, changing a field on one object still leaves
     * the other unchanged.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Since the class implements Cloneable, super.clone does not throw
            // CloneNotSupportedException here and this branch is not reached.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // The int argument is passed to JceDisplayer as its starting indent level, and each
        // display call appends one named field to sb in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sLink, "sLink");
        jceDisplayer.display(this.sDeeplink, "sDeeplink");
        jceDisplayer.display(this.sCountryCode, "sCountryCode");
        jceDisplayer.display(this.iLcid, "iLcid");
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.sAppLogo, "sAppLogo");
        jceDisplayer.display(this.sPcLogo, "sPcLogo");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sArticle, "sArticle");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sAnchorName, "sAnchorName");
        jceDisplayer.display(this.iAndroid, "iAndroid");
        jceDisplayer.display(this.iIos, "iIos");
        jceDisplayer.display(this.iBooking, "iBooking");
        jceDisplayer.display(this.lUpdateTime, "lUpdateTime");
        jceDisplayer.display(this.iContentAreaId, "iContentAreaId");
        jceDisplayer.display(this.sEffectiveStartDate, "sEffectiveStartDate");
        jceDisplayer.display(this.sEffectiveEndDate, "sEffectiveEndDate");
        jceDisplayer.display(this.sEffectiveStartTime, "sEffectiveStartTime");
        jceDisplayer.display(this.sEffectiveEndTime, "sEffectiveEndTime");
        jceDisplayer.display(this.sExtra, "sExtra");
    }

    /**
     * Returns true only when obj is exactly a BannerRsp and every one of the 28 fields matches
     * under JceUtil.equals.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes rather than using instanceof, so only another BannerRsp
        // can be equal.
        Class<?> cls = obj.getClass();
        if (BannerRsp.class != cls) {
            return false;
        }
        BannerRsp bannerRsp = (BannerRsp) obj;
        // The && chain stops at the first field that differs. For example, two instances that
        // differ only in iPos, 1 against 2, return false after the first seven comparisons.
        return JceUtil.equals(this.iId, bannerRsp.iId) && JceUtil.equals(this.iType, bannerRsp.iType) && JceUtil.equals(this.sTitle, bannerRsp.sTitle) && JceUtil.equals(this.sLink, bannerRsp.sLink) && JceUtil.equals(this.sDeeplink, bannerRsp.sDeeplink) && JceUtil.equals(this.sCountryCode, bannerRsp.sCountryCode) && JceUtil.equals(this.iLcid, bannerRsp.iLcid) && JceUtil.equals(this.iPos, bannerRsp.iPos) && JceUtil.equals(this.iStatus, bannerRsp.iStatus) && JceUtil.equals(this.iWeight, bannerRsp.iWeight) && JceUtil.equals(this.sAppLogo, bannerRsp.sAppLogo) && JceUtil.equals(this.sPcLogo, bannerRsp.sPcLogo) && JceUtil.equals(this.sUrl, bannerRsp.sUrl) && JceUtil.equals(this.sArticle, bannerRsp.sArticle) && JceUtil.equals(this.lRoomId, bannerRsp.lRoomId) && JceUtil.equals(this.lAnchorId, bannerRsp.lAnchorId) && JceUtil.equals(this.sName, bannerRsp.sName) && JceUtil.equals(this.sAnchorName, bannerRsp.sAnchorName) && JceUtil.equals(this.iAndroid, bannerRsp.iAndroid) && JceUtil.equals(this.iIos, bannerRsp.iIos) && JceUtil.equals(this.iBooking, bannerRsp.iBooking) && JceUtil.equals(this.lUpdateTime, bannerRsp.lUpdateTime) && JceUtil.equals(this.iContentAreaId, bannerRsp.iContentAreaId) && JceUtil.equals(this.sEffectiveStartDate, bannerRsp.sEffectiveStartDate) && JceUtil.equals(this.sEffectiveEndDate, bannerRsp.sEffectiveEndDate) && JceUtil.equals(this.sEffectiveStartTime, bannerRsp.sEffectiveStartTime) && JceUtil.equals(this.sEffectiveEndTime, bannerRsp.sEffectiveEndTime) && JceUtil.equals(this.sExtra, bannerRsp.sExtra);
    }

    /**
     * The getters return fields directly with no copying or defaulting, so a String getter can
     * return null after a setter or constructor stored null.
     */
    public int getIAndroid() {
        return this.iAndroid;
    }

    public int getIBooking() {
        return this.iBooking;
    }

    public int getIContentAreaId() {
        return this.iContentAreaId;
    }

    public int getIId() {
        return this.iId;
    }

    public int getIIos() {
        return this.iIos;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public int getIPos() {
        return this.iPos;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public int getIType() {
        return this.iType;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUpdateTime() {
        return this.lUpdateTime;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public String getSAppLogo() {
        return this.sAppLogo;
    }

    public String getSArticle() {
        return this.sArticle;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public String getSDeeplink() {
        return this.sDeeplink;
    }

    public String getSEffectiveEndDate() {
        return this.sEffectiveEndDate;
    }

    public String getSEffectiveEndTime() {
        return this.sEffectiveEndTime;
    }

    public String getSEffectiveStartDate() {
        return this.sEffectiveStartDate;
    }

    public String getSEffectiveStartTime() {
        return this.sEffectiveStartTime;
    }

    public String getSExtra() {
        return this.sExtra;
    }

    public String getSLink() {
        return this.sLink;
    }

    public String getSName() {
        return this.sName;
    }

    public String getSPcLogo() {
        return this.sPcLogo;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    /**
     * Returns 0 for every instance, after printing the stack trace of an exception it creates and
     * catches itself. Equal instances therefore share a hash code, as the equals contract
     * requires.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads tags 0 to 27 in the same order and with the same types that writeTo writes them. Every
     * read passes false as the required flag, so a missing tag does not stop the remaining reads.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // For the numeric reads the current field value is passed as the default. If tag 7 is
        // absent, for example, iPos keeps whatever it held before: 0 on a fresh instance, or 5 if
        // setIPos(5) was called first.
        setIId(jceInputStream.read(this.iId, 0, false));
        setIType(jceInputStream.read(this.iType, 1, false));
        // Unlike the numeric reads, readString receives no current value, so the field is set to
        // whatever readString returns for this tag, whether or not the tag is present.
        setSTitle(jceInputStream.readString(2, false));
        setSLink(jceInputStream.readString(3, false));
        setSDeeplink(jceInputStream.readString(4, false));
        setSCountryCode(jceInputStream.readString(5, false));
        setILcid(jceInputStream.read(this.iLcid, 6, false));
        setIPos(jceInputStream.read(this.iPos, 7, false));
        setIStatus(jceInputStream.read(this.iStatus, 8, false));
        setIWeight(jceInputStream.read(this.iWeight, 9, false));
        setSAppLogo(jceInputStream.readString(10, false));
        setSPcLogo(jceInputStream.readString(11, false));
        setSUrl(jceInputStream.readString(12, false));
        setSArticle(jceInputStream.readString(13, false));
        // The long overload is chosen here because lRoomId is a long. It has to match the long
        // write at tag 14 in writeTo.
        setLRoomId(jceInputStream.read(this.lRoomId, 14, false));
        setLAnchorId(jceInputStream.read(this.lAnchorId, 15, false));
        setSName(jceInputStream.readString(16, false));
        setSAnchorName(jceInputStream.readString(17, false));
        setIAndroid(jceInputStream.read(this.iAndroid, 18, false));
        setIIos(jceInputStream.read(this.iIos, 19, false));
        setIBooking(jceInputStream.read(this.iBooking, 20, false));
        setLUpdateTime(jceInputStream.read(this.lUpdateTime, 21, false));
        setIContentAreaId(jceInputStream.read(this.iContentAreaId, 22, false));
        setSEffectiveStartDate(jceInputStream.readString(23, false));
        setSEffectiveEndDate(jceInputStream.readString(24, false));
        setSEffectiveStartTime(jceInputStream.readString(25, false));
        setSEffectiveEndTime(jceInputStream.readString(26, false));
        // Tag 27 is the last one read. A tag above 27 would need a matching write in writeTo and a
        // new field.
        setSExtra(jceInputStream.readString(27, false));
    }

    /**
     * Like every setter below, this only assigns the field, with no validation.
     */
    public void setIAndroid(int iAndroid) {
        this.iAndroid = iAndroid;
    }

    public void setIBooking(int iBooking) {
        this.iBooking = iBooking;
    }

    public void setIContentAreaId(int iContentAreaId) {
        this.iContentAreaId = iContentAreaId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public void setIIos(int iIos) {
        this.iIos = iIos;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUpdateTime(long lUpdateTime) {
        this.lUpdateTime = lUpdateTime;
    }

    /**
     * The String setters accept null. A null value is kept and later makes writeTo leave out that
     * tag.
     */
    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public void setSAppLogo(String sAppLogo) {
        this.sAppLogo = sAppLogo;
    }

    public void setSArticle(String sArticle) {
        this.sArticle = sArticle;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public void setSDeeplink(String sDeeplink) {
        this.sDeeplink = sDeeplink;
    }

    public void setSEffectiveEndDate(String sEffectiveEndDate) {
        this.sEffectiveEndDate = sEffectiveEndDate;
    }

    public void setSEffectiveEndTime(String sEffectiveEndTime) {
        this.sEffectiveEndTime = sEffectiveEndTime;
    }

    public void setSEffectiveStartDate(String sEffectiveStartDate) {
        this.sEffectiveStartDate = sEffectiveStartDate;
    }

    public void setSEffectiveStartTime(String sEffectiveStartTime) {
        this.sEffectiveStartTime = sEffectiveStartTime;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    public void setSLink(String sLink) {
        this.sLink = sLink;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSPcLogo(String sPcLogo) {
        this.sPcLogo = sPcLogo;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * Writes the ints and longs unconditionally but writes each String only when it is not null.
     * The tag numbers here must match those in readFrom.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numeric fields are always written, even when zero, so tags 0 and 1 are present in every
        // encoding.
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iType, 1);
        // Each String is copied to a local before the null check, and the same local is then
        // written. For example, with sTitle null, no tag 2 is emitted and writing continues with
        // tag 3.
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 2);
        }
        String sLink = this.sLink;
        if (sLink != null) {
            jceOutputStream.write(sLink, 3);
        }
        String sDeeplink = this.sDeeplink;
        if (sDeeplink != null) {
            jceOutputStream.write(sDeeplink, 4);
        }
        String sCountryCode = this.sCountryCode;
        if (sCountryCode != null) {
            jceOutputStream.write(sCountryCode, 5);
        }
        jceOutputStream.write(this.iLcid, 6);
        jceOutputStream.write(this.iPos, 7);
        jceOutputStream.write(this.iStatus, 8);
        jceOutputStream.write(this.iWeight, 9);
        String sAppLogo = this.sAppLogo;
        if (sAppLogo != null) {
            jceOutputStream.write(sAppLogo, 10);
        }
        String sPcLogo = this.sPcLogo;
        if (sPcLogo != null) {
            jceOutputStream.write(sPcLogo, 11);
        }
        String sUrl = this.sUrl;
        if (sUrl != null) {
            jceOutputStream.write(sUrl, 12);
        }
        String sArticle = this.sArticle;
        if (sArticle != null) {
            jceOutputStream.write(sArticle, 13);
        }
        // Written with the long overload to match the long read of tag 14 in readFrom.
        jceOutputStream.write(this.lRoomId, 14);
        jceOutputStream.write(this.lAnchorId, 15);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 16);
        }
        String sAnchorName = this.sAnchorName;
        if (sAnchorName != null) {
            jceOutputStream.write(sAnchorName, 17);
        }
        jceOutputStream.write(this.iAndroid, 18);
        jceOutputStream.write(this.iIos, 19);
        jceOutputStream.write(this.iBooking, 20);
        jceOutputStream.write(this.lUpdateTime, 21);
        jceOutputStream.write(this.iContentAreaId, 22);
        String sEffectiveStartDate = this.sEffectiveStartDate;
        if (sEffectiveStartDate != null) {
            jceOutputStream.write(sEffectiveStartDate, 23);
        }
        String sEffectiveEndDate = this.sEffectiveEndDate;
        if (sEffectiveEndDate != null) {
            jceOutputStream.write(sEffectiveEndDate, 24);
        }
        String sEffectiveStartTime = this.sEffectiveStartTime;
        if (sEffectiveStartTime != null) {
            jceOutputStream.write(sEffectiveStartTime, 25);
        }
        String sEffectiveEndTime = this.sEffectiveEndTime;
        if (sEffectiveEndTime != null) {
            jceOutputStream.write(sEffectiveEndTime, 26);
        }
        // Tag 27 is the last one written. After this the stream holds at most 28 tags for this
        // struct, fewer when any Strings are null.
        String sExtra = this.sExtra;
        if (sExtra != null) {
            jceOutputStream.write(sExtra, 27);
        }
    }
}
