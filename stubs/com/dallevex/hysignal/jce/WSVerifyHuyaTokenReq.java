// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import com.duowan.hy.UserId;

/**
 * Signs the user of a link in with a login token (cmd 12); bAutoRegisterUid 1 also puts the link
 * in the user's own group.
 */
public class WSVerifyHuyaTokenReq extends JceStruct {

    public UserId tId = new UserId();
    public String sAppSrc = "";
    public int bAutoRegisterUid = 0;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSAppSrc(String sAppSrc) {
        this.sAppSrc = sAppSrc;
    }

    public int getBAutoRegisterUid() {
        return bAutoRegisterUid;
    }

    public void setBAutoRegisterUid(int bAutoRegisterUid) {
        this.bAutoRegisterUid = bAutoRegisterUid;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sAppSrc != null) {
            os.write(sAppSrc, 1);
        }
        os.write(bAutoRegisterUid, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        tId = (UserId) is.read(new UserId(), 0, false);
        sAppSrc = is.read("", 1, false);
        bAutoRegisterUid = is.read(bAutoRegisterUid, 2, false);
    }
}
