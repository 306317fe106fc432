/*
 * Shows one post (TieInfo) as a list item: title, pinned label, content, author avatar and name,
 * time, comment count, first tag, heat icon and up to three image thumbnails. bind stores the item
 * and fills every view, and updateImages sizes the image card and posts a deferred Glide load for
 * one, two or three images. The more button is visible only to the post's author. It opens a popup
 * whose tap leads to a confirmation dialog, then delTie2, then a TIE_DELETED bus event. setSource
 * must be called before bind for the "world" check to hide the heat icon. The bound fields are set
 * by PostItemView_ViewBinding.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.TieInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseConstraintView;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.user.LoginUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PostItemView extends OXBaseConstraintView {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.top_tv)
    TextView mTopTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.images_cv)
    CardView mImagesCv;
    @BindView(R.id.image_iv_1)
    ImageView mImageIv1;
    @BindView(R.id.image_iv_2)
    ImageView mImageIv2;
    @BindView(R.id.image_iv_3)
    ImageView mImageIv3;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.author_tv)
    TextView mAuthorTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.tag_tv)
    TextView mTagTv;
    @BindView(R.id.comment_tv)
    TextView mCommentTv;
    @BindView(R.id.action_iv)
    ImageView mActionIv;
    @BindView(R.id.hot_iv)
    ImageView mHotIv;

    /**
     * Compared case-insensitively with "world" in isWorldSource; null until setSource is called.
     */
    private String source;

    /**
     * The item from the latest bind; onDeleteClick and deletePost read it, so they need bind to
     * have run first.
     */
    private TieInfo tieInfo;

    public PostItemView(@NonNull Context context) {
        this(context, null);
    }

    public PostItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_iask_post;
    }

    @OnClick(R.id.hot_iv)
    void onClickHot() {
        // The string argument is passed through unchanged to HotDialog.
        new HotDialog().showHotExplain(getActivity(), "IASK-我的");
    }

    /**
     * Builds a new popup on every click from view_report_popup_window and relabels its report row,
     * since the tap here leads to deletion.
     */
    @OnClick(R.id.action_iv)
    void onClickMore(View v) {
        View popupContentView = LayoutInflater.from(getContext()).inflate(R.layout.view_report_popup_window, null);
        TextView reportTv = popupContentView.findViewById(R.id.report_tv);
        reportTv.setText("删除");
        PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(popupContentView);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // outside taps; it is transparent so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // The listener is on the whole content view, so a tap anywhere in the popup counts, not
        // only on reportTv.
        popupContentView.setOnClickListener(view -> onDeleteClick(popupWindow, view));
        // Anchored below the clicked view, raised by 12 dp and aligned with gravity TOP | END.
        popupWindow.showAsDropDown(v, 0, -Kits.Dimens.dpToPx(12.0f), Gravity.TOP | Gravity.END);
    }

    private void onDeleteClick(PopupWindow popupWindow, View view) {
        // Ownership is checked again at tap time. If the user is not the author, no dialog appears
        // and the popup simply closes.
        if (tieInfo.user.userId == LoginUtil.getServerUserId(getContext())) {
            OcAlertDialog dialog = new OcAlertDialog();
            dialog.setTitleText("确定删除这条帖子？").setConfirmText("确认删除").setOnConfirm(new ACallback() {
                @Override
                public void call() {
                    dialog.dismiss();
                    deletePost();
                }
            }).showDialogCenter(getActivity());
        }
        // The popup closes in both cases, before the user answers the confirmation dialog.
        popupWindow.dismiss();
    }

    private void deletePost() {
        // Errors show the server message as a toast. On success the view does not hide itself and
        // only broadcasts TIE_DELETED with the post id.
        OcLiveApi.delTie2(tieInfo.id).subscribe(new ArkObserver<BaseRsp>() {
            @Override
            public void handleError(int errCode, String msg) {
                Kits.ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(@NotNull BaseRsp baseRsp) {
                BusFactory.getBus().post(OXEvent.newEvent().put(EventConstant.TIE_DELETED, tieInfo.id));
            }
        });
    }

    /**
     * Example: 5 images gives the count text with 5, count text visible (5 > 3), card visible at
     * 104 dp, and the first three images loaded. 2 images hides the count text and uses a 158 dp
     * card. 0 images hides the card and returns before any layout or load.
     */
    private void updateImages(List<ImageInfo> images) {
        int count = images.size();
        mCountTv.setText("共" + count + "张 ");
        mCountTv.setVisibility(count > 3 ? VISIBLE : GONE);
        mImagesCv.setVisibility(count > 0 ? VISIBLE : GONE);
        if (count == 0) return;
        // Only the height is changed, so the ConstraintLayout params are used through their
        // MarginLayoutParams type.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mImagesCv.getLayoutParams();
        params.height = Kits.Dimens.dpToPx(count >= 3 ? 104.0f : 158.0f);
        mImagesCv.setLayoutParams(params);

        if (count == 1) {
            // The load is posted to run after the pending layout pass, and the lambda keeps the
            // list passed to this call.
            mImagesCv.post(() -> {
                loadSingleImage(images);
            });
            // Each branch sets the margins it relies on, so a view bound earlier with another
            // image count gets the right spacing. One image has no end margin.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mImageIv1.getLayoutParams();
            params1.setMarginEnd(0);
            mImageIv1.setLayoutParams(params1);
            mImageIv1.setVisibility(VISIBLE);
            mImageIv2.setVisibility(GONE);
            mImageIv3.setVisibility(GONE);
        } else if (count == 2) {
            mImagesCv.post(() -> {
                loadTwoImages(images);
            });
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mImageIv1.getLayoutParams();
            // The two 2 dp margins leave a 4 dp gap between the two images.
            params1.setMarginEnd(Kits.Dimens.dpToPx(2.0f));
            mImageIv1.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mImageIv2.getLayoutParams();
            params2.setMarginStart(Kits.Dimens.dpToPx(2.0f));
            params2.setMarginEnd(0);
            mImageIv2.setLayoutParams(params2);
            mImageIv1.setVisibility(VISIBLE);
            mImageIv2.setVisibility(VISIBLE);
            mImageIv3.setVisibility(GONE);
        } else if (count >= 3) {
            mImagesCv.post(() -> {
                loadThreeImages(images);
            });
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mImageIv1.getLayoutParams();
            params1.setMarginEnd(Kits.Dimens.dpToPx(2.0f));
            mImageIv1.setLayoutParams(params1);
            // The middle image has 2 dp on both sides, so each gap between the three images is 4
            // dp.
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mImageIv2.getLayoutParams();
            params2.setMarginStart(Kits.Dimens.dpToPx(2.0f));
            params2.setMarginEnd(Kits.Dimens.dpToPx(2.0f));
            mImageIv2.setLayoutParams(params2);
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) mImageIv3.getLayoutParams();
            params3.setMarginStart(Kits.Dimens.dpToPx(2.0f));
            mImageIv3.setLayoutParams(params3);
            mImageIv1.setVisibility(VISIBLE);
            mImageIv2.setVisibility(VISIBLE);
            mImageIv3.setVisibility(VISIBLE);
        }
    }

    private void loadSingleImage(List<ImageInfo> images) {
        // The posted runnable may run after the activity has closed, so the load is skipped when
        // context or activity is missing or finishing.
        if (getContext() != null && getActivity() != null && !getActivity().isFinishing()) {
            // Sizes are given in dp and converted to pixels for the current screen before being
            // passed into the crop-resize URL. The 158 dp value matches the card height for one
            // image.
            Glide.with(getContext()).load(OssImageUtil.buildCropResizeUrl(images.get(0).hdUrl,
                    Kits.Dimens.dpToPx(319.0f), 0, Kits.Dimens.dpToPx(319.0f), Kits.Dimens.dpToPx(158.0f)))
                    .placeholder(new ColorDrawable(getResources().getColor(R.color.placeHolder))).into(mImageIv1);
        }
    }

    private void loadTwoImages(List<ImageInfo> images) {
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) return;
        // Same guard as loadSingleImage. Both images use 158 dp values, matching the card height
        // set for two images.
        Glide.with(getContext()).load(OssImageUtil.buildCropResizeUrl(images.get(0).hdUrl,
                Kits.Dimens.dpToPx(158.0f), 0, Kits.Dimens.dpToPx(158.0f), Kits.Dimens.dpToPx(158.0f)))
                .placeholder(new ColorDrawable(getResources().getColor(R.color.placeHolder))).into(mImageIv1);
        Glide.with(getContext()).load(OssImageUtil.buildCropResizeUrl(images.get(1).hdUrl,
                Kits.Dimens.dpToPx(158.0f), 0, Kits.Dimens.dpToPx(158.0f), Kits.Dimens.dpToPx(158.0f)))
                .placeholder(new ColorDrawable(getResources().getColor(R.color.placeHolder))).into(mImageIv2);
    }

    private void loadThreeImages(List<ImageInfo> images) {
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) return;
        // All three images use 104 dp values, matching the card height set for three or more.
        Glide.with(getContext()).load(OssImageUtil.buildCropResizeUrl(images.get(0).hdUrl,
                Kits.Dimens.dpToPx(104.0f), 0, Kits.Dimens.dpToPx(104.0f), Kits.Dimens.dpToPx(104.0f)))
                .placeholder(new ColorDrawable(getResources().getColor(R.color.placeHolder))).into(mImageIv1);
        Glide.with(getContext()).load(OssImageUtil.buildCropResizeUrl(images.get(1).hdUrl,
                Kits.Dimens.dpToPx(104.0f), 0, Kits.Dimens.dpToPx(104.0f), Kits.Dimens.dpToPx(104.0f)))
                .placeholder(new ColorDrawable(getResources().getColor(R.color.placeHolder))).into(mImageIv2);
        Glide.with(getContext()).load(OssImageUtil.buildCropResizeUrl(images.get(2).hdUrl,
                Kits.Dimens.dpToPx(104.0f), 0, Kits.Dimens.dpToPx(104.0f), Kits.Dimens.dpToPx(104.0f)))
                .placeholder(new ColorDrawable(getResources().getColor(R.color.placeHolder))).into(mImageIv3);
    }

    /**
     * Every view is set on every call, including hiding ones that an earlier item had shown.
     */
    public void bind(TieInfo item) {
        this.tieInfo = item;
        mTitleTv.setText(item.title);
        // Only topest == 1 shows the pinned label; any other value hides it.
        if (item.topest == 1) {
            mTopTv.setVisibility(VISIBLE);
        } else {
            mTopTv.setVisibility(GONE);
        }
        mContentTv.setText(item.content);
        LoaderFactory.getLoader().loadImage(mAvatarIv, item.user.faceUrl);
        // For the world source the heat icon is always hidden. Otherwise getHotIconRes returning 0
        // means no icon for this heat.
        if (!isWorldSource()) {
            int icRes = AppUtil.getHotIconRes(item.heat);
            if (icRes != 0) {
                mHotIv.setVisibility(VISIBLE);
                Glide.with(this).load(icRes).into(mHotIv);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views do not
                // shift.
                mHotIv.setVisibility(INVISIBLE);
            }
        } else {
            mHotIv.setVisibility(INVISIBLE);
        }
        mAuthorTv.setText(item.user.nickName);
        // Show the last reply time only if it is within the past week
        if (item.lastReplyTime == 0
                || System.currentTimeMillis() - item.lastReplyTime > 7 * 24 * 60 * 60 * 1000) {
            mTimeTv.setText(Kits.Date.format(item.publishTime));
        } else {
            mTimeTv.setText(Kits.Date.format(item.lastReplyTime) + "评论");
        }
        // commentCount is cast to int before formatting.
        mCommentTv.setText(NumberUtil.formatCount(((int) item.commentCount)));
        // Same author check as onDeleteClick, so the more button is shown only on the current
        // user's own posts.
        mActionIv.setVisibility(item.user.userId == LoginUtil.getServerUserId(getContext()) ? VISIBLE : GONE);
        updateImages(item.imageList);
        // Only the first tag is shown, even when the list has several.
        if (Kits.NonEmpty.checkList(item.tags)) {
            mTagTv.setVisibility(VISIBLE);
            mTagTv.setText(item.tags.get(0).tagName);
        } else {
            mTagTv.setVisibility(GONE);
        }
    }

    public boolean isWorldSource() {
        // A null or empty source gives false, so posts are treated as non-world until
        // setSource("world") is called.
        return Kits.NonEmpty.check(source) && source.equalsIgnoreCase("world");
    }

    public void setSource(String source) {
        this.source = source;
    }
}
