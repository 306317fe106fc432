/*
 * Toggle view for choosing between newest and hottest ordering, with an icon that opens an
 * explanation dialog for the hot order. Every constructor reaches the three-argument one, which
 * inflates the layout into this view and binds its children, so the bound fields are ready once
 * construction ends. The current choice lives only in the two text views' selected flags; a click
 * changes it and notifies the callback only when the choice actually changes.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolix.scaffold.R;
import com.synolix.scaffold.ui.HotDialog;

import org.jetbrains.annotations.NotNull;

public class TrendOrderToolbar extends LinearLayout {
    @BindView(R.id.new_tv)
    TextView mNewTv;
    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.hot_explain_iv)
    ImageView mExplainIV;
    /**
     * May stay null; clicks still switch the selection without notifying anyone.
     */
    private UserOrderCallback orderCallback;
    /**
     * Passed as is to the hot explanation dialog and stays null until setExplainSource is called.
     */
    private String explainSource;

    public TrendOrderToolbar(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public TrendOrderToolbar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendOrderToolbar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout itself.
        LayoutInflater.from(context).inflate(R.layout.view_trend_order_toolbar, this, true);
        ButterKnife.bind(this, this);
    }

    public boolean isNewOrderSelected() {
        // Only the new view's flag is checked, so if neither view is selected this reports hot;
        // then a tap on hot does nothing while a tap on new selects it.
        return mNewTv.isSelected();
    }

    /**
     * Sets both flags together and does not call the callback, so it suits restoring a saved
     * order.
     */
    public void selectOrder(boolean newOrder) {
        if (newOrder) {
            mNewTv.setSelected(true);
            mHotTv.setSelected(false);
        } else {
            mNewTv.setSelected(false);
            mHotTv.setSelected(true);
        }
    }

    @OnClick(R.id.hot_explain_iv)
    void onClickHotExplain(View view) {
        // The cast requires this view to live in a FragmentActivity's context.
        new HotDialog().showHotExplain((FragmentActivity) getContext(), explainSource);
    }

    @OnClick({R.id.new_tv, R.id.hot_tv})
    void onClickOrder(View view) {
        // Tapping the option that is already selected is ignored.
        if (view.getId() == R.id.new_tv && !isNewOrderSelected()) {
            selectOrder(true);
            if (orderCallback != null) {
                orderCallback.onNewSelected();
            }
        } else if (view.getId() == R.id.hot_tv && isNewOrderSelected()) {
            selectOrder(false);
            if (orderCallback != null)
                orderCallback.onHotSelected();
        }
    }

    public void setExplainSource(String explainSource) {
        this.explainSource = explainSource;
    }

    public void setUserOrderCallback(UserOrderCallback callback) {
        this.orderCallback = callback;
    }

    public interface UserOrderCallback {
        void onNewSelected();

        void onHotSelected();
    }

}
