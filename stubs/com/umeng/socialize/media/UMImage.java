// Stand-in for Umeng's social SDK (not served): an image to share, from bytes, a file, a resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {
    private final Context context;
    private byte[] bytes;
    private File file;
    private String url;
    private UMImage thumb;

    public UMImage(Context context, byte[] bytes) {
        this.context = context;
        this.bytes = bytes;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.url = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** The client shows the thumbnail; the stand-in hands on only the image. */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Puts the image on the intent: bytes through a cache file and the app's FileProvider, else the URL. */
    public void fill(Intent intent) throws IOException {
        intent.setType("image/*");
        if (bytes == null && file == null) {
            intent.putExtra(Intent.EXTRA_TEXT, url);
            return;
        }
        if (file == null) {
            File dir = new File(context.getCacheDir(), "share");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
