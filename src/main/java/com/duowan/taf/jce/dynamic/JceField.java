/*
 * Base of the dynamic field tree: each static factory builds one concrete subclass, so a reader
 * can hold any Jce value, nested lists, maps and structs included, as a JceField and tell the
 * kinds apart by class.
 */
package com.duowan.taf.jce.dynamic;

/**
 * One field read by DynamicInputStream without a struct class: its tag and, in the kind made by
 * each factory, its value.
 */
public class JceField {

    /**
     * The tag the value was written under, fixed once the field is built.
     */
    private final int tag;

    /**
     * Package-private, so only the factories and the subclasses in this package create fields.
     */
    JceField(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public static JceField createByte(byte value, int tag) {
        return new ByteField(value, tag);
    }

    public static JceField createShort(short value, int tag) {
        return new ShortField(value, tag);
    }

    public static JceField createInt(int value, int tag) {
        return new IntField(value, tag);
    }

    public static JceField createLong(long value, int tag) {
        return new LongField(value, tag);
    }

    public static JceField createFloat(float value, int tag) {
        return new FloatField(value, tag);
    }

    public static JceField createDouble(double value, int tag) {
        return new DoubleField(value, tag);
    }

    public static JceField createString(String value, int tag) {
        return new StringField(value, tag);
    }

    public static JceField createBytes(byte[] value, int tag) {
        return new BytesField(value, tag);
    }

    public static JceField createList(JceField[] elements, int tag) {
        return new ListField(elements, tag);
    }

    public static JceField createMap(JceField[] keys, JceField[] values, int tag) {
        return new MapField(keys, values, tag);
    }

    public static JceField createStruct(JceField[] fields, int tag) {
        return new StructField(fields, tag);
    }

    /**
     * A zero-type head carries no body, and the field reports 0 through getNumber whatever integer
     * width the writer started from, since JceOutputStream writes any zero as this bare head.
     */
    public static JceField createZero(int tag) {
        return new ZeroField(tag);
    }
}
