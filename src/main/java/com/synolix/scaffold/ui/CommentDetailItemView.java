/*
 * A comment row that renders either a post comment (bindTieCmt) or a reply (bindReply) into the
 * same avatar, author, identity badge, time, text and thumbnail views. Each bind sets the
 * visibility of the badge, thumbnail and text on every call, so a reused row does not keep those
 * from an earlier item. The text is built as a spannable: when the comment answers someone, a
 * "replied to" prefix, that person's name in grey and a colon come before the content. Tapping the
 * thumbnail opens a preview of that image in the hosting activity.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.duowan.oclive.ZoneAttachInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.OssImageUtil;

import org.jetbrains.annotations.NotNull;

public class CommentDetailItemView extends ConstraintLayout {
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

    public CommentDetailItemView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public CommentDetailItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentDetailItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.comment_detail_item_view, this, true);
        // Padding is set in code after inflation: 16dp left and right, 20dp top, none at the
        // bottom.
        setPadding(Kits.Dimens.dpToPx(16.0F), Kits.Dimens.dpToPx(20.0F), Kits.Dimens.dpToPx(16.0F), 0);
        ButterKnife.bind(this, this);
    }

    /**
     * Requires tieCmtInfo.user to be non-null. The identity badge is always hidden for post
     * comments.
     */
    public void bindTieCmt(TieCmtInfo tieCmtInfo) {
        LoaderFactory.getLoader().loadImage(mAvatarIv, tieCmtInfo.user.faceUrl);
        mAuthorTv.setText(tieCmtInfo.user.nickName);
        mIdentityTv.setVisibility(GONE);
        mTimeTv.setText(Kits.Date.formatRelative(tieCmtInfo.publishTime));
        // Only the first image is shown, at the 240 size mode, and its click previews that same
        // image.
        if (Kits.Empty.isEmptyCollection(tieCmtInfo.imageList)) {
            mImageIv.setVisibility(GONE);
        } else {
            mImageIv.setVisibility(VISIBLE);
            LoaderFactory.getLoader().loadImage(mImageIv, OssImageUtil.buildResizeUrl(tieCmtInfo.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_240));
            mImageIv.setOnClickListener(view -> previewTieImage(tieCmtInfo, view));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The prefix is added only when there is a target user with a non-zero id and the comment
        // answers a comment other than the root. A reply straight to the root comment therefore
        // shows just its content.
        if (tieCmtInfo.beUser != null && tieCmtInfo.beUser.userId != 0 && tieCmtInfo.rootCmtId != tieCmtInfo.beCmtId) {
            builder.append("回复了");
            builder.append(tieCmtInfo.beUser.nickName);
            // The grey span covers exactly the name just appended, from length minus the name's
            // length to the end. For example, a 3-character prefix plus the name "Ann" gives the
            // span [3,6).
            builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_878b99)), builder.length() - tieCmtInfo.beUser.nickName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("：");
        }
        if (Kits.NonEmpty.isNotEmpty(tieCmtInfo.content)) {
            builder.append(tieCmtInfo.content);
        }
        // When there is neither a prefix nor content, the text view is hidden rather than shown
        // blank.
        if (builder.length() == 0) {
            mContentTv.setVisibility(GONE);
        } else {
            mContentTv.setVisibility(VISIBLE);
            mContentTv.setText(builder);
        }
    }

    public void bindReply(final ReplyInfo info) {
        // Reply avatars come from ocInfo resized to the 72x72 mode. That same ocInfo id is what
        // the avatar and author clicks open as a profile.
        LoaderFactory.getLoader().loadImage(mAvatarIv, OssImageUtil.buildResizeUrl(info.ocInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
        mAuthorTv.setText(info.ocInfo.nickName);
        ZoneAttachInfo identityInfo = info.identityInfo;
        // The badge shows only for an identity with a positive id. It is filled with the identity
        // colour, or red if that colour cannot be parsed.
        if (identityInfo == null || identityInfo.id <= 0) {
            mIdentityTv.setVisibility(GONE);
        } else {
            mIdentityTv.setText(identityInfo.name);
            int radius = Kits.Dimens.dpToPx(8.0F);
            // Eight radii are given because RoundRectShape takes an x and a y radius for each of
            // the four corners, here all 8dp.
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
            shape.getPaint().setColor(Kits.ColorUtil.parseColorOrDefault(info.identityInfo.color, Color.RED));
            mIdentityTv.setBackground(shape);
            mIdentityTv.setVisibility(VISIBLE);
        }
        mTimeTv.setText(Kits.Date.formatRelative(info.createTime));
        // One listener is shared by the avatar and the author name, so tapping either opens the
        // same profile.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                OcProfileActivity.launch(getContext(), info.ocInfo.id);
            }
        };
        mAvatarIv.setOnClickListener(listener);
        mAuthorTv.setOnClickListener(listener);
        if (Kits.NonEmpty.isNotEmptyCollection(info.imageList)) {
            mImageIv.setVisibility(VISIBLE);
            LoaderFactory.getLoader().loadImage(mImageIv, OssImageUtil.buildResizeUrl(info.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_72_72));
            mImageIv.setOnClickListener(view -> previewReplyImage(info, view));
        } else {
            mImageIv.setVisibility(GONE);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Here the prefix depends only on a non-zero beReplyId, so beOCInfo and its nickName must
        // then be non-null.
        if (info.beReplyId != 0) {
            builder.append("回复了");
            builder.append(info.beOCInfo.nickName);
            builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_878b99)), builder.length() - info.beOCInfo.nickName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("：");
        }
        // Content is appended without an emptiness check; visibility then follows the total length
        // of prefix plus content.
        builder.append(info.content);
        mContentTv.setText(builder);
        mContentTv.setVisibility(builder.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * getContext() is cast to Activity, so this view must be created with an activity context, or
     * the cast throws on click.
     */
    private void previewTieImage(TieCmtInfo info, View view) {
        ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(info.imageList.get(0), url -> OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_240)));
    }

    private void previewReplyImage(ReplyInfo info, View view) {
        ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(info.imageList.get(0), url -> OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_72_72)));
    }
}
