/*
 * Looks up three views by id in the fragment's layout and stores them in FragmentTagTrends's
 * package-visible fields, failing if any is missing or of the wrong type. unbind clears those
 * fields and the stored target, so it may be called once.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentTagTrends_ViewBinding implements Unbinder {
    private FragmentTagTrends target;

    @UiThread
    public FragmentTagTrends_ViewBinding(FragmentTagTrends target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'mOrderLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTagTrends target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mOrderLl = null;
    }
}
