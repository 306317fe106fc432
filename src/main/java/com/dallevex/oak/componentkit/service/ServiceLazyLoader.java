/*
 * Turns a service interface Class into an AbsBaseXService instance. loadService first asks the
 * register's decorateService for an instance. If that gives null, it uses reflection on the class
 * name found in the primary map, or in the fallback map when the primary map has none. Until
 * setRegister has run, both paths return null. Running averages of the two paths' costs are kept
 * in static fields shared by all loaders and logged at debug level.
 */
package com.dallevex.oak.componentkit.service;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于加载Service的Lazyloader
 * {@link ServiceLazyLoader}会尝试通过{@link AbsServiceRegister}交由子类完成{@link AbsXService}子类的实例化
 */
public class ServiceLazyLoader {
    private AbsServiceRegister serviceRegister;

    private Map<String, String> primaryServices = new HashMap<>();
    private Map<String, String> fallbackServices = new HashMap<>();

    /**
     * These are running averages in milliseconds. Zero means no sample yet, so the next sample
     * replaces it; otherwise the new value is averaged with the old one, so 4 then 10 gives 7.
     */
    private static long avgRegisterCost;
    private static long avgInvokeCost;

    private AbsBaseXService loadServiceByRegister(final Class<?> key) {
        if(serviceRegister == null) {
            return null;
        }


        AbsBaseXService service = serviceRegister.decorateService(key, null);
        if (service != null){
            service.setKey(key);
        }
        Config.getInstance().getLogger().debug("getServiceByName", "bigon:%s,%s", key.getName(), service);
        return service;
    }

    private String findServiceClassName(final Class<?> key) {
        String classPath = primaryServices.get(key.getName());

        // An empty string in the primary map counts as missing, so the fallback map is checked.
        if (TextUtils.isEmpty(classPath)){
            classPath = fallbackServices.get(key.getName());
        }


        return classPath;
    }

    /**
     * 加载{@link AbsXService}的子类的实例。<br/>
     * 内部实现加载，首先调用了{@link #loadServiceByRegister(Class)}来实例化，如果实例化的对象为
     * null，才使用反射实例化
     */
    public AbsBaseXService loadService(final Class<?> key) {
        Config.getInstance().getLogger().info(this, "ServiceLazyLoader %s,hash %s", key, key.hashCode());

        long startTimestamp = System.currentTimeMillis();
        AbsBaseXService service = loadServiceByRegister(key);

        long regValue =  System.currentTimeMillis()-startTimestamp;
        avgRegisterCost = avgRegisterCost == 0L ? regValue : (avgRegisterCost + regValue) / 2L;

        Config.getInstance().getLogger().debug("ServiceLazyLoader", "loadService instance avg cost:%s,%s", avgRegisterCost, regValue);

        Config.getInstance().getLogger().info(this, "ServiceLazyLoader %s,mServiceRegister.getServiceByName bingo : %s", key, service != null);

        if (service == null) {
            service = loadServiceByInvoke(key);

            // Measured from startTimestamp, so this cost also includes the register attempt above.
            long loadValue =  System.currentTimeMillis()-startTimestamp;
            avgInvokeCost = avgInvokeCost == 0L ? loadValue : (avgInvokeCost + loadValue) / 2L;

            Config.getInstance().getLogger().debug("ServiceLazyLoader", "loadService loadServiceByInvoke avg cost:%s,%s", avgInvokeCost,loadValue);

        }
        return service;
    }

    /**
     * 通过反射来实例化{@link AbsXService}子类的实例
     * @return 传入的对象若不在配置文件{@link AbsServiceRegister}的配置中，则返回null
     */
    public AbsBaseXService loadServiceByInvoke(final Class<?> key) {
        Config.getInstance().getLogger().info(this, "loadService %s,hash %s", key, key.hashCode());
        AbsBaseXService service = null;
        String serviceClassName = findServiceClassName(key);
        if (serviceClassName != null) {
            try {
                // Needs an accessible no-argument constructor. Only the three checked exceptions
                // below are caught; each is reported through crashIfDebug and leaves service null.
                service = (AbsBaseXService) Class.forName(serviceClassName).newInstance();
                service.setKey(key);
            } catch (ClassNotFoundException cnfe) {
                Config.getInstance().getEnv().crashIfDebug("load service fail(classNotFound:%s-%s) ", key, serviceClassName);
            } catch (InstantiationException ie) {
                Config.getInstance().getEnv().crashIfDebug("load service fail(InstantiationException:%s-%s) ", key, serviceClassName);
            } catch (IllegalAccessException iae) {
                Config.getInstance().getEnv().crashIfDebug("load service fail(IllegalAccessException:%s-%s) ", key, serviceClassName);
            }
        }
        return service;
    }

    /**
     * 注册配置文件{@link AbsServiceRegister}
     * @param register 配置文件{@link AbsServiceRegister}
     */
    synchronized public void setRegister(AbsServiceRegister register) {
        // Primary entries are put after the defaults, so a primary mapping replaces a default one
        // with the same interface name; fallback entries replace spare ones the same way. The maps
        // are used as the register returns them, so putAll also changes the helper's own maps.
        primaryServices = register.getDefaultServices();

        Map<String, String> temp = register.getPrimaryServices();
        if (temp != null) {
            primaryServices.putAll(temp);
        }


        fallbackServices = register.getSpareServices();

        Map<String, String> fallBackTemp = register.getFallbackServices();
        if (fallBackTemp != null) {
            fallbackServices.putAll(fallBackTemp);
        }
        serviceRegister = register;
    }

}
