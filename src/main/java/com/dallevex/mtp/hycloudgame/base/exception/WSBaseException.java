package com.dallevex.mtp.hycloudgame.base.exception;

/**
 * An error of a socket that came with no throwable of its own.
 */
public class WSBaseException extends Exception {
    public WSBaseException(String message) {
        super(message);
    }
}
