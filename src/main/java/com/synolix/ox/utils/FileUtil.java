/*
 * File helpers built on Commons IO that log failures through Timber and report them as null or
 * false instead of throwing. Reading, copying and deleting take plain paths. getPath turns a file
 * or content Uri into such a path, and copyAssetToFile writes a bundled asset out to one.
 */
package com.synolix.ox.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtil {

    /**
     * The whole file, or null when it can't be read.
     */
    public static byte[] readBytes(String path) {
        try {
            return FileUtils.readFileToByteArray(new File(path));
        } catch (IOException e) {
            Timber.tag("FileUtil").e(e, "read %s", path);
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        // A null path gives false without touching the disk; deleteQuietly also gives false,
        // without throwing, when the file is missing or cannot be removed.
        return path != null && FileUtils.deleteQuietly(new File(path));
    }

    /**
     * Copies src over dst, creating dst's folders; false when the copy fails.
     */
    public static boolean copyFile(String src, String dst) {
        try {
            FileUtils.copyFile(new File(src), new File(dst));
            return true;
        } catch (IOException e) {
            Timber.tag("FileUtil").e(e, "copy %s to %s", src, dst);
            return false;
        }
    }

    /**
     * The file name of a path, without its folders.
     */
    public static String getFileName(String path) {
        return FilenameUtils.getName(path);
    }

    public static boolean copyAssetToFile(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        // Creates the parent folders first so that opening the output stream does not fail on a
        // new folder; a path with no parent skips this step.
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        // Try-with-resources closes both streams, even when the copy throws; an existing file at
        // destPath is overwritten.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            IOUtils.copy(in, out);
            return true;
        } catch (IOException e) {
            Timber.tag("FileUtil").e(e, "copy asset %s", assetName);
            return false;
        }
    }

    /**
     * The file path behind a file or content Uri (the media store's data column), or null.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is read as a plain path, e.g. "/sdcard/a.jpg" gives
        // "/sdcard/a.jpg".
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            Timber.tag("FileUtil").e(e, "no path for %s", uri);
        }
        return null;
    }
}
