/*
 * Builds absolute directory paths in app storage and picks a root from the requested name. Names
 * such as Internal, Draft/edit or Template go under the files root, and log, Cache or Temp go
 * under the cache root. Any other name goes under a folder named Oclive. The files and cache roots
 * use the app's external directories when storage is mounted and otherwise fall back to internal
 * ones. The default root uses the external storage directory when mounted, else a private app
 * directory. Paths end with a separator and are created on request.
 */
package com.synolix.ox.utils;

import android.content.Context;
import android.os.Environment;

import com.synolix.ox.OXBaseApplication;

import java.io.File;

public class PathUtil {
    private static final String separator = File.separator;

    /**
     * fileName must not be null, because a switch on a null string throws NullPointerException. A
     * name containing a separator, such as Draft/capture, gives a nested folder.
     */
    public static String getPath(String fileName, boolean isCreate) {
        File directoryFile;
        switch (fileName) {
            case "Internal":
            case "Draft/edit":
            case "Draft/capture":
            case "Template":
                directoryFile = new File(getFilesRootDir(), fileName);
                break;
            case "log":
            case "CacheEdit":
            case "Cache":
            case "CoverTemp":
            case "Temp":
                directoryFile = new File(getCacheRootDir(), fileName);
                break;
            case "Image":
            case "Video":
            // Image, Video and any name not listed share the default root.
            default:
                directoryFile = new File(getDefaultRootDir(), fileName);
                break;
        }

        // With isCreate false only the path is built and nothing on disk is touched. The mkdirs
        // results are not checked.
        if (isCreate) {
            File parentFile = directoryFile.getParentFile();
            parentFile.mkdirs();
            directoryFile.mkdirs();
        }
        // Example: "Temp" with external storage mounted gives the external cache path plus /Temp/.
        // Because of the trailing separator, callers can append file names directly.
        return directoryFile.getAbsolutePath() + File.separator;
    }

    private static String getDefaultRootDir() {
        // The mount state is checked on every call, so the root can change between calls if
        // storage is mounted or unmounted.
        return isExternalStorageMounted()
                ? getExternalRootDir()
                : getPrivateDir();
    }

    /**
     * SD卡缓存目录
     */
    private static String getCacheRootDir() {
        String cachePath = null;
        // internal : data/data/包名/cache/
        // external cache dir : /mnt/sdcard/Android/data/包名/cache/
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File fileCache = OXBaseApplication.getApplication().getExternalCacheDir();
            // getExternalCacheDir can return null even when storage reports mounted, which also
            // leads to the internal fallback below.
            if (fileCache != null) {
                cachePath = fileCache.getAbsolutePath();
            }
        }
        if (cachePath == null) {
            File cacheDir = OXBaseApplication.getApplication().getCacheDir(); // data/data/包名/cache/
            cachePath = cacheDir.getAbsolutePath();
        }
        return cachePath;
    }

    /**
     * SD卡文件目录
     */
    private static String getFilesRootDir() {
        String filesPath = null;
        // internal : data/data/包名/files/
        // external files dir : /mnt/sdcard/Android/data/包名/files/
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //getExternalFilesDir()-->SDCard/Android/data/你的应用包名/files/ 目录，一般放一些长时间保存的数据
            File fileFiles = OXBaseApplication.getApplication().getExternalFilesDir(null);
            // As with the cache root, a null external files directory falls back to internal
            // files.
            if (fileFiles != null) {
                filesPath = fileFiles.getAbsolutePath();
            }
        }
        if (filesPath == null) {
            File filesDir = OXBaseApplication.getApplication().getFilesDir(); // data/data/包名/files/
            filesPath = filesDir.getAbsolutePath();
        }
        return filesPath;
    }

    /**
     * @return /data/data/包名/app_Oclive/
     */
    private static String getPrivateDir() {
        File privateFile = OXBaseApplication.getApplication().getDir("Oclive", Context.MODE_PRIVATE);
        return privateFile.getAbsolutePath() + separator;
    }

    /**
     * @return /mnt/sdcard/Oclive/
     */
    private static String getExternalRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "Oclive" + separator;
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
