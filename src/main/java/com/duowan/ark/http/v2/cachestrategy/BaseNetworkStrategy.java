/*
 * Base for the cache strategies that fetch a response of type Rsp, holding per-instance memory and
 * file transporters and an HTTP transporter field that starts as null.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.strategy.Strategy;
import com.duowan.ark.data.transporter.FileTransporter;
import com.duowan.ark.data.transporter.MemoryTransporter;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.util.HandlerExecutor;

public abstract class BaseNetworkStrategy<Rsp> extends Strategy<NetworkParams<Rsp>, NetworkResult, Rsp> {

    /**
     * Static, so one read-cache executor is shared by every strategy instance.
     */
    private static final HandlerExecutor readCacheExecutor = new HandlerExecutor("http" + "_function_" + "read_cache");

    private MemoryTransporter memoryTransporter = new MemoryTransporter();
    private FileTransporter fileTransporter = new FileTransporter();
    private HttpTransporter httpTransporter = null;
}
