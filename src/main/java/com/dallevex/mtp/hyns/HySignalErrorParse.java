package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.wup.WupError;

/**
 * Tells an error the server answered with (its WUP code) from one of the service itself (its type
 * and code, as NSErrorUtil reads them).
 */
public final class HySignalErrorParse {

    public interface OnParse {
        void onHysignalParse(int errType, int code);

        void onWupCodeParse(int wupCode);
    }

    private HySignalErrorParse() {
    }

    public static void parseError(NSException ex, OnParse onParse) {
        Throwable t = NSErrorUtil.parseThrowable(ex);
        if (t instanceof WupError) {
            onParse.onWupCodeParse(((WupError) t).getCode());
        } else {
            onParse.onHysignalParse(NSErrorUtil.parseErrorType(t), NSErrorUtil.parseErrorCode(t));
        }
    }
}
