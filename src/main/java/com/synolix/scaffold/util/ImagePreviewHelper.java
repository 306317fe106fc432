/*
 * Turns image records from two model types into pairs of thumbnail URL and full URL, then opens
 * them in the online image preview screen. Callers supply a ThumbnailFunc that derives each
 * thumbnail URL from the full URL, then pass the resulting PreviewImage values to showImages or
 * showImage. Those methods wrap each pair as a MediaItem and hand the list, start index, source
 * view and long-press option to a PreviewBridge that starts OnlineImgPreviewActivity.
 */
package com.synolix.scaffold.util;

import android.app.Activity;
import android.widget.ImageView;

import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.MiniImageInfo;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.pick.OnlineImgPreviewActivity;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.loader.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览 Helper
 */
public class ImagePreviewHelper {

    /**
     * Receives the full image URL and returns the URL to use as its thumbnail.
     */
    public interface ThumbnailFunc {
        String getThumbnailUrl(String url);
    }

    /**
     * The fields are package-visible; the show methods pass url and thumbUrl to MediaItem.fromUrl
     * in that order.
     */
    public static class PreviewImage{
        String thumbUrl;
        String url;

        public PreviewImage(String thumbUrl, String url){
            this.thumbUrl = thumbUrl;
            this.url = url;
        }
    }

    /**
     * Returns null for a null imageInfo. Otherwise the full URL is hdUrl, and the thumbnail is
     * derived from it.
     */
    public static PreviewImage toPreviewImage(ImageInfo imageInfo, final ThumbnailFunc thumbnailFunc){
        PreviewImage previewImage = null;
        if (imageInfo != null){
            previewImage = new PreviewImage(thumbnailFunc.getThumbnailUrl(imageInfo.hdUrl), imageInfo.hdUrl);
        }
        return previewImage;
    }

    /**
     * A null list yields an empty list. Order is kept, and elements must be non-null because each
     * hdUrl is read directly.
     */
    public static List<PreviewImage> toPreviewImages(final List<ImageInfo> srcList, final ThumbnailFunc thumbnailFunc){
        final List<PreviewImage> dstList = new ArrayList<>(Kits.Size.of(srcList));
        if (srcList != null){
            for (ImageInfo imageInfo : srcList) {
                dstList.add(new PreviewImage(thumbnailFunc.getThumbnailUrl(imageInfo.hdUrl), imageInfo.hdUrl));
            }
        }
        return dstList;
    }

    /**
     * Same as toPreviewImage, but it reads MiniImageInfo.url instead of hdUrl.
     */
    public static PreviewImage toPreviewImage2(MiniImageInfo imageInfo, final ThumbnailFunc thumbnailFunc){
        PreviewImage previewImage = null;
        if (imageInfo != null){
            previewImage = new PreviewImage(thumbnailFunc.getThumbnailUrl(imageInfo.url), imageInfo.url);
        }
        return previewImage;
    }

    /**
     * Same as toPreviewImages for MiniImageInfo lists: a null list yields an empty list, and
     * elements must be non-null.
     */
    public static List<PreviewImage> toPreviewImages2(final List<MiniImageInfo> srcList, final ThumbnailFunc thumbnailFunc){
        final List<PreviewImage> dstList = new ArrayList<>(Kits.Size.of(srcList));
        if (srcList != null){
            for (MiniImageInfo imageInfo : srcList) {
                dstList.add(new PreviewImage(thumbnailFunc.getThumbnailUrl(imageInfo.url), imageInfo.url));
            }
        }
        return dstList;
    }

    public static void showImages(Activity activity, int startIndex, ImageView srcView, List<PreviewImage> previewImages){
        // Long-press saving is enabled by default.
        showImagesWithOption(activity, startIndex, srcView, true, previewImages);
    }

    public static void showImagesWithOption(Activity activity, int startIndex, ImageView srcView, boolean canLongClickSave, List<PreviewImage> previewImages){

        List<MediaItem> previewList = new ArrayList<>();
        // previewImages must be non-null. startIndex is passed through unchecked, so it must index
        // into this list.
        for (PreviewImage image : previewImages) {
            MediaItem item = MediaItem.fromUrl(image.url, image.thumbUrl);
            // Every item gets type 1, as in showImageWithOption.
            item.type = 1;
            previewList.add(item);
        }

        PreviewBridge bridge = new PreviewBridge();
        bridge.setMediaItems(previewList);
        bridge.setStartIndex(startIndex);
        bridge.setSourceView(srcView);
        bridge.setCanLongClickSave(canLongClickSave);
        bridge.start(activity, OnlineImgPreviewActivity.class);
    }

    public static void showImage(Activity activity, ImageView srcView, PreviewImage image){
        showImageWithOption(activity, srcView, image, true);
    }

    public static void showImageWithOption(Activity activity, ImageView srcView, PreviewImage image, boolean canLongClickSave){
        // A null image opens nothing.
        if (image == null){
            return;
        }
        List<MediaItem> previewList = new ArrayList<>();
        MediaItem item = MediaItem.fromUrl(image.url, image.thumbUrl);
        item.type = 1;
        previewList.add(item);

        PreviewBridge bridge = new PreviewBridge();
        bridge.setMediaItems(previewList);
        // The single item is shown first, at index 0.
        bridge.setStartIndex(0);
        bridge.setSourceView(srcView);
        bridge.setCanLongClickSave(canLongClickSave);
        bridge.start(activity, OnlineImgPreviewActivity.class);
    }
}
