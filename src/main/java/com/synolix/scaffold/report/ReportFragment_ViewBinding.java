/*
 * Connects ReportFragment's annotated fields and click methods to views in its inflated layout.
 * The constructor looks up each required view by id, which fails if the view is missing or has the
 * wrong type. It stores each view into the fragment's field and attaches debouncing listeners that
 * forward to the fragment's handlers. The clickable views are kept so that unbind can detach their
 * listeners. unbind then nulls every field it set, and a second call throws.
 */
package com.synolix.scaffold.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ReportFragment_ViewBinding implements Unbinder {

    /**
     * Non-null while bindings are live; unbind sets it to null and uses that to detect a repeated
     * call.
     */
    private ReportFragment target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View addImageView;
    private View delImageView;
    private View submitView;
    private View backView;

    @UiThread
    public ReportFragment_ViewBinding(final ReportFragment target, View source) {
        this.target = target;

        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
        addImageView = Utils.findRequiredView(source, R.id.add_image_iv, "field 'mAddImageIv' and method 'onClickAddImage'");
        target.mAddImageIv = Utils.castView(addImageView, R.id.add_image_iv, "field 'mAddImageIv'", ImageView.class);

        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, limiting
        // rapid double taps on add, delete, submit and back.
        addImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddImage(p0);
            }
        });
        delImageView = Utils.findRequiredView(source, R.id.del_image_iv, "field 'mDelImageIv' and method 'onClickDelImage'");
        target.mDelImageIv = Utils.castView(delImageView, R.id.del_image_iv, "field 'mDelImageIv'", ImageView.class);

        delImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelImage(p0);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onClickAction'");
        target.mSubmitTv = Utils.castView(submitView, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);

        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClickAction takes no View, so the clicked view is not passed on.
                target.onClickAction();
            }
        });
        target.mOptionsFl = Utils.findRequiredViewAsType(source, R.id.options_fl, "field 'mOptionsFl'", LinearLayout.class);
        target.mNickNameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNickNameTV'", TextView.class);
        target.mNameTip = Utils.findRequiredViewAsType(source, R.id.name_tip, "field 'mNameTip'", TextView.class);

        // back_iv has no field in the fragment; only its click handler is bound.
        backView = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A repeated unbind finds target already null and throws IllegalStateException.
        ReportFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mContentEt = null;
            target.mAddImageIv = null;
            target.mDelImageIv = null;
            target.mSubmitTv = null;
            target.mOptionsFl = null;
            target.mNickNameTV = null;
            target.mNameTip = null;

            // Listeners are removed before the references are dropped, so the views no longer hold
            // callbacks into the fragment.
            addImageView.setOnClickListener(null);
            addImageView = null;
            delImageView.setOnClickListener(null);
            delImageView = null;
            submitView.setOnClickListener(null);
            submitView = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
