package com.duowan.monitor.core;

/**
 * A logger the monitor's log lines can go to.
 */
public interface ILog {
    void d(String tag, String message, Throwable e);

    void e(String tag, String message, Throwable e);
}
