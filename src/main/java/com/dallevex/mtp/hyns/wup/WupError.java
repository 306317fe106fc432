package com.dallevex.mtp.hyns.wup;

/**
 * The error a WUP server answered with: the packet's result code (under the key "") was not 0.
 */
public class WupError extends Exception {

    private final int code;

    public WupError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
