package com.dallevex.oak.componentkit.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.mtp.api.LogApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * ServiceCenter：统一管理与统一调度所有{@link AbsBaseXService}
 */
public final class ServiceCenter {

    private static final Integer ZERO_INT = Integer.valueOf(0);
    private static final Short ZERO_SHORT = Short.valueOf((short) 0);
    private static final Long ZERO_LONG = Long.valueOf(0L);
    private static final Float ZERO_FLOAT = Float.valueOf(0F);
    private static final Double ZERO_DOUBLE = Double.valueOf(0D);
    private static final Boolean FALSE_BOOLEAN = Boolean.valueOf(false);
    private static final Byte ZERO_BYTE = Byte.valueOf((byte) 0);
    private static final Character NULL_CHAR = '\u0000';


    private ServiceMgr serviceMgr;
    private ServiceLazyLoader lazyLoader;

    private HandlerThread handlerThread = null;
    private Handler handler = null;

    /**
     * {@link ServiceMgr#getService(Class)}
     * @param <T> 这里可以的提示key是一个被{@link AbsBaseXService}的子类对象
     */
    public static <T> T getService(final Class<T> key) {

        T service = null;

        if (null == key) {
            Config.getInstance().getLogger().error("ServiceCenter", "getService null by key null");
            return service;
        }

        service = (T) getInstance().serviceMgr.getService(key);

        if (null == service) {
            Config.getInstance().getLogger().error("ServiceCenter", "getService null by key " + key.getCanonicalName());
            if (key.isInterface()) {
                Config.getInstance().getEnv().crashIfDebug("ServiceCenter", "generate dynamic proxy to cover null ! by key " + key.getCanonicalName());
                service = (T) Proxy.newProxyInstance(key.getClassLoader(), new Class[]{key}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Class<?> cl = method.getReturnType();
                        if (cl == Integer.class || cl == int.class) {
                            return ZERO_INT;
                        } else if (cl == Short.class || cl == short.class) {
                            return ZERO_SHORT;
                        } else if (cl == Long.class || cl == long.class) {
                            return ZERO_LONG;
                        } else if (cl == Float.class || cl == float.class) {
                            return ZERO_FLOAT;
                        } else if (cl == Double.class || cl == double.class) {
                            return ZERO_DOUBLE;
                        } else if (cl == Boolean.class || cl == boolean.class) {
                            return FALSE_BOOLEAN;
                        } else if (cl == Byte.class || cl == byte.class) {
                            return ZERO_BYTE;
                        } else if (cl == Character.class || cl == char.class) {
                            return NULL_CHAR;
                        }
                        return null;
                    }
                });
            }
        }

        return service;
    }


    /**
     * 获取{@link ServiceCenter}实例对象
     */
    public static ServiceCenter getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 注册对应的Service class地址到{@link ServiceCenter}中。<br/>
     * 注册的目的是让{@link ServiceLazyLoader#loadService(Class)}能正确
     * 实例化对应的Service对象。
     * @param register {@link AbsServiceRegister}对象
     *
     */
    public static void registerServices(AbsServiceRegister register) {
        getInstance().lazyLoader.setRegister(register);
    }

    private static class SingletonHolder {
        private static final ServiceCenter instance = new ServiceCenter();
    }

    public void init(LogApi logger, IEnv env, IAbsXServiceCallback absXServiceCallback) {

        Config.getInstance().setLogger(logger);
        Config.getInstance().setEnv(env);
        Config.getInstance().setServiceCallback(absXServiceCallback);

        lazyLoader = new ServiceLazyLoader();
        serviceMgr = new ServiceMgr(lazyLoader);
    }

    private ServiceCenter() {
    }

}
