/*
 * Shows one skin image in a list item, sized to the image's own width-to-height ratio, with a text
 * label for skins flagged as main. bindSkin sets the label and ratio, then loads a resized copy of
 * the high-definition URL through Glide from a posted task.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

import org.jetbrains.annotations.NotNull;

public class ImageBookItemView extends ConstraintLayout {

    @BindView(R.id.image_iv)
    ImageView mImageIv;
    @BindView(R.id.shown_tv)
    TextView mShownTv;

    public ImageBookItemView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public ImageBookItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageBookItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * ButterKnife.bind must follow the inflate, because it looks up image_iv and shown_tv among
     * the children just added.
     */
    private void initView(Context context) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.view_item_image_book, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Requests the MODE_720 resize of hdUrl from OssImageUtil. A placeholder drawable shows until
     * the image arrives, and centerCrop fills the ratio-sized view.
     */
    private void loadImage(ImageInfo imageInfo) {
        Glide.with(mImageIv)
                .load(OssImageUtil.resizeUrl(imageInfo.hdUrl, OssImageUtil.Mode.MODE_720))
                .placeholder(R.drawable.ic_default_image_holder)
                .centerCrop()
                .into(mImageIv);
    }

    public void bindSkin(boolean showMain, SkinInfo skinInfo) {
        boolean isMain = skinInfo.isMain == 1;
        // The label shows only when showMain is false and isMain is 1. For example, showMain false
        // with isMain 0 hides it, and showMain true hides it whatever the flag.
        mShownTv.setVisibility(showMain || !isMain ? GONE : VISIBLE);
        ImageInfo imageInfo = skinInfo.origImgInfo;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImageIv.getLayoutParams();
        // A zero width or height falls back to a square; otherwise a 720 by 1280 image yields the
        // ratio "720:1280".
        if (imageInfo.hdUrlWidth == 0 || imageInfo.hdUrlHeight == 0) {
            layoutParams.dimensionRatio = "1:1";
        } else {
            layoutParams.dimensionRatio = imageInfo.hdUrlWidth + ":" + imageInfo.hdUrlHeight;
        }
        mImageIv.setLayoutParams(layoutParams);
        // The load is queued on the image view's message queue rather than run inline.
        mImageIv.post(() -> {
            loadImage(imageInfo);
        });
    }
}
