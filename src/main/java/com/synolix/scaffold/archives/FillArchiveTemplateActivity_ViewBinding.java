/*
 * Looks up the two tab containers of FillArchiveTemplateActivity by id in the given view and
 * assigns them to its fields, then clears them on unbind. The lookup fails if either id is missing
 * or has the wrong view type.
 */
package com.synolix.scaffold.archives;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FillArchiveTemplateActivity_ViewBinding implements Unbinder {
    private FillArchiveTemplateActivity target;

    @UiThread
    public FillArchiveTemplateActivity_ViewBinding(FillArchiveTemplateActivity target, View source) {
        this.target = target;

        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menuLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FillArchiveTemplateActivity target = this.target;
        // Because the first unbind nulls target, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuLayout = null;
        target.contentLayout = null;
    }
}
