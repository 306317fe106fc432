/*
 * JCE struct for a user: uid, guid and UA under tags 0 to 2, each read as optional with the
 * current value kept when its tag is missing.
 */
package com.dallevex.mtp.push;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The user push tokens are bound to.
 */
public class UserIdBean extends JceStruct {
    public long lUid = 0;
    public String sGuid = "";
    public String sHuyaUa = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        // Null strings go out as empty strings, so a bean with nulled strings still writes all
        // three tags.
        os.write(sGuid == null ? "" : sGuid, 1);
        os.write(sHuyaUa == null ? "" : sHuyaUa, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lUid = is.read(lUid, 0, false);
        sGuid = is.read(sGuid, 1, false);
        sHuyaUa = is.read(sHuyaUa, 2, false);
    }
}
