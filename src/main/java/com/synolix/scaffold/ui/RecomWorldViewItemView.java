/*
 * Renders one recommended zone as a rounded, flat card. The constructors inflate a layout into the
 * card, bind its child views through ButterKnife, and set the card's shape. `bindData` then fills
 * in the background image, title, description and formatted member and visit counts. It also
 * rebuilds the row of colored tag pills from the zone's identity list. Because the tag row is
 * cleared first, the same card can be bound again without tags piling up.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.scaffold.R;

import org.jetbrains.annotations.NotNull;

public class RecomWorldViewItemView extends CardView {

    @BindView(R.id.background_iv)
    ImageView mBackgroundIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.joined_tv)
    TextView mJoinedTv;
    @BindView(R.id.view_tv)
    TextView mViewTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.medal_fl)
    FlowLayout mFlowLayout;

    public RecomWorldViewItemView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public RecomWorldViewItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecomWorldViewItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Builds one tag pill: white 11dp text with no font padding, centered, with 8dp padding on
     * each side. Its background is a solid rounded rectangle filled with the tag's color, and
     * `0xff8388ff` is passed to `Kits.ColorUtil.parseColor` as the fallback. With the 9dp radius
     * and the 18dp height that `bindData` gives each pill, the ends come out as half circles (9 ×
     * 2 = 18).
     */
    private TextView createTagView(Context context, String name, String color) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

        int radius = Kits.Dimens.dpToPx(9);
        // `RoundRectShape` takes an x and a y radius for each of the four corners, so eight equal
        // values round every corner the same way. The null inset arguments make the shape a solid
        // fill instead of a ring.
        float[] outerRadius = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
        drawable.getPaint().setColor(Kits.ColorUtil.parseColor(color, 0xff8388ff));
        textView.setBackground(drawable);
        textView.setText(name);
        textView.setPadding(Kits.Dimens.dpToPx(8), 0, Kits.Dimens.dpToPx(8), 0);
        return textView;
    }

    private void init(Context context) {
        // Attaching to `this` makes the layout's views children of the card itself. This must
        // happen before `ButterKnife.bind`, which looks those views up by id and fails when one is
        // absent.
        LayoutInflater.from(context).inflate(R.layout.view_item_recom_world_view, this, true);
        // The card fills its parent's width and wraps its height. `RecomWorldViewWrapper` passes
        // its own `LinearLayout` params when it adds the card.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, this);
        setCardElevation(0);
        setRadius(Kits.Dimens.dpToPx(8));
    }

    public void bindData(MixZoneInfo data) {
        LoaderFactory.getLoader().loadImage(mBackgroundIv, data.zoneInfo.bgImgInfo.url);
        mTitleTv.setText(data.zoneInfo.title);
        mDescTv.setText(data.zoneInfo.description);
        mJoinedTv.setText(NumberUtil.formatCount(data.zoneInfo.memberCount));
        mViewTv.setText(NumberUtil.formatCount(data.zoneInfo.visitCount));
        // Clearing first makes a repeat call replace the old tags rather than append to them.
        mFlowLayout.removeAllViews();

        // The flow stays empty unless `Kits.NonEmpty.collection` accepts the list.
        if(Kits.NonEmpty.collection(data.identityList)) {
            for(ZoneAttachInfo medal : data.identityList) {
                // Each pill wraps its width and has a fixed 18dp height, which matches the 9dp
                // corner radius used in `createTagView`.
                mFlowLayout.addView(createTagView(getContext(), medal.name, medal.getColor()), ViewGroup.LayoutParams.WRAP_CONTENT, Kits.Dimens.dpToPx(18));
            }
        }
    }
}
