/*
 * Holds a nested struct's fields read for one tag, as an array returned without copying.
 */
package com.duowan.taf.jce.dynamic;

public final class StructField extends JceField {

    private final JceField[] data;

    StructField(JceField[] data, int tag) {
        super(tag);
        this.data = data;
    }

    public JceField[] get() {
        return data;
    }
}
