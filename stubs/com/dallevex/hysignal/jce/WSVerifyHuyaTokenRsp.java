// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer to WSVerifyHuyaTokenReq: 0 when the token was taken.
 */
public class WSVerifyHuyaTokenRsp extends JceStruct {

    public int iValidate = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iValidate, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iValidate = is.read(iValidate, 0, false);
    }
}
