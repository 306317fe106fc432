/*
 * Shows the selected character's main skin image, description and follower count, and handles
 * deleting, saving, sharing and editing that character. Every read goes through OcManager's
 * selected character. Bus events that change the selection, skin, list or avatar re-run
 * refreshAvatar, and selection or list changes also run loadFansCount. Becoming visible reloads
 * ads and the fan count, while onLazyLoad draws the avatar once. Server calls go through OcLiveApi
 * observables, and their replies update fansCount, the ad grid or OcManager's list.
 */
package com.synolix.scaffold.oc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetFollowCountRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.ox.utils.PathUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.imagebook.OcImageShareActivity;
import com.synolix.scaffold.trend.OcTrendActivity;
import com.synolix.scaffold.ui.GridAdvertiseView;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.worldview.MyWorldViewActivity;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentOCAvatar extends OXBaseFragment {
    @BindView(R.id.ad_view)
    GridAdvertiseView mAdsView;
    @BindView(R.id.space_view)
    View mSpaceView;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.layout_view)
    View mLayoutView;
    @BindView(R.id.image_cv)
    CardView mAvatarCv;
    @BindView(R.id.image_iv)
    ImageView mAvatarIv;
    @BindView(R.id.tv_oc_desc)
    TextView mTvDesc;
    @BindView(R.id.view_oc_desc)
    View mEditBtn;
    @BindView(R.id.scroll_view)
    View mScrollView;
    @BindView(R.id.scroll_content)
    View mScrollContent;

    /**
     * Last follower count returned by getFollowCount2 for the selected character. It stays 0 until
     * the first reply, and showFansCount formats whatever value it holds.
     */
    private long fansCount;

    /**
     * Asks the server to delete the selected character and removes it from OcManager only when the
     * reply code is 200. The id is read before the request, so the removal targets that character
     * even if the selection changes in the meantime.
     */
    private void deleteOc() {
        long ocId = OcManager.getInstance().getSelectedId();

        RxThreadUtil.autoDispose(OcLiveApi.deleteOrganicCharacter2(ocId),this)
                .subscribe(new ArkObserver<BaseRsp>() {
                    @Override
                    public void handleError(int i, String s) {
                        super.handleError(i, s);
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        if (rsp.code == 200) {
                            OcManager.getInstance().removeOc(ocId);
                        }

                    }
                });
    }

    private void loadAds() {
        // A failed request does nothing, so the ad grid keeps what it already shows.
        RxThreadUtil.autoDispose(OcLiveApi.getAdsList2(8),this)
                .subscribe(rsp -> showAds(rsp), throwable -> { });
    }

    private void loadFansCount() {
        RxThreadUtil.autoDispose(OcLiveApi.getFollowCount2(OcManager.getInstance().getSelectedId()),this)
                .subscribe(new ArkObserver<GetFollowCountRsp>() {
                    @Override
                    public void handleError(int i, String s) {
                        super.handleError(i, s);
                    }

                    @Override
                    public void onSuccess(@NotNull GetFollowCountRsp rsp) {
                        // The count is stored before redrawing so that later refreshAvatar calls
                        // can show it without another request.
                        fansCount = rsp.getFansCount();
                        showFansCount();
                    }
                });
    }

    private void showAds(AdsRsp rsp) throws Exception {
        ArrayList<AdsInfo> adsList = rsp.adsList;
        // When the list fails the non-empty check, the grid keeps its current ads.
        if (Kits.NonEmpty.check(adsList)) {
            mAdsView.setData(adsList);
        }
    }

    /**
     * Saves a new description. The selected character's content is changed locally first. The
     * update request is then filled from every other profile field of that same object, so those
     * fields are sent back unchanged with the new content. Nothing happens when no character is
     * selected.
     */
    private void updateContent(String desc) {
        OrganicCharacterInfo ocInfo = OcManager.getInstance().getSelectedOc();
        if (ocInfo != null) {
            UpdateOrganicCharacterReq req = new UpdateOrganicCharacterReq();

            ocInfo.content = desc;

            req.birthday = ocInfo.birthday;
            req.age = ocInfo.age;
            req.height = ocInfo.height;
            req.nickName = ocInfo.nickName;
            req.weight = ocInfo.weight;
            req.marriage = ocInfo.marriage;
            req.lifeExperience = ocInfo.lifeExperience;
            req.constellation = ocInfo.constellation;
            req.content = desc;
            req.personality = ocInfo.personality;
            req.worldView = ocInfo.worldView;
            req.style = ocInfo.style;
            req.sexual = ocInfo.sexual;
            req.sex = ocInfo.sex;
            req.extInfo = ocInfo.extInfo;

            RxThreadUtil.autoDispose(OcLiveApi.updateOrganicCharacter2(OcManager.getInstance().getSelectedId(), req),this)
                    .subscribe(new ArkObserver<BaseRsp>() {
                        @Override
                        public void handleError(int i, String s) {
                            super.handleError(i, s);
                        }

                        @Override
                        public void onSuccess(@NotNull BaseRsp rsp) {

                        }
                    });


        }
    }

    /**
     * Confirms before deleting. Only the confirm button is wired here: it starts the delete
     * request and closes the dialog without waiting for the reply.
     */
    private void showDeleteDialog() {
        OcAlertDialog alertDialog = new OcAlertDialog();
        alertDialog.setTitleText("确定删除这个崽崽?")
                .setDescText("崽崽的动态也会全部清空哦…")
                .setConfirmText("狠心删除")
                .setCancelText("点错了")
                .setOnConfirm(new ACallback() {
                    @Override
                    public void call() {
                        deleteOc();
                        alertDialog.dismiss();
                    }
                })
                .showDialogCenter(getActivity());
    }

    /**
     * Routes the four bound clicks by view id. Decorate only posts an OPEN_DECORATE event with a
     * null value, so opening the screen is left to whoever listens on the bus.
     */
    @OnClick({R.id.decorate, R.id.trend, R.id.world_view, R.id.tv_fans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.decorate:
                BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OPEN_DECORATE, null));
                ReportUtil.reportEvent("usr/click/dressup/oc","点击/装扮/OC主页");
                break;
            case R.id.trend:
                OcTrendActivity.launch(getActivity(), OcManager.getInstance().getSelectedId());
                break;
            case R.id.tv_fans:
                MyRelationsActivity.open(getActivity(), OcManager.getInstance().getSelectedId());
                break;
            case R.id.world_view:
                OXBaseActivity.startActivity2(getActivity(), MyWorldViewActivity.class);
                ReportUtil.reportEvent("usr/click/entrance/worldview","点击/世界观入口");
                break;
        }
    }

    /**
     * Opens the description editor seeded with the current content under the key "name". On
     * accept, the label updates at once and updateContent then sends the change.
     */
    @OnClick(R.id.view_oc_desc)
    void onClickName(View view) {
        OrganicCharacterInfo ocInfo = OcManager.getInstance().getSelectedOc();
        if (ocInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", ocInfo.getContent());

        OcDescInputDialog editUserInfoDialog = new OcDescInputDialog();
        editUserInfoDialog.setArguments(bundle);
        editUserInfoDialog.setCallback(new ACallbackP<String>() {
            @Override
            public void accept(String desc) {
                showDesc(desc);
                updateContent(desc);
            }
        });
        editUserInfoDialog.showDialog(getActivity());
    }

    @OnClick(R.id.btn_save)
    void onClickSave(View view) {
        ReportUtil.reportEvent("usr/click/save/image","点击/主形象/保存");
        OrganicCharacterInfo ocInfo = OcManager.getInstance().getSelectedOc();
        if (ocInfo == null) {
            return;
        }
        // Prefers the watermarked HD image and falls back to the original when there is no
        // watermark info or its hdUrl is empty.
        ImageInfo imageInfo = ocInfo.waterImgInfo;
        String path;
        if (imageInfo == null || Kits.Empty.check(imageInfo.hdUrl)) {
            path = ocInfo.origImgInfo.hdUrl;
        } else {
            path = ocInfo.waterImgInfo.hdUrl;
        }

        // A non-cancelable progress dialog covers the screen until the download callback fires,
        // and both outcomes dismiss it.
        MaterialLoadingDialog loadingDialog = new MaterialLoadingDialog(getActivity());
        loadingDialog.setCancelable(false);

        loadingDialog.setMessage("保存中...");
        loadingDialog.show();
        final String save = PathUtil.getPath("Image", true);
        // The file name is the image directory plus the current time in milliseconds plus ".png",
        // so repeated saves get distinct names unless two happen in the same millisecond.
        String fileName = save + System.currentTimeMillis() + ".png";
        AppUtil.downloadAndSaveImage(getActivity(), path, fileName, new AppUtil.ISaveImageToMediaCallback() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_share)
    void onClickShare(View view) {
        ReportUtil.reportEvent("usr/click/sharebutton/image","展现/主形象/分享");
        OrganicCharacterInfo ocInfo = OcManager.getInstance().getSelectedOc();
        OcImageShareActivity.start(getActivity(), ocInfo, false);
    }

    /**
     * Redraws the avatar card from the first skin whose isMain is 1. With no such skin, the image
     * and description are left as they were, but the fan text is still refreshed.
     */
    private void refreshAvatar() {
        OrganicCharacterInfo ocInfo = OcManager.getInstance().getSelectedOc();
        if (ocInfo == null) {
            return;
        }
        List<SkinInfo> skinInfos = ocInfo.getSkinInfos();
        SkinInfo mainSkin = null;
        for (SkinInfo skinInfo : skinInfos) {
            if (skinInfo.isMain == 1) {
                mainSkin = skinInfo;
                break;
            }
        }

        if (mainSkin != null) {
            ImageInfo imageInfo = mainSkin.origImgInfo;

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mAvatarCv.getLayoutParams();

            // Fit the card into the layout view while keeping the image's aspect ratio
            float initRatio = imageInfo.hdUrlWidth * 1.0f / imageInfo.hdUrlHeight;
            float dd = imageInfo.hdUrlHeight * 1.0f / imageInfo.hdUrlWidth;
            // Example: a 1000x2000 image gives dd 2.0. In a 600x900 layout view (ratio 1.5) it is
            // relatively taller, so the card becomes 900 high and 450 wide. A 2000x1000 image
            // gives dd 0.5, which is below 1.5, so the card takes the full 600 width and is 300
            // high.
            if (dd >= mLayoutView.getHeight() * 1.0f / mLayoutView.getWidth()) {
                params.height = mLayoutView.getHeight();
                params.width = (int) (mLayoutView.getHeight() * initRatio);
            } else {
                float dk = imageInfo.hdUrlHeight * 1.0f / imageInfo.hdUrlWidth;
                params.width = mLayoutView.getWidth();
                params.height = (int) (mLayoutView.getWidth() * dk);
            }
            // The dimension ratio repeats the image's width:height, for example 2000:1000, so the
            // ConstraintLayout keeps the card in the image's proportions.
            params.dimensionRatio = "" + imageInfo.hdUrlWidth + ":" + imageInfo.hdUrlHeight;
            mAvatarCv.setLayoutParams(params);

            // The load is posted so it runs after the new layout params have been applied to the
            // card.
            mAvatarCv.post(new Runnable() {
                @Override
                public void run() {
                    LoaderFactory.getLoader().loadImage(mAvatarIv, imageInfo.hdUrl);
                }
            });
            showDesc(ocInfo.getContent());
        }
        showFansCount();
    }

    private void showDesc(String content) {
        // Empty content shows a placeholder prompt instead of a blank line.
        if (Kits.Empty.check(content)) {
            mTvDesc.setText("一句话介绍一下崽崽吧～");

        } else {
            mTvDesc.setText(content);
        }
    }

    private void showFansCount() {
        // Fills the oc_avatar_fans string resource with the count as shaped by
        // NumberUtil.formatCount.
        mTvFans.setText(String.format(Kits.Res.getString(R.string.oc_avatar_fans), NumberUtil.formatCount(fansCount)));

    }

    @Override
    public void initView(View rootView) {
        // Long-pressing the avatar opens the delete dialog, and returning true consumes the press.
        mAvatarIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog();
                return true;
            }
        });

        // Posted so the heights are read after the first layout pass has measured the views.
        mScrollContent.post(new Runnable() {
            @Override
            public void run() {
                // Stretch the spacer so the content fills the whole scroll view
                if (mScrollContent != null && mScrollContent.getHeight() < mScrollView.getHeight()) {
                    // Example: a scroll view 1000 high around 800 of content gives the spacer a
                    // height of 200, so the content exactly fills it. Content that is not shorter
                    // leaves the spacer as it is.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSpaceView.getLayoutParams();
                    layoutParams.height = mScrollView.getHeight() - mScrollContent.getHeight();
                    mSpaceView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oc_avatar2;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getKey() == EventConstant.OC_SELECTED_CHANGED) {
            refreshAvatar();
            loadFansCount();
        } else if (event.getKey() == EventConstant.OC_SKIN_CHANGED) {
            // The value must be a Long holding the character id, and the cast fails for anything
            // else. Only a skin change on the selected character triggers a redraw.
            long ocId = (long) event.getValue();
            if (ocId == OcManager.getInstance().getSelectedId()) {
                refreshAvatar();
            }

        } else if (event.getKey() == EventConstant.OC_LIST_REFRESHED) {
            // The value must be a Boolean, and false skips the refresh.
            if ((boolean) event.getValue()) {
                refreshAvatar();
                loadFansCount();
            }
        } else if (event.getKey() == EventConstant.OC_AVATAR_UPDATED) {
            refreshAvatar();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        refreshAvatar();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            ReportUtil.reportEvent("sys/pageshow/image/oc","展现/OCtab/主形象");
            loadAds();
            loadFansCount();
        }
    }
}
