/*
 * Buffers monitoring metric details in memory, writes them in batches to a persistent cache and
 * uploads cached history to a collection server in the background. addDetail queues a detail and
 * arms saveTask, which reposts itself on MonitorThread once a second until nothing is pending. In
 * the main process, the constructor schedules uploadTask, which repeatedly loads up to 400 cached
 * records and posts them through uploadMetrics, backing off on failure. Successful uploads delete
 * their records by uuid, failed ones have their state reset, and each attempt's outcome is logged
 * through MonitorResultDBHelper.
 */
package com.duowan.monitor.core;

import android.content.Context;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.cache.ICacheManager;
import com.duowan.monitor.cache.MetricCacheManager;
import com.duowan.monitor.cache.MetricData;
import com.duowan.monitor.cache.MonitorResultDBHelper;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.MetricDetailSet;
import com.duowan.monitor.utility.MonitorThread;
import com.duowan.monitor.utility.ProcessUtils;
import com.duowan.monitor.utility.Utils;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.httputils.NetConfig;
import com.dallevex.mtp.httputils.NetworkUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MonitorCacheHelper {

    private String logTag = "MonitorCacheHelper";
    private Context context;
    private ICacheManager cacheManager;
    /**
     * Consecutive upload failures, including attempts skipped for lack of network; reset to 0 by a
     * successful upload and capped in effect at 15, where uploadTask stops rescheduling itself.
     */
    private int failureCount;
    /**
     * Base retry delay, multiplied by failureCount + 1 when uploadTask reschedules.
     */
    private long retryIntervalMillis;
    private final NetConfig netConfig;
    private MonitorSDK.MonitorConfig config;
    /**
     * True while saveTask is posted or running; addDetail only posts the task when this is false,
     * and saveTask clears it when it finds nothing pending.
     */
    private volatile boolean flushScheduled;
    /**
     * Caller-supplied list that receives every flushed detail; it also serves as the lock guarding
     * pendingDetails.
     */
    private final List<MetricDetail> detailQueue;

    public MonitorCacheHelper(List<MetricDetail> monitor,MonitorSDK.MonitorConfig monitorConfig,String postNotice) {
        retryIntervalMillis = 5000L;
        failureCount = 0;
        lastDbResult = false;
        pendingDetails = new ArrayList<>();
        cachedMetrics = new ArrayList<>();
        saveTask = new Runnable() {

            public void run() {
                // The emptiness check and flag reset happen under the instance lock that addDetail
                // also holds, so a concurrent addDetail either lands before the check or sees the
                // flag already false and posts a new flush.
                synchronized (MonitorCacheHelper.this) {
                    if (pendingDetails.size() <= 0) {
                        flushScheduled = false;
                        return;
                    }
                }
                ArrayList<MetricData> list = new ArrayList<>();
                synchronized (detailQueue) {
                    detailQueue.addAll(pendingDetails);
                    for (MetricDetail metricDetail : pendingDetails){
                        MetricData md = new MetricData();
                        // Each detail is serialized now, and uploadMetrics later rebuilds a
                        // MetricDetail from these bytes; the uuid is the key used for later delete
                        // and state updates.
                        md.setData(metricDetail.toByteArray());
                        md.setUuid(Utils.generateUuid());
                        md.setTimestamp(System.currentTimeMillis());
                        md.setDetail(metricDetail);
                        list.add(md);
                    }
                    cachedMetrics.addAll(list);
                    pendingDetails.clear();
                }
                boolean status = cacheManager.saveMetrics(list);
                savedCount = savedCount + list.size();
                MTPApi.LOGGER.debug(logTag,"saveMetricList " + status + " this time size = " + list.size() + " total size = " + savedCount);
                if (status) {
                    MTPApi.LOGGER.debug(logTag, "saveMetricList success");
                } else {
                    MTPApi.LOGGER.error(logTag, "saveMetricList error");
                }

                // The task keeps rescheduling itself every second until a run finds pendingDetails
                // empty.
                MonitorThread.postDelayed(this, 1000);
            }
        };
        uploadTask = new Runnable() {

            public void run() {
                cacheManager.checkpoint();
                cacheManager.compact();
                // startTimeMillis is a static value fixed at class load, so every instance passes
                // the same bound.
                Collection<MetricData> datas = cacheManager.loadHistory(400,MonitorCacheHelper.startTimeMillis);
                if (datas != null) {
                    MTPApi.LOGGER.info(logTag,"handleHistoryData datas.size() = " + datas.size());
                } else {
                    MTPApi.LOGGER.info(logTag,"handleHistoryData datas = null");
                }
                // A null or empty history ends the loop, since nothing reposts the task.
                if (datas != null && datas.size() > 0) {
                    // The pending count is only set on a fresh cycle, not while retrying after
                    // failures.
                    if (failureCount <= 0) {
                        MonitorReportResultHelper.INSTANCE.setPendingCount(datas.size());
                    }
                    // give up after too many consecutive failures
                    if (failureCount >= 15) {
                        return;
                    }

                    if (NetworkUtil.isNetworkAvailable(context)) {
                        if (uploadMetrics(datas)) {
                            failureCount = 0;
                        } else {
                            failureCount++;
                        }
                    } else {
                        failureCount++;
                    }
                    // the retry delay grows with the number of failures
                    MonitorThread.postDelayed(this, retryIntervalMillis * (failureCount + 1));
                }
            }
        };
        context = monitorConfig.context;
        cacheManager = MetricCacheManager.getInstance(postNotice, context);
        // Only context and cacheManager are needed here, and both are assigned just above; the
        // upload itself is posted with a delay.
        scheduleHistoryUpload();
        MTPApi.LOGGER.debug(logTag,"MonitorCacheHelper");
        // Requests use the configured encryption and a gzip content length setting of 10240.
        netConfig = new NetConfig.Builder().setEncryption(monitorConfig.encryption).setConcentLengthGzip(10240).build();
        this.detailQueue = monitor;
        config = monitorConfig;
    }

    private void scheduleHistoryUpload() {
        // History upload is limited to the main process, so other processes never start
        // uploadTask.
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        MonitorReportResultHelper.INSTANCE.setCacheCount((int) getCacheCount());
        long delayMillis = 2000L;
        MonitorThread.postDelayed(uploadTask, delayMillis);
    }

    /**
     * The records are dropped from the cache manager first, then deleted from the database by uuid.
     */
    public synchronized void deleteCachedMetrics(ArrayList<MetricData> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int preUploadSize = dataList.size();
            cacheManager.remove(dataList);
            // The uuid array is built in the same order as dataList, one slot per record.
            Object uuids[] = new Object[preUploadSize];
            for (int i = 0; i < preUploadSize; i++) {
               uuids[i] = dataList.get(i).getUuid();
            }
            boolean dbResult = cacheManager.delete(uuids);
            if (dbResult) {
                MTPApi.LOGGER.info(logTag,"delete db result success ");
            } else {
                MTPApi.LOGGER.error(logTag,"delete db error");
            }
        }
    }

    public boolean uploadMetrics(Collection<MetricData> datas) {
        // Kept only to log how long a successful upload took.
        long originalTime = System.currentTimeMillis();

        if (datas != null && datas.size() > 0) {
            Iterator<MetricData> iterator = datas.iterator();
            ArrayList<MetricDetail> metricDetails = new ArrayList<>();

            int size = datas.size();
            // uuid is indexed by position in the collection; a null record leaves its slot null
            // while its detail is skipped.
            Object uuid[] = new Object[size];
            for (int i = 0; i < size; i++) {
                // This loop variable shadows the config field only inside the loop;
                // config.userInfo, appId and url below refer to the MonitorConfig field.
                MetricData config = iterator.next();

                if (config != null) {
                    JceInputStream inputStream1 = new JceInputStream(config.getData());
                    MetricDetail detail = new MetricDetail();
                    detail.readFrom(inputStream1);
                    metricDetails.add(detail);
                    uuid[i] = config.getUuid();
                }
            }

            MetricDetailSet detailSet = new MetricDetailSet();
            detailSet.vMetricDetail = metricDetails;
            Utils.addFromDimension(metricDetails,"2");
            detailSet.tId = config.userInfo.getUserId();
            detailSet.sAppId = config.appId;

            byte[] bytes = Utils.buildPacket("metric", "reportDetailV2", "tReq", detailSet).encode();

            // A non-null response counts as success; the same uuids are then deleted, otherwise
            // their state is set back with updateState(uuid, false).
            Object result = NetworkUtil.post(config.url, bytes, netConfig);
            if (result != null) {
                boolean deleteResult = cacheManager.delete(uuid);
                lastDbResult = deleteResult;
                MTPApi.LOGGER.warn(logTag,"do work success");
                MTPApi.LOGGER.info(logTag,"CostTime:" + (System.currentTimeMillis() - originalTime) + " size " + metricDetails.size());
                recordReportResult(metricDetails.size(), true);

                return true;
            } else {
                boolean dbResult = cacheManager.updateState(uuid, false);
                lastDbResult = dbResult;
                MTPApi.LOGGER.warn(logTag,"do work failed");
                recordReportResult(metricDetails.size(), false);
            }
        }
        // Also returned for a null or empty collection, which uploadTask never passes.
        return false;
    }

    /**
     * Returns the live list that saveTask appends to, not a copy.
     */
    public ArrayList<MetricData> getCachedMetrics() {
        return cachedMetrics;
    }

    public synchronized long getCacheCount() {
        return cacheManager.getCount();
    }

    /**
     * Takes the instance lock and then the queue lock, the same pairing saveTask uses when
     * checking and draining pendingDetails.
     */
    public synchronized void addDetail(MetricDetail detail) {
        synchronized (detailQueue) {
            pendingDetails.add(detail);
        }
        if(!flushScheduled){
          flushScheduled = true;
          MonitorThread.postDelayed(saveTask, 1000L);
        }
    }

    public synchronized void updateCache(ArrayList<MetricData> dataList) {
        if (dataList != null && dataList.size() > 0) {
            // A copy is handed to remove(), and the uuids are read from the caller's list in the
            // same order.
            ArrayList<MetricData> preDeleteList = new ArrayList<MetricData>(dataList);
            int preDeleteSize = preDeleteList.size();
            // The records are first removed from the cache manager, then their state is set to
            // false in the database by uuid.
            cacheManager.remove(preDeleteList);
            Object uuids[] = new Object[preDeleteSize];
            for (int i = 0; i < preDeleteSize; i++) {
                uuids[i] = dataList.get(i).getUuid();
            }
            boolean dbResult = cacheManager.updateState(uuids, false);
            MTPApi.LOGGER.debug(logTag,"updateCache db result = " + dbResult);
        }
    }

    /**
     * Writes the result directly when the result database is connected, otherwise hands it to
     * saveResult.
     */
    public void recordReportResult(int reportSize, boolean isSuccess) {
        if (MonitorResultDBHelper.getInstance(context).isConnected()) {
            MonitorResultDBHelper.getInstance(context).insertResult(MonitorReportResultHelper.INSTANCE.buildResult(reportSize, isSuccess));
        } else {
            MonitorResultDBHelper.getInstance(context).saveResult(MonitorReportResultHelper.INSTANCE.buildResult(reportSize, isSuccess));
        }
    }

    /**
     * One millisecond before class initialization, shared by all instances.
     */
    private static final long startTimeMillis = System.currentTimeMillis() - 1L;
    /**
     * Running total of records handed to saveMetrics, used only in logging.
     */
    private int savedCount;
    final Runnable saveTask;
    private ArrayList<MetricDetail> pendingDetails;
    /**
     * Outcome of the most recent delete or updateState call made by uploadMetrics.
     */
    private volatile boolean lastDbResult;
    private final ArrayList<MetricData> cachedMetrics;

    final Runnable uploadTask;
}
