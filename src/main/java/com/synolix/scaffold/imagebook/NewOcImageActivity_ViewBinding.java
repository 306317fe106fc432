/*
 * Connects NewOcImageActivity's annotated fields to views in the inflated layout and routes
 * save-button clicks to onClickName through a debouncing listener. unbind clears those fields and
 * the click listener.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class NewOcImageActivity_ViewBinding implements Unbinder {

    @UiThread
    public NewOcImageActivity_ViewBinding(final NewOcImageActivity target, View source) {
        this.target = target;

        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'mIvBg'", ImageView.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_oc_img, "field 'mIvImage'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_watermark, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvWaterCover = Utils.findRequiredViewAsType(source, R.id.iv_watermark_cover, "field 'mIvWaterCover'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClickName'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
        viewSource = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which adds to the submitting guard
        // in startSave.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClickName(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOcImageActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBg = null;
        target.mIvImage = null;
        target.mRecyclerView = null;
        target.mIvWaterCover = null;
        target.mBtnSave = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }

    private NewOcImageActivity target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View viewSource;
}
