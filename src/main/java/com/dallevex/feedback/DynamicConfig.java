/*
 * Holds the latest remote parameter map and answers typed queries from it, falling back to fixed
 * defaults when a key is absent. A single lazily created instance registers itself with
 * DynamicConfigManager as its listener. startPolling registers, sets a polling interval, enables
 * polling and issues a first query, while queryConfig and refresh only ask again. Each parameter
 * result replaces the whole map and then notifies every ready listener; a request error notifies
 * them through error() and leaves the map untouched. Getters read whatever map the last result
 * stored, so they return defaults until the first result arrives.
 */
package com.dallevex.feedback;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.utils.Kits;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicConfig implements IDataConfigListener {
    private static DynamicConfig instance;
    public static String ENABLE_WX_LOGIN_KEY = "enable_wx_login";
    public static String SIGN_REFRESH_HOUR_KEY = "sign_refresh_hour";
    public static String LOTTERY_REFRESH_HOUR_KEY = "lottery_refresh_hour";
    public static String MASCOT_ADS_RATE_KEY = "mascot_ads_rate";

    public interface IDynamicConfigReadyListener {
        void onConfigReady();

        void error();
    }

    private final int configVersion;
    /**
     * Replaced, never merged, by each parameter result, so keys missing from the latest result
     * fall back to the getters' defaults.
     */
    private Map<String, String> configParams;
    private final List<IDynamicConfigReadyListener> readyListeners;

    private DynamicConfig() {
        configVersion = 1100;
        configParams = new HashMap<>();
        readyListeners = new ArrayList<>();
    }

    /**
     * Creation and return both happen under the class lock, so concurrent first calls still share
     * one instance.
     */
    public static DynamicConfig getInstance() {
        synchronized (DynamicConfig.class) {
            if (instance == null) {
                instance = new DynamicConfig();
            }
            return instance;
        }
    }

    public String getLotteryRefreshHour() {
        if (Kits.NonEmpty.isNotEmptyMap(configParams) && configParams.containsKey(LOTTERY_REFRESH_HOUR_KEY)) {
            return configParams.get(LOTTERY_REFRESH_HOUR_KEY);
        } else {
            // Default returned when no result has arrived yet or the latest result lacks the key.
            return "06:00:00_18:00:00";
        }
    }

    public String getSignRefreshHour() {
        if (Kits.NonEmpty.isNotEmptyMap(configParams) && configParams.containsKey(SIGN_REFRESH_HOUR_KEY)) {
            return configParams.get(SIGN_REFRESH_HOUR_KEY);
        } else {
            // Default is the string "05"; a stored value is returned unparsed, in whatever format
            // the config sends.
            return "05";
        }
    }

    /**
     * Percentage of mascot pages that show an ad; 0 while the config lacks a number for it.
     */
    public int getMascotAdsRate() {
        if (Kits.NonEmpty.isNotEmptyMap(configParams) && configParams.containsKey(MASCOT_ADS_RATE_KEY)) {
            try {
                // A value such as "30" gives 30, while "30%" or an empty string fails to parse and
                // gives 0.
                return Integer.parseInt(configParams.get(MASCOT_ADS_RATE_KEY));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public void registerConfigListener() {
        DynamicConfigManager.getInstance().registerListener(this);
    }

    public boolean isWxLoginEnabled() {
        // While OXBaseApplication.getInstance().isTestEnv() is true this always returns false, whatever the config
        // says.
        if (OXBaseApplication.getInstance().isTestEnv()) {
            return false;
        }
        if (Kits.NonEmpty.isNotEmptyMap(configParams) && configParams.containsKey(ENABLE_WX_LOGIN_KEY)) {
            // Only a value that parses to 1 enables it. A non-numeric or missing value leaves it
            // disabled.
            try {
                return Integer.parseInt(configParams.get(ENABLE_WX_LOGIN_KEY)) == 1;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public void queryConfig() {
        DynamicConfigManager.getInstance().queryDynamicConfig();
    }

    /**
     * Asks for the config again now, e.g. after a login.
     */
    public void refresh() {
        queryConfig();
    }

    public void startPolling() {
        // Registers before the query at the end, so that query's result reaches
        // onParamsConfigResult.
        registerConfigListener();
        // The interval is set before polling is enabled, so polling starts with this value.
        DynamicConfigManager.getInstance().setPollInterval(120000L);
        DynamicConfigManager.getInstance().setPollEnable(true);
        DynamicConfigManager.getInstance().queryDynamicConfig();
    }

    @Override
    public void onDynamicConfigRequestError(String s, String s1) {
        // Only the listeners' error() runs; configParams keeps the last stored map, so the getters
        // keep serving it.
        int i = 0;
        while (i < readyListeners.size()) {
            readyListeners.get(i).error();
            ++i;
        }
        KLog.debug("Dynamic", "onDynamicConfigRequestError");
    }

    @Override
    public void onExperimentResult(Map<String, String> map, String s) {
        // Experiment results are only logged and do not change configParams.
        Kits.TimerPrint.logMap(map);
        KLog.debug("Dynamic", "onExperimentResult");
    }

    @Override
    public void onParamsConfigResult(Map<String, String> map, String s) {
        Kits.TimerPrint.logMap(map);
        // The map is stored as given before the listeners are told the config is ready, so they
        // read the new values.
        configParams = map;
        int i = 0;
        while (i < readyListeners.size()) {
            readyListeners.get(i).onConfigReady();
            ++i;
        }
        KLog.debug("Dynamic", "onParamsConfigResult");
    }
}
