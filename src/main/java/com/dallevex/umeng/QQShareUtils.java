/*
 * Lazily creates one process-wide instance; its init stores an id and key in static fields that
 * every caller shares.
 */
package com.dallevex.umeng;

public class QQShareUtils {


    private static String appId;

    private static String appKey;


    private static QQShareUtils instance;

    private QQShareUtils() {

    }

    public static synchronized QQShareUtils getInstance() {
        if (null == instance) {
            instance = new QQShareUtils();
        }
        return instance;
    }


    public void init(String id, String key) {
        appId = id;
        appKey = key;
    }
}
