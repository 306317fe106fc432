// Stand-in for the hysignal long-link SDK (not served): the error of a request.
package com.dallevex.hysignal.core;

/**
 * Why a request failed: the type (0 none, 1 no link, 2 timeout, 9 channel not offered) and a code.
 */
public class HySignalError {

    public static final int TYPE_OK = 0;
    public static final int TYPE_NO_LINK = 1;
    public static final int TYPE_TIMEOUT = 2;
    public static final int TYPE_NO_CHANNEL = 9;

    private final int errType;
    private final int errCode;

    public HySignalError(int errType, int errCode) {
        this.errType = errType;
        this.errCode = errCode;
    }

    public int getErrType() {
        return errType;
    }

    public int getErrCode() {
        return errCode;
    }

    @Override
    public String toString() {
        return "HySignalError{errType=" + errType + ", errCode=" + errCode + '}';
    }
}
