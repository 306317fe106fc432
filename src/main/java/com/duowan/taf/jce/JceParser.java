package com.duowan.taf.jce;

/**
 * Reads a whole byte array into a struct.
 */
public final class JceParser {

    private JceParser() {
    }

    /**
     * Returns the struct filled from data, or null when data is null or cannot be read.
     */
    public static <T extends JceStruct> T parse(byte[] data, T struct) {
        if (data == null) {
            return null;
        }
        try {
            struct.readFrom(new JceInputStream(data));
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
