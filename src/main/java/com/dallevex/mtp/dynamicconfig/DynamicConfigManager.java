/*
 * Runs one dynamic config exchange per manager name. queryDynamicConfig builds a request from the
 * InitCallback given to init and sends it asynchronously through NS. onConfig then swaps the
 * in-memory maps, writes them as JSON to this manager's preferences file, and posts copies to each
 * listener on the main thread. Failures take the same main-thread route through notifyError. The
 * getters load the stored JSON lazily, so a fresh start serves the previous answer. init must come
 * before any query, or listeners only get an error.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.ConfigMap;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.jce.DynamicConfigUI;
import com.dallevex.mtp.dynamicconfig.jce.GetDynamicConfigReq;
import com.dallevex.mtp.dynamicconfig.jce.GetDynamicConfigRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks the dynamic config server for the app's parameters and experiments, keeps the last answer
 * (also across starts, in preferences) and tells the registered listeners on the main thread.
 * With polling on, it asks again every poll interval. One manager per name; getInstance() is
 * the app's own.
 */
public class DynamicConfigManager {

    private static final String TAG = "DynamicConfigManager";
    private static final String DEFAULT_NAME = "default";
    private static final String KEY_PARAMS = "params";
    private static final String KEY_EXPERIMENT = "experiment";
    /**
     * Managers live for the whole process; the map never drops an entry.
     */
    private static final Map<String, DynamicConfigManager> sInstances = new ConcurrentHashMap<>();

    private final String name;
    /**
     * Listener callbacks and the poll task all run on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets the main thread iterate while other threads register or unregister.
     * addIfAbsent skips a listener that is already equal to one in the list.
     */
    private final CopyOnWriteArrayList<IDataConfigListener> listeners = new CopyOnWriteArrayList<>();
    private volatile InitCallback initCallback;
    /**
     * Null until the first getter call or the first answer; each answer replaces the whole object.
     */
    private volatile ConfigMap paramsConfig;
    private volatile ConfigMap experimentConfig;
    private volatile String requestTag = "";
    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes.
     */
    private volatile long pollInterval = 10 * 60 * 1000L;
    private volatile boolean pollEnable;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // A run that was already posted stops here once polling is off, and it does not
            // reschedule.
            if (!pollEnable) {
                return;
            }
            queryDynamicConfig();
            // Rescheduled right after the asynchronous request is sent, so the interval counts
            // from sending, not from the answer. A changed pollInterval takes effect here.
            mainHandler.postDelayed(this, pollInterval);
        }
    };

    private DynamicConfigManager(String name) {
        this.name = name;
    }

    public static DynamicConfigManager getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * Double-checked creation: the locked second lookup keeps two threads asking for one name from
     * building two managers.
     */
    public static DynamicConfigManager getInstance(String name) {
        DynamicConfigManager manager = sInstances.get(name);
        if (manager == null) {
            synchronized (sInstances) {
                manager = sInstances.get(name);
                if (manager == null) {
                    manager = new DynamicConfigManager(name);
                    sInstances.put(name, manager);
                }
            }
        }
        return manager;
    }

    public void init(InitCallback callback) {
        initCallback = callback;
    }

    public void registerListener(IDataConfigListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(IDataConfigListener listener) {
        listeners.remove(listener);
    }

    public void setRequestTag(String tag) {
        requestTag = tag == null ? "" : tag;
    }

    /**
     * Does not move a run that is already posted; the new value is used from the next reschedule
     * or the next setPollEnable(true).
     */
    public void setPollInterval(long intervalMillis) {
        pollInterval = intervalMillis;
    }

    /**
     * On: asks again every poll interval, the first time one interval from now.
     */
    public void setPollEnable(boolean enable) {
        pollEnable = enable;
        // Removing first means that enabling twice still leaves only one chain of runs.
        mainHandler.removeCallbacks(pollTask);
        if (enable) {
            mainHandler.postDelayed(pollTask, pollInterval);
        }
    }

    public ConfigMap getParamsConfig() {
        // The first call reads preferences on the calling thread; later calls return the cached
        // map.
        if (paramsConfig == null) {
            paramsConfig = new ConfigMap(load(KEY_PARAMS));
        }
        return paramsConfig;
    }

    public ConfigMap getExperimentConfig() {
        if (experimentConfig == null) {
            experimentConfig = new ConfigMap(load(KEY_EXPERIMENT));
        }
        return experimentConfig;
    }

    public void queryDynamicConfig() {
        // Read once so that a setRequestTag during the request does not change the tag reported
        // for it.
        final String tag = requestTag;
        InitCallback callback = initCallback;
        // Without init no request is sent; listeners get an error carrying this tag.
        if (callback == null) {
            notifyError(tag, "DynamicConfigManager " + name + " is not initialised");
            return;
        }
        InitInfo info = callback.getInitInfo();
        GetDynamicConfigReq req = new GetDynamicConfigReq();
        // A null InitInfo sends empty app id and user agent.
        req.sAppId = info == null ? "" : info.getAppId();
        req.sUA = info == null ? "" : info.getUA();
        String deviceId = callback.getDeviceId();
        req.sDeviceId = deviceId == null ? "" : deviceId;
        NS.get(DynamicConfigUI.class).getDynamicConfig(req).enqueue(new NSCallback<GetDynamicConfigRsp>() {
            @Override
            public void onResponse(NSResponse<GetDynamicConfigRsp> response) {
                GetDynamicConfigRsp rsp = response.getData();
                // A call with no decoded body counts as an error, not as an empty config.
                if (rsp == null) {
                    notifyError(tag, "empty response");
                    return;
                }
                onConfig(rsp.mParams, rsp.mExperiment, tag);
            }

            @Override
            public void onError(NSException ex) {
                notifyError(tag, ex.getMessage());
            }

            @Override
            public void onCancelled() {
                notifyError(tag, "cancelled");
            }
        });
    }

    /**
     * In-memory maps come first so getters see the answer at once; the writes follow; listeners
     * are told last, on the main thread.
     */
    private void onConfig(final Map<String, String> params, final Map<String, String> experiment, final String tag) {
        paramsConfig = new ConfigMap(params);
        experimentConfig = new ConfigMap(experiment);
        save(KEY_PARAMS, params);
        save(KEY_EXPERIMENT, experiment);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IDataConfigListener listener : listeners) {
                    // Each listener gets its own HashMap copies, so one listener's edits reach
                    // neither the others nor the cache. Params come before experiments.
                    listener.onParamsConfigResult(new HashMap<>(params), tag);
                    listener.onExperimentResult(new HashMap<>(experiment), tag);
                }
            }
        });
    }

    private void notifyError(final String tag, final String msg) {
        MTPApi.LOGGER.warn(TAG, "query " + name + " failed: " + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IDataConfigListener listener : listeners) {
                    listener.onDynamicConfigRequestError(tag, msg);
                }
            }
        });
    }

    private SharedPreferences prefs() {
        // Without a context there are no preferences: load yields an empty map and save does
        // nothing.
        if (MTPApi.CONTEXT == null) {
            return null;
        }
        // One file per manager, for example "dynamic_config_default" for getInstance().
        return Config.getSp(MTPApi.CONTEXT.getApplicationContext(), "dynamic_config_" + name, false);
    }

    private Map<String, String> load(String key) {
        SharedPreferences sp = prefs();
        String json = sp == null ? null : sp.getString(key, null);
        Map<String, String> map = null;
        if (json != null) {
            // The parser takes a class; a bare HashMap.class carries no String type arguments, but
            // the StringMap subclass records them in its generic superclass.
            map = JsonUtils.parseJson(json, StringMap.class);
        }
        // No preferences, no stored entry or a null parse result all give an empty mutable map.
        return map == null ? new HashMap<String, String>() : map;
    }

    private void save(String key, Map<String, String> map) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply() writes in the background and reports no failure to the caller.
            sp.edit().putString(key, JsonUtils.toJson(map)).apply();
        }
    }

    private static class StringMap extends HashMap<String, String> {
    }
}
