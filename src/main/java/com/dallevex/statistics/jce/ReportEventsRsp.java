package com.dallevex.statistics.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The server's answer to a batch: 0 when it took the events.
 */
public class ReportEventsRsp extends JceStruct {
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
