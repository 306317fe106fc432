/*
 * Shows a dialog confirming that a member has joined a world: the member's description, an
 * identity badge with a rounded colored background, the character's nickname and a cover image.
 * The ZoneMemberInfo passed to the constructor is read once, in onContentViewCreated, after the
 * view fields have been filled from the layout by DialogJoinWorldSuccess_ViewBinding. The cover is
 * sized to fit inside mLayoutView while keeping the image's width-to-height ratio, and is then
 * loaded from a resized URL. Tapping anywhere on the content view dismisses the dialog.
 */
package com.synolix.scaffold.worldview;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

public class DialogJoinWorldSuccess extends FragmentDialog {
    @BindView(R.id.image_iv)
    ImageView mIvCover;
    @BindView(R.id.layout_view)
    View mLayoutView;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_identity)
    TextView mTvId;
    @BindView(R.id.tv_oc_nick)
    TextView mTvOcNick;

    /**
     * Must not be null: onContentViewCreated reads its fields without a check.
     */
    private ZoneMemberInfo zoneMemberInfo;

    public DialogJoinWorldSuccess(ZoneMemberInfo zoneMemberInfo) {
        this.zoneMemberInfo = zoneMemberInfo;

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_world_join_success_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvDesc.setText(zoneMemberInfo.description);

        ZoneAttachInfo zoneAttachInfo = zoneMemberInfo.identityInfo;
        if (zoneAttachInfo != null) {
            // Zero marks "no usable color". An empty string leaves it at 0, and so does a string
            // Color.parseColor rejects with an exception; both cases then fall back to the default
            // color resource. A color that parses to fully transparent black ("#00000000") is also
            // 0 and is replaced the same way.
            int color = 0;
            if (Kits.NonEmpty.string(zoneAttachInfo.color)) {
                try {
                    color = Color.parseColor(zoneAttachInfo.color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (color == 0) {
                color = Kits.Res.getColor(R.color.color_ffa1ce);
            }
            // The radius is 12dp converted to pixels. RoundRectShape takes eight values, an x and
            // a y radius for each of the four corners. The null inner rectangle gives a filled
            // badge.
            float r = Kits.Dimens.dpToPx(12);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
            shapeDrawable.getPaint().setColor(color);
            mTvId.setBackground(shapeDrawable);
            mTvId.setText(zoneAttachInfo.name);
        }

        OrganicCharacterInfo ocInfo = zoneMemberInfo.ocInfo;
        if (ocInfo != null) {
            mTvOcNick.setText(ocInfo.nickName);
            ImageInfo ocImgInfo = ocInfo.origImgInfo;
            if (ocImgInfo != null) {
                // Fit the cover into the layout while keeping the image's aspect ratio
                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) mIvCover.getLayoutParams();
                // Compares the image's height/width ratio with the layout area's ratio. Example:
                // image 1000x2000 gives 2.0 and layout 600x900 gives 1.5, so the height is fixed
                // at 900, and a width of 0 lets the constraint ratio set the width to 450. A wider
                // image fixes the width instead.
                if (1f * ocImgInfo.hdUrlHeight / ocImgInfo.hdUrlWidth >= 1f * mLayoutView.getHeight() / mLayoutView.getWidth()) {
                    constraintParams.width = 0;
                    constraintParams.height = mLayoutView.getHeight();
                } else {
                    constraintParams.width = mLayoutView.getWidth();
                    constraintParams.height = 0;
                }
                // ConstraintLayout reads this "width:height" string and applies it to whichever
                // side was set to 0 above.
                constraintParams.dimensionRatio = ocImgInfo.hdUrlWidth + ":" + ocImgInfo.hdUrlHeight;
                mIvCover.setLayoutParams(constraintParams);

                // Requests the 720 resize variant of the HD image rather than the full-size URL.
                String resizedUrl = OssImageUtil.buildResizeUrl(ocImgInfo.hdUrl, OssImageUtil.Mode.MODE_720);
                LoaderFactory.getLoader().load(mIvCover, resizedUrl);
            }
        }

    }


}
