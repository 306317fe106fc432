package com.duowan.ark.http.v2.cachestrategy;

/** 优先取缓存，缓存没有走网络 **/
public class CacheFirst<Rsp> extends BaseNetworkStrategy<Rsp> {
}
