/*
 * Binds ArchiveCardItemView's image field to the view with id image_iv inside a source view, and
 * clears it again on unbind. This is the binder that ButterKnife.bind uses for that view.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ArchiveCardItemView_ViewBinding implements Unbinder {
    private ArchiveCardItemView target;

    @UiThread
    public ArchiveCardItemView_ViewBinding(ArchiveCardItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so
        // the inflated layout must contain it.
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once: the target is cleared first, so a second call finds null and throws.
        ArchiveCardItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageIv = null;
    }
}
