/*
 * Extends ScheduledThreadPoolExecutor with two additions. A thread factory names threads after the
 * pool, and an afterExecute hook finds failed tasks. Submitted and scheduled tasks keep their
 * exceptions inside their Future, so the hook unwraps a finished Future to get the cause. It then
 * passes the cause to LogUtil.error with the pool name as tag.
 */
package com.duowan.ark.thread.pool;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A scheduled pool whose threads are named after it; a task that throws is reported through
 * {@link LogUtil}.
 */
public class ScheduledExecutor extends ScheduledThreadPoolExecutor {

    private final String name;

    public ScheduledExecutor(int corePoolSize, int maxPoolSize, final String name) {
        super(corePoolSize, new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                // Threads are named name-1, name-2 and so on, counted per pool.
                return new Thread(r, name + "-" + count.incrementAndGet());
            }
        });
        this.name = name;
        setMaximumPoolSize(maxPoolSize);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // A periodic task is not done after a normal run, so it is skipped; get() on a finished
        // task rethrows its failure as ExecutionException.
        if (t == null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
            try {
                ((Future<?>) r).get();
            } catch (CancellationException e) {
                // cancelled, not failed
            } catch (ExecutionException e) {
                t = e.getCause();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (t != null) {
            LogUtil.error(name, "task failed", t);
        }
    }
}
