package com.duowan.ark.http.v2.cachestrategy;

/** 优先取网络, 网络失败才使用缓存 **/
public class NetFirst<Rsp> extends BaseNetworkStrategy<Rsp> {
}
