/*
 * Binds the activity's view fields and click handlers by resource id, and undoes that binding in
 * unbind. The constructor looks up each required view and assigns it to the activity; a missing
 * view, or one of the wrong type, fails with a message naming the field or method. Clicks reach
 * the activity through ButterKnife's DebouncingOnClickListener, which drops a repeat click that
 * comes in close after the one before. unbind can run once: it nulls the fields and removes the
 * listeners it set.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class TrendDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind has run.
     */
    private TrendDetailActivity mTarget;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View viewSubmit;

    private View viewShare;

    private View viewDelImage;

    private View viewPicker;

    @UiThread
    public TrendDetailActivity_ViewBinding(TrendDetailActivity target, View source) {
        this.mTarget = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mOcIv = Utils.findRequiredViewAsType(source, R.id.oc_iv, "field 'mOcIv'", ImageView.class);
        target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
        target.mImageCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'mImageCv'", CardView.class);
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
        target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ConstraintLayout.class);
        View view;
        // Submit and share are both fields and click targets, so each is looked up once, cast for
        // the field and given its listener.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'clickSubmit'");
        target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIV' and method 'clickShare'");
        target.mShareIV = Utils.castView(view, R.id.share_iv, "field 'mShareIV'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare(v);
            }
        });
        // Bound as a field only; its click listener is set at runtime by updateActionVisibility.
        target.mActionIv = Utils.findRequiredViewAsType(source, R.id.action, "field 'mActionIv'", ImageView.class);
        // The delete-image and picker views get click handlers but no activity fields.
        view = Utils.findRequiredView(source, R.id.del_image_iv, "method 'clickDelImage'");
        viewDelImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelImage(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.picker_iv, "method 'clickPickImage'");
        viewPicker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPickImage(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendDetailActivity target = mTarget;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        // Nulling the fields keeps the activity from holding on to views after unbind.
        target.mRecyclerView = null;
        target.mOcIv = null;
        target.mCommentEt = null;
        target.mImageCv = null;
        target.mImageIv = null;
        target.mInputContainer = null;
        target.mSubmitTv = null;
        target.mShareIV = null;
        target.mActionIv = null;

        // Removing listeners stops the views from calling back into the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDelImage.setOnClickListener(null);
        viewDelImage = null;
        viewPicker.setOnClickListener(null);
        viewPicker = null;
    }
}
