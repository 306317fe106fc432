package com.dallevex.statistics.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The common values sent with an event.
 */
public class StatisticsContent {
    private final Map<String, String> values = new HashMap<>();

    /** put a text value */
    public StatisticsContent put(String key, String value) {
        values.put(key, value == null ? "" : value);
        return this;
    }

    /** put a number */
    public StatisticsContent put(String key, long value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
