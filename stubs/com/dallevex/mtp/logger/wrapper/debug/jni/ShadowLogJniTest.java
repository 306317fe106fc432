// Stand-in for the native furionlogtest library (not built here): under Robolectric this shadow runs in place of
// LogJniTest's native method (src/test/resources/robolectric.properties registers it); the line goes to KLog.
package com.dallevex.mtp.logger.wrapper.debug.jni;

import com.dallevex.mtp.logwrapper.KLog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LogJniTest.class)
public class ShadowLogJniTest {

    @Implementation
    public static void TestNativeLog(String tag) {
        KLog.info(tag, "native log test");
    }
}
