/*
 * Declares one static native method taking a tag string; its body is in native code.
 */
package com.dallevex.mtp.logger.wrapper.debug.jni;

public class LogJniTest {

    public static native void TestNativeLog(String tag);

}
