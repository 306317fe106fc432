/*
 * Holds a map read for one tag as a keys array and a values array; both getters return the arrays
 * as stored.
 */
package com.duowan.taf.jce.dynamic;

public final class MapField extends JceField {

    private final JceField[] keys;
    private final JceField[] values;

    MapField(JceField[] keys, JceField[] values, int tag) {
        super(tag);
        this.keys = keys;
        this.values = values;
    }

    public JceField[] getKeys() {
        return keys;
    }

    public JceField[] getValues() {
        return values;
    }
}
