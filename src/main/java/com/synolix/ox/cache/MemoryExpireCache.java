/*
 * Keeps values in one shared concurrent map, each stamped with an expiry instant on the boot
 * clock; an expired entry is dropped only when get reads it or clear empties the map.
 */
package com.synolix.ox.cache;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory values that expire: get returns null once a value's duration has passed.
 */
public class MemoryExpireCache {
    private static final MemoryExpireCache INSTANCE = new MemoryExpireCache();
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private static class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    public static MemoryExpireCache getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the value for durationMillis from now.
     */
    public void put(String key, Object value, long durationMillis) {
        entries.put(key, new Entry(value, SystemClock.elapsedRealtime() + durationMillis));
    }

    public Object get(String key) {
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        // Because the test is >=, a duration of zero or less makes the value expire at once, so
        // the next get returns null.
        if (SystemClock.elapsedRealtime() >= entry.expiresAt) {
            // The two-argument remove deletes only this exact entry, so a newer value put under
            // the same key since the read is kept.
            entries.remove(key, entry);
            return null;
        }
        return entry.value;
    }

    public void clear() {
        entries.clear();
    }
}
