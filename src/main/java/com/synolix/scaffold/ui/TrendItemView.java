/*
 * Renders one post. bindWithOc stores the post and an optional own-character override, then fills
 * in the avatar, author, time, follow button, zone badge and description, text, up to three
 * images, the likers line, up to three comment or reply rows, and the first tag. The margins set
 * in updateCommentLayout depend on visibilities that renderLikes and renderComments set, so those
 * two run first. Click handlers and the FollowHelper callback later read the stored post and
 * override. That callback also edits the post's light list and count in place and re-renders the
 * likers line. The nested CommentListItemView draws a single comment or reply row and opens its
 * author's profile when tapped.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import com.bumptech.glide.Glide;
import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ReplyInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseConstraintView;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.follow.FollowHelper;
import com.synolix.scaffold.follow.IFollowView;
import com.synolix.scaffold.follow.LightNetProvider;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.trend.TrendDetailActivity;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.UIUtil;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;

import java.util.Iterator;
import java.util.List;

public class TrendItemView extends OXBaseConstraintView {

    /**
     * A new helper is created on each bind when an own character id exists, and on demand after
     * onLightClicked; it drives the light toggle on mLightTv.
     */
    private FollowHelper followHelper;
    /**
     * When non-null, this character is treated as the viewer's own; otherwise the OcManager
     * selection is used (see getOwnOcId and getOwnOcInfo).
     */
    private OrganicCharacterInfo ocOverride;
    /**
     * Only the two-argument constructor sets this; when true, bind keeps the follow button hidden
     * whatever the follow state.
     */
    private boolean followHidden;
    /**
     * The post last bound. Click handlers and the light callback read it, and that callback also
     * changes its light list and light count in place.
     */
    private ObjectContent content;

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;

    @BindView(R.id.author_tv)
    TextView mAuthorTv;
    @BindView(R.id.more_tv)
    TextView mMoreTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;

    @BindView(R.id.image_iv_1)
    ImageView mImageIv1;
    @BindView(R.id.image_iv_2)
    ImageView mImageIv2;
    @BindView(R.id.image_iv_3)
    ImageView mImageIv3;
    @BindView(R.id.hot_iv)
    ImageView mHotIv;
    @BindView(R.id.images_cv)
    CardView mImagesCv;

    @BindView(R.id.likes_tv)
    TextView mLikesTv;

    @BindView(R.id.comments_ll)
    LinearLayout mCommentLl;

    @BindView(R.id.detail_separator)
    View mSeparator;

    @BindView(R.id.light_tv)
    TextView mLightTv;

    @BindView(R.id.tag_tv)
    TextView mTagTv;
    @BindView(R.id.zone_des)
    TextView mZoneDes;
    @BindView(R.id.comment_container)
    LinearLayout mCommentContainer;

    @BindView(R.id.identity_tv)
    TextView mIdentityTv;

    @BindView(R.id.zone_info)
    SimpleWorldViewItemView mSimpleWorldViewItemView;
    @BindView(R.id.follow_tv)
    TextView followTv;
    /**
     * Set from outside; onClickAvatar forwards avatar, author and time taps to it and does nothing
     * while it is null.
     */
    private View.OnClickListener avatarClickListener;

    /**
     * followHidden is assigned after the full constructor chain has run, so it is in place before
     * any bind call reads it.
     */
    public TrendItemView(@NonNull Context context, boolean followHidden) {
        this(context);
        this.followHidden = followHidden;
    }

    public TrendItemView(@NonNull Context context) {
        this(context, null);
    }

    public TrendItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_trend_post;
    }

    @OnClick(R.id.comment_container)
    void clickComment(View view) {
        // Opens the post's detail screen with the same character override this item was bound
        // with.
        TrendDetailActivity.launch(getContext(), content, this.ocOverride, true);
    }

    @OnClick({R.id.zone_info, R.id.zone_des})
    void clickZone(View view) { //前往世界观详情页
        // Reads content.miniZoneInfo.id, so it expects a bound post that carries zone info.
        WorldViewDetailActivity.launch(getContext(), content.miniZoneInfo.id, "动态");
    }

    public void bind(ObjectContent info, boolean isHot, boolean isHotExplain) {
        // Binds without an override, so the viewer's own character comes from OcManager.
        bindWithOc(null, info, isHot, isHotExplain);
    }

    public void bindWithOc(OrganicCharacterInfo ocOverride, ObjectContent info, boolean isHot, boolean isHotExplain) {
        // Both fields must be set before the rendering below, which reads this.content and
        // resolves the own character through ocOverride.
        this.ocOverride = ocOverride;
        this.content = info;

        // The avatar is requested in MODE_72_72 and shows a solid placeholder colour until Glide
        // delivers it.
        Glide.with(getContext()).load(OssImageUtil.getModeUrl(content.ocInfo.hdUrl, OssImageUtil.Mode.MODE_72_72))
            .placeholder(new ColorDrawable(getResources().getColor(R.color.placeHolder)))
            .into(mAvatarIv);

        if (isHot) {
            ObjectContent content = this.content;
            if (content != null) {
                // A resource id of 0 means this heat value has no icon, so the hot badge is hidden
                // rather than left visible from an earlier bind.
                int res = AppUtil.getHotIconRes(content.heat);
                if (res != 0) {
                    mHotIv.setVisibility(View.VISIBLE);
                    Glide.with(this).load(res).into(mHotIv);
                } else {
                    mHotIv.setVisibility(View.GONE);
                }
            }
        } else {
            mHotIv.setVisibility(View.GONE);
        }

        mAuthorTv.setText(content.ocInfo.nickName);
        mTimeTv.setText(Kits.Date.formatRelative(content.publishTime));

        // A value above 0 means an own character is known; 0 or less skips the following check
        // below and shows the button.
        long selfOcId = OcHelper.getOcId(getOwnOcInfo());

        if (followHidden) {
            followTv.setVisibility(View.GONE);
        } else {
            if (selfOcId > 0) {
                // The button is hidden when the own character already follows the author; for
                // example, selfOcId 7 already following author 42 hides it, and not following
                // shows it.
                followTv.setVisibility(OcHelper.isFollowing(selfOcId, content.ocInfo.id) ? View.GONE : View.VISIBLE);
            } else {
                followTv.setVisibility(View.VISIBLE);
            }
        }

        // The listener is set only while the button is visible and cleared otherwise, so a later
        // bind that hides the button keeps no handler from an earlier bind; selfOcId is captured
        // at bind time.
        if (followTv.getVisibility() == View.VISIBLE) {
                followTv.setOnClickListener(v -> {
                    onFollowClicked(selfOcId, v);
                });
        } else {
            followTv.setOnClickListener(null);
        }

        // The zone description, identity badge and zone card start hidden and are shown again only
        // by the zone branch below, so rebinding from a zone post to a plain one clears them.
        mZoneDes.setVisibility(GONE);
        mIdentityTv.setVisibility(GONE);

        mSimpleWorldViewItemView.setVisibility(GONE);
        // Only posts with objectType 15 and zone info enter here; type 0 adds the zone card, while
        // type 1 can add the description line further down.
        if (content.objectType == 15 && content.miniZoneInfo != null) {
            if (content.type == 0) {
                mSimpleWorldViewItemView.bindMiniZoneInfo(content.miniZoneInfo);
                mSimpleWorldViewItemView.setVisibility(VISIBLE);
                mSimpleWorldViewItemView.setOnClickListener(this::openWorldView);
            }

            ZoneMemberInfo zoneMemberInfo = content.zoneMemberInfo;
            // The identity badge needs a member with a positive id and non-null identity info.
            if (zoneMemberInfo != null && zoneMemberInfo.id > 0) {
                ZoneAttachInfo info2 = zoneMemberInfo.identityInfo;
                if (info2 != null) {
                    UIUtil.bindAliasName(mIdentityTv, info2);
                    int dp = Kits.Dimens.dpToPx(8);
                    // The eight radii are an x and y pair for each of the four corners, all 8dp; a
                    // colour string that fails to parse falls back to red.
                    ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape
                        (new float[]{dp, dp, dp, dp, dp, dp, dp, dp}, null, null));
                    int color = Kits.ColorUtil.parseColorOrDefault(info2.color, Color.RED);
                    shapeDrawable.getPaint().setColor(color);
                    mIdentityTv.setBackground(shapeDrawable);
                    mIdentityTv.setVisibility(VISIBLE);
                }

                if (isHotExplain) {
                    ObjectContent content = this.content;
                    // Example: a 4-character title puts the colour span over the last 4
                    // characters, exactly the world name; a non-empty member description is then
                    // appended after it, outside the span.
                    if (content.objectType == 15 && content.type == 1) {
                        String worldName = content.miniZoneInfo.title;
                        SpannableStringBuilder result = new SpannableStringBuilder();
                        result.append("来自").append(" ").append(worldName);
                        int col2 = Kits.Res.getColor2(R.color.color_ff82af);
                        result.setSpan(new ForegroundColorSpan(col2), result.length() - worldName.length(), result.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (Kits.NonEmpty.isNotEmptyString((zoneMemberInfo.description))) {
                            result.append(" " + "的").append(zoneMemberInfo.description);
                        }
                        mZoneDes.setText(result);
                        // LinkMovementMethod lets the text respond to spans on tap; the
                        // transparent highlight and disabled long click keep a tap from drawing a
                        // highlight or starting a long-press.
                        mZoneDes.setHighlightColor(Color.TRANSPARENT);
                        mZoneDes.setMovementMethod(LinkMovementMethod.getInstance());
                        mZoneDes.setLongClickable(false);
                        mZoneDes.setVisibility(VISIBLE);
                    }
                }
            }
        }

        // Empty or missing text hides the view instead of leaving blank space.
        if (Kits.NonEmpty.isNotEmptyString(info.content)) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(info.content);
        } else {
            mContentTv.setVisibility(View.GONE);
        }

        // updateCommentLayout must run after renderLikes and renderComments, since it reads the
        // comment list and separator visibilities that renderComments sets.
        renderImages(info.imageList);
        renderLikes(info.lightCount, info.lightOcInfoList);
        renderComments(info.cmtInfoList);
        updateCommentLayout();

        // With an own character, the light helper is bound now; without one, a tap first asks
        // LoginHelper for a character and binds the helper afterwards.
        if (getOwnOcId() > 0) {
            bindLightHelper(getOwnOcId());
        } else {
            mLightTv.setOnClickListener(this::onLightClicked);
        }

        if (Kits.NonEmpty.isNotEmptyCollection(info.tags)) {
            mTagTv.setVisibility(VISIBLE);
            // Only the first tag is shown.
            mTagTv.setText(info.tags.get(0).tagName);
        } else {
            mTagTv.setVisibility(GONE);
        }
    }

    /**
     * Does nothing here; updateFollowState only calls it, so any behaviour comes from a subclass
     * override.
     */
    public void onDataBound(boolean isHot, boolean isHotExplain) {
    }

    public void updateFollowState(boolean isHot, boolean isHotExplain) {
        onDataBound(isHot, isHotExplain);
    }

    public void bindContent(ObjectContent info, boolean isHot, boolean isHotExplain) {
        bind(info, isHot, isHotExplain);
    }

    @OnClick({R.id.avatar_iv, R.id.author_tv, R.id.time_tv})
    void onClickAvatar(View v) {
        if (avatarClickListener != null) {
            avatarClickListener.onClick(v);
        }
    }

    @OnClick(R.id.hot_iv)
    void onClickHot() {
        // Shows the heat explanation dialog in the hosting activity, with a fixed label string.
        HotDialog hotDialog = new HotDialog();
        hotDialog.showHotExplain(getActivity(), "世界-我的");
    }

    public void setAvatarClickListener(View.OnClickListener onClickListener) {
        this.avatarClickListener = onClickListener;
    }

    private void openWorldView(View v) {
        WorldViewDetailActivity.launch(getContext(), content.miniZoneInfo.id, "动态");
    }

    private void onLightClicked(View view) {
        // Once the callback fires, the helper is bound with whatever getOwnOcId returns at that
        // moment.
        LoginHelper.requireOcInfo(getContext(), new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo organicCharacterInfo) {
                bindLightHelper(getOwnOcId());
            }
        }, 9);
    }

    /**
     * Replaces any earlier helper. The network provider is tied to ocId and the target to this
     * post's publishLogId, so another post or character needs a new call.
     */
    private void bindLightHelper(long ocId) {
        followHelper = new FollowHelper(getContext(), new IFollowView() {
            @Override
            public void updateFollowState(long logId, int type, int isFollow, int operateType, boolean isLogin) {
                // The light view is marked selected only when isFollow is 2.
                mLightTv.setSelected(isFollow == 2);
                // operateType 2 removes the own character from the likers and decrements the
                // count, 1 adds it and increments, and any other value only updates the selection.
                // Both branches re-render likes and margins because the likers line may appear or
                // vanish; for example, removing the only liker empties the list and hides the
                // line.
                if (operateType == 2) { //取消点赞
                    updateLightList(content.lightOcInfoList, -1);
                    content.lightCount--;
                    renderLikes(content.lightCount, content.lightOcInfoList);
                    updateCommentLayout();
                } else if (operateType == 1) {
                    updateLightList(content.lightOcInfoList, 1);
                    content.lightCount++;
                    renderLikes(content.lightCount, content.lightOcInfoList);
                    updateCommentLayout();
                }
            }

            @Override
            public View getActionView() {
                return mLightTv;
            }
        }, new LightNetProvider(ocId));
        followHelper.setTarget(10, content.publishLogId);
    }

    private void updateCommentLayout() {
        // The whole container hides only when both the light list and the comment list are empty.
        if (Kits.Empty.isEmptyCollection(content.lightOcInfoList) && Kits.Empty.isEmptyCollection(content.cmtInfoList)) {
            mCommentContainer.setVisibility(View.GONE);
        } else {
            mCommentContainer.setVisibility(View.VISIBLE);
        }

        // The likers line gets a 14dp bottom margin only when no comment rows follow it, and the
        // comment list gets one only when the separator below it is hidden, so the last of these
        // blocks ends with that spacing.
        if (mCommentLl.getVisibility() == VISIBLE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLikesTv.getLayoutParams();
            params.bottomMargin = 0;
            mLikesTv.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLikesTv.getLayoutParams();
            params.bottomMargin = Kits.Dimens.dpToPx(14);
            mLikesTv.setLayoutParams(params);
        }

        if (mSeparator.getVisibility() == VISIBLE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCommentLl.getLayoutParams();
            params.bottomMargin = 0;
            mCommentLl.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCommentLl.getLayoutParams();
            params.bottomMargin = Kits.Dimens.dpToPx(14);
            mCommentLl.setLayoutParams(params);
        }

    }

    /**
     * Removal drops the first entry whose id matches the own character and stops there; any op
     * other than -1 appends the own character object without checking for an existing entry.
     */
    private void updateLightList(List<OrganicCharacterInfo> list, int op) {
        OrganicCharacterInfo selectedOc = getOwnOcInfo();
        if (op == -1) { //取消点赞
            Iterator<OrganicCharacterInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                OrganicCharacterInfo oc = iterator.next();
                if (oc.id == selectedOc.id) {
                    iterator.remove();
                    return;
                }
            }
        } else {
            list.add(selectedOc);
        }
    }

    /**
     * An override takes precedence over the OcManager selection, so an item bound with an override
     * acts as that character for lights and follows.
     */
    private long getOwnOcId() {
        if (ocOverride != null) {
            return ocOverride.id;
        }
        return OcManager.getInstance().getSelectedId();
    }

    private OrganicCharacterInfo getOwnOcInfo() {
        if (ocOverride != null) {
            return ocOverride;
        }

        return OcManager.getInstance().getSelectedOc();
    }

    /**
     * totalAll counts top-level comments plus all their replies; above 3 the separator and the
     * more label appear, for example 2 comments with one reply each give 4.
     */
    private void renderComments(List<CmtInfo> commentsList) {
        mCommentLl.removeAllViews();
        int totalAll = 0;
        totalAll = Kits.Size.sizeOf(commentsList);
        for (CmtInfo comment : commentsList) {
            totalAll += Kits.Size.sizeOf(comment.replyList);
        }

        if (totalAll > 3) {
            mSeparator.setVisibility(VISIBLE);
            mMoreTv.setVisibility(VISIBLE);
        } else {
            mSeparator.setVisibility(GONE);
            mMoreTv.setVisibility(GONE);
        }

        // count caps rows at 3 across comments and replies together. Example: comment A with 2
        // replies, then comment B, shows A, reply 1 and reply 2; the inner break stops at 3, and
        // the outer check then skips B.
        int count = 0;

        for (CmtInfo comment : commentsList) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(Kits.Dimens.dpToPx(12));
            params.setMarginEnd(Kits.Dimens.dpToPx(12));
            // Only the very first row has no 20dp top margin; replies always get one because a
            // comment row precedes them.
            if (count != 0) {
                params.topMargin = Kits.Dimens.dpToPx(20);
            }

            CommentListItemView itemView = new CommentListItemView(getContext());
            itemView.bindComment(comment, content);
            mCommentLl.addView(itemView, params);

            // Checked right after adding a comment, so a third comment does not bring in its
            // replies.
            if (++count == 3) {
                break;
            }

            if (Kits.NonEmpty.isNotEmptyCollection(comment.replyList)) {
                for (ReplyInfo replyInfo : comment.replyList) {
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params2.setMarginStart(Kits.Dimens.dpToPx(12));
                    params2.setMarginEnd(Kits.Dimens.dpToPx(12));
                    params2.topMargin = Kits.Dimens.dpToPx(20);

                    CommentListItemView itemView2 = new CommentListItemView(getContext());
                    itemView2.bindReply(replyInfo);
                    mCommentLl.addView(itemView2, params2);

                    if (++count == 3) {
                        break;
                    }
                }
            }

            if (count == 3) {
                break;
            }
        }

        // The list hides when no rows were added; updateCommentLayout reads this visibility
        // afterwards.
        mCommentLl.setVisibility(mCommentLl.getChildCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Up to 10 nicknames, each followed by a separator, become clickable spans that open that
     * character's profile, and deltaLength tracks where the next name starts. Example: names "A"
     * and "Bo" give spans 0 to 2 and 2 to 5; deleting the trailing separator then leaves 4
     * characters.
     */
    private void renderLikes(long totalLights, List<OrganicCharacterInfo> lightOcInfoList) {
        if (Kits.NonEmpty.isNotEmptyCollection(lightOcInfoList)) {
            SpannableStringBuilder result = new SpannableStringBuilder();
            int deltaLength = 0;

            for (int index = 0; index < Kits.Size.sizeOf(lightOcInfoList) && index < 10; index++) {
                OrganicCharacterInfo oc = lightOcInfoList.get(index);
                result.append(oc.nickName);
                result.append("，");
                result.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        OcProfileActivity.launch(getContext(), oc.id);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overriding without calling the parent replaces the default drawing, so
                        // the names get neither underline nor link colour.
                        ds.setUnderlineText(false);
                    }
                }, deltaLength, deltaLength + oc.nickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                deltaLength += oc.nickName.length() + 1;
            }
            // Drops the separator after the last name; the list is non-empty here, so the length
            // is at least 1.
            result.delete(result.length() - 1, result.length());

            // With more than 10 lights the total is appended after the names, for example 25
            // lights adds 25; at 10 or fewer no count appears.
            if (totalLights > 10) {
                result.append("等").append("" + totalLights).append("个人");
            }

            result.append("  摸了");
            // The colour span covers only the last two characters of the fixed suffix, leaving its
            // two leading spaces uncoloured.
            result.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff82af)),
                result.length() - 2, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mLikesTv.setVisibility(View.VISIBLE);
            mLikesTv.setMovementMethod(LinkMovementMethod.getInstance());
            mLikesTv.setText(result);
        } else {
            mLikesTv.setText("");
            mLikesTv.setVisibility(View.GONE);
        }
    }

    /**
     * Card height depends on the image count: one image gives 343dp, two give 170dp, three or more
     * give 228dp. The count label shows only above 3; for example, with 5 images the label carries
     * 5 while only three are drawn.
     */
    private void renderImages(List<ImageInfo> imageList) {
        int size = imageList.size();
        mCountTv.setText("共" + size + "张 ");
        mCountTv.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        mImagesCv.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        // Returning early on an empty list leaves the image views as an earlier bind set them,
        // inside the now hidden card.
        if (size == 0) {
            return;
        }

        ConstraintLayout.LayoutParams cvLp = (ConstraintLayout.LayoutParams) mImagesCv.getLayoutParams();
        if (size == 1) {
            cvLp.height = Kits.Dimens.dpToPx(343);
        } else if (size == 2) {
            cvLp.height = Kits.Dimens.dpToPx(170);
        } else {
            cvLp.height = Kits.Dimens.dpToPx(228);
        }
        mImagesCv.setLayoutParams(cvLp);

        if (size == 1) {
            // Loading is posted to the card, so it runs after this bind returns and the new layout
            // params are in place.
            mImagesCv.post(() -> loadSingleImage(imageList));

            ConstraintLayout.LayoutParams rlp = (ConstraintLayout.LayoutParams) mImageIv1.getLayoutParams();
            rlp.setMarginEnd(0);
            mImageIv1.setLayoutParams(rlp);

            mImageIv1.setVisibility(View.VISIBLE);
            mImageIv2.setVisibility(View.GONE);
            mImageIv3.setVisibility(View.GONE);

        } else if (size == 2) {
            mImagesCv.post(() -> loadTwoImages(imageList));

            ConstraintLayout.LayoutParams rlp = (ConstraintLayout.LayoutParams) mImageIv1.getLayoutParams();
            rlp.setMarginEnd(Kits.Dimens.dpToPx(2));
            mImageIv1.setLayoutParams(rlp);

            ConstraintLayout.LayoutParams rlpL = (ConstraintLayout.LayoutParams) mImageIv2.getLayoutParams();
            // Width 0 lets the second image size itself from its constraints for the two-image
            // split, replacing the fixed 112dp set for three or more images.
            rlpL.width = 0;
            rlpL.setMarginStart(Kits.Dimens.dpToPx(2));
            rlpL.bottomMargin = 0;
            mImageIv2.setLayoutParams(rlpL);

            mImageIv1.setVisibility(View.VISIBLE);
            mImageIv2.setVisibility(View.VISIBLE);
            mImageIv3.setVisibility(View.GONE);

        } else if (size >= 3) {
            mImagesCv.post(() -> loadThreeImages(imageList));

            ConstraintLayout.LayoutParams rlp = (ConstraintLayout.LayoutParams) mImageIv1.getLayoutParams();
            rlp.setMarginEnd(Kits.Dimens.dpToPx(2));
            mImageIv1.setLayoutParams(rlp);

            ConstraintLayout.LayoutParams rlpL = (ConstraintLayout.LayoutParams) mImageIv2.getLayoutParams();
            rlpL.width = Kits.Dimens.dpToPx(112);
            rlpL.setMarginStart(Kits.Dimens.dpToPx(2));
            rlpL.bottomMargin = Kits.Dimens.dpToPx(2);
            mImageIv2.setLayoutParams(rlpL);

            // Only the third image gets a 2dp top gap, separating it from the second image.
            ConstraintLayout.LayoutParams rlpLB = (ConstraintLayout.LayoutParams) mImageIv3.getLayoutParams();
            rlpLB.topMargin = Kits.Dimens.dpToPx(2);
            mImageIv3.setLayoutParams(rlpLB);

            mImageIv1.setVisibility(View.VISIBLE);
            mImageIv2.setVisibility(View.VISIBLE);
            mImageIv3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The resize request asks for 343dp square, matching the single-image card height.
     */
    private void loadSingleImage(List<ImageInfo> imageList) {
        LoaderFactory.getLoader().loadImage(mImageIv1,
            OssImageUtil.getResizeUrl(imageList.get(0).hdUrl, Kits.Dimens.dpToPx(343), 0,
                Kits.Dimens.dpToPx(343), Kits.Dimens.dpToPx(343)));
    }

    private void loadTwoImages(List<ImageInfo> imageList) {
        LoaderFactory.getLoader().loadImage(mImageIv1,
            OssImageUtil.getResizeUrl(imageList.get(0).hdUrl, Kits.Dimens.dpToPx(170), 0,
                Kits.Dimens.dpToPx(170), Kits.Dimens.dpToPx(170)));

        LoaderFactory.getLoader().loadImage(mImageIv2,
            OssImageUtil.getResizeUrl(imageList.get(1).hdUrl, Kits.Dimens.dpToPx(170), 0,
                Kits.Dimens.dpToPx(170), Kits.Dimens.dpToPx(170)));
    }

    /**
     * The first image is requested at 228dp, matching the card height, and the other two at 113dp.
     */
    private void loadThreeImages(List<ImageInfo> imageList) {
        LoaderFactory.getLoader().loadImage(mImageIv1,
            OssImageUtil.getResizeUrl(imageList.get(0).hdUrl, Kits.Dimens.dpToPx(228), 0,
                Kits.Dimens.dpToPx(228), Kits.Dimens.dpToPx(228)));

        LoaderFactory.getLoader().loadImage(mImageIv2,
            OssImageUtil.getResizeUrl(imageList.get(1).hdUrl, Kits.Dimens.dpToPx(113), 0,
                Kits.Dimens.dpToPx(113), Kits.Dimens.dpToPx(113)));

        LoaderFactory.getLoader().loadImage(mImageIv3,
            OssImageUtil.getResizeUrl(imageList.get(2).hdUrl, Kits.Dimens.dpToPx(113), 0,
                Kits.Dimens.dpToPx(113), Kits.Dimens.dpToPx(113)));
    }

    /**
     * The event key differs for zone posts, using the same zone test as bindWithOc; the follow
     * result is checked before the button is hidden.
     */
    private void onFollowClicked(long selfOcId, View v) { //加关注
        String eventKey = "动态列表";
        if (content.objectType == 15 && content.miniZoneInfo != null) {
            eventKey = "世界观动态列表";
        }

        OcHelper.follow(getContext(), selfOcId, content.ocInfo.id, eventKey, result -> {
            hideFollowIfSelf(result);
        });
    }

    /**
     * result[0] must equal the own character and result[1] the post author; a result for any other
     * pair leaves the button as it is.
     */
    private void hideFollowIfSelf(long[] result) { //关注成功后，不显示按钮
        long selfOcId = OcHelper.getOcId(getOwnOcInfo());
        if (result[0] == selfOcId && result[1] == content.ocInfo.id) {
            followTv.setVisibility(GONE);
        }
    }


    /**
     * Row for one comment or one reply. The last bind sets exactly one of cmtInfo and replyInfo,
     * and onClickAvatar opens the profile of whichever is set.
     */
    public static class CommentListItemView extends ConstraintLayout {

        private CmtInfo cmtInfo;
        private ReplyInfo replyInfo;

        @BindView(R.id.avatar_iv)
        ImageView mAvatarIv;
        @BindView(R.id.author_tv)
        TextView mAuthorTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.image_iv)
        ImageView mImageIv;
        @BindView(R.id.image_cv)
        CardView mImageCv;

        @BindView(R.id.identity_tv)
        TextView mIdentityTv;

        public CommentListItemView(Context context) {
            this(context, null);
        }

        public CommentListItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CommentListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        /**
         * Inflates into this view with attach set to true and then binds the fields, so every
         * constructor leaves the children ready before bindComment or bindReply runs.
         */
        private void initView(Context context) {
            LayoutInflater.from(context).inflate(R.layout.view_item_trend_comment_list, this, true);
            ButterKnife.bind(this, this);
        }

        @OnClick({R.id.avatar_iv, R.id.author_tv, R.id.time_tv})
        void onClickAvatar() {
            if (cmtInfo != null) {
                OcProfileActivity.launch(getContext(), cmtInfo.ocInfo.id);
            } else if (replyInfo != null) {
                OcProfileActivity.launch(getContext(), replyInfo.ocInfo.id);
            }
        }

        /**
         * Clearing replyInfo keeps a reused row from opening a reply author's profile.
         */
        public void bindComment(CmtInfo cmtInfo, ObjectContent content) {
            this.cmtInfo = cmtInfo;
            this.replyInfo = null;

            mAuthorTv.setText(cmtInfo.ocInfo.nickName);

            ZoneAttachInfo info2 = cmtInfo.identityInfo;
            // The identity badge needs info with a positive id; its name is set through UIUtil
            // after the rounded background is applied.
            if (info2 != null && info2.id > 0) {
                int dp = Kits.Dimens.dpToPx(8);
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape
                    (new float[]{dp, dp, dp, dp, dp, dp, dp, dp}, null, null));
                int color = Kits.ColorUtil.parseColorOrDefault(this.cmtInfo.identityInfo.color, Color.RED);
                shapeDrawable.getPaint().setColor(color);
                mIdentityTv.setBackground(shapeDrawable);
                mIdentityTv.setVisibility(VISIBLE);
                UIUtil.bindAliasName(mIdentityTv, this.cmtInfo.identityInfo);
            } else {
                mIdentityTv.setVisibility(GONE);
            }

            LoaderFactory.getLoader().loadImage(mAvatarIv,
                OssImageUtil.getModeUrl(cmtInfo.ocInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
            mTimeTv.setText(Kits.Date.formatRelative(cmtInfo.createTime));

            if (Kits.NonEmpty.isNotEmptyString(cmtInfo.content)) {
                mContentTv.setVisibility(View.VISIBLE);
                mContentTv.setText(cmtInfo.content);
            } else {
                mContentTv.setVisibility(View.GONE);
            }

            // Only the first attached image is shown, in MODE_240, and tapping it previews that
            // image.
            if (Kits.NonEmpty.isNotEmptyCollection(cmtInfo.imageList)) {
                mImageCv.setVisibility(VISIBLE);
                LoaderFactory.getLoader().loadImage(mImageIv,
                    OssImageUtil.getModeUrl(cmtInfo.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_240));
                mImageIv.setOnClickListener(v -> onCommentImageClick(cmtInfo, v));
            } else {
                mImageCv.setVisibility(GONE);
            }
        }

        private void onCommentImageClick(CmtInfo cmtInfo, View view) {
            // getContext is cast to Activity, so the row must be created from an Activity context.
            ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(cmtInfo.imageList.get(0),
                    ownerImageUrl -> OssImageUtil.getModeUrl(ownerImageUrl, OssImageUtil.Mode.MODE_240)));
        }

        private void onReplyImageClick(ReplyInfo replyInfo, View view) {
            ImagePreviewHelper.showImage((Activity) getContext(), null,
                ImagePreviewHelper.toPreviewImage(replyInfo.imageList.get(0),
                    ownerImageUrl -> OssImageUtil.getModeUrl(ownerImageUrl, OssImageUtil.Mode.MODE_72_72)));
        }

        /**
         * Clearing cmtInfo makes onClickAvatar use the reply's author.
         */
        public void bindReply(ReplyInfo replyInfo) {
            this.cmtInfo = null;
            this.replyInfo = replyInfo;

            mAuthorTv.setText(replyInfo.ocInfo.nickName);

            ZoneAttachInfo info2 = replyInfo.identityInfo;
            if (info2 != null && info2.id > 0) {
                mIdentityTv.setText(info2.name);
                int dp = Kits.Dimens.dpToPx(8);
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape
                    (new float[]{dp, dp, dp, dp, dp, dp, dp, dp}, null, null));
                int color = Kits.ColorUtil.parseColorOrDefault(this.replyInfo.identityInfo.color, Color.RED);
                shapeDrawable.getPaint().setColor(color);
                mIdentityTv.setBackground(shapeDrawable);
                mIdentityTv.setVisibility(VISIBLE);
            } else {
                mIdentityTv.setVisibility(GONE);
            }

            LoaderFactory.getLoader().loadImage(mAvatarIv,
                OssImageUtil.getModeUrl(replyInfo.ocInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
            mTimeTv.setText(Kits.Date.formatRelative(replyInfo.createTime));
            mContentTv.setVisibility(View.VISIBLE);

            // The content becomes the prefix, then the replied-to nickname tinted with
            // color_878b99, then a separator and the reply text. The span runs from length minus
            // the nickname length up to length; for example, a 3-character nickname after a
            // 3-character prefix spans 3 to 6.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("回复了").append(replyInfo.beOCInfo.nickName);
            sb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_878b99)),
                sb.length() - replyInfo.beOCInfo.nickName.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("：").append(replyInfo.content);
            mContentTv.setText(sb);

            // Reply images use MODE_72_72 for both the thumbnail and the preview, while comment
            // images use MODE_240.
            if (Kits.NonEmpty.isNotEmptyCollection(replyInfo.imageList)) {
                mImageCv.setVisibility(VISIBLE);
                LoaderFactory.getLoader().loadImage(mImageIv,
                    OssImageUtil.getModeUrl(replyInfo.imageList.get(0).hdUrl, OssImageUtil.Mode.MODE_72_72));
                mImageIv.setOnClickListener(v -> onReplyImageClick(replyInfo, v));
            } else {
                mImageCv.setVisibility(GONE);
            }
        }
    }

}
