/*
 * Loads an image source into an ImageView through Glide. Each default method builds a
 * RequestOptions (priority, placeholder, error image, size or transform) and hands it to the
 * private into helper, which skips a null view. The many alias methods only forward to a few core
 * ones, so changing a core variant changes all its aliases. GIFs take a separate request that asks
 * Glide for an animated GIF.
 */
package com.synolix.ox.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.PriorityUtil;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image loading over Glide. Every method has its body here, so an implementer (a view, or the
 * loader of LoaderFactory) overrides only what it changes. The source may be a URL or path
 * string, a File, a Uri or a drawable resource id.
 */
public interface ILoader {

    default void loadImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        // The priority enum carries its Glide priority, which orders this request in Glide's
        // queue; the two-argument forms pass NORMAL.
        into(iv, obj, new RequestOptions().priority(priority.glidePriority));
    }

    default void loadImage(ImageView iv, Object obj) {
        loadImage(iv, obj, PriorityUtil.OXPriority.NORMAL);
    }

    default void loadImage(ImageView iv, Object obj, int placeHolderImg) {
        loadImageWithPlaceholder(iv, obj, placeHolderImg);
    }

    default void loadImageWithPlaceholder(ImageView iv, Object obj, int placeHolderImg) {
        // One drawable serves both as placeholder while loading and as error image, so a failed
        // load leaves the placeholder in view.
        into(iv, obj, new RequestOptions().placeholder(placeHolderImg).error(placeHolderImg));
    }

    default void loadWithPlaceholder(ImageView iv, Object obj, int placeHolderImg) {
        loadImageWithPlaceholder(iv, obj, placeHolderImg);
    }

    default void loadImageWithDefault(ImageView iv, Object obj, int imgResId) {
        loadImageWithPlaceholder(iv, obj, imgResId);
    }

    default void loadImageWithError(ImageView iv, Object obj, int errorImg) {
        // Only an error image is set: no placeholder shows while loading.
        into(iv, obj, new RequestOptions().error(errorImg));
    }

    default void load(ImageView iv, Object obj) {
        loadImage(iv, obj);
    }

    default void load(ImageView iv, Object obj, int placeHolderImg) {
        loadImageWithPlaceholder(iv, obj, placeHolderImg);
    }

    default void display(ImageView iv, Object obj) {
        loadImage(iv, obj);
    }

    default void displayImage(ImageView iv, Object obj) {
        loadImage(iv, obj);
    }

    default void loadBackground(ImageView iv, Object obj) {
        loadImage(iv, obj);
    }

    default void loadFile(ImageView iv, File file) {
        loadImage(iv, file);
    }

    default void loadResource(ImageView iv, int resId) {
        loadImage(iv, resId);
    }

    /**
     * At the image's own size rather than the view's.
     */
    default void loadFullImage(ImageView iv, Object obj) {
        // Target.SIZE_ORIGINAL makes Glide decode at the source's full pixel size instead of the
        // view's, so a large source costs its full memory.
        into(iv, obj, new RequestOptions().override(Target.SIZE_ORIGINAL));
    }

    /**
     * At the image's own size, the view adjusting its bounds to the image's aspect.
     */
    default void loadImageAutoSize(ImageView iv, Object obj) {
        // Lets the view resize to keep the decoded image's aspect ratio, which pairs with the
        // full-size decode.
        iv.setAdjustViewBounds(true);
        loadFullImage(iv, obj);
    }

    default void loadCircleImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        // CircleCrop crops to a centred circle, so a rectangular source loses its corners.
        into(iv, obj, new RequestOptions().transform(new CircleCrop()).priority(priority.glidePriority));
    }

    default void loadCircleImage(ImageView iv, Object obj) {
        loadCircleImage(iv, obj, PriorityUtil.OXPriority.NORMAL);
    }

    default void loadAvatar(ImageView iv, Object obj) {
        loadCircleImage(iv, obj);
    }

    default void displayAvatar(ImageView iv, Object obj) {
        loadCircleImage(iv, obj);
    }

    /**
     * Corners rounded by 8 dp.
     */
    default void loadRoundImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        // The radius is computed by Kits.Dimens.dpToPx on each call rather than cached.
        into(iv, obj, new RequestOptions().transform(new RoundedCorners(Kits.Dimens.dpToPx(8)))
                .priority(priority.glidePriority));
    }

    default void loadRoundImage(ImageView iv, Object obj) {
        loadRoundImage(iv, obj, PriorityUtil.OXPriority.NORMAL);
    }

    default void loadRoundImageWithDefault(ImageView iv, Object obj, int imgResId) {
        // Same rounding as loadRoundImage, but with no priority and one drawable as both
        // placeholder and error image.
        into(iv, obj, new RequestOptions().transform(new RoundedCorners(Kits.Dimens.dpToPx(8)))
                .placeholder(imgResId).error(imgResId));
    }

    default void loadBlurImage(ImageView iv, Object obj) {
        into(iv, obj, new RequestOptions().transform(new BlurTransformation(25, 3)));
    }

    default void loadGifImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        // asGif makes Glide decode the source as an animated GIF; this request is built here
        // rather than through into.
        Glide.with(iv).asGif().load(obj).apply(new RequestOptions().priority(priority.glidePriority)).into(iv);
    }

    default void loadGifImage(ImageView iv, Object obj) {
        loadGifImage(iv, obj, PriorityUtil.OXPriority.NORMAL);
    }

    /**
     * Glide.with(iv) ties the request to the view's lifecycle, and into(iv) replaces any request
     * already running on that view, so a recycled list view shows only its latest source.
     */
    private static void into(ImageView iv, Object obj, RequestOptions options) {
        if (iv == null) {
            return;
        }
        Glide.with(iv).load(obj).apply(options).into(iv);
    }
}
