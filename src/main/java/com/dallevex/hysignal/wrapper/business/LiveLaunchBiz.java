package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.listener.HySignalGuidListener;

/**
 * note： 获取 guid 的接口
 */
public interface LiveLaunchBiz {
    /**
     * 获取 guid
     *
     * @return guid
     */
    String getGuid();

    /**
     * 获取客户端 ip
     *
     * @return 获取 ip
     */
    String getClientIp();

    /**
     * 监听 guid 刷新通知
     *
     * @param listener guid 回调
     */
    boolean addGuidListener(HySignalGuidListener listener);

    /**
     * 移除 guid 刷新通知
     *
     * @param listener guid 回调
     */
    boolean removeGuidListener(HySignalGuidListener listener);
}
