/*
 * Supplies ServiceLazyLoader with maps from interface class names to implementation class names.
 * The default and spare maps come from a lazily created ServiceAutoRegisterHelper, and subclasses
 * supply the primary and fallback maps. ServiceLazyLoader.setRegister merges each pair so that
 * subclass entries override helper entries. decorateService lets the helper wrap or supply an
 * instance before reflection is tried.
 */
package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责将Service要实例化类的class path注册给{@link ServiceLazyLoader}，{@link ServiceCenter}
 * 内部使用。
 */

public abstract class AbsServiceRegister {
    private IServiceAutoRegisterHelper helper = null;

    private IServiceAutoRegisterHelper spareHelper = null;

    /**
     * Creates the helper on first use and keeps it, so every later call reads and changes the same
     * helper maps.
     */
    private IServiceAutoRegisterHelper getHelper() {
        if (helper == null) {
            helper = new ServiceAutoRegisterHelper();
        }
        return helper;
    }


    /**
     * 服务降级实现获取备用交互类型接口，如果为空，则不执行降级方案
     */
    public final Map<String, String> getSpareServices() {
        IServiceAutoRegisterHelper helper = getHelper();
        return helper == null ? new HashMap<String, String>() : helper.getSpareServices();
    }

    /**
     * 获取默认服务接口
     *
     * @return 如果不得到接口对应的class path，则无法加载接口对应的实现类
     */
    public final Map<String, String> getDefaultServices() {
        IServiceAutoRegisterHelper helper = getHelper();
        return helper == null ? new HashMap<String, String>() : helper.getDefaultServices();
    }

    /**
     * 返回有{@link AbsBaseXService}所绑定的组件而定制化的服务，如果为空则表示不定制化服务
     *
     * @return 如果不得到接口对应的class path，则无法加载接口对应的实现类
     */
    public abstract Map<String, String> getPrimaryServices();

    /**
     * 交由子类实现的降级的钩子方法
     * 服务降级实现获取备用交互类型接口，如果为空，则不执行降级方案
     */
    public abstract Map<String, String> getFallbackServices();

    public final AbsXService decorateService(Class<?> key, AbsXService service) {
        IServiceAutoRegisterHelper helper = getHelper();
        return helper != null ? helper.wrapService(key, service) : service;
    }
}
