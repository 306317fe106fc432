// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import com.duowan.hy.UserId;

/**
 * Signs the user of a link out (cmd 14).
 */
public class WSUNVerifyReq extends JceStruct {

    public UserId tId = new UserId();

    @Override
    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        tId = (UserId) is.read(new UserId(), 0, false);
    }
}
