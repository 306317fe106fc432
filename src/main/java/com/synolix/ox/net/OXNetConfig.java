package com.synolix.ox.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Client settings for one host. OXNet keeps one config per host, and each config builds its
 * OkHttpClient once, sharing OXNet's connection pool and dispatcher.
 */
public class OXNetConfig {
    final String host;
    private long connectTimeoutMillis = 15_000;
    private long readTimeoutMillis = 30_000;
    private OkHttpClient client;

    private OXNetConfig(String host) {
        this.host = host == null ? "" : host;
    }

    public static OXNetConfig forHost(String host) {
        return new OXNetConfig(host);
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = OXNet.getInstance().baseClient().newBuilder()
                    .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
