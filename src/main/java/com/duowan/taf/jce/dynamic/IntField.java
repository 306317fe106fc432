/*
 * Holds one int read for a tag; getNumber boxes it for NumberField's intValue, longValue and
 * doubleValue.
 */
package com.duowan.taf.jce.dynamic;

public final class IntField extends NumberField {

    private final int data;

    IntField(int data, int tag) {
        super(tag);
        this.data = data;
    }

    public int get() {
        return data;
    }

    @Override
    public Number getNumber() {
        return data;
    }
}
