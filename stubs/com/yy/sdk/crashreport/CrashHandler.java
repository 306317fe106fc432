// Stand-in for the YY crash-report SDK's native crash tests (not served): no native code here, each test crash is a thrown error naming it.
package com.yy.sdk.crashreport;

public final class CrashHandler {

    private CrashHandler() {
    }

    private static void crash(String kind) {
        throw new IllegalStateException("test native crash: " + kind);
    }

    public static void testNativeIllegalCopyCrash() {
        crash("illegal copy");
    }

    public static void testNativeAbortCrash() {
        crash("abort");
    }

    public static void testNativeAssertCrash() {
        crash("assert");
    }

    public static void testNativeDereferenceBadPointerCrash() {
        crash("bad pointer");
    }

    public static void testNativeIllegalInstructionCrash() {
        crash("illegal instruction");
    }

    public static void testNativeDereferenceNullPointerCrash() {
        crash("null pointer");
    }

    public static void testNativeCauseStackOverflowCrash() {
        crash("stack overflow");
    }

    public static void testNativeThrowUncaughtCPPExceptionCrash() {
        crash("uncaught C++ exception");
    }

    public static void testNativePthreadAPICrash() {
        crash("pthread API");
    }

    public static void testNativeNptrWorkerThread() {
        crash("null pointer in worker thread");
    }
}
