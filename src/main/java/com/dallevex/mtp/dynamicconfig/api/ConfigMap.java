/*
 * Keeps its own copy of one config map, with a null map treated as empty. getMap hands out a
 * read-only view, and get returns the default for absent keys and null values.
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One kind of config (params or experiments) as last received.
 */
public class ConfigMap {
    private final Map<String, String> map;

    public ConfigMap(Map<String, String> map) {
        this.map = map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }

    public Map<String, String> getMap() {
        return Collections.unmodifiableMap(map);
    }

    public String get(String key, String defaultValue) {
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }
}
