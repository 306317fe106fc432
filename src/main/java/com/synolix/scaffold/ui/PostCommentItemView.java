/*
 * Displays one comment of a post: avatar, author, time, text, an optional first image and up to
 * three replies. bindComment fills the views bound in initView and can be called again on the same
 * view, because the reply container is cleared before it is refilled. Tapping the image opens a
 * preview of that image. Tapping the reply area opens PostCommentDetailActivity for the whole
 * comment.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.iask.PostCommentDetailActivity;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.List;

public class PostCommentItemView extends ConstraintLayout {

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.author_tv)
    TextView mAuthorTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.reply_tv)
    TextView mReplyTv;
    @BindView(R.id.image_iv)
    ImageView mImageIv;
    @BindView(R.id.reply_layout)
    LinearLayout replyLayout;

    /**
     * Every constructor chains to the three-argument one, so inflation and binding happen exactly
     * once however the view is created.
     */
    public PostCommentItemView(@NonNull Context context) {
        this(context, null);
    }

    public PostCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the inflated views become children of this view, so
        // binding against this finds them.
        LayoutInflater.from(context).inflate(R.layout.view_item_post_comment, this, true);
        ButterKnife.bind(this, this);
    }

    private void previewImage(TieCmtInfo cmtInfo, View view) {
        // The cast requires the view to live in an Activity context. Only the first image is
        // previewed, at the 240 resize mode.
        ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(cmtInfo.imageList.get(0), imageInfo -> OssImageUtil.buildResizeUrl(imageInfo, OssImageUtil.Mode.MODE_240)));
    }

    public void bindComment(TieCmtInfo tieCmtInfo, boolean showReplyList) {
        LoaderFactory.getLoader().loadImage(mAvatarIv, tieCmtInfo.user.faceUrl);
        mAuthorTv.setText(tieCmtInfo.user.nickName);
        mTimeTv.setText(Kits.Date.format(tieCmtInfo.publishTime));
        mContentTv.setText(tieCmtInfo.getContent());
        // The reply button is hidden on the viewer's own comments. getUserId is unboxed, so it
        // must not return null.
        if (tieCmtInfo.user.userId == RouteServiceManager.getInstance().getLoginService().getUserId().longValue()) {
            mReplyTv.setVisibility(GONE);
        } else {
            mReplyTv.setVisibility(VISIBLE);
        }
        // Only the first image is shown, resized to the 240 mode, even when the comment has
        // several.
        if (Kits.Empty.check(tieCmtInfo.imageList)) {
            mImageIv.setVisibility(GONE);
        } else {
            mImageIv.setVisibility(VISIBLE);
            LoaderFactory.getLoader().loadImage(mImageIv, OssImageUtil.buildResizeUrl(tieCmtInfo.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_240));
            mImageIv.setOnClickListener(v -> previewImage(tieCmtInfo, v));
        }


        List<TieCmtInfo> replyList = tieCmtInfo.getReplyList();
        // Replies appear only when the caller asks for them and the list is non-empty; otherwise
        // the container is hidden.
        if (Kits.NonEmpty.check(replyList) && showReplyList) {
            replyLayout.setVisibility(VISIBLE);
            // Clearing first stops a rebind from stacking old reply rows under the new ones.
            replyLayout.removeAllViews();
            int i = 0;
            for (TieCmtInfo cmt : replyList) {
                SubCommentItemView itemView = new SubCommentItemView(getContext());
                itemView.bindTieCmt(cmt);
                replyLayout.addView(itemView);
                i++;
                // Stops after three replies: with five replies, three rows are added, followed by
                // the footer below.
                if (i >= 3) {
                    break;
                }
            }
            // Four or more replies means at least one is not shown, so a 2px divider and a text
            // footer with an arrow are appended. Exactly three replies get no footer.
            if (replyList.size() >= 4) {
                View line = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                line.setLayoutParams(params);
                line.setBackgroundColor(0xffebedf5);
                replyLayout.addView(line);
                TextView moreTv = new TextView(getContext());
                moreTv.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Kits.Dimens.dpToPx(36.0F));
                layoutParams.gravity = Gravity.CENTER;
                moreTv.setLayoutParams(layoutParams);
                moreTv.setText("查看更多");
                moreTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                moreTv.setTextColor(0xff878b99);
                Drawable rightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_more_36x36, null);
                // setCompoundDrawables uses the drawable's current bounds, so without these bounds
                // the arrow would have zero size.
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                moreTv.setCompoundDrawables(null, null, rightDrawable, null);
                replyLayout.addView(moreTv);
            }
            // The whole reply block, footer included, opens the detail screen with this comment
            // passed as the extra.
            replyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OXBaseActivity.startActivityWithExtra(getContext(), PostCommentDetailActivity.class, tieCmtInfo);
                }
            });
        } else {
            replyLayout.setVisibility(GONE);
        }
    }

}
