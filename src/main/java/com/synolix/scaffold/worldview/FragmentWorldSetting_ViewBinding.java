/*
 * Looks up the fragment's refresh layout and recycler view in the inflated layout, stores them in
 * its fields, and clears them again on unbind.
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

public class FragmentWorldSetting_ViewBinding implements Unbinder {
    private FragmentWorldSetting target;

    /**
     * Utils.findRequiredViewAsType throws if the id is missing or the view has another type, and
     * names the field in the message.
     */
    @UiThread
    public FragmentWorldSetting_ViewBinding(FragmentWorldSetting target, View source) {
        this.target = target;

        target.mSinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSinkRefreshLayout'", SinkRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWorldSetting target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSinkRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
