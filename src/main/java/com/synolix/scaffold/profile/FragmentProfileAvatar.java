/*
 * Shows a character's main skin image sized to fit its container, along with the character's
 * description and follower count, plus buttons to its world view and trend screens. initView reads
 * the character from the arguments, lays out and loads the avatar, and shows the description and a
 * first count from fansCount. It then requests the real count from OcLiveApi. A follow or unfollow
 * event for the same character triggers that request again, and each success stores the result in
 * fansCount before redrawing the text.
 */
package com.synolix.scaffold.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetFollowCountRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.OcTrendActivity;
import com.synolix.scaffold.worldview.HisWorldViewActivity;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentProfileAvatar extends OXBaseFragment {
    @BindView(R.id.layout_view)
    View mLayoutView;
    @BindView(R.id.image_iv)
    ImageView mAvatarIv;
    @BindView(R.id.image_cv)
    CardView mAvatarCv;                 //头像
    @BindView(R.id.tv_oc_desc)
    TextView mTvDesc;                   //人物简介
    @BindView(R.id.tv_fans)
    TextView mTvFans;                   //粉丝数量
    @BindView(R.id.world_view)
    ImageView worldView;
    private OrganicCharacterInfo characterInfo;
    /**
     * Starts at 0, so the showFansCount call inside showAvatar shows zero until loadFansCount
     * succeeds.
     */
    private long fansCount;

    private void loadFansCount() {
        RxThreadUtil.autoDispose(OcLiveApi.getFollowCount2(characterInfo.id), FragmentProfileAvatar.this).subscribe(new ArkObserver<GetFollowCountRsp>() {

            @Override
            public void handleError(int errCode, String errMsg) {
                super.handleError(errCode, errMsg);
            }

            @Override
            public void onSuccess(@NotNull GetFollowCountRsp rsp) {
                fansCount = rsp.getFansCount();
                showFansCount();
            }
        });
    }

    private void showDescription(String desc) {
        // A description that Kits.Empty reports as empty is replaced by a fixed placeholder text.
        if (Kits.Empty.isEmptyString(desc)) {
            mTvDesc.setText("还没有任何介绍哦~");
        } else {
            mTvDesc.setText(desc);
        }
    }

    private void showFansCount() {
        // The count is formatted by NumberUtil and inserted into the oc_avatar_fans string
        // template.
        mTvFans.setText(String.format(Kits.Res.getString3(R.string.oc_avatar_fans), NumberUtil.formatCount(fansCount)));
    }

    private void showAvatar() {
        // Without a character nothing is shown, not even the description or fan count.
        if (characterInfo == null) return;

        List<SkinInfo> skinInfos = characterInfo.getSkinInfos();

        SkinInfo mainSkin = null;
        // The first skin with isMain == 1 is used; with no such skin the card keeps its layout and
        // no image is loaded.
        for (SkinInfo skinInfo : skinInfos) {
            if (skinInfo.isMain == 1) {
                mainSkin = skinInfo;
                break;
            }
        }

        if (mainSkin != null) {
            final ImageInfo imageInfo = mainSkin.origImgInfo;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mAvatarCv.getLayoutParams();
            // Compares the image's height-to-width ratio with the container's. If the image is
            // relatively taller, height is pinned to the container and width 0 lets
            // ConstraintLayout derive the width from dimensionRatio; otherwise width is pinned.
            // Example: a 1000x2000 image (ratio 2.0) in a 1080x1920 container (ratio about 1.78)
            // pins height to 1920 and yields width 960.
            if (1.0f * imageInfo.hdUrlHeight / imageInfo.hdUrlWidth >= 1.0f * mLayoutView.getHeight() / mLayoutView.getWidth()) {
                layoutParams.width = 0;
                layoutParams.height = mLayoutView.getHeight();
            } else {
                layoutParams.width = mLayoutView.getWidth();
                layoutParams.height = 0;
            }

            layoutParams.dimensionRatio = imageInfo.hdUrlWidth + ":" + imageInfo.hdUrlHeight;
            mAvatarCv.setLayoutParams(layoutParams);
            // The load is posted to the view's queue so it runs after the new layout params have
            // been applied.
            mAvatarCv.post(new Runnable() {
                @Override
                public void run() {
                    LoaderFactory.getLoader().loadImage(mAvatarIv, imageInfo.hdUrl);
                }
            });
        }

        showDescription(characterInfo.getContent());
        showFansCount();
    }

    @Override
    public void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            characterInfo = bundle.getParcelable("extra_oc_id");
        }

        showAvatar();
        loadFansCount();
        // The world view button shows only when the character has at least one zone.
        worldView.setVisibility(characterInfo != null && characterInfo.zoneCount > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.world_view,R.id.trend})
    public void onClick(View view) {
        switch (view.getId()) {
            //世界观
            case R.id.world_view:
                // Both target screens receive only the character id.
                OXBaseActivity.startActivityWithExtra(getActivity(), HisWorldViewActivity.class, characterInfo.id);
                break;
            case R.id.trend:
                //动态
                OcTrendActivity.launch(getActivity(),characterInfo.id);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.OC_FOLLOW ||
                event.getType() == EventConstant.OC_UNFOLLOW) {
            // The event data is read as a long array whose second element is the followed
            // character's id; missing or shorter arrays are ignored.
            long[] args = (long[]) event.getData();
            if (args != null && args.length >= 2) {
                long targetId = args[1];
                if (targetId == characterInfo.id) {
                    loadFansCount();
                }
            }
        }
    }

    @Override
    public boolean needsEventBus() {
        // onEvent is an event bus subscriber, so this fragment reports that it needs the event
        // bus.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oc_profile_avatar;
    }
}
