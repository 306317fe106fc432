/*
 * Loads an image into an ImageView with Glide and reports its progress to an optional callback.
 * The callback gets 0 just before the request is built, then 1 when the drawable is ready or 2
 * when the load fails. Both listener methods return false, so Glide still puts the result or the
 * error drawable into the view itself.
 */
package com.synolix.scaffold.template;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ResourceLoadHelper {

    /**
     * url is passed to Glide's load as is, so any model Glide accepts works; loadCallback may be
     * null.
     */
    public static void loadImage(ImageView imageView, Object url, IResourceLoadCallback loadCallback){
        if(loadCallback!=null ){
            loadCallback.onLoadStatus(0);
        }

        // The placeholder and error drawables are both transparent, so nothing shows behind a slow or failed
        // load.
        Glide.with(imageView)
            .load(url)
            .placeholder(new ColorDrawable(Color.TRANSPARENT))
            .error(new ColorDrawable(Color.TRANSPARENT))
            .addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (loadCallback != null) {
                        loadCallback.onLoadStatus(1);
                    }
                    // Returning false leaves Glide to set the drawable on the view.
                    return false;
                }


                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (loadCallback != null) {
                        loadCallback.onLoadStatus(2);
                    }
                    // Returning false lets Glide show the transparent error drawable.
                    return false;
                }

            })
            .into(imageView);
    }

}
