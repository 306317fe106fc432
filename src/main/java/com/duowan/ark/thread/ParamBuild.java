/*
 * Holds thread-pool settings, defaulting to one core thread above the processor count, an
 * unbounded maximum, 10-second keep-alive and core timeout on.
 */
package com.duowan.ark.thread;

/**
 * 线程池参数
 */
public class ParamBuild {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    private int corePoolSize = processorCount + 1;
    private int maxPoolSize = Integer.MAX_VALUE;
    private String threadNamePrefix = null;

    private int keepAliveSeconds = 10;
    private boolean allowCoreTimeout = true;

    public static class Params {

    }
}
