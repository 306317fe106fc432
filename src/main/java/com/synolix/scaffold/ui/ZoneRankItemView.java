/*
 * A card that inflates its own rank-item layout, binds its child widgets through ButterKnife and
 * fills them from a MiniZoneInfo and a rank number. Every constructor chains down to the
 * three-argument one, which runs initView, so the children exist before bindInfo or bindData is
 * called.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.oclive.MiniZoneInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.scaffold.R;

import org.jetbrains.annotations.NotNull;

public class ZoneRankItemView extends CardView {

    @BindView(R.id.background_iv)
    ImageView mBackgroundIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.joined_tv)
    TextView mJoinedTv;
    @BindView(R.id.view_tv)
    TextView mViewTv;
    @BindView(R.id.tv_rank)
    TextView mRankTv;
    @BindView(R.id.tv_go)
    TextView mGoTv;

    /**
     * Instances created in code get no attributes and default style 0 through the chain below.
     */
    public ZoneRankItemView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public ZoneRankItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.
            Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoneRankItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.
            Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated layout to this card; the bind call below needs those
        // children to exist.
        LayoutInflater.from(context).inflate(R.layout.view_item_rank_world_view, this, true);
        // Replaces any layout params from XML with full width and content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Uses this view both as the object whose fields are bound and as the root searched for
        // ids.
        ButterKnife.bind(this, this);
        setCardElevation(0);
        // The 8 dp corner radius is converted to pixels for the current screen density.
        setRadius(Kits.Dimens.dpToPx(8.0F));
    }


    /**
     * info and info.bgImgInfo are dereferenced without checks, so both must be non-null.
     */
    public void bindInfo(MiniZoneInfo info, int rank) {
        LoaderFactory.getLoader().load(mBackgroundIv, info.bgImgInfo.url);
        mTitleTv.setText(info.title);
        mJoinedTv.setText(NumberUtil.formatCount(info.memberCount));
        mViewTv.setText(NumberUtil.formatCount(info.visitCount));
        // The rank is inserted into the world_view_rank format string; for example, rank 5 fills
        // its placeholder with 5.
        mRankTv.setText(String.format(Kits.Res.getString(R.string.world_view_rank), rank));
        // Ranks 1 to 3 each get their own badge; every other value, including 0 and negatives,
        // gets the fourth badge.
        if (rank == 1) {
            mRankTv.setBackgroundResource(R.drawable.ic_zone_rank_1);
        } else if (rank == 2) {
            mRankTv.setBackgroundResource(R.drawable.ic_zone_rank_2);
        } else if (rank == 3) {
            mRankTv.setBackgroundResource(R.drawable.ic_zone_rank_3);
        } else {
            mRankTv.setBackgroundResource(R.drawable.ic_zone_rank_4);
        }
    }

    /**
     * Delegates to bindInfo, with the same non-null requirements.
     */
    public void bindData(MiniZoneInfo info, int rank) {
        bindInfo(info, rank);
    }
}
