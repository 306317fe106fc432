// Stand-in for the QIMEI SDK (not served): builds the device token from the Android ID when its strategy allows it (the other identifiers it can switch are not read here); the ids themselves come from the QIMEI service.
package com.tencent.huya.qimei.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.tencent.huya.qimei.log.IObservableLog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class QimeiSDK {

    private static final Map<String, QimeiSDK> sInstances = new HashMap<>();

    private final String appKey;
    private final Strategy strategy = new Strategy();
    private boolean logAble;
    private IObservableLog logObserver;
    private Context context;

    public static final class Strategy {
        boolean androidId = true;

        public Strategy enableAndroidId(boolean enable) {
            androidId = enable;
            return this;
        }

        public Strategy enableCid(boolean enable) {
            return this;
        }

        public Strategy enableIMEI(boolean enable) {
            return this;
        }

        public Strategy enableIMSI(boolean enable) {
            return this;
        }

        public Strategy enableMAC(boolean enable) {
            return this;
        }

        public Strategy enableOAID(boolean enable) {
            return this;
        }
    }

    private QimeiSDK(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized QimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = sInstances.get(appKey);
        if (sdk == null) {
            sdk = new QimeiSDK(appKey);
            sInstances.put(appKey, sdk);
        }
        return sdk;
    }

    public QimeiSDK setLogAble(boolean logAble) {
        this.logAble = logAble;
        return this;
    }

    public QimeiSDK setLogObserver(IObservableLog observer) {
        this.logObserver = observer;
        return this;
    }

    public boolean init(Context context) {
        this.context = context.getApplicationContext();
        log("init " + appKey);
        return true;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    /**
     * The token the QIMEI service derives the ids from: app key, model and the allowed ids.
     */
    public String getToken() {
        StringBuilder sb = new StringBuilder("appKey=").append(appKey).append("&model=").append(Build.MODEL);
        if (strategy.androidId && context != null) {
            sb.append("&androidId=").append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        return Base64.encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * A 16-character q16 and a 36-character q36 of hex digits.
     */
    public boolean isQimeiValid(String q16, String q36) {
        return q16 != null && q36 != null && q16.matches("[0-9a-fA-F]{16}") && q36.matches("[0-9a-fA-F]{36}");
    }

    private void log(String msg) {
        if (logAble && logObserver != null) {
            logObserver.onLog(msg);
        }
    }
}
