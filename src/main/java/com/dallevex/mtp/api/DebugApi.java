package com.dallevex.mtp.api;

/**
 * Lets the MTP layer stop a debug build on a fault that a release build only logs.
 */
public interface DebugApi {
    void crashIfDebug(String format, Object... args);

    void crashIfDebug(Throwable throwable, String format, Object... args);

    void crashIfDebug(boolean condition, String format, Object... args);
}
