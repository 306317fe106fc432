// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One message of a WSPushMessage_V2 batch.
 */
public class WSMsgItem extends JceStruct {

    public long iUri = 0;
    public byte[] sMsg = null;
    public long lMsgId = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iUri, 0);
        if (sMsg != null) {
            os.write(sMsg, 1);
        }
        os.write(lMsgId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iUri = is.read(iUri, 0, false);
        sMsg = is.read(new byte[0], 1, false);
        lMsgId = is.read(lMsgId, 2, false);
    }
}
