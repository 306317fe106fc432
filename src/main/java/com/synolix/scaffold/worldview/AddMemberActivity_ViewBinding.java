/*
 * Connects AddMemberActivity's mIvBg field to the R.id.iv_bg image inside a given view tree, and
 * clears that field again on unbind.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

/**
 * Binds the background image that the page blurs the world's cover into.
 */
public class AddMemberActivity_ViewBinding implements Unbinder {
    private AddMemberActivity target;

    @UiThread
    public AddMemberActivity_ViewBinding(AddMemberActivity target, View source) {
        this.target = target;

        // Throws with a message naming field 'mIvBg' if source has no view with this id, or if
        // that view is not an ImageView.
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMemberActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBg = null;
    }
}
