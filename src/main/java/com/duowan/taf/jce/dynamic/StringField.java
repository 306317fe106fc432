/*
 * Holds one string value read for a tag; the field stores and returns it unchanged.
 */
package com.duowan.taf.jce.dynamic;

public final class StringField extends JceField {

    private final String data;

    StringField(String data, int tag) {
        super(tag);
        this.data = data;
    }

    public String get() {
        return data;
    }
}
