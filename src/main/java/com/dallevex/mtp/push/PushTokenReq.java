/*
 * JCE request struct: writeTo sends the user, token, push type and app id under tags 0 to 3 in
 * that order, and readFrom reads the same tags back, each as optional.
 */
package com.dallevex.mtp.push;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Binds (or unbinds) one push token of a channel to a user.
 */
public class PushTokenReq extends JceStruct {
    /**
     * A template instance handed to the stream so that it knows which struct type to read for tag
     * 0.
     */
    private static final UserIdBean cache_tId = new UserIdBean();

    public UserIdBean tId = new UserIdBean();
    public String sToken = "";
    public int iPushType = 0;
    public String sAppId = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(tId, 0);
        os.write(sToken, 1);
        os.write(iPushType, 2);
        os.write(sAppId, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        UserIdBean id = (UserIdBean) is.read(cache_tId, 0, false);
        // When tag 0 is absent, tId gets a fresh empty bean, so it is never null after a read.
        tId = id == null ? new UserIdBean() : id;
        // Each read passes the current field value, which the stream returns when the optional tag
        // is missing.
        sToken = is.read(sToken, 1, false);
        iPushType = is.read(iPushType, 2, false);
        sAppId = is.read(sAppId, 3, false);
    }
}
