package com.dallevex.mtp.api;

/**
 * Build and environment values of the host app.
 */
public interface EnvVarApi {
    String getChannelName();

    int getVersionCode();

    String getVersionName();

    boolean isDebuggable();

    boolean isSnapshot();

    boolean isTestEnv();

    int getHotFixVersionCode();
}
