package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

/**
 * Sends one metric to the monitor service.
 */
public interface MonitorApi {
    void request(MonitorReqData reqData);
}
