package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.wup.WupError;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Reads what failed from a call's error: parseThrowable unwraps the NSException (or an Rx
 * wrapper) once, and the others read the type, code and description of what it gives.
 */
public final class NSErrorUtil {

    public static final int ERROR_TYPE_UNKNOWN = 0;
    public static final int ERROR_TYPE_NETWORK = 1;
    public static final int ERROR_TYPE_TIMEOUT = 2;
    public static final int ERROR_TYPE_HTTP = 3;
    public static final int ERROR_TYPE_WUP = 4;

    private NSErrorUtil() {
    }

    public static Throwable parseThrowable(Throwable t) {
        if (t != null && t.getCause() != null) {
            return t.getCause();
        }
        return t;
    }

    public static int parseErrorType(Throwable t) {
        if (t instanceof WupError) {
            return ERROR_TYPE_WUP;
        } else if (t instanceof InterruptedIOException) {
            return ERROR_TYPE_TIMEOUT;
        } else if (t instanceof IOException) {
            return ERROR_TYPE_NETWORK;
        } else if (t instanceof NSException && ((NSException) t).getCode() > 0) {
            return ERROR_TYPE_HTTP;
        }
        return ERROR_TYPE_UNKNOWN;
    }

    /**
     * The server's WUP code or HTTP status; -1 when the server gave none.
     */
    public static int parseErrorCode(Throwable t) {
        if (t instanceof WupError) {
            return ((WupError) t).getCode();
        } else if (t instanceof NSException) {
            return ((NSException) t).getCode();
        }
        return -1;
    }

    public static String parseErrorDesc(Throwable t) {
        return t == null ? "" : String.valueOf(t.getMessage());
    }
}
