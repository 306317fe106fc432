// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One frame of a long link: the command type, its body and the id that pairs a reply with its
 * request. The type is required, so a frame of another protocol does not read as one.
 */
public class WebSocketCommand extends JceStruct {

    public int iCmdType = 0;
    public byte[] vData = null;
    public long lRequestId = 0;

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iCmdType, 0);
        if (vData != null) {
            os.write(vData, 1);
        }
        os.write(lRequestId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iCmdType = is.read(iCmdType, 0, true);
        vData = is.read(new byte[0], 1, false);
        lRequestId = is.read(lRequestId, 2, false);
    }
}
