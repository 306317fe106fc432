/*
 * Each public method builds one Umeng media object (a web page, an image or a mini program card),
 * attaches a thumbnail, and hands it to a ShareAction for the given platform with the listener as
 * its callback. The two web helpers differ only in where the thumbnail comes from, a URL or a
 * resource id, and both end in shareWeb.
 */
package com.dallevex.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * Shares through Umeng: web pages with a thumbnail, images, and the app's QQ mini program page.
 * Every result goes to the listener.
 */
public class ShareUtils {
    /** The mini program page that shows a shared item, by its share number. */
    private static final String QQ_MINI_PATH = "pages/share/share?shareNo=";

    public static void shareWebWithThumbUrl(Activity activity, SHARE_MEDIA platform, String title, String url,
                                            String content, String thumbUrl, UMShareListener listener) {
        shareWeb(activity, platform, title, url, content, new UMImage(activity, thumbUrl), listener);
    }

    public static void shareWebWithThumbResource(Activity activity, SHARE_MEDIA platform, String title, String url,
                                                 String content, int thumbRes, UMShareListener listener) {
        shareWeb(activity, platform, title, url, content, new UMImage(activity, thumbRes), listener);
    }

    public static void shareImageWithThumbResource(Activity activity, SHARE_MEDIA platform, byte[] image,
                                                   int thumbRes, UMShareListener listener) {
        // The full image comes from raw bytes, while its thumbnail comes from a resource id.
        UMImage umImage = new UMImage(activity, image);
        umImage.setThumb(new UMImage(activity, thumbRes));
        new ShareAction(activity).setPlatform(platform).withMedia(umImage).setCallback(listener).share();
    }

    /**
     * image is a URL or a local file; QQ without mini programs opens it as the page.
     */
    public static void shareQQMiniProgram(Activity activity, SHARE_MEDIA platform, String title, String content,
                                          String image, String shareNo, UMShareListener listener) {
        // Any image string that starts with http, including https, is loaded as a URL, and
        // anything else is treated as a file path. image must not be null.
        UMImage thumb = image.startsWith("http") ? new UMImage(activity, image) : new UMImage(activity, new File(image));
        // The same image string is also passed as the card's web address.
        UMMin min = new UMMin(image);
        min.setTitle(title);
        min.setDescription(content);
        min.setThumb(thumb);
        // For example, shareNo 42 gives the path pages/share/share?shareNo=42.
        min.setPath(QQ_MINI_PATH + shareNo);
        new ShareAction(activity).setPlatform(platform).withMedia(min).setCallback(listener).share();
    }

    private static void shareWeb(Activity activity, SHARE_MEDIA platform, String title, String url, String content,
                                 UMImage thumb, UMShareListener listener) {
        // Title, description and thumbnail are all set on the page object before it is shared.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(thumb);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
