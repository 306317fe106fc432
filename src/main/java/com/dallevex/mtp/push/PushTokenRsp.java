/*
 * JCE answer with one field, the server's code under tag 0; it is read as optional, so a fresh
 * object keeps 0 when the tag is absent.
 */
package com.dallevex.mtp.push;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 0 when the server took the request.
 */
public class PushTokenRsp extends JceStruct {
    public int iCode = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iCode, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iCode = is.read(iCode, 0, false);
    }
}
