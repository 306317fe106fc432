package com.duowan.taf.jce.dynamic;

/**
 * A field holding a number of any width (zero included).
 */
public abstract class NumberField extends JceField {

    NumberField(int tag) {
        super(tag);
    }

    public abstract Number getNumber();

    public int intValue() {
        return getNumber().intValue();
    }

    public long longValue() {
        return getNumber().longValue();
    }

    public double doubleValue() {
        return getNumber().doubleValue();
    }
}
