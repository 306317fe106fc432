/*
 * Wires TrendCommentItemView's eight view fields to children of a source view and routes taps on
 * the author name, time and avatar card to onClickAvatar. The three tapped views are kept so
 * unbind can detach their listeners and null every field; unbind may run only once.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class TrendCommentItemView_ViewBinding implements Unbinder {
    private TrendCommentItemView target;
    /**
     * These references exist only so unbind can remove the click listeners it set.
     */
    private View authorClickView;
    private View timeClickView;
    private View avatarCardView;

    @UiThread
    public TrendCommentItemView_ViewBinding(TrendCommentItemView target, View source) {
        this.target = target;

        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        // The author name is both a field and a click target, so it is found as a plain View, then
        // cast; the error text names both uses.
        View view = Utils.findRequiredView(source, R.id.author_tv, "field 'mAuthorTv' and method 'onClickAvatar'");
        target.mAuthorTv = Utils.castView(view, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
        authorClickView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps before calling doClick.
        authorClickView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onClickAvatar();
            }
        });
        target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTv' and method 'onClickAvatar'");
        target.mTimeTv = Utils.castView(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        timeClickView = view;
        timeClickView.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onClickAvatar();
            }
        });
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
        target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
        // The avatar card has no field; it is looked up only to attach the same click handler as
        // name and time.
        avatarCardView = Utils.findRequiredView(source, R.id.avatar_cv, "method 'onClickAvatar'");
        avatarCardView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickAvatar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendCommentItemView target = this.target;
        // A second unbind throws here because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mAuthorTv = null;
        target.mIdentityTv = null;
        target.mTimeTv = null;
        target.mContentTv = null;
        target.mImageIv = null;
        target.replyLayout = null;
        target.replyTv = null;

        // Removing the listeners stops taps on these views from reaching the target after unbind.
        authorClickView.setOnClickListener(null);
        authorClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        avatarCardView.setOnClickListener(null);
        avatarCardView = null;
    }
}
