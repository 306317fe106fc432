/*
 * Holds the parameters of a recommendation-module request as a JCE struct with eleven tagged
 * fields, numbered 0 to 10, and converts them to and from the JCE wire format. writeTo emits the
 * fields in tag order and leaves out any object field that is null. readFrom reads each tag back
 * as optional and stores it through the setters. equals, display, writeTo and readFrom all walk
 * the same eleven fields in the same order, so a new field needs a matching entry, with the same
 * tag, in each of them.
 */
package com.dallevex.niko.taf;

import com.duowan.hy.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecommendModuleReq extends JceStruct implements Cloneable {
    /**
     * Nested user struct at tag 0; it starts null, so writeTo omits tag 0 unless a value is set.
     */
    public UserId tId = null;

    public String sJumpType = "";

    public String sDeviceId = "";

    public int iClientType = 0;

    public int iLanguage = 0;


    public int iLcid = 0;

    public String sCountryCode = "";

    public int iLx = 0;

    public int iLy = 0;

    public int iSex = 0;


    public String sTabType = "";

    public RecommendModuleReq() {
        // Each setter receives the field's own initial value, so a new object keeps tId null, the
        // four strings empty and the six ints 0.
        setTId(this.tId);
        setSJumpType(this.sJumpType);
        setSDeviceId(this.sDeviceId);
        setIClientType(this.iClientType);
        setILanguage(this.iLanguage);
        setILcid(this.iLcid);
        setSCountryCode(this.sCountryCode);
        setILx(this.iLx);
        setILy(this.iLy);
        setISex(this.iSex);
        setSTabType( this.sTabType );
    }

    /**
     * Assigns the arguments directly, not through the setters; a null tId or null string is
     * accepted and is then left out by writeTo.
     */
    public RecommendModuleReq(UserId tId, String sJumpType, String sDeviceId, int iClientType, int iLanguage, int iLcid, String sCountryCode, int iLx, int iLy,int iSex, String sTabType) {
        this.tId = tId;
        this.sJumpType = sJumpType;
        this.sDeviceId = sDeviceId;
        this.iClientType = iClientType;
        this.iLanguage = iLanguage;
        this.iLcid = iLcid;
        this.sCountryCode = sCountryCode;
        this.iLx = iLx;
        this.iLy = iLy;
        this.iSex = iSex;
        this.sTabType = sTabType;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSJumpType(String sJumpType) {
        this.sJumpType = sJumpType;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public void setILanguage(int iLanguage) {
        this.iLanguage = iLanguage;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public void setSTabType(String sTabType) {
        this.sTabType = sTabType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public String getSJumpType() {
        return this.sJumpType;
    }

    public String getSDeviceId() {
        return this.sDeviceId;
    }

    public int getIClientType() {
        return this.iClientType;
    }

    public int getILanguage() {
        return this.iLanguage;
    }

    public int getILcid() {
        return this.iLcid;
    }
    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public int getILx() {
        return this.iLx;
    }

    public int getILy() {
        return this.iLy;
    }
    public int getISex() {
        return this.iSex;
    }

    public String getSTabType() {
        return this.sTabType;
    }


    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
     * null is returned, so callers must handle a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Every call creates and catches an exception whose message asks for a key, prints its stack
     * trace and returns 0; the constant stays consistent with equals, but all instances share one
     * hash value.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Two requests are equal only when they are of the same class and all eleven fields match
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;

        RecommendModuleReq other = (RecommendModuleReq) o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.sJumpType, other.sJumpType)) && (JceUtil.equals(this.sDeviceId, other.sDeviceId)) && (JceUtil.equals(this.iClientType, other.iClientType)) && (JceUtil.equals(this.iLanguage, other.iLanguage)) && (JceUtil.equals(this.iLcid, other.iLcid)) && (JceUtil.equals(this.sCountryCode, other.sCountryCode)) && (JceUtil.equals(this.iLx, other.iLx)) && (JceUtil.equals(this.iLy, other.iLy))&& (JceUtil.equals(this.iSex, other.iSex)) && (JceUtil.equals(this.sTabType, other.sTabType));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sJumpType, "sJumpType");
        _os.display(this.sDeviceId, "sDeviceId");
        _os.display(this.iClientType, "iClientType");
        _os.display(this.iLanguage, "iLanguage");
        _os.display(this.iLcid, "iLcid");
        _os.display(this.sCountryCode, "sCountryCode");
        _os.display(this.iLx, "iLx");
        _os.display(this.iLy, "iLy");
        _os.display(this.iSex, "iSex");
        _os.display(this.sTabType, "sTabType");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags here must match readFrom; for example, with sCountryCode null and every other field
        // set, tags 0 to 5 and 7 to 10 are written and tag 6 is absent.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sJumpType) {
            _os.write(this.sJumpType, 1);
        }
        if (null != this.sDeviceId) {
            _os.write(this.sDeviceId, 2);
        }
        // Primitive fields have no null state, so tags 3, 4, 5, 7, 8 and 9 are written on every
        // call.
        _os.write(this.iClientType, 3);
        _os.write(this.iLanguage, 4);
        _os.write(this.iLcid, 5);
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 6);
        }
        _os.write(this.iLx, 7);
        _os.write(this.iLy, 8);
        _os.write(this.iSex, 9);
        if (null != this.sTabType) {
            _os.write(this.sTabType, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId is static, so one UserId is created on the first readFrom of any instance and
        // is passed as the tag-0 argument by every later call; the stream's result is cast back to
        // UserId.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSJumpType(_is.readString(1, false));
        setSDeviceId(_is.readString(2, false));
        // Each int read passes the field's current value along with its tag, and false marks the
        // tag as not required.
        setIClientType(_is.read(this.iClientType, 3, false));
        setILanguage(_is.read(this.iLanguage, 4, false));
        setILcid(_is.read(this.iLcid, 5, false));
        setSCountryCode(_is.readString(6, false));
        setILx(_is.read(this.iLx, 7, false));
        setILy(_is.read(this.iLy, 8, false));
        setISex(_is.read(this.iSex, 9, false));
        setSTabType(_is.readString(10, false));
    }

    /**
     * Shared by all instances and filled lazily by readFrom.
     */
    static UserId cache_tId;

    static int cache_iClientType;

    static int cache_iSex;

    public String className() {
        return "Show.RecommendModuleReq";
    }

    public String fullClassName() {
        return "RecommendModuleReq";
    }
}
