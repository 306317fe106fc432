package com.dallevex.hysignal.wrapper.listener;

/**
 * Result of joining a live group (RegisterBiz.registerLiveGroup).
 */
public interface RegisterLiveGroupListener {
    void onResult(boolean success, String groupId);
}
