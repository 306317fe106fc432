/*
 * Looks up image_iv and shown_tv in the source view and assigns them to the item view's fields,
 * failing if either one is missing. unbind clears both fields.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ImageBookItemView_ViewBinding implements Unbinder {
    private ImageBookItemView target;

    @UiThread
    public ImageBookItemView_ViewBinding(ImageBookItemView target, View source) {
        this.target = target;

        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
        target.mShownTv = Utils.findRequiredViewAsType(source, R.id.shown_tv, "field 'mShownTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageBookItemView target = this.target;
        // The stored target is cleared first, so a second unbind throws instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageIv = null;
        target.mShownTv = null;

    }
}
