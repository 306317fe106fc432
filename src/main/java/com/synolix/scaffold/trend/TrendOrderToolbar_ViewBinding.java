/*
 * Wires the toolbar's three child views into its fields and sends their clicks to its two
 * handlers, failing at once if a required view is missing from source. The clicked views are kept
 * so unbind can detach their listeners and clear every reference. Binding and unbinding pair up
 * once: a second unbind throws.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class TrendOrderToolbar_ViewBinding implements Unbinder {
    private TrendOrderToolbar target;

    private View newTvView;
    private View hotTvView;
    private View explainIvView;

    @UiThread
    public TrendOrderToolbar_ViewBinding(TrendOrderToolbar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.new_tv, "field 'mNewTv' and method 'onClickOrder'");
        target.mNewTv = Utils.castView(view, R.id.new_tv, "field 'mNewTv'", TextView.class);
        newTvView = view;
        // ButterKnife's debouncing listener swallows clicks that follow too quickly before passing
        // the click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOrder(clickedView);
            }
        });
        // Shares the same handler as the new view; onClickOrder tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.hot_tv, "field 'mHotTv' and method 'onClickOrder'");
        target.mHotTv = Utils.castView(view, R.id.hot_tv, "field 'mHotTv'", TextView.class);
        hotTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOrder(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_explain_iv, "field 'mExplainIV' and method 'onClickHotExplain'");
        target.mExplainIV = Utils.castView(view, R.id.hot_explain_iv, "field 'mExplainIV'", ImageView.class);
        explainIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHotExplain(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target before anything else is what makes a repeated call hit the exception
        // above.
        TrendOrderToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewTv = null;
        target.mHotTv = null;
        target.mExplainIV = null;

        // Listeners are removed from the kept views so they no longer hold the toolbar.
        newTvView.setOnClickListener(null);
        newTvView = null;
        hotTvView.setOnClickListener(null);
        hotTvView = null;
        explainIvView.setOnClickListener(null);
        explainIvView = null;
    }
}
