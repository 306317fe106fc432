/*
 * Hands out started service instances by interface Class. A lookup first checks startedServices
 * without locking. On a miss it locks on the key Class and loads the service through
 * rawGetAndLoadService, which checks the started map, then the loaded map, then ServiceLazyLoader.
 * It then starts the service once and records it in startedServices. The constructor reads logger
 * and env from Config, so ServiceCenter.init sets Config before it builds this manager.
 */
package com.dallevex.oak.componentkit.service;

import android.os.SystemClock;

import com.dallevex.mtp.api.LogApi;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 维护{@link AbsBaseXService}的分发器
 */
public final class ServiceMgr {
    private LogApi logger;
    private IEnv env;
    private ServiceDependencyAnalyst dependencyAnalyst;
    private ServiceLazyLoader lazyLoader;
    private ConcurrentHashMap<Class<?>, AbsBaseXService> startedServices;
    private ConcurrentHashMap<Class<?>, AbsBaseXService> loadedServices;

    public ServiceMgr(ServiceLazyLoader lazyLoader) {
        logger = Config.getInstance().getLogger();
        env = Config.getInstance().getEnv();
        dependencyAnalyst = new ServiceDependencyAnalyst();
        startedServices = new ConcurrentHashMap<>();
        loadedServices = new ConcurrentHashMap<>();
        this.lazyLoader = lazyLoader;
    }

    private AbsBaseXService rawGetAndLoadService(Class<?> key) {
        AbsBaseXService service = getCachedService(key);

        if (service == null) {
            service = loadedServices.get(key);
        }
        if (service == null) {
            service = lazyLoader.loadService(key);

            // If the key was stored while loading ran, the new instance is returned without
            // replacing the stored one, and crashIfDebug reports it.
            if (loadedServices.containsKey(key)) {
                env.crashIfDebug("rawGetAndLoadService run twice");
                return service;
            }
            if (service != null) {
                loadedServices.put(key, service);
            }
        }
        return service;
    }

    private AbsBaseXService getCachedService(Class<?> key) {
        return startedServices.get(key);
    }

    private boolean startService(AbsBaseXService service) {
        if (!service.isStarted()) {
            try {
                long startTime = SystemClock.elapsedRealtime();

                // A count above one means onStart was entered again for this instance before
                // setStarted ran. The lock on the key is reentrant, so the same thread can reach
                // this point again. In that case it returns true without calling onStart,
                // retaining or caching.
                if (++service.mOnStartTimes > 1) {
                    env.crashIfDebug("recursive onStart called " + service.getKey().getName());
                    return true;
                }

                service.onStart();

                long cost = SystemClock.elapsedRealtime() - startTime;
                if (cost > 200L) {
                    logger.warn(this,"service %s onStart() takes long time(  %d ms)", service, cost);
                }
            } catch (Exception ex) {
                logger.error(ServiceMgr.class.getSimpleName(), ex);
                env.crashIfDebug(ex, "start service failed %s", service);
            }
            // Runs even when onStart threw, so a failed start is still marked started and cached.
            service.setStarted(true);
            logger.verbose(this,"setStarted " + service.getClass().getSimpleName() + service.getClass() + " " + service);
        }

        service.retain();
        synchronized (startedServices) {
            startedServices.put(service.getKey(), service);
        }
        return true;
    }

    /**
     * startService returns true on every path, so this returns true for any non-null service. An
     * already started service is only retained.
     */
    private boolean ensureStarted(AbsBaseXService service) {
        boolean isStarted = false;
        if (null == service) {
            logger.warn(this,"start service (%s) fail:service is null");
            return isStarted;
        }

        if (service.isStarted()) {
            isStarted = true;
            service.retain();
        } else {
            isStarted = startService(service);
        }
        return isStarted;
    }

    /**
     * 获取{@link AbsBaseXService}子类的一个实例对象
     * @param key 服务接口的Class
     */
    @SuppressWarnings({"unchecked"})
    public AbsBaseXService getService(Class<?> key) {
        boolean mustStart = false;
        AbsBaseXService service = getCachedService(key);

        // Fast path without the lock, for a service that is already started and cached.
        if (service != null && service.isStarted()) {
            dependencyAnalyst.enter(service);
            dependencyAnalyst.exit();
            return  service;
        }

        // Locking on the Class object serializes loading and starting for each key, while
        // different keys can proceed in parallel.
        synchronized (key) {
            service = rawGetAndLoadService(key);

            if (service == null) {
                logger.error(this,"service (%s) hadn't started", key);
                return null;
            }

            dependencyAnalyst.enter(service);
            // Another thread may have started the service after the fast-path check. In that case
            // it is returned without a new retain.
            mustStart = service.isStarted();

            if (!mustStart) {
                mustStart = ensureStarted(service);
                //在利用retain次数维护的前提下释放不再有引用的Service对象
                service.release();
            }
            dependencyAnalyst.exit();
            if (!mustStart) {
                logger.warn(this,"service (%s) hadn't started", key);
                return null;
            }
            return service;
        }
    }

}
