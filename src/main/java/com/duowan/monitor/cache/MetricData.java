/*
 * Plain holder for one cache row, filled from a read row or before a write; getData/setData and
 * setTimestamp are other names for the content and creation-time accessors, so either spelling
 * reaches the same field.
 */
package com.duowan.monitor.cache;

import com.duowan.monitor.jce.MetricDetail;

/**
 * One cached metric: its uuid, serialized bytes (content), creation time and send state; the row
 * id it is read with is not kept.
 */
public class MetricData {
    private String uuid;
    private byte[] content;
    private long createTime;
    private long lastSendTime;
    /**
     * These mirror the lastSendTime, sendCount and isSuccess columns of metric_data: the number of
     * send attempts, the time of the last one, and a success flag held as an int.
     */
    private int sendCount;
    private int isSuccess;
    private MetricDetail detail;

    public void setId(long id) {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getData() {
        return getContent();
    }

    public void setData(byte[] data) {
        setContent(data);
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTimestamp(long timestamp) {
        setCreateTime(timestamp);
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setDetail(MetricDetail detail) {
        this.detail = detail;
    }
}
