/*
 * Renders one post inside a ConstraintLayout inflated from view_trend_detail. It shows the author
 * header, a follow button, an optional zone card, identity badge or origin line, the text, a
 * vertical list of images and a "liked by" line. bindData is the entry point. It stores the owner
 * OC and the content, and the click handlers and follow callbacks read both later. Toggling a
 * light goes through a FollowHelper backed by a LightNetProvider. Its updateFollowState callback
 * edits the content's light list and count in place and then redraws the likes line.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.follow.FollowHelper;
import com.synolix.scaffold.follow.IFollowView;
import com.synolix.scaffold.follow.LightNetProvider;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;
import com.dallevex.EventConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrendDetailView extends ConstraintLayout {

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;

    @BindView(R.id.author_tv)
    TextView mAuthorTv;

    @BindView(R.id.identity_tv)
    TextView mIdentityTv;

    @BindView(R.id.time_tv)
    TextView mTimeTv;

    @BindView(R.id.zone_des)
    TextView mZoneDes;

    @BindView(R.id.zone_info)
    SimpleWorldViewItemView mSimpleWorldViewItemView;

    @BindView(R.id.content_tv)
    TextView mContentTv;

    @BindView(R.id.images_ll)
    LinearLayout mImagesLl;

    @BindView(R.id.light_tv)
    TextView mLightTv;

    @BindView(R.id.likes_tv)
    TextView mLikesTv;

    @BindView(R.id.follow_tv)
    TextView followTv;

    /**
     * OC passed to bindData. When it is null, getOwnOcInfo falls back to the OC selected in
     * OcManager.
     */
    private OrganicCharacterInfo ownerOcInfo;

    /**
     * The post currently shown. bindData compares it by reference to skip rebinding the same
     * object, and the light callback changes its lightCount and lightOcInfoList in place.
     */
    private ObjectContent objectContent;

    /**
     * Replaced by a new helper every time setupLightFollow runs.
     */
    private FollowHelper followHelper;

    public TrendDetailView(@NonNull Context context) {
        this(context, null);
    }

    public TrendDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and binding happen here so every @BindView field is set before bindData can
        // touch it.
        initView(context);
    }

    /**
     * Wires the light button through FollowHelper with ownerId as the acting OC. It reads
     * objectContent, so it must run after bindData has stored the content.
     */
    private void setupLightFollow(long ownerId) {
        followHelper = new FollowHelper(getContext(), new IFollowView() {

            @Override
            public void updateFollowState(long targetId, int followType, int newFollowState, int originalFollowState, boolean isSelf) {
                // State 2 counts as lit. The list is updated before the count and redraw, so
                // renderLikes sees the new names: lighting a post with count 10 gives count 11 and
                // the "等11个人" suffix.
                mLightTv.setSelected(newFollowState == 2);

                if (originalFollowState == 2) {//之前点过赞现在取消赞
                    updateLightList(objectContent.lightOcInfoList, -1);
                    objectContent.lightCount -= 1;
                    renderLikes(objectContent.lightCount, objectContent.lightOcInfoList);
                } else if (originalFollowState == 1) {//之前没有点赞现在点赞
                    updateLightList(objectContent.lightOcInfoList, 1);
                    objectContent.lightCount += 1;
                    renderLikes(objectContent.lightCount, objectContent.lightOcInfoList);
                }
            }

            @Override
            public View getActionView() {
                return mLightTv;
            }

            @Override
            public void setActionChecked(boolean checked) {
                IFollowView.super.setActionChecked(checked);
            }

        }, new LightNetProvider(ownerId));

        // Targets this post's publishLogId. This has to come after construction, because the
        // helper needs its view and provider first.
        followHelper.setTarget(10, objectContent.publishLogId);
    }

    private OrganicCharacterInfo getOwnOcInfo() {
        return ownerOcInfo != null ? ownerOcInfo : OcManager.getInstance().getSelectedOc();
    }

    /**
     * Clears the previous children so a rebind does not stack images. Each image sits in an 8dp
     * rounded CardView at full width and wrap-content height, and every image after the first gets
     * a 12dp top margin.
     */
    private void renderImages(List<ImageInfo> imageList) {
        mImagesLl.removeAllViews();
        if (Kits.Empty.ofList(imageList)) {
            mImagesLl.setVisibility(GONE);
        } else {
            mImagesLl.setVisibility(VISIBLE);
            for (int i = 0; i < Kits.Size.ofList(imageList); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                LoaderFactory.getLoader().loadImage(imageView, OssImageUtil.buildResizeUrl(imageList.get(i).hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH));
                // A final copy of the loop index so the click lambda opens the preview at this
                // image.
                final int clickIndex = i;
                imageView.setOnClickListener(v -> openImagePreview(clickIndex, imageView, imageList, v));

                CardView cardView = new CardView(getContext());
                cardView.setRadius(Kits.Dimens.dpToPx(8));
                cardView.setCardElevation(0);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The same pair is used again for the
                // LinearLayout params below.
                cardView.addView(imageView, -1, -2);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                if (i != 0) {
                    params.topMargin = Kits.Dimens.dpToPx(12);
                }
                mImagesLl.addView(cardView, params);
            }
        }
    }

    /**
     * Lists at most 10 nicknames. Each name is a tappable span that opens that OC's profile, and
     * the pink "摸了" goes at the end.
     */
    private void renderLikes(long lightCount, List<OrganicCharacterInfo> ocList) {
        if (Kits.NonEmpty.ofList(ocList)) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // index is where the next span starts, and each span covers the name plus its comma.
            // For names "A" and "Bc" the text is "A，Bc，" with spans [0,2) and [2,5). After the
            // trailing comma is deleted, the second span shrinks to [2,4).
            for (int i = 0, index = 0; i < Kits.Size.ofList(ocList) && i < 10; i++) {
                final OrganicCharacterInfo ocInfo = ocList.get(i);
                sb.append(ocList.get(i).nickName);
                sb.append("，");
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        OcProfileActivity.launch(getContext(), ocInfo.id);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, index, index + ocList.get(i).nickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                index += ocList.get(i).nickName.length() + 1;
            }
            // Safe because a non-empty list always appends at least one comma.
            sb.delete(sb.length() - 1, sb.length());//去最后一个逗号

            // This compares the server count, not the list size. With lightCount 25 and 10 names
            // the line reads "…等25个人  摸了".
            if (lightCount > 10) {
                sb.append("等").append(lightCount + "").append("个人");
            }
            sb.append("  摸了");

            // The last two characters are "摸了", so only that word turns pink.
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff82af)), sb.length() - 2, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mLikesTv.setVisibility(VISIBLE);
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            mLikesTv.setMovementMethod(LinkMovementMethod.getInstance());
            mLikesTv.setText(sb);
        } else {
            // An empty name list hides the line even if lightCount is above zero.
            mLikesTv.setText("");
            mLikesTv.setVisibility(GONE);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_trend_detail, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * With a valid owner, the button's visibility is set right away from OcHelper's follow state.
     * checkFollowed then calls refreshFollowVisibility to apply it again once its check completes.
     * With no owner the button stays visible, and a tap passes ownerId as is to showFollowPicker.
     */
    private void updateFollowButton() {
        long ownerId = OcHelper.getOcId(getOwnOcInfo());
        if (ownerId > 0) {
            ArrayList<Long> targetIds = new ArrayList<>();
            targetIds.add(objectContent.ocInfo.id);
            OcHelper.checkFollowed(ownerId, targetIds, () -> refreshFollowVisibility(ownerId));
            followTv.setVisibility(OcHelper.isFollowing(ownerId, objectContent.ocInfo.id) ? GONE : VISIBLE);
        } else {
            followTv.setVisibility(VISIBLE);
        }
        // Only a visible button keeps a click listener.
        if (followTv.getVisibility() == VISIBLE) {
            followTv.setOnClickListener(v -> showFollowPicker(ownerId, v));
        } else {
            followTv.setOnClickListener(null);
        }
    }

    @OnClick({R.id.zone_des, R.id.identity_tv})
    void clickZone(View view) {
        WorldViewDetailActivity.launch(getContext(), objectContent.miniZoneInfo.id, "动态");
    }

    @OnClick(R.id.comment_iv)
    void clickComment(View view) {
        // Posts CLICK_COMMENT with a null payload and leaves the handling to bus subscribers.
        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.CLICK_COMMENT, null));
    }

    /**
     * Calling again with the same object does nothing, but a different object with equal contents
     * is fully re-rendered. The order is header, follow button, zone section, text, images, likes,
     * and finally the light wiring.
     */
    public void bindData(OrganicCharacterInfo ownerOcInfo, ObjectContent contentBean) {
        if (this.objectContent == contentBean) {
            return;
        }
        this.ownerOcInfo = ownerOcInfo;
        this.objectContent = contentBean;

        mAuthorTv.setText(contentBean.ocInfo.nickName);
        LoaderFactory.getLoader().loadImage(mAvatarIv, OssImageUtil.buildResizeUrl(contentBean.ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
        mTimeTv.setText(Kits.Date.formatTime(contentBean.publishTime));

        updateFollowButton();

        // All three zone views are hidden first so that a rebind drops whatever the previous post
        // showed.
        mZoneDes.setVisibility(GONE);
        mIdentityTv.setVisibility(GONE);
        mSimpleWorldViewItemView.setVisibility(GONE);

        // Zone UI needs objectType 15 and a miniZoneInfo. Type 0 shows the zone card, and type 1
        // with a member record shows the "来自" origin line.
        if (this.objectContent.objectType == 15 && this.objectContent.miniZoneInfo != null) {
            if (this.objectContent.type == 0) {
                mSimpleWorldViewItemView.bindMiniZoneInfo(this.objectContent.miniZoneInfo);
                mSimpleWorldViewItemView.setVisibility(VISIBLE);
                mSimpleWorldViewItemView.setOnClickListener(v -> openZoneDetail(v));
            }

            ZoneMemberInfo memberInfo = this.objectContent.zoneMemberInfo;
            if (memberInfo != null && memberInfo.id > 0) {
                ZoneAttachInfo identityInfo = memberInfo.identityInfo;
                if (identityInfo != null) {
                    mIdentityTv.setText(identityInfo.aliasName);
                    int radius = Kits.Dimens.dpToPx(8);
                    // RoundRectShape takes eight radii, an x and y pair for each of the four
                    // corners.
                    ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
                    // The second argument, 0xffff0000, is the default color handed to parseColor
                    // along with identityInfo.color.
                    drawable.getPaint().setColor(Kits.ColorUtil.parseColor(identityInfo.color, 0xffff0000));
                    mIdentityTv.setBackground(drawable);
                    mIdentityTv.setVisibility(VISIBLE);
                }


                // For title "X" and description "Y" this builds "来自 X 的Y" with only X colored. The
                // span range is computed right after the title is appended, so it covers exactly
                // the title.
                if (this.objectContent.objectType == 15 && this.objectContent.type == 1) {
                    String title = this.objectContent.miniZoneInfo.title;
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append("来自");
                    sb.append(" ").append(title);
                    sb.setSpan(new ForegroundColorSpan(Kits.Res.getColor(R.color.color_ff82af)), sb.length() - title.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (Kits.NonEmpty.ofString(memberInfo.description)) {
                        sb.append(" 的").append(memberInfo.description);
                    }
                    mZoneDes.setText(sb);
                    mZoneDes.setHighlightColor(Color.TRANSPARENT);
                    mZoneDes.setMovementMethod(LinkMovementMethod.getInstance());
                    mZoneDes.setLongClickable(false);
                    mZoneDes.setVisibility(VISIBLE);
                }
            }
        }

        if (Kits.NonEmpty.ofString(contentBean.content)) {
            mContentTv.setVisibility(VISIBLE);
            mContentTv.setText(contentBean.content);
        } else {
            mContentTv.setVisibility(GONE);
        }
        renderImages(contentBean.imageList);

        renderLikes(contentBean.lightCount, contentBean.lightOcInfoList);
        // With an OC available, the light helper is wired now. Otherwise a tap first asks for an
        // OC and wires the helper once one is provided.
        if (getOwnOcInfo() != null) {
            setupLightFollow(OcHelper.getOcId(getOwnOcInfo()));
        } else {
            mLightTv.setOnClickListener(v -> onLightClicked(v));
        }
    }

    private void openZoneDetail(View view) {
        WorldViewDetailActivity.launch(getContext(), objectContent.miniZoneInfo.id, "动态");
    }

    private void onLightClicked(View view) {
        // The callback ignores its argument and reads getOwnOcInfo again. The 9 passed along is
        // forwarded to LoginHelper as is.
        LoginHelper.requireOcInfo(getContext(), new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo info) {
                setupLightFollow(OcHelper.getOcId(getOwnOcInfo()));
            }
        }, 9);
    }

    @OnClick({R.id.avatar_iv, R.id.author_tv, R.id.time_tv})
    void onClickAvatar() {
        if (objectContent != null) {
            OcProfileActivity.launch(getContext(), objectContent.ocInfo.id);
        }
    }

    private void openImagePreview(int clickIndex, ImageView imageView, List<ImageInfo> imageList, View v) {
        ImagePreviewHelper.showImagesWithOption((Activity) getContext(), clickIndex, imageView, objectContent.ocInfo.id == OcHelper.getOcId(getOwnOcInfo()) || objectContent.copyrightProtect == 0, ImagePreviewHelper.toPreviewImages(imageList, url -> {
            return OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        }));
    }

    private void refreshFollowVisibility(long ownerId) {
        // followTv can be null if the bindings were cleared before checkFollowed called back.
        if (followTv != null) {
            followTv.setVisibility(OcHelper.isFollowing(ownerId, objectContent.ocInfo.id) ? GONE : VISIBLE);
            followTv.setOnClickListener(followTv.getVisibility() == VISIBLE ? v -> showFollowPicker(ownerId, v) : null);
        }
    }

    private void showFollowPicker(long ownerId, View v) {
        // "动态详情" is passed as the source label, and onFollowUpdated receives the follower and
        // followee ids.
        OcHelper.follow(getContext(), ownerId, objectContent.ocInfo.id, "动态详情", ids -> onFollowUpdated(ids));
    }

    private void onFollowUpdated(long[] ids) {
        final long ocId = OcHelper.getOcId(getOwnOcInfo());
        // The button is hidden only when the update is for this viewer following this post's
        // author.
        if (ids[0] == ocId && ids[1] == objectContent.ocInfo.id) {
            followTv.setVisibility(GONE);
        }
    }

    /**
     * incr -1 removes the first entry carrying the viewer's id; any other value appends the
     * viewer's OC. The caller's list is edited in place.
     */
    private void updateLightList(List<OrganicCharacterInfo> lightOCList, int incr) {
        if (incr == -1) {
            for (final Iterator<OrganicCharacterInfo> iterator = lightOCList.iterator(); iterator.hasNext(); ) {
                OrganicCharacterInfo item = iterator.next();
                if (item.id == OcHelper.getOcId(getOwnOcInfo())) {
                    iterator.remove();
                    break;
                }
            }
        } else {
            lightOCList.add(getOwnOcInfo());
        }
    }
}
