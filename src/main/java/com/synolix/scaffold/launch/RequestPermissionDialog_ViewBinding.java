/*
 * Binds the dialog's title and description TextViews onto its fields when constructed and clears
 * them again on unbind; both views must exist in the source view, or binding fails.
 */
package com.synolix.scaffold.launch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

/**
 * Binds the title and description views that onContentViewCreated fills from the arguments.
 */
public class RequestPermissionDialog_ViewBinding implements Unbinder {
    private RequestPermissionDialog target;

    @UiThread
    public RequestPermissionDialog_ViewBinding(RequestPermissionDialog target, View source) {
        this.target = target;

        // The third argument is the field description used in the error raised when the view is
        // missing or of another type.
        target.mTitleTv1 = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv1'", TextView.class);
        target.mDescTv1 = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestPermissionDialog target = this.target;
        // A second unbind throws, since the first already cleared target; each binding is undone
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv1 = null;
        target.mDescTv1 = null;
    }
}
