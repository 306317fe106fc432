/*
 * Keeps named scheduled executors in a map and forwards the logger to the thread-pool log helper.
 */
package com.duowan.ark.thread;

import com.duowan.ark.thread.pool.LogUtil;
import com.duowan.ark.thread.pool.Pools;
import com.duowan.ark.thread.pool.ScheduledExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供线程相关接口
 */
public class ExecutorCenter {

    private Map<String, ScheduledExecutor> executors = new HashMap<String, ScheduledExecutor>();

    private ExecutorCenter() {
        // Uses the same values as ParamBuild's default corePoolSize and maxPoolSize; with 4
        // processors the first argument is 5.
        ScheduledExecutor defaultExecutors = Pools.newScheduledExecutor(ParamBuild.processorCount + 1, Integer.MAX_VALUE, "ExecutorCenter_Default");
        executors.put("ExecutorCenter_Default", defaultExecutors);
    }

    public static void setLogger(LogUtil.Logger logger) {
        LogUtil.setLogger(logger);
    }
}
