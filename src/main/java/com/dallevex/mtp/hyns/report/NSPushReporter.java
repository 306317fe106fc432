package com.dallevex.mtp.hyns.report;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells which pushed messages still need their arrival reported: each message id once.
 */
public class NSPushReporter {

    private static final int REMEMBERED = 1000;
    private static final NSPushReporter sInstance = new NSPushReporter();

    private final Map<Long, Boolean> reported = new LinkedHashMap<Long, Boolean>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, Boolean> eldest) {
            return size() > REMEMBERED;
        }
    };

    public static NSPushReporter getInstance() {
        return sInstance;
    }

    /**
     * True the first time a message id is asked about (among the last ids seen).
     */
    public synchronized boolean isNeedReport(long msgId) {
        return reported.put(msgId, Boolean.TRUE) == null;
    }
}
