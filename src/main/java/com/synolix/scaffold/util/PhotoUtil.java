/*
 * Starts a UCrop image-cropping screen from an Activity or a Fragment. Every entry point goes
 * through buildCropper, which picks PNG or JPEG from the source's extension, makes a timestamped
 * output file under the external cache and sets the aspect ratio and options. The Activity path
 * then launches the given class, CustomCropActivity by default, for UCrop.REQUEST_CROP.
 */
package com.synolix.scaffold.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.synolix.ox.OXBaseApplication;
import com.synolix.scaffold.gallery.CustomCropActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class PhotoUtil {
    public static void startCropActivity(Uri sourceUri, int width, int height, Activity activity) {
        startCropForResult(sourceUri, width, height, activity, CustomCropActivity.class, false);
    }


    public static void startCropForResult(Uri sourceUri, int width, int height, Activity activity, Class<?> cls, boolean forceSquare) {
        // A null activity returns before any output file is prepared.
        if (activity == null) return;
        UCrop cropper = buildCropper(sourceUri, width, height, activity, forceSquare);
        cropper.start(activity, cls, UCrop.REQUEST_CROP);
    }

    public static void startCropFromFragment(Uri sourceUri, int width, int height, Fragment fragment, boolean forceSquare) {
        // buildCropper runs even when getContext() is null; getFileExtension then returns null, so
        // JPEG is chosen, and no crop screen is started.
        UCrop cropper = buildCropper(sourceUri, width, height, fragment.getContext(), forceSquare);
        if (fragment.getContext() != null) {
            cropper.start(fragment.getContext(), fragment, UCrop.REQUEST_CROP);
        }
    }

    public static void startCropWithFlag(Uri sourceUri, int width, int height, boolean useSquare, Activity activity) {
        startCropForResult(sourceUri, width, height, activity, CustomCropActivity.class, useSquare);
    }

    /**
     * Returns null for a null context or a scheme-less URI. For content URIs the extension comes
     * from the resolver's MIME type; any other scheme is read as a file path, e.g. /sdcard/a.png
     * gives png.
     */
    public static String getFileExtension(Context context, Uri uri) {
        if (uri.getScheme() == null || context == null) return null;
        String extension;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }

        return extension;
    }


    private static UCrop buildCropper(Uri sourceUri, int width, int height, Context context, boolean useSquare) {
        boolean usePNG;

        String fileExtension = getFileExtension(context, sourceUri);
        // An extension containing png or PNG selects PNG output; null or anything else falls back
        // to JPEG.
        if (fileExtension != null && (fileExtension.contains("png") || fileExtension.contains("PNG"))) {
            usePNG = true;
        } else {
            usePNG = false;
        }

        String targetImagePath = String.format("%s/%s.%s", "cropped_image", System.currentTimeMillis() + "", usePNG ? "png" : "jpg");
        File file = new File(OXBaseApplication.getApplication().getExternalCacheDir(), targetImagePath);

        // mkdirs creates the whole path, the final file name included, as directories; the delete
        // then removes that last empty directory, leaving cropped_image in place and the output
        // name free.
        file.mkdirs();
        if (file.exists()) {
            file.delete();
        }

        UCrop cropper = UCrop.of(sourceUri, Uri.fromFile(file));
        // A zero width or height (e.g. 0 x 100, product 0) passes 0:0 to UCrop; otherwise the raw
        // values form the ratio, so 1080 x 1920 gives 9:16.
        if (width * height == 0) {
            cropper.withAspectRatio(0, 0);
        } else {
            cropper.withAspectRatio(width, height);
        }

        UCrop.Options options = new UCrop.Options();
        if (usePNG) {
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        } else {
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        }
        // Bitmap compression uses this quality for JPEG and ignores it for PNG.
        options.setCompressionQuality(90);
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);
        options.setForceSquare(useSquare);
        cropper.withOptions(options);

        return cropper;
    }

    public static void startCrop(Uri sourceUri, int width, int height, boolean useSquare, Activity activity) {
        startCropWithFlag(sourceUri, width, height, useSquare, activity);
    }
}
