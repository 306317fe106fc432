/*
 * Lazily creates one shared DiskLruCache in PathUtil's "Cache" directory, capped at 300 MiB, and
 * looks up cached files by key. getInstance and getCache are synchronized, so concurrent callers
 * get the same helper and the cache is opened only once.
 */
package com.synolix.ox.utils;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class DiskCacheHelper {

    private static DiskCacheHelper instance;

    private final File cacheDir;

    private final long maxSize;

    private DiskLruCache cache;

    private DiskCacheHelper() {
        cacheDir = getCacheDir();
        // 300 * 1024 * 1024 = 314,572,800 bytes, which fits in an int before it is widened to
        // long.
        maxSize = 300 * 1024 * 1024;
    }

    /**
     * Returns a file with a cache entry. Do <b>NOT</b> modify the returned
     * file.
     */
    public static File getCachedFile(String key) {
        // Stays null when the key has no entry or the cache cannot be opened or read.
        File file = null;
        try {
            DiskLruCache.Value value = DiskCacheHelper
                    .getInstance().getCache().get(key);
            if (value != null) {
                file = value.getFile(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static synchronized DiskCacheHelper getInstance() {
        if (instance == null) {
            instance = new DiskCacheHelper();
        }
        return instance;
    }

    public static File getCacheDir() {
        String storePath = PathUtil.getPath("Cache", true);
        File file = new File(storePath);
        return file;
    }

    public synchronized DiskLruCache getCache() throws IOException {
        if (cache == null) {
            // App version 1 and one value per entry, so each entry's data lives at file index 0.
            cache = DiskLruCache.open(cacheDir, 1, 1, maxSize);
        }
        return cache;
    }
}
