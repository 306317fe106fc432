package com.dallevex.oak.componentkit.service;

import java.util.Map;

/**
 * Supplies the interface-to-implementation class names of the services and may wrap a service.
 */
public interface IServiceAutoRegisterHelper {
    Map<String, String> getDefaultServices();

    Map<String, String> getSpareServices();

    AbsXService wrapService(Class<?> key, AbsXService service);
}
