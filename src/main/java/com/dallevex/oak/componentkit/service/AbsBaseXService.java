package com.dallevex.oak.componentkit.service;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of every service that {@link ServiceCenter} loads: the interface key it was loaded for,
 * whether it has started, and how many users currently hold it.
 */
public abstract class AbsBaseXService {
    private volatile Class<?> key;
    private volatile boolean started;
    private final AtomicInteger retainCount = new AtomicInteger(0);

    /**
     * Counted by {@link ServiceMgr} each time it enters onStart.
     */
    int mOnStartTimes;

    public Class<?> getKey() {
        return key;
    }

    public void setKey(Class<?> key) {
        this.key = key;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void retain() {
        retainCount.incrementAndGet();
    }

    /**
     * Drops one hold; the count never goes below zero.
     */
    public void release() {
        int count;
        do {
            count = retainCount.get();
        } while (count > 0 && !retainCount.compareAndSet(count, count - 1));
    }

    protected abstract void onStart();

    protected abstract void onStop();
}
