/*
 * Holds a byte array read for one tag; get hands back the very array the constructor stored.
 */
package com.duowan.taf.jce.dynamic;

public final class BytesField extends JceField {

    private final byte[] data;

    BytesField(byte[] data, int tag) {
        super(tag);
        this.data = data;
    }

    public byte[] get() {
        return data;
    }
}
