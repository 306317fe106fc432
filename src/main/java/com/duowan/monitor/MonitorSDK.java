package com.duowan.monitor;

import android.content.Context;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;
import com.duowan.monitor.cache.MetricData;
import com.duowan.monitor.core.MonitorCacheHelper;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Metric reporting. Each metric is cached (database) and sent in batches to the report url every
 * few seconds; a batch the server does not take stays cached and is sent again at the next round
 * (and, rows of earlier runs, by the cache's history upload at start).
 */
public final class MonitorSDK {

    private static final String TAG = "MonitorSDK";
    static final long FLUSH_INTERVAL_MS = 5000L;

    public static class MonitorConfig {
        public final Context context;
        public final String appId;
        public final String configUrl;
        public final String url;
        public final UserInfoProvider userInfo;
        public boolean encryption;
        public boolean oversea;

        public MonitorConfig(Context context, String appId, String configUrl, String url, UserInfoProvider userInfo) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.appId = appId;
            this.configUrl = configUrl;
            this.url = url;
            this.userInfo = userInfo;
        }
    }

    private static final List<MetricDetail> sDetailQueue = new ArrayList<>();
    private static volatile MonitorCacheHelper sHelper;
    private static boolean sStarted;

    private static final Runnable sFlushTask = new Runnable() {
        @Override
        public void run() {
            flush(sHelper, sDetailQueue);
            MonitorThread.postDelayed(this, FLUSH_INTERVAL_MS);
        }
    };

    private MonitorSDK() {
    }

    /** Opens the cache of this app. */
    public static synchronized void init(MonitorConfig config) {
        if (sHelper == null) {
            sHelper = new MonitorCacheHelper(sDetailQueue, config, config.appId);
        }
    }

    /** Reports every few seconds and takes the MTP layer's metrics. */
    public static synchronized void start(MonitorConfig config) {
        if (sStarted) {
            return;
        }
        sStarted = true;
        MonitorThread.postDelayed(sFlushTask, FLUSH_INTERVAL_MS);
        MTPApi.setMonitor(MonitorSDK::request);
    }

    /** Reports a metric. */
    public static void report(MetricDetail detail) {
        MonitorCacheHelper helper = sHelper;
        if (helper == null) {
            MTPApi.LOGGER.warn(TAG, "not initialised, metric dropped: " + detail.sMetricName);
            return;
        }
        helper.addDetail(detail);
    }

    private static void request(MonitorReqData reqData) {
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = reqData.sMetricName;
        detail.iTS = System.currentTimeMillis();
        for (MonitorReqData.DimensionWrapper dimension : reqData.vDimension) {
            detail.vDimension.add(new Dimension(dimension.name, dimension.value));
        }
        for (MonitorReqData.FieldWrapper field : reqData.vField) {
            detail.vFiled.add(new Field(field.name, field.value));
        }
        report(detail);
    }

    /**
     * Sends the cached metrics of this run (of the helper over detailQueue); on success they
     * leave the cache, else they are marked unsent and stay for the next round.
     */
    static void flush(MonitorCacheHelper helper, List<MetricDetail> detailQueue) {
        if (helper == null) {
            return;
        }
        ArrayList<MetricData> batch;
        synchronized (detailQueue) {
            batch = new ArrayList<>(helper.getCachedMetrics());
            detailQueue.clear();
        }
        if (batch.isEmpty()) {
            return;
        }
        if (helper.uploadMetrics(batch)) {
            helper.deleteCachedMetrics(batch);
            synchronized (detailQueue) {
                helper.getCachedMetrics().removeAll(batch);
            }
        } else {
            helper.updateCache(batch);
        }
    }
}
