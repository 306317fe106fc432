package com.duowan.ark.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on a thread of its own with the given name.
 */
public class HandlerExecutor implements Executor {

    private final Handler handler;

    public HandlerExecutor(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
