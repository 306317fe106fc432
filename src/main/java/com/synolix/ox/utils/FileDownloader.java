/*
 * Downloads a URL on the Kits.Exe executor using the OXNet client configured for the URL's host.
 * The body goes either to a temporary file that is renamed into place, or to a DiskLruCache editor
 * file that is committed under a key. When an MD5 is given, the result is checked against it.
 * Progress and the final result are posted to the main looper through a Handler, so listeners run
 * on the main thread.
 */
package com.synolix.ox.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.synolix.ox.net.OXNet;
import com.synolix.ox.net.OXNetConfig;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileDownloader {

    /**
     * Each call is posted to the main thread, and tag is passed back unchanged so one listener can
     * tell several downloads apart.
     */
    public interface DownloadListener {
        /**
         * @param progress 0..100
         */
        void onProgress(Object tag, int progress);

        /**
         * @param ok       true: download succeeded; false: download or verification failed
         */
        void onResult(Object tag, boolean ok);

    }

    /**
     * A null expected value skips the check. A mismatch or a hashing error returns false, and the
     * comparison is a case-sensitive String.equals.
     */
    private static boolean checkMd5(String expectedMd5, File file) {
        if (expectedMd5 == null) {
            return true;
        }
        try {
            String md5 = Kits.Codec.MD5.getFileMd5(file);
            return expectedMd5.equals(md5);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static void download(String url, File file, Object tag, DownloadListener listener) {
        // Delegates with an empty md5 argument.
        downloadWithMd5(url, "", file, tag, listener);
    }

    public static void downloadWithMd5(final String url, final String md5, final File file, final Object tag, final DownloadListener listener) {
        // The Handler is created here, before leaving for the executor, so callbacks are tied to
        // the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        Kits.Exe.execute(() -> downloadToFile(url, md5, file, handler, tag, listener));
    }

    /**
     * On success the file can later be read with DiskCacheHelper.getCachedFile(key).
     */
    public static void downloadCached(final String url, final String md5, final String key, final Object tag, final DownloadListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Kits.Exe.execute(() -> downloadToCache(url, md5, key, handler, tag, listener));
    }

    /**
     * Runs on a background thread and makes a blocking execute call. The target file never holds a
     * partial body because data goes to a ".downloading" sibling that is renamed only at the end.
     */
    private static void downloadToFile(String url, String md5, File file, Handler handler, Object tag, DownloadListener listener) {
        // Failing early still reports a result, so the listener always receives onResult.
        if (url == null || file == null) {
            notifyResult(handler, false, tag, listener);
            return;
        }
        if (file.exists()) {
            file.delete();
        }
        File tmpFile = new File(file.getAbsolutePath() + ".downloading");
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        BufferedSink sink = null;
        ResponseBody body = null;
        try {
            // Only spaces are escaped; other characters are passed to the request builder as
            // given.
            String encodedUrl = url.replaceAll(" ", "%20");
            Request request = new Request.Builder().url(encodedUrl).build();
            Call call = OXNet.getInstance().withConfig(OXNetConfig.forHost(Kits.Url.getHost(url))).getClient().newCall(request);
            Response response = call.execute();
            body = response.body();
            // A non-2xx status becomes an exception, so it takes the same cleanup path as network
            // errors.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long fileSize = body.contentLength();
            Source source = body.source();
            sink = Okio.buffer(Okio.sink(tmpFile));
            long sum = 0;
            int progress = 0;
            int prevProgress = 0;
            long read;
            // Reads up to 2 KiB at a time into the sink's buffer, and emitCompleteSegments writes
            // out full segments as they fill.
            while ((read = source.read(sink.buffer(), 2 * 1024)) != -1) {
                sink.emitCompleteSegments();
                sum += read;
                // Example: with fileSize 10000, after 2048 bytes the progress is 100 * 2048 /
                // 10000 = 20.
                progress = (int) (100 * sum / fileSize);
                // Reports only when progress jumps by more than one point since the last report,
                // or reaches 100. Starting from 0, a value of 1 is skipped and 2 is reported,
                // which limits main-thread posts.
                if (progress == 100 || progress - prevProgress > 1) {
                    prevProgress = progress;
                    notifyProgress(handler, progress, tag, listener);
                }
            }
            sink.writeAll(source);
            sink.flush();
            sink.close();
            boolean ok = false;
            if (Kits.NonEmpty.isNotEmpty(md5)) {
                // With an MD5, the result is true only when both the rename and the hash match
                // succeed, and the hash is taken from the renamed file.
                if (tmpFile.renameTo(file) && checkMd5(md5, file)) {
                    ok = true;
                }
            } else {
                ok = tmpFile.renameTo(file);
            }
            notifyResult(handler, ok, tag, listener);
        } catch (Exception e) {
            // The partial temporary file is removed on any failure.
            tmpFile.delete();
            notifyResult(handler, false, tag, listener);
        } finally {
            if (body != null) {
                body.close();
            }
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes into the editor's file for key, which becomes a cache entry only when commit is
     * called. Progress, status and stream handling are the same as in downloadToFile.
     */
    private static void downloadToCache(String url, String md5, String key, Handler handler, Object tag, DownloadListener listener) {
        DiskLruCache cache = null;
        DiskLruCache.Editor editor = null;
        File targetFile = null;
        try {
            cache = DiskCacheHelper.getInstance().getCache();
            editor = cache.edit(key);

            // DiskLruCache allows only one open editor per key, so a concurrent download of the
            // same key fails here without making a request.
            if (editor == null) {
                Log.e("FileDownloader: ", "another edit is in progress.");
                notifyResult(handler, false, tag, listener);
                return;
            }
            targetFile = editor.getFile(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        BufferedSink sink = null;
        ResponseBody body = null;
        try {
            String encodedUrl = url.replaceAll(" ", "%20");
            Request request = new Request.Builder().url(encodedUrl).build();
            Call call = OXNet.getInstance().withConfig(OXNetConfig.forHost(Kits.Url.getHost(url))).getClient().newCall(request);
            Response response = call.execute();
            body = response.body();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long fileSize = body.contentLength();
            Source source = body.source();
            sink = Okio.buffer(Okio.sink(targetFile));
            long sum = 0;
            int progress = 0;
            int prevProgress = 0;
            long read;
            while ((read = source.read(sink.buffer(), 2 * 1024)) != -1) {
                sink.emitCompleteSegments();
                sum += read;
                progress = (int) (100 * sum / fileSize);
                if (progress == 100 || progress - prevProgress > 1) {
                    prevProgress = progress;
                    notifyProgress(handler, progress, tag, listener);
                }
            }
            sink.writeAll(source);
            sink.flush();
            sink.close();
            // With no MD5 the download counts as ok, otherwise the written file must match the
            // hash.
            boolean ok = !Kits.NonEmpty.isNotEmpty(md5) || checkMd5(md5, targetFile);
            // Commit publishes the entry, and flush writes the cache journal.
            if (ok && editor != null) {
                editor.commit();
                cache.flush();
            }
            notifyResult(handler, ok, tag, listener);
        } catch (Exception e) {
            notifyResult(handler, false, tag, listener);
        } finally {
            if (body != null) {
                body.close();
            }
            if (editor != null) {
                // Discards the edit when it was not committed, so a failed or mismatched download
                // never becomes a readable entry.
                editor.abortUnlessCommitted();
            }
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A null listener is ignored. With a null handler the callback runs on the calling thread,
     * though both public entry points always pass a main-looper handler.
     */
    private static void notifyResult(Handler handler, final boolean ok, final Object tag, final DownloadListener listener) {
        if (listener != null) {
            Runnable r = () -> listener.onResult(tag, ok);
            if (handler != null) {
                handler.post(r);
            } else {
                r.run();
            }
        }
    }

    /**
     * Posts through the same handler as notifyResult, so progress callbacks arrive on the main
     * thread in order before the final result.
     */
    private static void notifyProgress(Handler handler, final int progress, final Object tag, final DownloadListener listener) {
        if (listener != null) {
            Runnable r = () -> listener.onProgress(tag, progress);
            if (handler != null) {
                handler.post(r);
            } else {
                r.run();
            }
        }
    }
}
