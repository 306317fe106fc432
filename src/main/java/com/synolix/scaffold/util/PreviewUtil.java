/*
 * Reads size, rotation, bitrate, frame rate, duration and audio presence of a local media file
 * into a plain Info holder. getMediaInfo classifies the path by extension through MediaUtil, sends
 * it to the GIF, still-image or video reader, then stamps the media type on the result. The GIF
 * and video readers swallow failures and return null, while an unsupported type throws, so callers
 * must handle both a null result and a RuntimeException.
 */
package com.synolix.scaffold.util;

import android.graphics.Point;
import android.media.MediaMetadataRetriever;

import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.MediaUtil;

import org.apache.commons.io.FilenameUtils;

import pl.droidsonroids.gif.GifAnimationMetaData;

import timber.log.Timber;

public class PreviewUtil {

    /**
     * 文件流信息
     */
    public static class Info {
        /**
         * For video these are as displayed: readVideoInfo swaps them when rotation is 90 or 270.
         */
        public int width;
        public int height;
        /**
         * Degrees from the video metadata; zero for images and GIFs.
         */
        public int rotation;
        public int bitrate;
        public float fps;
        /**
         * Milliseconds from the GIF decoder or the video duration key; zero for still images.
         */
        public long duration;
        public boolean hasAudio;
        /**
         * Set only by getMediaInfo, after a reader returns a result.
         */
        public int mediaType;

        @Override
        public String toString() {
            // hasAudio and mediaType are left out of this text.
            return "{  " +
                    "w:" + width + ", " +
                    "h:" + height + ", " +
                    "bitrate:" + bitrate + ", " +
                    "fps:" + fps + ", " +
                    "duration:" + duration + ", " +
                    "rotation:" + rotation + "  " +
                    "}";
        }

    }

    /**
     * Returns null when the GIF metadata can't be read. Bitrate is a fixed 1000000, not a measured
     * value, and fps and rotation stay zero.
     */
    private static Info readGifInfo(String src)  {
        Info info = null;
        try {
            GifAnimationMetaData gifAnimationMetaData = new GifAnimationMetaData(src);
            info = new Info();
            info.width = gifAnimationMetaData.getWidth();
            info.height = gifAnimationMetaData.getHeight();
            info.duration = gifAnimationMetaData.getDuration();
            info.bitrate = 1000000;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 获取媒体流信息
     */
    public static Info getMediaInfo(String path) {
        Info info = null;
        String ext = FilenameUtils.getExtension(path);
        int mediaType = MediaUtil.getMediaType(ext);
        // Type 1 is split by extension between the GIF and still-image readers, type 3 goes to the
        // video reader, and any other type throws.
        switch (mediaType) {
            case 1:
                if (ext.equalsIgnoreCase("gif")) {
                    info = readGifInfo(path);
                } else {
                    info = readImageInfo(path);
                }
                break;

            case 3:
                info = readVideoInfo(path);
                break;

            default:
                throw new RuntimeException("unsupported media type for flow info.");
        }

        // A failed GIF or video read leaves info null, so the type is stamped only on a real
        // result.
        if (info != null) {
            info.mediaType = mediaType;
        }

        return info;
    }


    /**
     * Only width and height are filled from ImageUtil.getImageSize; every other field keeps its
     * default.
     */
    private static Info readImageInfo(String path) {
        Point p = ImageUtil.getImageSize(path);
        Info info = new Info();
        info.width = p.x;
        info.height = p.y;
        return info;
    }

    private static Info readVideoInfo(String path) {
        Info info;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            // Any exception from here on, including a non-numeric metadata string in the parses
            // below, makes the method return null.
            mmr.setDataSource(path);
            info = new Info();

            String hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            // Only the exact string yes counts; a missing key means no audio.
            info.hasAudio = hasAudio != null && hasAudio.equals("yes");

            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // A missing width is only logged; the field stays 0 and reading continues.
            if (!StringUtil.isEmpty(width)) {
                info.width = Integer.parseInt(width);
            } else {
                Timber.e("获取视频宽度失败！！！！！");
            }

            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!StringUtil.isEmpty(height)) {
                info.height = Integer.parseInt(height);
            } else {
                Timber.e("获取视频高度失败！！！！！");
            }

            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!StringUtil.isEmpty(rotation)) {
                info.rotation = Integer.parseInt(rotation);
            }
            // e.g. 1920 x 1080 with rotation 90 becomes width 1080, height 1920.
            if (info.rotation == 90 || info.rotation == 270) {
                int tmp = info.width;
                info.width = info.height;
                info.height = tmp;
            }

            String bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (!StringUtil.isEmpty(bitrate)) {
                info.bitrate = Integer.parseInt(bitrate);
            }

            // 帧数固定按 20 处理
            info.fps = 20;

            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!StringUtil.isEmpty(duration)) {
                // Parsed as int and widened to long, so a duration string beyond the int range
                // throws and the whole read returns null.
                info.duration = Integer.parseInt(duration);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The retriever is released on every path, the early null return included; release
            // failures are ignored.
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception ignored) {
                }
            }
        }

        return info;
    }
}
