package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;

import java.util.ArrayList;

/**
 * note： push group order key
 */
public interface RegisterBiz {
    /**
     * 反注册推送类型
     *
     * @param keys               数据ID
     * @param type               数据类型
     * @param unRegisterPushMsgListener 反注册数据回调
     */
    void unregisterPushMsgByType(ArrayList<String> keys, int type, UnRegisterPushMsgListener unRegisterPushMsgListener);

    /**
     * 注册推送类型
     *
     * @param keys               数据ID
     * @param type               数据类型
     * @param registerPushMsgListener 注册数据回调
     */
    void registerPushMsgByType(ArrayList<String> keys, int type, RegisterPushMsgListener registerPushMsgListener);

    /**
     * 注册推送分组
     *
     * @param biz2gid    groupId
     * @param key         注册信息
     * @param listener 注册回调
     */
    @Deprecated
    void registerLiveGroup(long biz2gid, String key, RegisterLiveGroupListener listener);

    /**
     * 反注册推送分组
     *
     * @param biz2gid       groupId
     * @param unRegisterPushMsgListener 反注册回调
     */
    @Deprecated
    void unregisterLiveGroup(long biz2gid, UnRegisterPushMsgListener unRegisterPushMsgListener);

    /**
     * 反注册推送消息
     *
     * @param keys                数据ID
     * @param unRegisterPushMsgListener 反注册回调
     */
    void unregisterPushMsgs(ArrayList<String> keys, UnRegisterPushMsgListener unRegisterPushMsgListener);

    /**
     * 在需要时重新注册组
     */
    void reRegisterGroupsIfNeed();
}
