/*
 * Keeps one manager per database id, each pairing a MetricDetailDBManager for stored rows with an
 * in-memory list of records saved through it. Most calls go straight to the disk manager; only
 * saveMetricList and removeMetricList also touch the list. getInstance is the shared entry point,
 * while the public constructor builds an instance that is not registered in the map.
 */
package com.duowan.monitor.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetricCacheManager implements ICacheManager {
	private IDiskCacheManager diskManager;
    /**
     * Filled lazily by getOrCreate, one entry per dbId, and kept for the process lifetime.
     */
    private static Map<String,MetricCacheManager> instances = new ConcurrentHashMap<String, MetricCacheManager>();
	public MetricCacheManager(Context context, String curYYuid) {
		diskManager = new MetricDetailDBManager(context, curYYuid);
	}

	/**
	 * Records saved here that removeMetricList has not yet taken out; guarded by its own lock
	 * besides the method lock.
	 */
	private final LinkedList<MetricData> cachedMetrics = new LinkedList<MetricData>();


    private static MetricCacheManager getOrCreate(String dbId,Context context) {
        // The containsKey check and the put must run under one lock, otherwise two threads could
        // each build a manager for the same id.
        synchronized (instances) {
            if (!instances.containsKey(dbId)) {
                MetricCacheManager metricCacheManager = new MetricCacheManager(context,dbId);
                instances.put(dbId,metricCacheManager);
            }
            return instances.get(dbId);
        }
    }


    public static MetricCacheManager getInstance(String dbId, Context context) {
        return getOrCreate(dbId,context);
    }


    @Override
	public synchronized boolean updateSendState(Object[] ids, boolean isSuccess) {
		return diskManager.updateSendState(ids, isSuccess);
	}

	@Override
	public synchronized Collection<MetricData> getMetricList(int size, long last) {
		return diskManager.getMetricList(size, last);
	}

	@Override
	public synchronized void cleanExpiredData() {
		diskManager.cleanExpiredData();
	}

	@Override
	public synchronized boolean saveMetricList(List<MetricData> metricDatas) {
		// Reports true whatever happened on disk, since the disk save returns no outcome and
		// catches its own database errors.
		diskManager.saveMetricList(metricDatas);
		synchronized (cachedMetrics) {
			cachedMetrics.addAll(metricDatas);
		}
		return true;
	}

	@Override
	public synchronized boolean removeMetricList(ArrayList<MetricData> metricDatas) {
		// Stored rows stay until deleteByUuids removes them; a null or empty list changes nothing.
		if (metricDatas != null && metricDatas.size() > 0) {
		    synchronized (cachedMetrics) {
	            cachedMetrics.removeAll(metricDatas);
            }
			return true;
		}
		return false;
	}

	/**
	 * Not synchronized on this manager; the disk manager's own synchronized methods order the
	 * database work.
	 */
	@Override
	public void cleanOverSizeData() {
		diskManager.cleanOverSizeData();
	}

	@Override
	public synchronized boolean deleteByUuids(Object[] uuids) {
		return diskManager.deleteByUuids(uuids);
	}

	@Override
	public long getCount() {
		return diskManager.getCount();
	}
}
