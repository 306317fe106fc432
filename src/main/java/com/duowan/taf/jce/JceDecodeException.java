package com.duowan.taf.jce;

/**
 * Thrown when Jce bytes cannot be read: a required tag is missing, a field has another wire type
 * than the one asked for, or a length runs past the data.
 */
public class JceDecodeException extends RuntimeException {

    public JceDecodeException(String message) {
        super(message);
    }
}
