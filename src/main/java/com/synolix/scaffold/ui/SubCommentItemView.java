/*
 * Fills one sub-comment row with an avatar, author name, optional identity badge, time, optional
 * image thumbnail and text. bindReply reads a ReplyInfo and bindTieCmt reads a TieCmtInfo; both
 * write into the same bound views. Each bind builds the text with an optional "回复了<name>：" prefix
 * in which only the name is colored, and it hides the image and text views when they have nothing
 * to show. Tapping the thumbnail opens a preview of the first image through ImagePreviewHelper.
 * Visibility is set on both branches, so a reused row does not keep an image or text view left
 * visible by an earlier bind.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.oclive.ReplyInfo;
import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.OssImageUtil;

import org.jetbrains.annotations.NotNull;

public class SubCommentItemView extends ConstraintLayout {
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.author_tv)
    TextView mAuthorTv;
    @BindView(R.id.identity_tv)
    TextView mIdentityTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.image_iv)
    ImageView mImageIv;

    public SubCommentItemView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public SubCommentItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubCommentItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the row into this layout, adds 4 dp of padding at the top and 16 dp at the bottom,
     * and binds the fields only after inflation has created the child views.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_item_post_sub_comment, this, true);
        setPadding(0, Kits.Dimens.dpToPx(4.0F), 0, Kits.Dimens.dpToPx(16.0F));
        ButterKnife.bind(this, this);
    }

    /**
     * Previews only the first image and resizes it with MODE_240. The context is cast to Activity,
     * so the view must be created with an Activity context.
     */
    private void previewTieImage(TieCmtInfo info, View view) {
        ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(info.imageList.get(0),
                        url -> OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_240)));
    }

    /**
     * Same as the comment preview, except that the image is resized with MODE_72_72.
     */
    private void previewReplyImage(ReplyInfo info, View view) {
        ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(info.imageList.get(0),
                        url -> OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_72_72)));
    }

    /**
     * info.ocInfo is dereferenced directly, so it must be non-null.
     */
    public void bindReply(ReplyInfo info) {
        // 头像
        LoaderFactory.getLoader().loadImage(mAvatarIv,
                OssImageUtil.buildResizeUrl(info.ocInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
        // 昵称
        mAuthorTv.setText(info.ocInfo.nickName);
        // 身份
        if (info.identityInfo == null || info.identityInfo.id <= 0) {
            // The badge is hidden when identity info is missing or its id is zero or negative; for
            // example, an id of 0 gives no badge.
            mIdentityTv.setVisibility(GONE);
        } else {
            mIdentityTv.setText(info.identityInfo.name);
            // The radius is 8 dp in pixels, repeated as the x and y radius for each of the four
            // corners. The null inset arguments give a solid filled rounded rectangle.
            int r = Kits.Dimens.dpToPx(8.0F);
            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
            // Color.RED is passed to parseColor as the fallback color for the badge.
            drawable.getPaint().setColor(Kits.ColorUtil.parseColor(info.identityInfo.color, Color.RED));
            mIdentityTv.setBackground(drawable);
            mIdentityTv.setVisibility(VISIBLE);
        }
        // 评论时间
        mTimeTv.setText(Kits.Date.formatTime(info.createTime));
        // 图片
        if (Kits.NonEmpty.ofList(info.imageList)) {
            // Shows only the first image as a 72x72 thumbnail, even when more images are attached.
            mImageIv.setVisibility(VISIBLE);
            LoaderFactory.getLoader().loadImage(mImageIv,
                    OssImageUtil.buildResizeUrl(info.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_72_72));
            // Each bind sets a new listener that captures the current info, so a reused row
            // previews the image of its latest reply.
            mImageIv.setOnClickListener(v -> previewReplyImage(info, v));
        } else {
            mImageIv.setVisibility(GONE);
        }
        // 内容
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        // A nonzero beReplyId adds the prefix, and beOCInfo must then be non-null. For a name like
        // "Ann", the builder holds "回复了Ann" with length 6, so the span runs from 6 - 3 = 3 to 6
        // and covers only the name.
        if (info.beReplyId != 0) {
            contentBuilder.append("回复了");
            contentBuilder.append(info.beOCInfo.nickName);
            contentBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_878b99)),
                    contentBuilder.length() - info.beOCInfo.nickName.length(), contentBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colon is appended after the span is set. Because the span is exclusive at its
            // end, text appended later is not colored.
            contentBuilder.append("：");
        }
        contentBuilder.append(info.content);
        mContentTv.setText(contentBuilder);
        // The text view is hidden only when there is neither a prefix nor any content.
        mContentTv.setVisibility(contentBuilder.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Unlike bindReply, the avatar URL is loaded as given, without resizing.
     */
    public void bindTieCmt(TieCmtInfo info) {
        // 头像
        LoaderFactory.getLoader().loadImage(mAvatarIv, info.user.faceUrl);
        // 昵称
        mAuthorTv.setText(info.user.nickName);
        // 评论时间
        mTimeTv.setText(Kits.Date.formatTime(info.publishTime));
        // 图片
        if (Kits.Empty.ofList(info.imageList)) {
            // The image view is hidden whenever Kits.Empty.ofList reports the list as empty.
            mImageIv.setVisibility(GONE);
        } else {
            mImageIv.setVisibility(VISIBLE);
            // Shows the first image resized with MODE_240, the same mode that previewTieImage
            // uses.
            LoaderFactory.getLoader().loadImage(mImageIv,
                    OssImageUtil.buildResizeUrl(info.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_240));
            mImageIv.setOnClickListener(v -> previewTieImage(info, v));
        }
        // 内容
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        // The prefix is added only when there is a replied-to user with a nonzero id and the
        // replied-to comment is not the root. For example, with rootCmtId 10, a beCmtId of 10
        // gives no prefix and a beCmtId of 12 adds one.
        if (info.beUser != null && info.beUser.userId != 0 && info.rootCmtId != info.beCmtId) {
            contentBuilder.append("回复了");
            contentBuilder.append(info.beUser.nickName);
            contentBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_878b99)),
                    contentBuilder.length() - info.beUser.nickName.length(), contentBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentBuilder.append("：");
        }
        // Content is appended only when Kits.NonEmpty.ofString accepts it, so a prefix can appear
        // on its own.
        if (Kits.NonEmpty.ofString(info.content)) {
            contentBuilder.append(info.content);
        }
        // Text is set only on the visible branch. When hidden, the view keeps its earlier text,
        // but that text is not shown.
        if (contentBuilder.length() == 0) {
            mContentTv.setVisibility(GONE);
        } else {
            mContentTv.setVisibility(VISIBLE);
            mContentTv.setText(contentBuilder);
        }
    }
}
