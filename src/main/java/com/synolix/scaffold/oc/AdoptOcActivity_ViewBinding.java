/*
 * Binds AdoptOcActivity's seven view fields and routes clicks on the confirm, reject and asset
 * views to their handler methods. The three clickable views are kept in fields so unbind can
 * remove their listeners before dropping the references.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class AdoptOcActivity_ViewBinding implements Unbinder {
    private AdoptOcActivity activity;

    /**
     * Each of these fields is kept only so unbind can detach that view's click listener.
     */
    private View confirmView;

    private View assetView;

    private View unLikeView;

    @UiThread
    public AdoptOcActivity_ViewBinding(final AdoptOcActivity target, View source) {
        this.activity = target;
        // findRequiredView throws if the ID is missing; the message names both the field and the
        // handler that need it, and castView then checks the type.
        View view = Utils.findRequiredView(source, R.id.btn_adopt, "field 'mConfirmBtn' and method 'onClickConfirm'");
        target.mConfirmBtn = Utils.castView(view, R.id.btn_adopt, "field 'mConfirmBtn'", TextView.class);
        confirmView=view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // sending the adopt request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_un_like, "field 'mUnLikeBtn' and method 'onClickUnLike'");
        target.mUnLikeBtn = Utils.castView(view, R.id.btn_un_like, "field 'mUnLikeBtn'", TextView.class);
        unLikeView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUnLike(p0);
            }
        });

        // These four views take no clicks, so they are looked up and cast in a single step.
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.oc_nick, "field 'mTvNick'", TextView.class);
        target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq_group, "field 'mTvQQ'", TextView.class);
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.iv_oc_image, "field 'mImageIv'", ImageView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_carrot_num,"field 'mAssetTv' and method 'onClickAsset'");
        target.mAssetTv = Utils.castView(view, R.id.tv_carrot_num, "field 'mAssetTv'", TextView.class);
        assetView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAsset(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AdoptOcActivity target = this.activity;
        // Calling unbind twice throws, since activity is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mConfirmBtn = null;
        target.mUnLikeBtn = null;
        target.mTvNick = null;
        target.mTvQQ = null;
        target.mImageIv = null;
        target.mBackIv = null;
        target.mAssetTv = null;
        // Listeners are removed before the fields are cleared, so the views no longer call back
        // into the activity after unbinding.
        confirmView.setOnClickListener(null);
        confirmView = null;
        unLikeView.setOnClickListener(null);
        unLikeView = null;
        assetView.setOnClickListener(null);
        assetView = null;
    }
}
