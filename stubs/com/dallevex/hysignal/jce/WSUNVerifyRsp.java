// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer to WSUNVerifyReq: the result code and a message.
 */
public class WSUNVerifyRsp extends JceStruct {

    public int iResCode = 0;
    public String sMsg = "";

    public String getSMsg() {
        return sMsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iResCode, 0);
        if (sMsg != null) {
            os.write(sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        iResCode = is.read(iResCode, 0, false);
        sMsg = is.read((String) null, 1, false);
    }
}
