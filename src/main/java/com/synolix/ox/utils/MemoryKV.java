/*
 * Typed getters and setters for launch, push, counter and notification-check values, passed to
 * Kits.KV under fixed string keys. Each getter supplies a typed default for a missing key.
 */
package com.synolix.ox.utils;

public class MemoryKV {
    /**
     * 获取carrot的数量
     */
    public static long getCarrotNum() {
        // The key strings must match the setters below exactly. If only one side changes, reads
        // fall back to the default.
        return Kits.KV.getLong("carrotNum", 0L);
    }

    public static long getCarrotCount() {
        return getCarrotNum();
    }

    /**
     * 获取启动动作
     */
    public static String getLaunchAction() {
        return Kits.KV.getString("launch_action", "");
    }

    /**
     * 获取启动链接
     */
    public static String getLaunchUrl() {
        return Kits.KV.getString("launch_url", "");
    }

    /**
     * 获取推送的链接
     */
    public static String getPushMessageUrl() {
        return Kits.KV.getString("push_message_url", "");
    }

    public static int getPushMsgType() {
        return Kits.KV.getInt("pushMsgType", 0);
    }

    public static long getPushObjectId() {
        return Kits.KV.getLong("pushObjectId", 0L);
    }

    /**
     * 是否已经检查过通知是否开启
     */
    public static boolean isCheckNotification() {
        // A missing key returns false without calling get. A present value is cast to boolean, so
        // the key must hold a Boolean, which is what setCheckNotification writes.
        if (!Kits.KV.contains("CHECK_NOTIFICATION")) {
            return false;
        } else {
            return (boolean) Kits.KV.get("CHECK_NOTIFICATION");
        }
    }

    public static void setCarrotNum(long carrotNum) {
        Kits.KV.put("carrotNum", carrotNum);
    }

    public static void setLaunchAction(String launch_action) {
        Kits.KV.put("launch_action", launch_action);
    }

    public static void setLaunchUrl(String launch_url) {
        Kits.KV.put("launch_url", launch_url);
    }

    /**
     * 设置已经检查过了是否已经开启通知
     */
    public static void setCheckNotification() {
        // Only ever writes true. No method in this class writes false to this key.
        Kits.KV.put("CHECK_NOTIFICATION", true);
    }

    public static void setPushId(long pushId) {
        Kits.KV.put("pushId", pushId);
    }

    public static void setPushMessageUrl(String url) {
        Kits.KV.put("push_message_url", url);
    }

    public static void setPushMsgType(int pushMsgType) {
        Kits.KV.put("pushMsgType", pushMsgType);
    }

    public static void setPushObjectId(long pushObjectId) {
        Kits.KV.put("pushObjectId", pushObjectId);
    }
}
