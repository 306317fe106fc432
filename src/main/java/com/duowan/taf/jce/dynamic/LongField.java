/*
 * Holds one long read for a tag; through NumberField, intValue keeps only its low 32 bits.
 */
package com.duowan.taf.jce.dynamic;

public final class LongField extends NumberField {

    private final long data;

    LongField(long data, int tag) {
        super(tag);
        this.data = data;
    }

    public long get() {
        return data;
    }

    @Override
    public Number getNumber() {
        return data;
    }
}
