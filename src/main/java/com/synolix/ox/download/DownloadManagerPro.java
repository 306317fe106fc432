package com.synolix.ox.download;

import com.synolix.ox.utils.PathUtil;

/**
 * Sets up downloading at start: creates the cache folder that FileDownloader's cached downloads
 * (DiskCacheHelper) write into.
 */
public class DownloadManagerPro {

    public static void init() {
        PathUtil.getPath("Cache", true);
    }
}
