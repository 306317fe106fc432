/*
 * Name with a long value, written as JCE tags 0 and 1; a null name given to the constructor
 * becomes "".
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A named measured value of a metric.
 */
public class Field extends JceStruct {
    public String sName = "";
    public long lValue = 0;

    public Field() {
    }

    public Field(String sName, long lValue) {
        this.sName = sName == null ? "" : sName;
        this.lValue = lValue;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sName, 0);
        os.write(lValue, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sName = is.read(sName, 0, false);
        // Both tags are read as optional, so a missing one keeps the current value.
        lValue = is.read(lValue, 1, false);
    }
}
