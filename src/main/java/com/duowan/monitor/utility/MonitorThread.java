package com.duowan.monitor.utility;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The monitor's own thread: caching and reporting run on it one task after another.
 */
public final class MonitorThread {
    private static Handler sHandler;

    private MonitorThread() {
    }

    private static synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("MonitorThread");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }
}
