/*
 * Reads image and video folders from MediaStore through the application's ContentResolver and
 * turns them into PhotoBucket lists. Below Android 10 the query groups rows by folder name and
 * returns a COUNT(*) per group. From Android 10 on, every row is read and counted in code. Each
 * query method inserts a summary PhotoBucket at index 0, holding the total count and the first
 * non-empty path read; rows are sorted by DATE_MODIFIED descending. loadBuckets picks a query from
 * an int type, and getAllBuckets merges the image list with the video summary.
 */
package com.synolix.scaffold.pick.loader;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.gallery.util.MimeType;
import com.synolix.scaffold.gallery.util.PathUtils;
import com.synolix.scaffold.pick.PhotoBucket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 1. 获取所有图片
 * 2. 获取所有图片文件夹
 * 3. 获取所有视频
 */
public class BucketLoader {

    //查询的字段，带数量
    private static final String[] PROJECTION_WITH_COUNT = new String[]{
            MediaStore.MediaColumns._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            "COUNT(*) AS count"
    };
    //查询的字段
    private static final String[] PROJECTION = new String[]{
            MediaStore.MediaColumns._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE
    };

    /**
     * 判断Android版本是否低于10
     */
    private static boolean isBelowQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * 根据条目的id和mime_type构建Uri
     */
    private static Uri buildUri(Cursor data) {
        // Reads _ID and MIME_TYPE from the current row, so the cursor must sit on a row; both
        // projections include these columns.
        long id = data.getLong(data
                .getColumnIndex(MediaStore.MediaColumns._ID));
        String mimeType = data.getString(data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
        Uri contentUri;
        if (MimeType.isImage(mimeType)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MimeType.isVideo(mimeType)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            // The Files URI is the fallback for any mime type that MimeType classes neither as
            // image nor as video.
            contentUri = MediaStore.Files.getContentUri("external");
        }
        // For example, _ID 42 with an image mime type gives the images external content URI with
        // /42 appended.
        return ContentUris.withAppendedId(contentUri, id);
    }

    /**
     * 获取所有图片(视屏和图片)
     * [
     *    PhotoBucket(), -- 图片集合
     *    PhotoBucket(), -- 视频集合
     * ]
     */
    public static List<PhotoBucket> getAllBuckets(List<PhotoBucket> photoBuckets) {
        //开始查询图片集合
        queryBuckets(photoBuckets, PhotoBucketType.ALL);
        //查询视频集合
        List<PhotoBucket> videoPhotoBuckets = queryVideoBuckets(new ArrayList<>());
        //如果图片集合中有多个
        if (photoBuckets.size() > 1) {
            //在第二个位置插入视频集合
            photoBuckets.add(1, PhotoBucket.videoBucket(videoPhotoBuckets.get(0).count, videoPhotoBuckets.get(0).path));
        } else {
            //在末尾追加视频集合
            photoBuckets.add(PhotoBucket.videoBucket(videoPhotoBuckets.get(0).count, videoPhotoBuckets.get(0).path));
        }
        // After queryBuckets, index 0 is always the image summary, so a size above 1 means at
        // least one folder was found. The result is then [image summary, video summary,
        // folders...]; otherwise it is [image summary, video summary]. Only the video query's
        // summary at index 0 is used, not its other entries.
        return photoBuckets;
    }

    /**
     * 根据类型加载分类
     */
    public static List<PhotoBucket> loadBuckets(int type) {
        List<PhotoBucket> photoBuckets = new ArrayList<>();
        // Type 0 gives images plus the video summary, 5 the four listed image mime types, 2 GIFs
        // only, 3 all images without video, and 1 videos. Any other value returns the empty list.
        switch (type) {
            case 0:
                getAllBuckets(photoBuckets);
                break;
            case 5:
                queryBuckets(photoBuckets, PhotoBucketType.IMAGE_NO_GIF);
                break;
            case 2:
                queryBuckets(photoBuckets, PhotoBucketType.ONLY_GIF);
                break;
            case 3:
                queryBuckets(photoBuckets, PhotoBucketType.ALL);
                break;
            case 1:
                queryVideoBuckets(photoBuckets);
                break;
        }

        return photoBuckets;
    }

    /**
     * 查询图片的分类
     */
    public static List<PhotoBucket> queryBuckets(List<PhotoBucket> photoBuckets, PhotoBucketType photoBucketType) {
        // The COUNT(*) column only makes sense when the selection adds GROUP BY, which happens
        // only below Android 10.
        String[] projection = isBelowQ() ? PROJECTION_WITH_COUNT : PROJECTION;
        Cursor cursor = null;
        switch (photoBucketType) {
            case ALL:
                // Below Android 10 the text ") GROUP BY (" is appended. This relies on the
                // provider wrapping the selection in parentheses, so the SQL closes the WHERE
                // clause and groups by BUCKET_DISPLAY_NAME, giving one row per folder name. The
                // single argument 0 makes the condition size >= 0.
                String selection = MediaStore.Images.Media.SIZE + " >=? " + (isBelowQ() ? ") GROUP BY (" + MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME : "");
                cursor = OXBaseApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, selection, new String[]{String.valueOf(0)}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                break;
            case IMAGE_NO_GIF:
                // The four mime-type tests are ORed. ") and (" then closes the provider's wrapping
                // parenthesis and adds the size test, so the size limit applies to all four.
                // Arguments bind in order: jpeg, jpg, png, bmp, then 0 for size. From Android 10
                // the string ends inside the opened group, relying on the provider's closing
                // parenthesis.
                selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?"+ (isBelowQ() ? ") and ("+ MediaStore.MediaColumns.SIZE + " >=? " + " ) GROUP BY (" + MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME : ") and ("+ MediaStore.MediaColumns.SIZE + " >=? ");
                cursor = OXBaseApplication.getInstance().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        new String[]{"image/jpeg", "image/jpg", "image/png", "image/bmp", String.valueOf(0)},
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                break;
            case ONLY_GIF:
                // The size placeholder comes before mime_type here, so the arguments are 0 and
                // then "image/gif".
                selection = MediaStore.Images.Media.SIZE + " >=? and mime_type = ? " + (isBelowQ() ? " ) GROUP BY (" + MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME : "");
                cursor = OXBaseApplication.getInstance().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        new String[]{String.valueOf(0), "image/gif"},
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                break;
        }
        // count totals all rows for the summary bucket. topImagePath keeps the first path read
        // until Kits.Empty.isEmpty stops reporting it empty.
        int count = 0;
        String topImagePath = "";
        if (isBelowQ()) {
            // Each row here is one folder group. Its path comes from that row's _ID, and its count
            // is the group's COUNT(*).
            while (cursor.moveToNext()) {
                String path = PathUtils.getPath(OXBaseApplication.getInstance(), buildUri(cursor));
                if (Kits.Empty.isEmpty(topImagePath)) {
                    topImagePath = path;
                }
                Log.d("BucketLoader", "path:" + path);
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                long bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
                String newBucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));

                String mediaType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));

                // Read through the alias "count" declared in PROJECTION_WITH_COUNT, which is only
                // selected below Android 10.
                int countItem = cursor.getInt(cursor.getColumnIndex("count"));
                count += countItem;
                PhotoBucket photoBucketBean = new PhotoBucket(newBucketName, countItem, path);
                photoBuckets.add(photoBucketBean);
            }
        } else {
            //先以bucket为单位存入map
            Map<Long, PhotoBucket> pairResult = new HashMap<>();
            // Rows arrive newest first, so the first row of a bucket supplies its cover path, and
            // later rows only add 1 to its count. Example: rows from folders A, A, B give A count
            // 2 with the newer A path, B count 1, and a summary count of 3. This branch keys on
            // BUCKET_ID, while the grouped query groups by display name, so same-named folders
            // stay separate here.
            while (cursor.moveToNext()) {
                long bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
                PhotoBucket bucket = pairResult.get(bucketId);
                if (bucket == null) {
                    //get top image path
                    String path = PathUtils.getPath(OXBaseApplication.getInstance(), buildUri(cursor));
                    if (Kits.Empty.isEmpty(topImagePath)) {
                        topImagePath = path;
                    }
                    String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                    PhotoBucket tempBucket = new PhotoBucket(bucketName, 1, path);
                    pairResult.put(bucketId, tempBucket);
                } else {
                    bucket.count += 1;
                }
            }

            //总共图片，相机栏目使用
            if (pairResult.size() > 0) {
                // Entries are added in HashMap iteration order, so from Android 10 folder order
                // does not follow recency.
                for (Map.Entry<Long, PhotoBucket> photoBucketEntry : pairResult.entrySet()) {
                    PhotoBucket bucket = photoBucketEntry.getValue();
                    count += bucket.count;
                    photoBuckets.add(bucket);
                }
            }
        }

        cursor.close();

        Log.d("BucketLoader", "end of getPhotoBeans,size:" + photoBuckets.size());
        //总共图片，相机栏目使用
        final PhotoBucket photoBucketAll = PhotoBucket.mediaBucket(count, topImagePath);
        // Inserted at index 0 after the folders are added, so the summary always leads the list.
        photoBuckets.add(0, photoBucketAll);
        return photoBuckets;
    }

    /**
     * 查询视频的分类
     */
    public static List<PhotoBucket> queryVideoBuckets(List<PhotoBucket> photoBuckets) {
        String[] projection = isBelowQ() ? PROJECTION_WITH_COUNT : PROJECTION;
        // The minimum size is 50 * 1024 = 51200 bytes, so smaller videos are excluded. Below
        // Android 10 the same GROUP BY suffix as for images is appended.
        String selection = MediaStore.Images.Media.SIZE + " >=?" + (isBelowQ() ? " ) GROUP BY (" + MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME : "");

        Cursor cursor = OXBaseApplication.getInstance().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                new String[]{String.valueOf(50 * 1024)},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        int count = 0;
        String topImagePath = "";

        while (cursor.moveToNext()) {
            // Videos resolve the file path from their content URI, as images do.
            String path = PathUtils.getPath(OXBaseApplication.getInstance(), buildUri(cursor));
            if (Kits.Empty.isEmpty(topImagePath)) {
                topImagePath = path;
            }
            Log.d("BucketLoader", "path:" + path);

            String newBucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            // From Android 10 there is no grouping, so each video row becomes its own PhotoBucket
            // with count 1, named after its folder. Only below Android 10 are entries per folder.
            int countItem = isBelowQ() ? cursor.getInt(cursor.getColumnIndex("count")) : 1;
            PhotoBucket photoBucketBean = new PhotoBucket(newBucketName, countItem, path);
            photoBuckets.add(photoBucketBean);
            count += countItem;
        }

        cursor.close();

        Log.d("BucketLoader", "end of getPhotoBeans,size:" + photoBuckets.size());
        PhotoBucket photoBucketAll = PhotoBucket.mediaBucket(count, topImagePath);
        // getAllBuckets reads this summary from index 0.
        photoBuckets.add(0, photoBucketAll);
        return photoBuckets;
    }

    /**
     * Selects the selection string and arguments that queryBuckets uses.
     */
    public enum PhotoBucketType {
        ALL,
        IMAGE_NO_GIF,
        ONLY_GIF
    }
}
