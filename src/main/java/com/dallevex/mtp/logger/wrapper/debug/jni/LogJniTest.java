package com.dallevex.mtp.logger.wrapper.debug.jni;

import com.dallevex.mtp.logwrapper.KLog;

/**
 * Stands in for the native furionlogtest library (not built here): the line goes to KLog from Java.
 */
public class LogJniTest {

    /**
     * The library's calls are made in Java here, so there is nothing to load.
     */
    public static void loadLibrary(String name) {
    }

    public static void TestNativeLog(String tag) {
        KLog.info(tag, "native log test");
    }

}
