package com.synolix.ox.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Media type of a file extension: 0 none, 1 image, 2 audio, 3 video.
 */
public class MediaUtil {
    public static final int MEDIA_TYPE_NONE = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;
    public static final int MEDIA_TYPE_VIDEO = 3;

    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList("mp3", "aac", "m4a", "wav", "ogg", "amr", "flac"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "webm", "flv", "m4v", "ts"));

    /**
     * The extension without its dot, in any letter case; null or unknown gives MEDIA_TYPE_NONE.
     */
    public static int getMediaType(String ext) {
        if (ext == null) {
            return MEDIA_TYPE_NONE;
        }
        String e = ext.toLowerCase(Locale.US);
        if (e.startsWith(".")) {
            e = e.substring(1);
        }
        if (IMAGE.contains(e)) {
            return MEDIA_TYPE_IMAGE;
        } else if (AUDIO.contains(e)) {
            return MEDIA_TYPE_AUDIO;
        } else if (VIDEO.contains(e)) {
            return MEDIA_TYPE_VIDEO;
        }
        return MEDIA_TYPE_NONE;
    }

    public static boolean isVideo(String ext) {
        return getMediaType(ext) == MEDIA_TYPE_VIDEO;
    }

    /**
     * Asks the media scanner to index the file so galleries show it.
     */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
