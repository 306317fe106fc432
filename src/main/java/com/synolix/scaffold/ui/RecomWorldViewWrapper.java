/*
 * Lists recommended zones as a vertical stack of `RecomWorldViewItemView` cards inside a
 * `LinearLayout`. `bindZones` rebuilds the stack from a list and decides which of two "more"
 * labels to show, depending on how many zones there are. Tapping a card opens that zone's detail
 * screen. Tapping either "more" label calls the callback stored by `setClickMoreListener`, if one
 * is set.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.oclive.MixZoneInfo;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecomWorldViewWrapper extends ConstraintLayout {

    @BindView(R.id.zone_items)
    LinearLayout mZoneItems;

    @BindView(R.id.more_tv)
    TextView mMoreTv;

    @BindView(R.id.more_tv2)
    TextView mMoreTv2;

    private ACallback callback;

    public RecomWorldViewWrapper(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public RecomWorldViewWrapper(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecomWorldViewWrapper(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_item_recom_world_view_wrapper, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Opens `WorldViewDetailActivity` for the tapped zone's id, passing a fixed source-page label.
     */
    private void onItemClick(MixZoneInfo zoneInfo, View itemView) {
        WorldViewDetailActivity.launch(getContext(), zoneInfo.zoneInfo.id, "世界观推荐页面");
    }

    public void bindZones(List<MixZoneInfo> data) {
        // Worked cases: with 1 zone only `mMoreTv` shows; with 3 zones only `mMoreTv2` shows; with
        // 0 zones both are hidden and no cards are added.
        int len = Kits.Size.of(data);
        mMoreTv.setVisibility(len == 1 ? VISIBLE : GONE);
        mMoreTv2.setVisibility(len > 1 ? VISIBLE : GONE);
        // Old cards are removed so that rebinding replaces the list instead of appending to it.
        mZoneItems.removeAllViews();

        for(int i=0; i < len; i++) {
            MixZoneInfo zoneInfo = data.get(i);
            RecomWorldViewItemView worldViewItemView = new RecomWorldViewItemView(getContext());
            // The lambda captures this iteration's `zoneInfo`, so each card opens its own zone.
            worldViewItemView.setOnClickListener(v -> onItemClick(zoneInfo, v));
            worldViewItemView.bindData(zoneInfo);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The first card sits flush at the top, and each later card gets a 16dp gap above it.
            layoutParams.topMargin = i == 0 ? 0 : Kits.Dimens.dpToPx(16);
            mZoneItems.addView(worldViewItemView, layoutParams);
        }
    }

    @OnClick({R.id.more_tv, R.id.more_tv2})
    void onClickMore(View v) {
        // Without a listener, a tap on "more" does nothing.
        if(callback != null) {
            callback.call();
        }
    }

    public void setClickMoreListener(ACallback callback) {
        this.callback = callback;
    }
}
