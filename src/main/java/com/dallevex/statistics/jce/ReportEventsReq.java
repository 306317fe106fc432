/*
 * Carries one upload request as a JCE struct: the app identity, the install id, the guid and the
 * event list. Each goes under a fixed tag from 0 to 6, and writeTo and readFrom must use the same
 * tags.
 */
package com.dallevex.statistics.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A batch of events of one app and device.
 */
public class ReportEventsReq extends JceStruct {
    /**
     * This one-element list is only a sample for readList, which needs an element instance to know
     * how to decode the entries under tag 6.
     */
    private static final ArrayList<StatEvent> cache_vEvent = new ArrayList<>();

    static {
        cache_vEvent.add(new StatEvent());
    }

    public String sAppId = "";
    public String sMarket = "";
    public String sVersion = "";
    public String sAppType = "";
    public String sMid = "";
    public String sGuid = "";
    public ArrayList<StatEvent> vEvent = new ArrayList<>();

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sAppId, 0);
        os.write(sMarket, 1);
        os.write(sVersion, 2);
        os.write(sAppType, 3);
        os.write(sMid, 4);
        os.write(sGuid, 5);
        os.write(vEvent, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sAppId = is.read(sAppId, 0, false);
        sMarket = is.read(sMarket, 1, false);
        sVersion = is.read(sVersion, 2, false);
        sAppType = is.read(sAppType, 3, false);
        sMid = is.read(sMid, 4, false);
        sGuid = is.read(sGuid, 5, false);
        ArrayList<StatEvent> events = is.readList(cache_vEvent, 6, false);
        // When readList gives null, an empty list is used instead, so vEvent is never null after
        // reading.
        vEvent = events == null ? new ArrayList<StatEvent>() : events;
    }
}
