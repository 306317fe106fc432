/*
 * Factory for ScheduledExecutor; the name becomes the prefix of the pool's thread names.
 */
package com.duowan.ark.thread.pool;

public class Pools {

    public static ScheduledExecutor newScheduledExecutor(int corePoolSize, int maxPoolSize, String name) {
        return new ScheduledExecutor(corePoolSize, maxPoolSize, name);
    }
}
