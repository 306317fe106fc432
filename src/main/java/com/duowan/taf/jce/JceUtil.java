/*
 * Static helpers for generated struct classes: value equality, hash combining, copying the written
 * part of a ByteBuffer, and hex rendering of bytes. Every hash helper uses the seed 17 and
 * multiplier 37, and 629 is 17 * 37, the value a single round gives for a contribution of 0. The
 * hex tables are filled once in the static initializer, and toHex only reads them. The overloads
 * at the end are thin wrappers that pick a helper by static argument type.
 */
package com.duowan.taf.jce;

import java.nio.ByteBuffer;

public final class JceUtil {

    // hex digit lookup tables indexed by byte value: high nibble and low nibble
    private static final byte[] HEX_HIGH;
    private static final byte[] HEX_LOW;

    static {
        // The sixteen digit codes in nibble order, so entry n is the digit for value n.
        byte[] digits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
        byte[] high = new byte[256];
        byte[] low = new byte[256];
        for (int i = 0; i < 256; i++) {
            // For i = 0xA7 the high table gets digits[10] and the low table gets digits[7].
            high[i] = digits[i >>> 4];
            low[i] = digits[i & 0xf];
        }
        HEX_HIGH = high;
        HEX_LOW = low;
    }

    public static <T extends Comparable<T>> int compare(T o1, T o2) {
        return o1.compareTo(o2);
    }

    /**
     * NaN is neither less nor greater than anything, so any comparison with NaN returns 0, as does
     * 0.0 against -0.0.
     */
    public static int compareDoubles(double d1, double d2) {
        if (d1 < d2) {
            return -1;
        } else if (d1 > d2) {
            return 1;
        } else {
            return 0;
        }
    }

    public static boolean equalBooleans(boolean b1, boolean b2) {
        return b1 == b2;
    }

    public static boolean equalBytes(byte b1, byte b2) {
        return b1 == b2;
    }

    public static boolean equalDoubles(double d1, double d2) {
        // Plain == means NaN never equals itself, while 0.0 equals -0.0.
        return d1 == d2;
    }

    public static boolean equalInts(int i1, int i2) {
        return i1 == i2;
    }

    public static boolean equalLongs(long i1, long i2) {
        return i1 == i2;
    }

    /**
     * A null only equals another null; otherwise o1.equals decides, so two distinct arrays compare
     * by identity.
     */
    public static boolean objectEquals(Object o1, Object o2) {
        if (o1 == null) {
            return (o1 == o2);
        } else {
            return o1.equals(o2);
        }
    }

    /**
     * Needs an accessible backing array; copies from index 0 of that array up to the current
     * position and leaves position and limit unchanged.
     */
    public static byte[] copyWrittenBytes(ByteBuffer buf) {
        int size = buf.position();
        byte[] res = new byte[size];
        System.arraycopy(buf.array(), 0, res, 0, size);
        return res;
    }

    public static int hashOfBoolean(boolean boo) {
        // true adds 0 and false adds 1, so true hashes to 629 and false to 630.
        return (boo ? 0 : 1) + 629;
    }

    public static int hashOfBooleans(boolean[] barray) {
        if (barray == null) {
            return 629;
        }
        // Each step is hash = 37 * hash + element, so an empty array gives 17 and null gives 629;
        // for bytes {1, 2} this gives 630, then 23312.
        int hash = 17;
        for (int i = 0; i < barray.length; ++i) {
            hash = 37 * hash + ((barray[i]) ? 0 : 1);
        }
        return hash;
    }

    public static int hashOfBytes(byte[] barray) {
        if (barray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < barray.length; ++i) {
            // Bytes are signed, so 0xFF contributes -1.
            hash = 37 * hash + (int) barray[i];
        }
        return hash;
    }

    public static int hashOfChars(char[] carray) {
        if (carray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < carray.length; ++i) {
            hash = 37 * hash + (int) carray[i];
        }
        return hash;
    }

    public static int hashOfDouble(double d) {
        long v = Double.doubleToLongBits(d);
        // XOR of the high and low 32 bits, the same fold Double.hashCode uses.
        return 629 + (int) (v ^ (v >>> 32));
    }

    public static int hashOfDoubles(double[] darray) {
        if (darray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < darray.length; ++i) {
            long v = Double.doubleToLongBits(darray[i]);
            hash = 37 * hash + (int) (v ^ (v >>> 32));
        }
        return hash;
    }

    public static int hashOfFloats(float[] farray) {
        if (farray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < farray.length; ++i) {
            // floatToIntBits maps every NaN to one bit pattern, so all NaNs hash alike.
            hash = 37 * hash + Float.floatToIntBits(farray[i]);
        }
        return hash;
    }

    public static int hashOfInts(int[] iarray) {
        if (iarray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < iarray.length; ++i) {
            hash = 37 * hash + iarray[i];
        }
        return hash;
    }

    public static int hashOfInt(int i) {
        return 629 + i;
    }

    public static int hashOfLong(long v) {
        return 629 + (int) (v ^ (v >>> 32));
    }

    public static int hashOfLongs(long[] larray) {
        if (larray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < larray.length; ++i) {
            // Products wrap around silently in int arithmetic, which is harmless for a hash.
            hash = 37 * hash + (int) (larray[i] ^ (larray[i] >>> 32));
        }
        return hash;
    }

    public static int hashOfShorts(short[] sarray) {
        if (sarray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < sarray.length; ++i) {
            hash = 37 * hash + (int) sarray[i];
        }
        return hash;
    }

    public static int hashOfStructs(JceStruct[] oarray) {
        if (oarray == null) {
            return 629;
        }
        int hash = 17;
        for (int i = 0; i < oarray.length; ++i) {
            // Every element must be non-null, or hashCode throws NullPointerException.
            hash = 37 * hash + oarray[i].hashCode();
        }
        return hash;
    }

    /**
     * null gives 629, and each primitive array and JceStruct[] goes to its own helper. Other
     * arrays are hashed element by element through this method, so nested arrays hash by content.
     * A JceStruct keeps its own hashCode, and any other object gets hashCode() + 629.
     */
    public static int hashOfObject(Object o) {
        if (o == null) {
            return 629;
        }
        if (o.getClass().isArray()) {
            if ((o instanceof long[]))
                return hashOfLongs((long[]) o);
            if ((o instanceof int[]))
                return hashOfInts((int[]) o);
            if ((o instanceof short[]))
                return hashOfShorts((short[]) o);
            if ((o instanceof char[]))
                return hashOfChars((char[]) o);
            if ((o instanceof byte[]))
                return hashOfBytes((byte[]) o);
            if ((o instanceof double[]))
                return hashOfDoubles((double[]) o);
            if ((o instanceof float[]))
                return hashOfFloats((float[]) o);
            if ((o instanceof boolean[]))
                return hashOfBooleans((boolean[]) o);
            if ((o instanceof JceStruct[]))
                return hashOfStructs((JceStruct[]) o);
            // Primitive arrays are not Object[], so the checks above must come first or this cast
            // throws ClassCastException.
            Object[] oarray = (Object[]) o;
            int hash = 17;
            for (int i = 0; i < oarray.length; ++i) {
                hash = 37 * hash + hashOfObject(oarray[i]);
            }
            return hash;
        }
        if (o instanceof JceStruct) {
            return o.hashCode();
        }
        return o.hashCode() + 629;
    }

    /**
     * Upper-case hex of the bytes, two digits each, for display.
     */
    public static String toHex(byte[] bs) {
        // Output is two characters per byte; masking with 0xFF turns a signed byte into an index
        // from 0 to 255, so -1 uses index 255 and takes the last digit for both nibbles. A null
        // array throws NullPointerException.
        byte[] out = new byte[bs.length * 2];
        for (int i = 0; i < bs.length; i++) {
            out[i * 2] = HEX_HIGH[bs[i] & 0xFF];
            out[i * 2 + 1] = HEX_LOW[bs[i] & 0xFF];
        }
        return new String(out, java.nio.charset.StandardCharsets.US_ASCII);
    }

    // The names the structs call: equals and hashCode by value type.

    public static boolean equals(int i1, int i2) {
        return equalInts(i1, i2);
    }

    public static boolean equals(long l1, long l2) {
        return equalLongs(l1, l2);
    }

    public static boolean equals(Object o1, Object o2) {
        return objectEquals(o1, o2);
    }

    public static int hashCode(int i) {
        return hashOfInt(i);
    }

    public static int hashCode(long l) {
        return hashOfLong(l);
    }

    /**
     * A boxed Integer or Long ends up here with its hashCode() + 629, which matches hashCode(int)
     * and hashCode(long) for the same value.
     */
    public static int hashCode(Object o) {
        return hashOfObject(o);
    }
}
