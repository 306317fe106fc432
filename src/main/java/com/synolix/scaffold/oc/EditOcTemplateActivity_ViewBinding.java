/*
 * ButterKnife binder that looks up the toolbar in the activity's layout and assigns it to
 * mToolbar; findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.synolix.scaffold.oc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.OXToolbar;
import com.synolix.scaffold.R;

public class EditOcTemplateActivity_ViewBinding implements Unbinder {
    private EditOcTemplateActivity target;

    @UiThread
    public EditOcTemplateActivity_ViewBinding(EditOcTemplateActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OXToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditOcTemplateActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
