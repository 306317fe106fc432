/*
 * Describes one media folder by name, file count, path and type, with factory methods for the
 * all-media and all-video buckets whose names come from string resources. The type is image unless
 * given, and toString forms the label the gallery title shows, such as Camera(12) for a folder of
 * 12 files.
 */
package com.synolix.scaffold.pick;

import com.synolix.ox.OXBaseApplication;
import com.synolix.scaffold.R;

import java.io.Serializable;

public class PhotoBucket implements Serializable {
    /**
     * Read from the application when the class loads, so the application instance must exist by
     * then.
     */
    public static final String ALL_MEDIA_NAME = OXBaseApplication.getInstance().getString(R.string.all_media);
    public static final String ALL_VIDEO_NAME = OXBaseApplication.getInstance().getString(R.string.all_video);

    public String bucketName;
    public int count;
    public String path;
    public boolean bCanceled;  //是否取消扫描媒体
    /**
     * media type, "image" by default
     */
    public String type;

    /**
     * @param bucketName bucket name
     * @param count      file count
     * @param path       bucket path
     */
    public PhotoBucket(String bucketName, int count, String path) {
        this.bucketName = bucketName;
        this.count = count;
        this.path = path;
        this.type = "image";
    }

    public PhotoBucket(String bucketName, int count, String path, String type) {
        this.bucketName = bucketName;
        this.count = count;
        this.path = path;
        this.type = type;
    }

    public static PhotoBucket mediaBucket(int count, String path) {
        return new PhotoBucket(ALL_MEDIA_NAME, count, path);
    }

    public static PhotoBucket videoBucket(int count, String path) {
        return new PhotoBucket(ALL_VIDEO_NAME, count, path);
    }

    /**
     * Matches by name ignoring case, so any bucket named like the all-media string counts,
     * whatever its path.
     */
    public boolean isAllBucket() {
        return bucketName.equalsIgnoreCase(ALL_MEDIA_NAME);
    }

    public boolean isVideoBucket() {
        return bucketName.equalsIgnoreCase(ALL_VIDEO_NAME);
    }

    @Override
    public String toString() {
        return bucketName + "(" + count + ")";
    }
}
