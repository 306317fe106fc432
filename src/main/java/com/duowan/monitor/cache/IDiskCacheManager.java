/*
 * Storage-level counterpart of ICacheManager without removeMetricList, whose saveMetricList
 * returns nothing, so a failed save cannot reach the caller.
 */
package com.duowan.monitor.cache;

import java.util.Collection;
import java.util.List;

public interface IDiskCacheManager {

    /**
     * 更新发送状态
     */
    boolean updateSendState(Object[] uuids, boolean isSuccess);

    Collection<MetricData> getMetricList(int size, long last);

    void cleanExpiredData();

    /**
     * 保存上报缓存
     */
    void saveMetricList(List<MetricData> metricDatas);

    void cleanOverSizeData();

    boolean deleteByUuids(Object[] uuids);

    long getCount();
}
