/*
 * Holds one float read for a tag; getNumber boxes it, so NumberField's doubleValue widens it
 * exactly.
 */
package com.duowan.taf.jce.dynamic;

public final class FloatField extends NumberField {

    private final float data;

    FloatField(float data, int tag) {
        super(tag);
        this.data = data;
    }

    public float get() {
        return data;
    }

    @Override
    public Number getNumber() {
        return data;
    }
}
