package com.duowan.taf.jce.dynamic;

/**
 * A number written as a bare head: its value is 0.
 */
public final class ZeroField extends NumberField {

    ZeroField(int tag) {
        super(tag);
    }

    @Override
    public Number getNumber() {
        return 0;
    }
}
