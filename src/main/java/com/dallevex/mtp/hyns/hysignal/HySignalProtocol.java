/*
 * Builds the Hal configuration and sets the process-wide signalling state before Hal starts. The
 * configured constructor first writes the app source, guid, user agent and user info into the
 * shared cache and wrapper. It then builds the configuration and calls Hal.init last, so Hal
 * starts with those values. The no-argument constructor only calls Hal.init, and skips even that
 * when there is no context. Every accepted API is answered by the same HySignalImpl instance.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.hal.Hal;
import com.dallevex.hal.HalConfig;
import com.dallevex.hysignal.bizreq.HySignalLaunch;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Makes the signalling APIs (one HySignalImpl serves them all) and starts Hal, whose links go to
 * the "hyHalConfig" setting's address when it is on, else to the configuration's proxy, else to
 * the hosts of the environment. NSEasy.initNSSignal makes it from the network service's
 * configuration; without that, the first NS.get of one of its APIs makes it from the app's context
 * (MTPApi.CONTEXT).
 */
public class HySignalProtocol implements NSProtocol {

    /**
     * The interfaces accept answers true for; getService does not check again.
     */
    private static final Set<Class<?>> APIS = new HashSet<>(Arrays.asList(NSLongLinkApi.class, NSRegisterApi.class,
            NSNetUtilApi.class, NSDnsApi.class, NSLaunchApi.class, NSVerifyApi.class, NSPushControlApi.class,
            NSUserInfoApi.class, NSProxySignalApi.class));

    private final HySignalImpl impl = new HySignalImpl();

    public HySignalProtocol() {
        // Without an app context, this constructor does not initialize Hal.
        Context context = MTPApi.CONTEXT != null ? MTPApi.CONTEXT.getApplicationContext() : null;
        if (context != null) {
            // No proxy, not overseas, not test and an empty app source: this gives the domestic
            // production hosts, unless the saved setting turns on its own address.
            Hal.init(halConfig(context, false, "", 0, false, false, ""));
        }
    }

    public HySignalProtocol(final HalConfigWrapper config) {
        FieldsCache.getInstance().setAppSrc(config.appSrc);
        // An empty guid leaves whatever guid the cache already holds.
        if (!config.guid.isEmpty()) {
            FieldsCache.getInstance().setGuid(config.guid);
        }
        HySignalWrapper.getInstance().setHuyaUA(config.ua);
        // User info is registered only for a logged-in user; otherwise the wrapper keeps what it
        // had.
        if (config.userInfo.login) {
            HySignalWrapper.getInstance().setUserInfo(new SignalWrapUserInfo(config.userInfo.uid,
                    config.userInfo.token, config.userInfo.tokenType));
        }
        if (config.guidListener != null) {
            // On every change to connected, the listener gets the guid the launcher holds at that
            // moment.
            HySignalClient.getInstance().addLinkStateListener((state, ip, port) -> {
                if (state == HySignalClient.STATE_CONNECTED) {
                    config.guidListener.onGuidRefresh(HySignalLaunch.getInstance().getGuid());
                }
            });
        }
        HalConfig halConfig = halConfig(config.context, config.enableProxy, config.proxyIp, config.proxyPort,
                config.oversea, config.testEnv, config.appSrc);
        // Added after build, straight into the built config's extra map; a key here replaces any
        // value under the same key already there.
        halConfig.extraConfig.putAll(config.dynamicConfig);
        Hal.init(halConfig);
    }

    private static HalConfig halConfig(Context context, boolean proxy, String proxyIp, int proxyPort,
                                       boolean oversea, boolean testEnv, String appSrc) {
        // Saved settings come from the prefs file named by HAL_CONFIG_PREFS, under the keys
        // "enable", "ip" and "port".
        SharedPreferences sp = context.getSharedPreferences(MtpMarsTransporter.HAL_CONFIG_PREFS, Context.MODE_PRIVATE);
        HalConfig.Builder builder = new HalConfig.Builder().setAppSrc(appSrc);
        // Hosts are chosen by region, then environment. If oversea is set, the overseas pair is
        // used, test or production by testEnv. Otherwise testEnv selects the domestic test pair,
        // and the default is the domestic production pair.
        if (oversea) {
            String ws = testEnv ? "ws.overseas-test.example" : "ws.overseas-prod.example";
            String host = testEnv ? "testws.master.live" : "wsapi.master.live";
            builder.setHosts(ws, ws).setLinkHosts(host, host);
        } else if (testEnv) {
            builder.setHosts("ws.domestic-test.example", "ws.domestic-test.example")
                    .setLinkHosts("testws.va.dallevex.com", "testws.va.dallevex.com");
        } else {
            builder.setHosts("ws.domestic-prod.example", "http.domestic-prod.example")
                    .setLinkHosts("cdnws.api.dallevex.com", "cdn.wup.dallevex.com");
        }
        // The saved setting wins over the proxy: with both on, Hal goes to the saved ip and port
        // and proxyIp is ignored; with neither on, no debug address is set.
        if (sp.getBoolean("enable", false)) {
            builder.setDebug(true, sp.getString("ip", ""), sp.getInt("port", 0));
        } else if (proxy) {
            builder.setDebug(true, proxyIp, proxyPort);
        }
        return builder.build();
    }

    @Override
    public boolean accept(Class<?> clazz) {
        return APIS.contains(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> clazz) {
        // Every class gets the same instance. The cast is unchecked, so a caller must ask only for
        // a class that accept returned true for; otherwise a ClassCastException is thrown where
        // the result is used.
        return (T) impl;
    }
}
