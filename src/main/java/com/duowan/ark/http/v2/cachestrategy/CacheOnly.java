package com.duowan.ark.http.v2.cachestrategy;

/** 只取缓存 **/
public class CacheOnly<Rsp> extends BaseNetworkStrategy<Rsp> {
}
