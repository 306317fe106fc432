/*
 * Shows one comment on a trend post: avatar, author name, optional identity badge, time, text,
 * first attached image and up to three top replies followed by a "more" row. The constructor
 * inflates a layout into this view and lets ButterKnife fill the bound fields. bindData then fills
 * them from a CmtInfo and keeps the comment and character for later taps. Taps on the avatar card,
 * name or time open the author's profile, the image opens a preview, and the reply area opens the
 * comment detail screen.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ReplyInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.trend.TrendCommentDetailActivity;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.List;

public class TrendCommentItemView extends ConstraintLayout {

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

    @BindView(R.id.reply_layout)
    LinearLayout replyLayout;
    @BindView(R.id.reply_tv)
    TextView replyTv;

    /**
     * Set by bindData; until then it is null and onClickAvatar does nothing.
     */
    private CmtInfo commentInfo;
    /**
     * Character this view acts as; when null, getUsedOcInfo falls back to the manager's selected
     * character.
     */
    private OrganicCharacterInfo ocCharacter;

    /**
     * The two shorter constructors chain into the three-argument one with null attributes and
     * style 0, so initView runs once per instance.
     */
    public TrendCommentItemView(@NonNull Context context) {
        this(context, null);
    }

    public TrendCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the layout to this view; this must come before bind, which looks up ids inside
        // it.
        inflater.inflate(R.layout.view_item_post_comment, this, true);
        // ButterKnife finds the matching binding class, which assigns the fields and click
        // listeners; the returned unbinder is not stored.
        ButterKnife.bind(this, this);
    }


    @OnClick({R.id.avatar_cv, R.id.author_tv, R.id.time_tv})
    void onClickAvatar(){
        if(commentInfo != null) {
            OcProfileActivity.launch(getContext(), commentInfo.ocInfo.id);
        }
    }

    private void previewImage(CmtInfo info, View view) {
        // getContext() must be an Activity for this cast to succeed. Only the first image is
        // previewed, with its 240 resize url built from the same source url.
        ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(info.imageList.get(0),
                        url -> OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_240)));
    }


    /**
     * 使用的oc角色
     */
    private OrganicCharacterInfo getUsedOcInfo(){
        // An explicitly passed character wins; the globally selected one is used only when none
        // was given.
        OrganicCharacterInfo ocInfo = ocCharacter;
        if(ocInfo == null){
            ocInfo = OcManager.getInstance().getSelectedOc();
        }
        return ocInfo;
    }

    public void bindData(OrganicCharacterInfo ocInfo, CmtInfo info, boolean checkTopReplies){
        this.ocCharacter = ocInfo;
        this.commentInfo = info;

        // Assumes info and info.ocInfo are non-null, as the author fields are read
        // unconditionally.
        mAuthorTv.setText(info.ocInfo.nickName);

        ZoneAttachInfo identityInfo = info.identityInfo;
        // The badge shows only for an identity with a positive id; otherwise it is set GONE, so a
        // badge from an earlier bind does not linger.
        if(identityInfo != null && identityInfo.id > 0) {
            mIdentityTv.setText(identityInfo.aliasName);
            int radius = Kits.Dimens.dpToPx(8.0F);
            // The eight values are x and y radii for the four corners, all 8dp, giving evenly
            // rounded corners.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
            // Falls back to red when the identity color string cannot be parsed.
            shapeDrawable.getPaint().setColor(Kits.ColorUtil.parseColor(commentInfo.identityInfo.color, Color.RED));
            mIdentityTv.setBackground(shapeDrawable);
            mIdentityTv.setVisibility(VISIBLE);
        } else {
            mIdentityTv.setVisibility(GONE);
        }

        LoaderFactory.getLoader().loadImage(mAvatarIv, OssImageUtil.buildResizeUrl(info.ocInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
        mTimeTv.setText(Kits.Date.formatTime(info.createTime));
        // The reply hint is hidden when the comment's author id equals the id of the character in
        // use.
        if(info.ocInfo.id == OcHelper.getOcId(getUsedOcInfo())){
            replyTv.setVisibility(GONE);
        } else {
            replyTv.setVisibility(VISIBLE);
        }

        if(Kits.NonEmpty.text(info.content)){
            mContentTv.setVisibility(VISIBLE);
            mContentTv.setText(info.content);
        } else {
            mContentTv.setVisibility(GONE);
        }

        // Only the first image is shown, resized to the 240 mode; its tap handler captures this
        // bind's info.
        if(Kits.NonEmpty.list(info.imageList)){
            mImageIv.setVisibility(VISIBLE);
            LoaderFactory.getLoader().loadImage(mImageIv, OssImageUtil.buildResizeUrl(info.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_240));
            mImageIv.setOnClickListener(view -> previewImage(info, view));
        } else {
            mImageIv.setVisibility(GONE);
        }

        List<ReplyInfo> replies = info.getReplyList();
        // Replies appear only when the list is non-empty and the caller asked for them via
        // checkTopReplies.
        if(Kits.NonEmpty.list(replies) && checkTopReplies) {
            replyLayout.setVisibility(VISIBLE);
            // Clears rows from any previous bind before adding new ones.
            replyLayout.removeAllViews();
            int index = 0;
            for(ReplyInfo reply : replies){
                SubCommentItemView subCommentItemView = new SubCommentItemView(getContext());
                subCommentItemView.bindReply(reply);
                replyLayout.addView(subCommentItemView);
                // index counts rows already added and the loop stops after the third, so five
                // replies yield three rows.
                if(++index >= 3){
                    break;
                }
            }
            // For example, three replies give three rows and no extra row; four or more give three
            // rows, a 2-pixel divider and the "more" row.
            if(replies.size() >= 4){
                View v = new View(getContext());
                v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                v.setBackgroundColor(0xffebedf5);
                replyLayout.addView(v);
                TextView tvViewMore = new TextView(getContext());
                tvViewMore.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Kits.Dimens.dpToPx(36.0F));
                layoutParams.gravity = Gravity.CENTER;
                tvViewMore.setLayoutParams(layoutParams);
                tvViewMore.setText("查看更多");
                tvViewMore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvViewMore.setTextColor(0xff878b99);
                Drawable moreDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_more_36x36, null);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's intrinsic size.
                moreDrawable.setBounds(0,0, moreDrawable.getIntrinsicWidth(), moreDrawable.getIntrinsicHeight());
                tvViewMore.setCompoundDrawables(null, null, moreDrawable, null);
                replyLayout.addView(tvViewMore);
            }

            // Tapping anywhere in the reply area passes the full comment and ocCharacter, which
            // may be null, to the detail screen.
            replyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrendCommentDetailActivity.start(getContext(), info, ocCharacter);
                }
            });
        } else {
            replyLayout.setVisibility(GONE);
        }

    }
}
