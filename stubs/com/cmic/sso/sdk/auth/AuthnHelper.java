// Stand-in for China Mobile's one-key login SDK (not served): reads the SIM's number and operator from the
// TelephonyManager; resultCode 103000 gives the masked number (getPhoneInfo) or a fresh token for it (loginAuth).
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class AuthnHelper {
    private static final int SUCCESS = 103000;
    private static final int NO_SIM_NUMBER = 200010;
    private static AuthnHelper instance;
    private static boolean debugMode;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private long overTime = 8000;
    private String prefetchedNumber;

    private AuthnHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One helper per application. */
    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AuthnHelper(context);
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setOverTime(long millis) {
        overTime = millis;
    }

    /** operatortype: "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" unknown (from the SIM's MCC+MNC). */
    public JSONObject getNetworkType(Context context) {
        String op = simOperator();
        String type = op.matches("4600[0247]|46008") ? "1" : op.matches("4600[169]") ? "2"
                : op.matches("4600[35]|46011") ? "3" : "0";
        JSONObject json = new JSONObject();
        put(json, "operatortype", type);
        put(json, "networktype", op.isEmpty() ? "0" : "1");
        return json;
    }

    /** Pre-fetch: the SIM's number, masked. */
    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        String number = simNumber();
        JSONObject json = result(number);
        if (number != null) {
            prefetchedNumber = number;
            put(json, "securityphone", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        }
        deliver(listener, json);
    }

    /** One-key login: a new token naming the (pre-fetched) number, which the account service exchanges for a login. */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        String number = prefetchedNumber != null ? prefetchedNumber : simNumber();
        JSONObject json = result(number);
        if (number != null) {
            byte[] nonce = new byte[9];
            random.nextBytes(nonce);
            String body = number + ":" + Base64.encodeToString(nonce, Base64.NO_WRAP);
            put(json, "token", "STI" + Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP));
        }
        deliver(listener, json);
    }

    /** Forgets the pre-fetched number. */
    public void delScrip() {
        prefetchedNumber = null;
    }

    private JSONObject result(String number) {
        JSONObject json = new JSONObject();
        put(json, "resultCode", number != null ? SUCCESS : NO_SIM_NUMBER);
        put(json, "resultDesc", number != null ? "success" : "无法获取本机号码");
        return json;
    }

    /** The SIM's 11-digit mainland number, null when there is none or it can't be read. */
    private String simNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String n = tm == null ? null : tm.getLine1Number();
            n = n == null ? "" : n.replaceAll("[^0-9]", "");
            if (n.startsWith("86") && n.length() == 13) {
                n = n.substring(2);
            }
            return n.matches("1[3-9]\\d{9}") ? n : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    private String simOperator() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    private void deliver(TokenListener listener, JSONObject json) {
        mainHandler.post(() -> listener.onGetTokenComplete(json));
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
