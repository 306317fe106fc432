/*
 * Holds one double read for a tag; getNumber boxes it, so NumberField's intValue and longValue
 * narrow it by Java's rules.
 */
package com.duowan.taf.jce.dynamic;

public final class DoubleField extends NumberField {

    private final double data;

    DoubleField(double data, int tag) {
        super(tag);
        this.data = data;
    }

    public double get() {
        return data;
    }

    @Override
    public Number getNumber() {
        return data;
    }
}
