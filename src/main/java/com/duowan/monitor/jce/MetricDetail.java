/*
 * JCE struct of one metric, with tags 0 to 3 for name, timestamp, field list and dimension list;
 * readFrom never leaves either list null.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * One metric: its name, time (ms), fields and dimensions.
 */
public class MetricDetail extends JceStruct {
    /**
     * One-element template lists handed to readList so the reader knows which element type to
     * build; they are static and shared by every instance.
     */
    private static final ArrayList<Field> cache_vFiled = new ArrayList<>();
    private static final ArrayList<Dimension> cache_vDimension = new ArrayList<>();

    static {
        cache_vFiled.add(new Field());
        cache_vDimension.add(new Dimension());
    }

    public String sMetricName = "";
    public long iTS = 0;
    public ArrayList<Field> vFiled = new ArrayList<>();
    public ArrayList<Dimension> vDimension = new ArrayList<>();

    /**
     * Returns the metric's own list, so adding to it changes this metric.
     */
    public ArrayList<Dimension> getVDimension() {
        return vDimension;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sMetricName, 0);
        os.write(iTS, 1);
        os.write(vFiled, 2);
        os.write(vDimension, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMetricName = is.read(sMetricName, 0, false);
        iTS = is.read(iTS, 1, false);
        ArrayList<Field> fields = is.readList(cache_vFiled, 2, false);
        // A missing list tag yields an empty list rather than null, so callers can iterate without
        // checks.
        vFiled = fields == null ? new ArrayList<Field>() : fields;
        ArrayList<Dimension> dimensions = is.readList(cache_vDimension, 3, false);
        vDimension = dimensions == null ? new ArrayList<Dimension>() : dimensions;
    }
}
