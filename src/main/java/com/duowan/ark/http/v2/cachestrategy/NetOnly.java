package com.duowan.ark.http.v2.cachestrategy;

/** 只取网络 **/
public class NetOnly<Rsp> extends BaseNetworkStrategy<Rsp> {
}
