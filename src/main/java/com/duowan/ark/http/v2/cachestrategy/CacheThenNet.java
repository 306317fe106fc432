package com.duowan.ark.http.v2.cachestrategy;

/** 优先取缓存，再请求网络 **/
public class CacheThenNet<Rsp> extends BaseNetworkStrategy<Rsp> {
}
