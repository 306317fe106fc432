/*
 * Shows a rounded card with a zone's background image, title and description. The constructor
 * inflates the card's layout into the card itself, binds the three child views, and styles the
 * card. Either bind method then fills the same three views, one from a MiniZoneInfo and one from a
 * ZoneInfo, using identical field names.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.oclive.MiniZoneInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import org.jetbrains.annotations.NotNull;

public class SimpleWorldViewItemView extends CardView {
    @BindView(R.id.wv_background_iv)
    ImageView mBackgroundIv;
    @BindView(R.id.wv_title_tv)
    TextView mTitleTv;
    @BindView(R.id.wv_desc_tv)
    TextView mDescTv;

    public SimpleWorldViewItemView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public SimpleWorldViewItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here, passing a null attribute set and style 0 by default.
     */
    public SimpleWorldViewItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated before ButterKnife.bind because the bound ids only exist once its
        // children are attached, and attachToRoot true makes them children of this card.
        LayoutInflater.from(context).inflate(R.layout.view_simple_world_view, this, true);
        ButterKnife.bind(this, this);
        // Removes the card's shadow, and converts an 8 dp corner radius to pixels for the current
        // screen density.
        setCardElevation(0);
        setRadius(Kits.Dimens.dpToPx(8.0F));
    }

    /**
     * info and info.bgImgInfo are dereferenced without checks, so both must be non-null.
     */
    public void bindMiniZoneInfo(MiniZoneInfo info){
        LoaderFactory.getLoader().displayImage(mBackgroundIv, info.bgImgInfo.url);
        mTitleTv.setText(info.title);
        mDescTv.setText(info.description);
    }

    public void bindZoneInfo(ZoneInfo info){
        LoaderFactory.getLoader().displayImage(mBackgroundIv, info.bgImgInfo.url);
        mTitleTv.setText(info.title);
        mDescTv.setText(info.description);
    }
}
