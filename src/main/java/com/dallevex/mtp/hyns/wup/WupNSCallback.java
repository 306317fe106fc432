package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;

/**
 * A callback that tells the server's WUP errors from the network service's own: isNSError is
 * false and error holds the server's code when the server answered with an error, else isNSError
 * is true and error is null.
 */
public abstract class WupNSCallback<T> implements NSCallback<T> {

    public abstract void onError(NSException e, boolean isNSError, WupError error);

    @Override
    public void onError(NSException ex) {
        if (ex.getCause() instanceof WupError) {
            onError(ex, false, (WupError) ex.getCause());
        } else {
            onError(ex, true, null);
        }
    }
}
