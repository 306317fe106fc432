/*
 * Holds one process-wide Config, created on the first getInstance through the holder class. Its
 * logger, environment and service callback are set by whoever initialises the services and read by
 * the services afterwards. The fields are volatile, so a value set on one thread is seen by
 * readers on other threads.
 */
package com.dallevex.oak.componentkit.service;

import com.dallevex.mtp.api.LogApi;

/**
 * What {@link ServiceCenter#init} hands to the services: logger, environment and start/stop callback.
 */
public final class Config {
    private volatile LogApi logger;
    private volatile IEnv env;
    private volatile IAbsXServiceCallback serviceCallback;

    private Config() {
    }

    public static Config getInstance() {
        return Holder.instance;
    }

    public LogApi getLogger() {
        return logger;
    }

    public void setLogger(LogApi logger) {
        this.logger = logger;
    }

    public IEnv getEnv() {
        return env;
    }

    public void setEnv(IEnv env) {
        this.env = env;
    }

    public IAbsXServiceCallback getServiceCallback() {
        return serviceCallback;
    }

    public void setServiceCallback(IAbsXServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    private static class Holder {
        private static final Config instance = new Config();
    }
}
