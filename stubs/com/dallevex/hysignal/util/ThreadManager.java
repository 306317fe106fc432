// Stand-in for the hysignal long-link SDK (not served): its worker thread, which runs tasks one at a time in order.
package com.dallevex.hysignal.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadManager {

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "hysignal-worker");
        t.setDaemon(true);
        return t;
    });

    private ThreadManager() {
    }

    public static void execute(Runnable task) {
        sExecutor.execute(task);
    }
}
