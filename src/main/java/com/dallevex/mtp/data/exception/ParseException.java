package com.dallevex.mtp.data.exception;

/**
 * Thrown when a response body cannot be decoded into the type asked for.
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
