/*
 * Holds one byte value read for a tag; getNumber boxes it for NumberField's width-free accessors.
 */
package com.duowan.taf.jce.dynamic;

public final class ByteField extends NumberField {

    private final byte data;

    ByteField(byte data, int tag) {
        super(tag);
        this.data = data;
    }

    public byte get() {
        return data;
    }

    @Override
    public Number getNumber() {
        return data;
    }
}
