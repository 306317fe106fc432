/*
 * Contract for a cache of MetricData records. It can save a batch, read back a batch created at or
 * before a time, record a send outcome, delete by uuid, purge expired or oversized data, and count
 * rows. The default methods only forward to the abstract ones, so an implementation supplies just
 * those.
 */
package com.duowan.monitor.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface ICacheManager {

    /**
     * 更新发送状态
     */
    boolean updateSendState(Object[] uuids, boolean isSuccess);

    Collection<MetricData> getMetricList(int size, long last);

    void cleanExpiredData();

    /**
     * 保存上报缓存
     */
    boolean saveMetricList(List<MetricData> metricDatas);

    /**
     * In MetricCacheManager this takes records out of the in-memory list only, and returns false
     * for a null or empty list.
     */
    boolean removeMetricList(ArrayList<MetricData> memoryCacheData);

    void cleanOverSizeData();

    boolean deleteByUuids(Object[] uuids);

    long getCount();

    /**
     * The names MonitorCacheHelper calls, each over the member above that does the work.
     */
    default boolean saveMetrics(List<MetricData> metricDatas) {
        return saveMetricList(metricDatas);
    }

    default Collection<MetricData> loadHistory(int size, long last) {
        return getMetricList(size, last);
    }

    default boolean updateState(Object[] uuids, boolean isSuccess) {
        return updateSendState(uuids, isSuccess);
    }

    default boolean delete(Object[] uuids) {
        return deleteByUuids(uuids);
    }

    default boolean remove(ArrayList<MetricData> memoryCacheData) {
        return removeMetricList(memoryCacheData);
    }

    default void checkpoint() {
        cleanExpiredData();
    }

    default void compact() {
        cleanOverSizeData();
    }
}
