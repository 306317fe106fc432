package com.duowan.ark.util;

public class ArrayUtils {

    /**
     * Copies the parts one after another into dest, from its start.
     */
    public static void merge(byte[] dest, byte[][] parts) {
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, dest, offset, part.length);
            offset += part.length;
        }
    }
}
