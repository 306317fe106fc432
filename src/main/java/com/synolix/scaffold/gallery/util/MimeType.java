package com.synolix.scaffold.gallery.util;

/**
 * Kind checks on a MIME type string as MediaStore reports it (e.g. "image/jpeg", "video/mp4").
 */
public class MimeType {
    public static final String GIF = "image/gif";

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isGif(String mimeType) {
        return GIF.equals(mimeType);
    }
}
