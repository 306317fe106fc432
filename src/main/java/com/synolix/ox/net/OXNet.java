package com.synolix.ox.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * The HTTP clients of the app: one OkHttpClient per host config, all over one connection pool.
 */
public class OXNet {
    private static final OXNet INSTANCE = new OXNet();
    private final Map<String, OXNetConfig> configs = new ConcurrentHashMap<>();
    private OkHttpClient baseClient;

    public static OXNet getInstance() {
        return INSTANCE;
    }

    synchronized OkHttpClient baseClient() {
        if (baseClient == null) {
            baseClient = new OkHttpClient();
        }
        return baseClient;
    }

    /**
     * The config kept for the host of the given one; the first config given for a host is kept.
     */
    public OXNetConfig withConfig(OXNetConfig config) {
        OXNetConfig kept = configs.putIfAbsent(config.host, config);
        return kept != null ? kept : config;
    }

    /**
     * Closes idle connections (they may belong to a network that is gone).
     */
    public synchronized void evictConnections() {
        if (baseClient != null) {
            baseClient.connectionPool().evictAll();
        }
    }

    /**
     * Drops every config and closes the pool's connections.
     */
    public synchronized void release() {
        evictConnections();
        configs.clear();
    }

    /**
     * Subscribes upstream on the io scheduler and delivers on the main thread.
     */
    public static class ThreadTransformer<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
