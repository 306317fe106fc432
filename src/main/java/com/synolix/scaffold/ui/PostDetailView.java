/*
 * Renders a post's header, body text and full list of images, each image in its own rounded card.
 * bindInfo stores the post and fills the bound views. previewImage later reads the stored post to
 * decide the preview option. Tapping any image opens a preview of all images starting at that one,
 * and the comment icon posts a CLICK_COMMENT bus event.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.TieInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;

import java.util.List;

public class PostDetailView extends ConstraintLayout {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.author_tv)
    TextView mAuthorTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.images_ll)
    LinearLayout mImagesLl;

    public PostDetailView(@NonNull Context context) {
        this(context, null);
    }

    public PostDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void addImages(List<ImageInfo> images) {
        // Old cards are removed even when the new list is empty, so an earlier post's images never
        // remain.
        mImagesLl.removeAllViews();
        if (Kits.Empty.check(images)) {
            mImagesLl.setVisibility(GONE);
            return;
        }
        mImagesLl.setVisibility(VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            ImageInfo imageInfo = images.get(i);
            ImageView imageView = new ImageView(getContext());
            // With adjustViewBounds and a wrap-content height, each image keeps its aspect ratio
            // at full width.
            imageView.setAdjustViewBounds(true);
            LoaderFactory.getLoader().loadImage(imageView, OssImageUtil.buildResizeUrl(imageInfo.hdUrl, OssImageUtil.Mode.MODE_720));
            // A separate copy of i is needed because the lambda can only capture an effectively
            // final value.
            int position = i;
            imageView.setOnClickListener(v -> previewImage(position, imageView, images, v));
            CardView cardView = new CardView(getContext());
            cardView.setRadius(Kits.Dimens.dpToPx(8.0F));
            cardView.setCardElevation(0);
            cardView.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first card sits flush at the top; each later card gets 12dp above it.
            if (i != 0) {
                params.topMargin = Kits.Dimens.dpToPx(12.0F);
            }
            mImagesLl.addView(cardView, params);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_post_detail, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Stays null until bindInfo runs. previewImage reads it, which works because images and their
     * click listeners only exist after bindInfo.
     */
    private TieInfo tieInfo = null;

    private void previewImage(int index, ImageView imageView, List<ImageInfo> images, View view) {
        ImagePreviewHelper.showImagesWithOption((Activity) getContext(), index, imageView, LoginHelper.isCurrentUser(getContext(), tieInfo.user.userId) || tieInfo.copyrightProtect == 0, ImagePreviewHelper.toPreviewImages(images, imageInfo -> OssImageUtil.buildResizeUrl(imageInfo, OssImageUtil.Mode.MODE_720)));
    }

    @OnClick(R.id.comment_iv)
    void clickComment(View view) {
        // The event carries no payload; listeners only learn that the comment icon was tapped.
        BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.CLICK_COMMENT, null));
    }

    public void bindInfo(TieInfo tieInfo) {
        // This is a reference comparison: binding the same object again does nothing, but an equal
        // new object is rebound in full.
        if (this.tieInfo == tieInfo) {
            return;
        }
        this.tieInfo = tieInfo;
        mTitleTv.setText(tieInfo.title);
        mContentTv.setText(tieInfo.content);
        LoaderFactory.getLoader().loadImage(mAvatarIv, tieInfo.user.faceUrl);
        mAuthorTv.setText(tieInfo.user.nickName);
        mTimeTv.setText(Kits.Date.format(tieInfo.publishTime));
        addImages(tieInfo.imageList);
    }
}
