/*
 * Holds the element fields of a list read for one tag, returned as stored.
 */
package com.duowan.taf.jce.dynamic;

public final class ListField extends JceField {

    private final JceField[] data;

    ListField(JceField[] data, int tag) {
        super(tag);
        this.data = data;
    }

    public JceField[] get() {
        return data;
    }
}
