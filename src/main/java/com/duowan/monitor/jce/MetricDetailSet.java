/*
 * Batch struct: the metric list at tag 0, the user at tag 1 and the app id at tag 2.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A batch of metrics of one app and user.
 */
public class MetricDetailSet extends JceStruct {
    /**
     * Templates for readList and read, shared by every instance.
     */
    private static final ArrayList<MetricDetail> cache_vMetricDetail = new ArrayList<>();
    private static final UserId cache_tId = new UserId();

    static {
        cache_vMetricDetail.add(new MetricDetail());
    }

    public ArrayList<MetricDetail> vMetricDetail = new ArrayList<>();
    public UserId tId = new UserId();
    public String sAppId = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(vMetricDetail, 0);
        // A null user is left out of the output, and a null app id is written as "".
        if (tId != null) {
            os.write(tId, 1);
        }
        os.write(sAppId == null ? "" : sAppId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ArrayList<MetricDetail> details = is.readList(cache_vMetricDetail, 0, false);
        // A missing list becomes an empty one.
        vMetricDetail = details == null ? new ArrayList<MetricDetail>() : details;
        tId = (UserId) is.read(cache_tId, 1, false);
        sAppId = is.read(sAppId, 2, false);
    }
}
