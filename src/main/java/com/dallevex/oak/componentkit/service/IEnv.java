package com.dallevex.oak.componentkit.service;

/**
 * The host environment: a fault that must fail loudly in debug builds and only be logged in release.
 */
public interface IEnv {
    void crashIfDebug(String format, Object... args);

    void crashIfDebug(Throwable throwable, String format, Object... args);
}
