/*
 * Owns one started HandlerThread at maximum priority and a Handler on its looper, so posted work
 * runs in order on that thread until quit.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import android.os.Handler;
import android.os.HandlerThread;

class FspThreadWrapper {
    public static final String TAG = "FspThreadWrapper";

    private HandlerThread mThread;
    private Handler mHandler;

    FspThreadWrapper(String name) {
        this(name, null);
    }

    Handler getHandler() {
        return mHandler;
    }

    Thread getThread() {
        return mThread;
    }

    void quit() {
        mThread.quit();
    }

    /**
     * The thread is started before the Handler is built on its looper.
     */
    FspThreadWrapper(String name, Handler.Callback callback) {
        mThread = new HandlerThread(TAG + name);
        mThread.setPriority(Thread.MAX_PRIORITY);
        mThread.start();
        mHandler = new Handler(mThread.getLooper(), callback);
    }

}
