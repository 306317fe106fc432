/*
 * Butter Knife view binding for AdvertiseDialog: the constructor finds the title, description and
 * image views in the content view and assigns them to the dialog's fields, then wires debounced
 * click listeners on the close and join buttons to the dialog's handlers. unbind undoes all of it
 * once; a second call throws.
 */
package com.synolix.scaffold.oc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class AdvertiseDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AdvertiseDialog target;

    /**
     * Kept only so unbind can detach the listeners.
     */
    private View viewClose;
    private View viewJoin;

    @UiThread
    public AdvertiseDialog_ViewBinding(AdvertiseDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view tree or the view has another type,
        // naming the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvImg'", ImageView.class);
        viewClose = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
        // Debouncing drops repeat taps that arrive before the listener re-enables itself, so one
        // burst of taps runs onClickClose once.
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose(v);
            }
        });
        viewJoin = Utils.findRequiredView(source, R.id.btn_join, "method 'onClickJoin'");
        viewJoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickJoin(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertiseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws at the check above rather than
        // failing on the null views.
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mIvImg = null;

        // Removing the listeners drops their references to the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewJoin.setOnClickListener(null);
        viewJoin = null;
    }
}
