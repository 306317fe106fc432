package com.duowan.monitor.core;

/**
 * What the reporter knows between reports: metrics waiting to be sent and metrics in the cache.
 */
public final class MonitorReportResultHelper {

    public static final MonitorReportResultHelper INSTANCE = new MonitorReportResultHelper();

    /**
     * One report: when, how many metrics, whether the server took them.
     */
    public static final class Result {
        public final long time;
        public final int size;
        public final boolean success;
        public final int pendingCount;
        public final int cacheCount;

        Result(long time, int size, boolean success, int pendingCount, int cacheCount) {
            this.time = time;
            this.size = size;
            this.success = success;
            this.pendingCount = pendingCount;
            this.cacheCount = cacheCount;
        }
    }

    private volatile int pendingCount;
    private volatile int cacheCount;

    private MonitorReportResultHelper() {
    }

    public void setPendingCount(int count) {
        pendingCount = count;
    }

    public void setCacheCount(int count) {
        cacheCount = count;
    }

    public Result buildResult(int reportSize, boolean isSuccess) {
        return new Result(System.currentTimeMillis(), reportSize, isSuccess, pendingCount, cacheCount);
    }
}
