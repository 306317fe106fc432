/*
 * User identity in JCE form: a numeric uid at tag 0 and three strings at tags 1 to 3; every tag is
 * read as optional.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The user metrics are reported for.
 */
public class UserId extends JceStruct {
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuyaUA = "";

    public UserId() {
    }

    /**
     * Null strings are stored as "", so writeTo gets no null from this constructor.
     */
    public UserId(long lUid, String sGuid, String sToken, String sHuyaUA) {
        this.lUid = lUid;
        this.sGuid = sGuid == null ? "" : sGuid;
        this.sToken = sToken == null ? "" : sToken;
        this.sHuyaUA = sHuyaUA == null ? "" : sHuyaUA;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        os.write(sGuid, 1);
        os.write(sToken, 2);
        os.write(sHuyaUA, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read keeps the current value when its tag is absent.
        lUid = is.read(lUid, 0, false);
        sGuid = is.read(sGuid, 1, false);
        sToken = is.read(sToken, 2, false);
        sHuyaUA = is.read(sHuyaUA, 3, false);
    }
}
