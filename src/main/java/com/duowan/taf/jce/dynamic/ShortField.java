/*
 * Holds one short read for a tag; getNumber boxes it so NumberField widens it to int, long or
 * double.
 */
package com.duowan.taf.jce.dynamic;

public final class ShortField extends NumberField {

    private final short data;

    ShortField(short data, int tag) {
        super(tag);
        this.data = data;
    }

    public short get() {
        return data;
    }

    @Override
    public Number getNumber() {
        return data;
    }
}
