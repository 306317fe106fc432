/*
 * Reports statistics events through one path: every public method ends in reportEventFull, the
 * shorter ones supplying an empty or one-entry property map and a null StatisticsContent.
 * reportEventFull adds shared fields to a StatisticsContent: the user id when logged in, the
 * device mid, the push id and the environment. It merges them into the properties and sends the
 * result to LiveStaticsicsSdk as JSON and to the event service from RouteServiceManager, then logs
 * both maps.
 */
package com.dallevex.feedback;

import com.google.gson.Gson;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.Kits;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 上报统计事件的工具类
 */
public class ReportUtil {
    private static final Gson GSON = new Gson();

    public static void report(String eid, String eidDesc) {
        reportEvent(eid, eidDesc);
    }

    public static void report(String eid, String eidDesc, String key, String value) {
        reportEventWithParam(eid, eidDesc, key, value);
    }

    public static void reportWithParam(String eid, String eidDesc, String key, String value) {
        reportEventWithParam(eid, eidDesc, key, value);
    }

    public static void reportWithMap(String eid, String eidDesc, Map<String, String> prop) {
        reportEventWithProps(eid, eidDesc, prop);
    }

    public static void reportEventWithParams(String eid, String eidDesc, Map<String, String> prop) {
        reportEventWithProps(eid, eidDesc, prop);
    }

    public static void reportEvent(String eid, String eidDesc) {
        reportEventWithParam(eid, eidDesc, "", "");
    }

    public static void reportEventWithParam(String eid, String eidDesc, String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        // Both key and value must be non-empty; reportEvent passes "" for both, so its events
        // carry only the shared fields.
        if (Kits.NonEmpty.isNotEmpty(key) && Kits.NonEmpty.isNotEmpty(value)) {
            params.put(key, value);
        }
        reportEventWithProps(eid, eidDesc, params);
    }

    public static void reportEventWithProps(String eid, String eidDesc, Map<String, String> prop) {
        reportEventFull(eid, eidDesc, prop, null);
    }

    public static void reportEventFull(String eid, String eidDesc, Map<String, String> prop, StatisticsContent sc) {
        // 公共参数放入 sc，再合并进事件属性
        if (Kits.Empty.isEmptyMap(prop)) {
            // A fresh map is used when Kits.Empty.isEmptyMap(prop) holds. Otherwise the caller's own map is
            // modified by putAll below.
            prop = new HashMap<>();
        }
        if (null == sc) {
            sc = new StatisticsContent();
        }
        UserBean userBean = RouteServiceManager.getUserService().getLoginUser();
        if (Kits.NonEmpty.isNonNull(userBean)) {
            // Skipped when no user is logged in, so userid is then absent rather than empty.
            sc.put("userid", userBean.getUserId() + "");
        }
        sc.put("mid", LiveStaticsicsSdk.getMid(OXBaseApplication.getInstance()));
        sc.put("push_id", Kits.KV.getLong("pushId", 0L));
        sc.put("env", OXBaseApplication.getInstance().isTestEnv() ? "adr_oclive_test" : "adr_oclive");
        // Shared fields overwrite any caller property with the same key, e.g. a caller's "env".
        prop.putAll(sc.getValues());
        // The merged map is sent as JSON together with sc itself.
        LiveStaticsicsSdk.reportEvent(eid, eidDesc, "", GSON.toJson(prop), sc);
        RouteServiceManager.getUmengService().onEvent(OXBaseApplication.getInstance(), eid, prop);
        String scStr = Kits.TimerPrint.mapToString(sc.getValues());
        Timber.tag("checkin")
                .d("eid = %s , eidDesc=%s , prop = %s , sc = %s", eid, eidDesc, Kits.TimerPrint.mapToString(prop), scStr);
    }
}
