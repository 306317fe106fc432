package com.dallevex.mtp.hyns;

/**
 * A failed call: the cause tells what failed (a network error, a timeout, or a WupError the
 * server answered with); code is the HTTP status when the server answered with one, else -1.
 */
public class NSException extends Exception {

    private int code = -1;

    public NSException(String message) {
        super(message);
    }

    public NSException(String message, Throwable cause) {
        super(message, cause);
    }

    public NSException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
