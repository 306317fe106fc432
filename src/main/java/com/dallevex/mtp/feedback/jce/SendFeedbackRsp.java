package com.dallevex.mtp.feedback.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 0 when the server took the part; else iCode and sMessage say why not.
 */
public class SendFeedbackRsp extends JceStruct {
    public int iCode = 0;
    public String sMessage = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iCode, 0);
        os.write(sMessage, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iCode = is.read(iCode, 0, false);
        sMessage = is.read(sMessage, 1, false);
    }
}
