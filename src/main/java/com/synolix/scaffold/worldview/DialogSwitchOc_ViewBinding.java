/*
 * Assigns the dialog's RecyclerView from the source view by id and clears it on unbind. A second
 * unbind fails because the target reference is nulled on the first one.
 */
package com.synolix.scaffold.worldview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class DialogSwitchOc_ViewBinding implements Unbinder {
    private DialogSwitchOc target;

    @UiThread
    public DialogSwitchOc_ViewBinding(DialogSwitchOc target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogSwitchOc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
