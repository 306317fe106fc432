// Stand-in for Furion's native thread-affinity library (not served): the JVM cannot pin a thread to a core.
package com.dallevex.mtp.furion.core.jni;

public final class ThreadAffinity {

    private ThreadAffinity() {
    }

    /**
     * Number of cores the runtime reports.
     */
    public static long getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Pinning is not possible here; returns false (not attached).
     */
    public static boolean attachToCpu(int core) {
        return false;
    }
}
