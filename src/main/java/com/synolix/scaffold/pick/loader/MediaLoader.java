/*
 * Loads photos, GIFs and videos for a picker bucket, either from the Android MediaStore or from an
 * app directory, and delivers them to a listener in numbered batches of up to 20. load hands the
 * work to Kits.Exe. loadCategory then routes by category number to a MediaStore query, a directory
 * scan or, for category 0, dispatchLoad, which chains queries by bucket type. Each query takes its
 * content URI, WHERE clause and matching positional arguments from the static strings built in the
 * static block. It then drops rows whose file is missing or empty, whose extension is unlisted, or
 * which the filter rejects. Full batches are copied and posted to the lazy handler, one final post
 * carries the remainder, and these posts re-check isCancelled before calling onBatchLoaded.
 */
package com.synolix.scaffold.pick.loader;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.PathUtil;
import com.synolix.scaffold.pick.PhotoBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class MediaLoader {

    /**
     * The loops depend on both callbacks: isCancelled is polled after each accepted item and again
     * inside each posted delivery, so returning true stops scanning and suppresses pending batches
     * for that bucket.
     */
    public interface MediaLoaderListener {

        boolean isCancelled(PhotoBucket bucket);

        void onBatchLoaded(int batch, int category, List<MediaItem> items, PhotoBucket bucket);

    }

    /**
     * Optional extra gate, applied after the size and extension checks; a null filter accepts
     * everything.
     */
    public interface MediaLoaderFilter {

        boolean accept(MediaItem item);

    }

    private static String[] PROJECTION;

    private static String[] GIF_ARGS;
    private static String GIF_SELECTION;
    private static String GIF_BUCKET_SELECTION;
    public static String[] IMAGE_ARGS;
    public static String IMAGE_SELECTION;
    private static String IMAGE_BUCKET_SELECTION;
    private static String[] IMAGE_ALL_ARGS;
    private static String IMAGE_ALL_SELECTION;
    private static String IMAGE_ALL_BUCKET_SELECTION;

    private static final int[] CATEGORY_LIMITS = { 10, 8, 2, 2, 10 };
    /**
     * Semicolon-separated extension lists indexed by category number and tested as substrings;
     * index 4 serves the Created directory scan and index 5 serves category 5.
     */
    private static final String[] EXTENSIONS = { "mp4;m4v;mpg;mpeg;flv;mov;avi;asf;3gp;wmv;mkv;webmjpg;jpeg;png;gif;",
            "mp4;m4v;mpg;mpeg;flv;mov;avi;asf;3gp;wmv;mkv;webm",//视频
            "gif;",//gif
            "jpg;jpeg;png;gif;",//图片
            "mp4;m4v;mpg;mpeg;flv;mov;avi;asf;3gp;wmv;mkv;webmjpg;jpeg;png;gif;",//全部
            "jpg;jpeg;png;" //照片选择
            };

    /**
     * Source of the item type passed to MediaItem.fromStore: category 1 gets 3 and the image
     * categories get 1.
     */
    private static final int[] CATEGORY_INDEXES = { 1, 2, 3 };

    static {
        PROJECTION = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.TITLE,
                MediaStore.MediaColumns.DISPLAY_NAME,
        };
        // Values line up with the ? placeholders in order: MIME type, then the minimum size "0";
        // for the bucket clause, selectionArgs appends the bucket name.
        GIF_ARGS = new String[]{"image/gif", String.valueOf(0)};
        GIF_SELECTION = MediaStore.MediaColumns.MIME_TYPE + "=? and " + MediaStore.MediaColumns.SIZE + " >=? ";
        GIF_BUCKET_SELECTION = MediaStore.MediaColumns.MIME_TYPE + "=? and " + MediaStore.MediaColumns.SIZE + " >=? and " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ? ";
        // Three image MIME types followed by the size floor fill the four placeholders of
        // IMAGE_SELECTION; IMAGE_ALL_ARGS below adds image/gif, giving five.
        IMAGE_ARGS = new String[]{"image/jpeg", "image/jpg", "image/png", String.valueOf(0)};
        IMAGE_SELECTION = MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=?)" + " and (" + MediaStore.MediaColumns.SIZE + " >=? ";
        IMAGE_BUCKET_SELECTION = MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=?)" + " and (" + MediaStore.MediaColumns.SIZE + " >=? and " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ? ";
        IMAGE_ALL_ARGS = new String[]{"image/jpeg", "image/jpg", "image/png", "image/gif", String.valueOf(0)};
        IMAGE_ALL_SELECTION = MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=?" + " or " + MediaStore.MediaColumns.MIME_TYPE + "=?)" + " and (" + MediaStore.MediaColumns.SIZE + " >=? ";
        IMAGE_ALL_BUCKET_SELECTION = MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=?" + " or " + MediaStore.MediaColumns.MIME_TYPE + "=?)" + " and (" + MediaStore.MediaColumns.SIZE + " >=? and " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ? ";
    }

    /**
     * Category 1 queries the video table, and 2, 3 and 5 share the image table; any other number
     * throws, so categories 0 and 4 must never reach here.
     */
    private static Uri categoryUri(int category) {
        Uri uri;
        switch (category) {
            case 1: // video
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case 2:
            case 3:
            case 5:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                break;
            default:
                throw new IllegalArgumentException("not supported category " + category);

        }

        return uri;
    }

    /**
     * Chooses arguments by comparing the clause text with each constant, so the selection must be
     * one of these exact strings. Bucket variants get bucket.bucketName appended last, e.g.
     * GIF_BUCKET_SELECTION yields {"image/gif","0",name}. A null or empty clause gives null args.
     */
    private static String[] selectionArgs(String selection, PhotoBucket bucket) {

        if (Kits.NonEmpty.check(selection)) {
            if (selection.equalsIgnoreCase(IMAGE_ALL_SELECTION)) {
                return IMAGE_ALL_ARGS;
            } else if (selection.equalsIgnoreCase(GIF_SELECTION)) {
                return GIF_ARGS;
            } else if (selection.equalsIgnoreCase(IMAGE_SELECTION)) {
                return IMAGE_ARGS;
            } else if (selection.equalsIgnoreCase(IMAGE_ALL_BUCKET_SELECTION)) {
                return Kits.ListUtil.concat(IMAGE_ALL_ARGS, new String[][]{{bucket.bucketName}});
            } else if (selection.equalsIgnoreCase(GIF_BUCKET_SELECTION)) {
                return Kits.ListUtil.concat(GIF_ARGS, new String[][]{{bucket.bucketName}});
            } else if (selection.equalsIgnoreCase(IMAGE_BUCKET_SELECTION)) {
                return Kits.ListUtil.concat(IMAGE_ARGS, new String[][]{{bucket.bucketName}});
            }
        }
        return null;
    }


    /**
     * The all bucket filters by MIME type only, and a named folder also matches the bucket display
     * name. A video bucket or category 1 returns null, so every row of the video table is read.
     * Unknown categories throw.
     */
    private static String selection(int category, PhotoBucket bucket) {
        String selection = null;
        if (bucket.isAllBucket()) {
            switch (category) {
                case 1:
                    selection = null;
                    break;
                case 5:
                    return IMAGE_SELECTION;
                case 2:
                    selection = GIF_SELECTION;
                    break;
                case 3:
                    selection = IMAGE_ALL_SELECTION;
                    break;
                default:
                    throw new IllegalArgumentException("not supported category " + category);
            }
        } else if (bucket.isVideoBucket()) {
            selection = null;
        } else {
            switch (category) {
                case 1:
                    selection = null;
                    break;
                case 2:
                    selection = GIF_BUCKET_SELECTION;
                    break;
                case 5:
                    return IMAGE_BUCKET_SELECTION;
                case 3:
                    selection = IMAGE_ALL_BUCKET_SELECTION;
                    break;
                default:
                    throw new IllegalArgumentException("not supported category " + category);
            }
        }
        return selection;

    }


    /**
     * Rejects items whose file is gone, then tests the lowercased extension as a substring of
     * EXTENSIONS[category]; e.g. "PNG" becomes "png" and passes for category 3.
     */
    private static boolean matchesExtension(int category, MediaItem item) {
        File file = new File(item.path);
        if (!file.exists()) {
            return false;
        }

        String extension = EXTENSIONS[category];
        String extesion = item.extension();

        return (!TextUtils.isEmpty(extesion) && extension.contains(extesion.toLowerCase()));

    }

    /**
     * Categories 1, 2, 3 and 5 run one MediaStore query, 4 scans the Created directory, and 0
     * chains queries by bucket type; any other number at once posts an empty batch 0 on the main
     * handler.
     */
    private static void loadCategory(final PhotoBucket bucket, int category, MediaLoaderFilter filter, MediaLoaderListener listener) {
        List<MediaItem> result = new ArrayList<>();
        switch (category) {
            case 1:
            case 2:
            case 3:
            case 5:
                loadAllFromMediaStore(bucket, category, filter, result, listener);
                break;

            case 4: // created directory
                loadFromDirectory(bucket, category, filter, result, listener);
                break;
            case 0: // bucket
                dispatchLoad(bucket, category, filter, result, listener);
                break;
            default:
                OXBaseApplication.getMainHandler().post(() -> listener.onBatchLoaded(0, category, result, bucket));

        }
    }

    /**
     * For the all bucket, images and GIFs load first, then videos continue the count one past the
     * image query's final batch; e.g. 45 images give batches 0, 1 and 2, so videos start at 3. The
     * video query gets a fresh list because its pending final post still holds the first list.
     */
    private static void dispatchLoad(PhotoBucket bucket, int category, MediaLoaderFilter filter, List<MediaItem> result, MediaLoaderListener listener) {
        if (bucket.isVideoBucket()) {//视频相册只有视频
            loadFromMediaStore(bucket, 0, 1, filter, result, listener);
        } else if (bucket.isAllBucket()) {//所有相册包含id所有图片和视频
            int batch = loadFromMediaStore(bucket, 0, 3, filter, result, listener);
            loadFromMediaStore(bucket, batch + 1, 1, filter, new ArrayList<>(), listener);
        } else {//文件夹只有 图片和gif
            loadFromMediaStore(bucket, 0, 3, filter, result, listener);

        }
    }

    /**
     * Lists the Created folder resolved by PathUtil and keeps non-empty files whose extension
     * appears in EXTENSIONS[4] and that pass the filter. These are delivered in batches of 20 with
     * the same numbering as loadFromMediaStore.
     */
    private static void loadFromDirectory(PhotoBucket bucket, int category, MediaLoaderFilter filter, List<MediaItem> result, MediaLoaderListener listener) {
        if (category != 4) {
            throw new RuntimeException("no directory of category:" + category);
        }

        String directory = PathUtil.getPath("Created", true);
        String[] filenames = new File(directory).list();
        int batch = 0, limit = 20;

        if (filenames != null && filenames.length > 0) {
            String extension = EXTENSIONS[category];

            for (String filename : filenames) {
                String path = FilenameUtils.concat(directory, filename);
                long fileSize = 0;
                try {
                    // File.length gives 0 for a missing file, which the size check below then
                    // skips; the catch covers exceptions thrown by the File calls.
                    fileSize = new File(path).length();
                } catch (Exception e) {
                    continue;
                }

                if (fileSize > 0 && !TextUtils.isEmpty(FilenameUtils.getExtension(filename)) && extension.contains(FilenameUtils.getExtension(filename).toLowerCase())) {
                    MediaItem item = MediaItem.fromFile(path);
                    if (filter != null && !filter.accept(item)) {
                        continue;
                    }

                    // Prepending reverses the listing order within each batch.
                    result.add(0, item);

                    if (listener.isCancelled(bucket)) {
                        break;
                    }

                    if (result.size() >= limit) {
                        // Snapshot and clear, so the posted runnable owns its own list while the
                        // loop keeps refilling result.
                        final int current = batch;
                        List<MediaItem> immutableResult = new ArrayList<>();
                        immutableResult.addAll(result);
                        result.clear();
                        OXBaseApplication.getInstance().getLazyHandler().post(() -> {
                            if (!listener.isCancelled(bucket)) {
                                listener.onBatchLoaded(current, category, immutableResult, bucket);
                            }
                        });
                        batch++;
                    }
                }
            }
        }

        // The remainder goes out as the last batch even when empty, so the listener always gets a
        // closing call unless cancelled.
        final int current = batch;
        OXBaseApplication.getInstance().getLazyHandler().post(() -> {
            if (!listener.isCancelled(bucket)) {
                listener.onBatchLoaded(current, category, result, bucket);
            }
        });

        Timber.tag("MediaLoader").d("download items from directory done, category:%d, size:%d", category, result.size());
    }

    //分批处理大量的图片
    private static int loadFromMediaStore(PhotoBucket bucket, int batch, int category, MediaLoaderFilter filter, List<MediaItem> result, MediaLoaderListener listener) {
        // Queries one table newest first by DATE_ADDED, filters rows and posts each full batch of
        // 20 as it fills. Returns the number used for the final partial post, so a follow-up query
        // can continue numbering after it.
        Timber.tag("MediaLoader").d("start download bucket : %s", bucket.toString());
        Uri uri = categoryUri(category);
        int limit = 20;
        String selection = selection(category, bucket);
        String[] selectionArgs = selectionArgs(selection, bucket);

        Cursor cursor = null;
        try {

            cursor = OXBaseApplication.getInstance().getContentResolver().query(uri, PROJECTION, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            // A null cursor returns before any post, so the listener hears nothing from this
            // query.
            if (cursor == null) {
                return batch;
            }
            int itemType = CATEGORY_INDEXES[0];

            if (category == 1) {
                itemType = CATEGORY_INDEXES[2];
            } else if (category == 2 || category == 3 || category == 5) {
                itemType = CATEGORY_INDEXES[0];
            }


            // Rows are checked in order: readable non-empty file, extension for the category, then
            // the filter; skipped rows do not count toward a batch.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                MediaItem item = MediaItem.fromStore(id, itemType, path);
                long fileSize;
                try {
                    fileSize = new File(item.path).length();
                } catch (Exception e1) {
                    continue;
                }
                if (fileSize <= 0) {
                    continue;
                }

                if (!matchesExtension(category, item)) {
                    continue;
                }
                if (filter != null && !filter.accept(item)) {
                    continue;
                }

                result.add(item);
                // Cancel is tested after the add, so the item just added stays in result for the
                // final post, whose own isCancelled check then drops it.
                if (listener.isCancelled(bucket)) {
                    Timber.tag("MediaLoader").d("canceled bucket : %s", bucket.toString());
                    break;
                }

                if (result.size() >= limit) {
                    // Post-increment keeps the current number for this full batch and advances the
                    // counter; e.g. after the first 20 items, batch 0 is posted and counting
                    // continues from 1.
                    final int current = batch++;
                    List<MediaItem> immutableResult = new ArrayList<>();
                    immutableResult.addAll(result);
                    result.clear();
                    OXBaseApplication.getInstance().getLazyHandler().post(() -> {
                        if (!listener.isCancelled(bucket)) {
                            listener.onBatchLoaded(current, category, immutableResult, bucket);
                        }
                    });
                }
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }

        // The final post carries result itself, not a copy, so callers must not reuse that list
        // afterwards.
        final int current = batch;
        OXBaseApplication.getInstance().getLazyHandler().post(() -> {
            if (!listener.isCancelled(bucket)) {
                listener.onBatchLoaded(current, category, result, bucket);
            }
        });

        Timber.tag("MediaLoader").d("download items from media store done, category:%d, size:%d bucket %s", category, result.size(), bucket.toString());

        return batch;
    }

    /**
     * Numbering starts at 0, and loadCategory drops the returned batch.
     */
    private static int loadAllFromMediaStore(PhotoBucket bucket, int category, MediaLoaderFilter filter, List<MediaItem> result, MediaLoaderListener listener) {
        return loadFromMediaStore(bucket, 0, category, filter, result, listener);
    }


    /**
     * Wraps loadCategory in a task for Kits.Exe.execute and returns without waiting; results
     * arrive only through the listener.
     */
    public static void load(final PhotoBucket bucket, final int category, final MediaLoaderFilter filter, final MediaLoaderListener listener) {

        Kits.Exe.execute(() -> {
            loadCategory(bucket, category, filter, listener);
        });
    }
}
