/*
 * Holds the built-in registry of service interface names to implementation class names. Its spare
 * map starts empty, and wrapService returns its argument unchanged.
 */
package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceAutoRegisterHelper implements IServiceAutoRegisterHelper {
    private Map<String, String> defaultServices = new HashMap<>();
    private Map<String, String> spareServices = new HashMap<>();


    @Override
    public Map<String, String> getDefaultServices() {
        // Each call puts the entries again into the same field map, so repeated calls keep one
        // entry per interface name. Because that map itself is returned,
        // ServiceLazyLoader.setRegister adds primary entries into it, and a later call here
        // overwrites any primary entry that shares a default key.
        defaultServices.put("com.dallevex.mtp.push.wrapper.api.IPushWrapper", "com.dallevex.mtp.push.wrapper.impl.PushWrapper");

        defaultServices.put("com.dallevex.mtp.udb.wrapper.api.IUDBWrapper", "com.dallevex.mtp.udb.wrapper.impl.UDBWrapper");

        defaultServices.put("com.dallevex.mtp.wrapper.did.api.IDeviceIDSDKWrapper", "com.dallevex.mtp.wrapper.did.wrapper.DIDSDKWrapper");

        defaultServices.put("com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper", "com.dallevex.mtp.feedback.wrapper.impl.FeedbackWrapper");

        defaultServices.put("com.dallevex.mtp.crash.wrapper.api.ICrashWrapper", "com.dallevex.mtp.crash.wrapper.impl.CrashWrapper");

        defaultServices.put("com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper", "com.dallevex.mtp.logger.wrapper.impl.LoggerWrapper");

        defaultServices.put("com.dallevex.mtp.ns.wrapper.api.INSWrapper", "com.dallevex.mtp.ns.wrapper.impl.NSWrapper");

        defaultServices.put("com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.IApmStatisticsWrapper", "com.dallevex.mtp.wrapper.apm.statistics.wrapper.ApmStatisticsWrapper");

        defaultServices.put("com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper", "com.dallevex.mtp.wrapper.apm.monitor.wrapper.ApmMonitorWrapper");

        defaultServices.put("com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper", "com.dallevex.mtp.dynamicconfig.wrapper.impl.DynamicConfigWrapper");
        return defaultServices;
    }

    @Override
    public Map<String, String> getSpareServices() {
        return spareServices;
    }

    @Override
    public AbsXService wrapService(Class<?> key, AbsXService service) {
        // Returns the given instance as it is. ServiceLazyLoader passes null, so with this helper
        // the register path yields null and loading goes on to reflection.
        return service;
    }

}
