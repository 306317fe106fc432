/*
 * Finds the six child views of a ZoneRankItemView by id, casts each to its widget type and assigns
 * it to the matching field, and unbind clears those fields again. No listeners are set here, so
 * unbind only has to null fields, and it may be called only once.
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

public class ZoneRankItemView_ViewBinding implements Unbinder {

    private ZoneRankItemView target;

    @UiThread
    public ZoneRankItemView_ViewBinding(ZoneRankItemView target, View source) {
        this.target = target;

        target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'mBackgroundIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mJoinedTv = Utils.findRequiredViewAsType(source, R.id.joined_tv, "field 'mJoinedTv'", TextView.class);
        target.mViewTv = Utils.findRequiredViewAsType(source, R.id.view_tv, "field 'mViewTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mRankTv'", TextView.class);
        target.mGoTv = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'mGoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoneRankItemView target = this.target;
        // Clearing target first turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackgroundIv = null;
        target.mTitleTv = null;
        target.mJoinedTv = null;
        target.mViewTv = null;
        target.mRankTv = null;
        target.mGoTv = null;
    }
}
