/*
 * Gathers what the network service starts with into one object of public final fields, made once
 * by Builder; NSEasy passes it to the WUP transporter and the signalling protocol. The constructor
 * copies each builder value, but maps and lists are stored by reference, so a map or list the
 * caller keeps and later changes is what the config sees. Fields left unset get empty strings,
 * empty collections, false, 0 or an empty user, except guidListener, which stays null.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration the network service starts with: the app's ids, the user, the environment
 * (oversea, test) and the proxy address the debug setting gives (enable, ip, port).
 */
public class HalConfigWrapper {

    public final Context context;
    public final HySignalGuidListener guidListener;
    public final NSUserInfoApi.NSUserInfo userInfo;
    public final String cacheDir;
    public final String appSrc;
    public final String guid;
    public final String ua;
    public final String imei;
    public final String deviceId;
    public final Map<String, String> experimentConfig;
    public final Map<String, String> dynamicConfig;
    public final boolean oversea;
    public final boolean testEnv;
    public final boolean unableLostMsg;
    public final List<String> unableLostMsgUris;
    public final boolean enableProxy;
    public final String proxyIp;
    public final int proxyPort;

    private HalConfigWrapper(Builder b) {
        context = b.context;
        guidListener = b.guidListener;
        userInfo = b.userInfo;
        cacheDir = b.cacheDir;
        appSrc = b.appSrc;
        guid = b.guid;
        ua = b.ua;
        imei = b.imei;
        deviceId = b.deviceId;
        experimentConfig = b.experimentConfig;
        dynamicConfig = b.dynamicConfig;
        oversea = b.oversea;
        testEnv = b.testEnv;
        unableLostMsg = b.unableLostMsg;
        unableLostMsgUris = b.unableLostMsgUris;
        enableProxy = b.enableProxy;
        proxyIp = b.proxyIp;
        proxyPort = b.proxyPort;
    }

    public static class Builder {
        /**
         * Final and set once in the constructor; it is the only field with no setter.
         */
        private final Context context;
        private HySignalGuidListener guidListener;
        /**
         * A user with uid 0, not logged in, an empty token and token type 0.
         */
        private NSUserInfoApi.NSUserInfo userInfo = new NSUserInfoApi.NSUserInfo.Builder().build();
        private String cacheDir = "";
        private String appSrc = "";
        private String guid = "";
        private String ua = "";
        private String imei = "";
        private String deviceId = "";
        /**
         * Each builder makes its own maps, so configs from different builders share none by
         * default.
         */
        private Map<String, String> experimentConfig = new HashMap<>();
        private Map<String, String> dynamicConfig = new HashMap<>();
        private boolean oversea;
        private boolean testEnv;
        private boolean unableLostMsg;
        private List<String> unableLostMsgUris = new ArrayList<>();
        private boolean enableProxy;
        private String proxyIp = "";
        private int proxyPort;

        public Builder(Context context) {
            // The application context is kept when there is one, so a long-lived config does not
            // hold an Activity or other short-lived context; context itself must not be null.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setGuidListener(HySignalGuidListener guidListener) {
            this.guidListener = guidListener;
            return this;
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Stored as given, not copied; passing null leaves the field null.
         */
        public Builder setExperimentConfig(Map<String, String> experimentConfig) {
            this.experimentConfig = experimentConfig;
            return this;
        }

        public Builder setDynamicConfig(Map<String, String> dynamicConfig) {
            this.dynamicConfig = dynamicConfig;
            return this;
        }

        /**
         * Both this and isTestEnv write testEnv, and the later call wins: setSimpleConfig(false,
         * true).isTestEnv(false) builds with testEnv false.
         */
        public Builder setSimpleConfig(boolean oversea, boolean testEnv) {
            this.oversea = oversea;
            this.testEnv = testEnv;
            return this;
        }

        public Builder isTestEnv(boolean testEnv) {
            this.testEnv = testEnv;
            return this;
        }

        public Builder isUnableLostMsg(boolean unableLostMsg) {
            this.unableLostMsg = unableLostMsg;
            return this;
        }

        public Builder setUnableLostMsgUris(List<String> unableLostMsgUris) {
            this.unableLostMsgUris = unableLostMsgUris;
            return this;
        }

        /**
         * Sends every call to http://ip:port when enable is true.
         */
        public Builder setEnableProxy(boolean enable, String ip, int port) {
            // All three values are stored as given, whatever enable is.
            this.enableProxy = enable;
            this.proxyIp = ip;
            this.proxyPort = port;
            return this;
        }

        /**
         * Builds a config from the builder's current values; calling it again gives a separate
         * config that shares the same maps and lists.
         */
        public HalConfigWrapper build() {
            return new HalConfigWrapper(this);
        }
    }
}
