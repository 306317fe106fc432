/*
 * Holds the fields of an update query and converts them to and from the JCE wire form, each field
 * under a fixed tag from 0 to 4. writeTo and readFrom must use the same tag for each field, or the
 * server will read values into the wrong fields.
 */
package com.dallevex.mtp.upgrade.data;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks the upgrade server whether a newer version of this app is out for this user and device.
 */
public class GetAppUpdateInfoReq extends JceStruct {
    public long lUid = 0;
    public String sGuid = "";
    public String sUA = "";
    public String sSystemInfo = "";
    public int iTokenType = 0;

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public void setSSystemInfo(String sSystemInfo) {
        this.sSystemInfo = sSystemInfo;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Fields go out in tag order, and a null string is sent as empty, so the peer never
        // receives a missing string field.
        os.write(lUid, 0);
        os.write(sGuid == null ? "" : sGuid, 1);
        os.write(sUA == null ? "" : sUA, 2);
        os.write(sSystemInfo == null ? "" : sSystemInfo, 3);
        os.write(iTokenType, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the current value as the default and false as not required, so a tag
        // absent from the stream leaves that field as it was.
        lUid = is.read(lUid, 0, false);
        sGuid = is.read(sGuid, 1, false);
        sUA = is.read(sUA, 2, false);
        sSystemInfo = is.read(sSystemInfo, 3, false);
        iTokenType = is.read(iTokenType, 4, false);
    }
}
