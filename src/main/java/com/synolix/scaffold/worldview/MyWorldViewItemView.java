/*
 * A card view that shows one world-view entry: cover image, name, privacy label, description, the
 * member's OC identity pill, a created-by tag and the OC avatar. Every constructor ends in init,
 * which inflates the layout into the card and binds the fields. bind then fills those fields from
 * a MixZoneInfo and makes the whole card open that world view's detail screen.
 */
package com.synolix.scaffold.worldview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

import org.jetbrains.annotations.NotNull;

public class MyWorldViewItemView extends CardView
{
    @BindView(R.id.iv_cover)
    ImageView bgIv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.worldview_name)
    TextView  worldviewNameTv;
    @BindView(R.id.permissin)
    TextView  permissionTv;
    @BindView(R.id.desc)
    TextView  descTv;
    @BindView(R.id.oc_identity)
    TextView  ocIdentity;
    @BindView(R.id.my_create)
    TextView  createTv;

    public MyWorldViewItemView(@NonNull @NotNull final Context context) {
        this(context, null);
    }

    public MyWorldViewItemView(@NonNull @NotNull final Context context, @Nullable @org.jetbrains.annotations.Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and style 0 down to here, so init runs exactly
     * once whichever constructor is used.
     */
    public MyWorldViewItemView(@NonNull @NotNull final Context context, @Nullable @org.jetbrains.annotations.Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this card and
        // ButterKnife.bind(this, this) can find them.
        LayoutInflater.from(context).inflate(R.layout.my_worldview_item_view, this, true);
        ButterKnife.bind(this, this);

        // Sets the card in code to flat white with 8dp rounded corners.
        setCardElevation(0);
        setCardBackgroundColor(Color.WHITE);
        setRadius(Kits.Dimens.dpToPx(8));
    }

    public void bind(final MixZoneInfo mixZoneInfo, final boolean isMyWorldView) {
        worldviewNameTv.setText(mixZoneInfo.getZoneInfo().title);
        // joinType 2 shows the private label; any other value, such as 0 or 1, shows the public
        // label.
        permissionTv.setText(mixZoneInfo.getZoneInfo().joinType == 2?"私密":"公开");
        descTv.setText("简介：" + mixZoneInfo.getMemberInfo().description);
        // The tag shows only for roleType 1, and its text depends on whether the list is the
        // viewer's own.
        createTv.setVisibility(mixZoneInfo.getMemberInfo().getRoleType() == 1?VISIBLE:GONE);
        createTv.setText(isMyWorldView?"我创建的":"TA创建的");

        ocIdentity.setText(mixZoneInfo.getMemberInfo().getIdentityInfo().getName());
        ShapeDrawable drawable = new ShapeDrawable();
        int cornerRadius = Kits.Dimens.dpToPx(9);
        // The eight values are x/y radius pairs for the four corners, all equal, which gives a
        // pill shape. The null inner arrays leave the shape solid.
        RoundRectShape roundRectShape = new RoundRectShape(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius }, null, null);
        // The second argument is the fallback color that parseColor is given for the identity
        // color.
        int color = Kits.ColorUtil.parseColor(mixZoneInfo.getMemberInfo().getIdentityInfo().getColor(), Color.parseColor("#8388FF"));
        drawable.getPaint().setColor(color);
        drawable.setShape(roundRectShape);
        ocIdentity.setBackground(drawable);

        LoaderFactory.getLoader().loadImage(bgIv, mixZoneInfo.getZoneInfo().getBgImgInfo().getUrl());
        loadOcAvatar(mixZoneInfo.getMemberInfo().ocInfo);

        // Each bind replaces the listener, so a reused card opens the zone it was bound to last.
        setOnClickListener(v -> openWorldViewDetail(mixZoneInfo, isMyWorldView, v));
    }

    private void openWorldViewDetail(MixZoneInfo mixZoneInfo, boolean isMyWorldView, View v) {
        // The title passed to the detail screen depends on isMyWorldView, which matches the
        // created-by text chosen in bind.
        WorldViewDetailActivity.launch(getContext(), mixZoneInfo.getZoneInfo().id, isMyWorldView ? "我加入的世界观" : "Ta加入的世界观");
    }

    /**
     * Uses the same URL order as MyWorldViewActivity.refreshAvatar: faceUrl, then
     * origImgInfo.hdUrl, then a non-empty waterImgInfo.hdUrl. A null OC gets the default icon.
     */
    private void loadOcAvatar(final OrganicCharacterInfo ocInfo) {
        if (ocInfo != null) {
            String thumbUrl = OssImageUtil.buildResizeUrl(ocInfo.faceUrl, OssImageUtil.Mode.MODE_72_72);
            String url = thumbUrl;
            if (ocInfo.origImgInfo != null) {
                url = OssImageUtil.buildResizeUrl(ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            if (ocInfo.waterImgInfo != null && !Kits.Empty.isEmpty(ocInfo.waterImgInfo.hdUrl)) {
                url = OssImageUtil.buildResizeUrl(ocInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            LoaderFactory.getLoader().loadAvatar(headIv, url);
        } else {
            headIv.setImageResource(R.drawable.icon_oc_default);
        }
    }
}
