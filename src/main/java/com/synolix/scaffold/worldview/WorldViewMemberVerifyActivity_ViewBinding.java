/*
 * Binds the member-verify activity's refresh layout and recycler view by id on construction and
 * nulls them on unbind. As with Butter Knife bindings, a missing or mistyped view throws during
 * construction.
 */
package com.synolix.scaffold.worldview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class WorldViewMemberVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so that a repeated call can be detected.
     */
    private WorldViewMemberVerifyActivity target;

    @UiThread
    public WorldViewMemberVerifyActivity_ViewBinding(WorldViewMemberVerifyActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SinkRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldViewMemberVerifyActivity target = this.target;
        // Calling unbind again after the target is cleared throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
