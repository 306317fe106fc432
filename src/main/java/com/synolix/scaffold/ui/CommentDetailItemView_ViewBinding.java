/*
 * Binds the six CommentDetailItemView fields to views found by id in the given source, and nulls
 * them on unbind. After unbinding, the view's fields are null, so calling bindTieCmt or bindReply
 * again would fail.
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

public class CommentDetailItemView_ViewBinding implements Unbinder {
    private CommentDetailItemView target;

    @UiThread
    public CommentDetailItemView_ViewBinding(CommentDetailItemView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type, with the field named
        // in the message. The inflated layout must therefore define all six ids.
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
        // Copying target to a local and clearing the field before nulling the views makes any
        // later unbind throw.
        CommentDetailItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAvatarIv = null;
        target.mAuthorTv = null;
        target.mIdentityTv = null;
        target.mTimeTv = null;
        target.mContentTv = null;
        target.mImageIv = null;
    }
}
