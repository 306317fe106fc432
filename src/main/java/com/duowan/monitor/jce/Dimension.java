/*
 * Name/value pair written as JCE tags 0 and 1; the constructor turns null into "", so writeTo gets
 * non-null strings from it.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A named text value a metric is grouped by.
 */
public class Dimension extends JceStruct {
    public String sName = "";
    public String sValue = "";

    public Dimension() {
    }

    public Dimension(String sName, String sValue) {
        this.sName = sName == null ? "" : sName;
        this.sValue = sValue == null ? "" : sValue;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sName, 0);
        os.write(sValue, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // When a tag is absent from the input, the current value, passed in as the default, is
        // kept.
        sName = is.read(sName, 0, false);
        sValue = is.read(sValue, 1, false);
    }
}
