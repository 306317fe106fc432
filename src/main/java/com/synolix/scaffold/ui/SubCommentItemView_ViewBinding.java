/*
 * Binds six child views of a SubCommentItemView, found by id under a source view, into the
 * target's fields, and clears them on unbind. Every lookup happens in the constructor, so a
 * missing view fails at bind time rather than at first use; unbind may run only once per binding.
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

public class SubCommentItemView_ViewBinding implements Unbinder {
    private SubCommentItemView target;

    @UiThread
    public SubCommentItemView_ViewBinding(SubCommentItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error message.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
        target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubCommentItemView target = this.target;
        // Since target is nulled on the first call, a second unbind throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mAuthorTv = null;
        target.mIdentityTv = null;
        target.mTimeTv = null;
        target.mContentTv = null;
        target.mImageIv = null;
    }
}
