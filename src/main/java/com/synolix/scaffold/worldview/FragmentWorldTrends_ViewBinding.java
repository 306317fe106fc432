/*
 * Stores the three views of FragmentWorldTrends in its fields and routes clicks on push_open and
 * push_dismiss to its two handler methods; unbind undoes all of this.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentWorldTrends_ViewBinding implements Unbinder {
    private FragmentWorldTrends target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View pushOpenView;
    private View pushDismissView;

    @UiThread
    public FragmentWorldTrends_ViewBinding(FragmentWorldTrends target, View source) {
        this.target = target;

        target.mPushContainer = Utils.findRequiredViewAsType(source, R.id.push_container, "field 'mPushContainer'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // findRequiredView throws if push_open is absent, and names the method in the message.
        view = Utils.findRequiredView(source, R.id.push_open, "method 'onClickPushOpen'");
        pushOpenView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPushOpen(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_dismiss, "method 'onClickPushDismiss'");
        pushDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPushDismiss(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWorldTrends target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPushContainer = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;

        // Detaching the listeners removes their hold on the fragment, whose methods they call.
        pushOpenView.setOnClickListener(null);
        pushOpenView = null;
        pushDismissView.setOnClickListener(null);
        pushDismissView = null;
    }
}
