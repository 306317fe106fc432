// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer to WSUnRegisterGroupReq: 0 when the groups were dropped.
 */
public class WSUnRegisterGroupRsp extends JceStruct {

    public int iResCode = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iResCode, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iResCode = is.read(iResCode, 0, false);
    }
}
