package com.synolix.ox.net.progress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Progress of running transfers by URL; release forgets them all when the app ends.
 */
public class ProgressHelper {
    private static final ProgressHelper INSTANCE = new ProgressHelper();
    private final Map<String, Integer> progress = new ConcurrentHashMap<>();

    public static ProgressHelper getInstance() {
        return INSTANCE;
    }

    public void release() {
        progress.clear();
    }
}
