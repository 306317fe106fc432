/*
 * Callback interface taking a single HySignalMessage pushed from the server.
 */
package com.dallevex.mtp.hyns.fsp.presenter;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

/**
 * 监听服务器推送Hysignal消息回调
 */
public interface FspPushListener {

    void onPush(NSLongLinkApi.HySignalMessage sMessage);



}
