/*
 * Closes streams and other Closeables without throwing.
 */
package com.dallevex.mtp.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Closes quietly; null is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // An IOException from close is swallowed, but unchecked exceptions still propagate.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
