/*
 * Shows a dialog for using a power at the given level on a zone member's character. The dialog
 * shows the member's identity badge, description, level title, achievements and cover image, then
 * requests an estimate and fills in the success rate and score labels. Confirming sends the skill
 * attack request for the same zone, game and power level. While that request is pending, a loading
 * dialog that cannot be cancelled is shown. A successful response goes to resultCallback, and this
 * dialog stays open.
 */
package com.synolix.scaffold.worldview;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetAttackEstimateRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkillAttackRsp;
import com.duowan.oclive.UserZoneGameInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.UIUtil;

public class DialogUsePower extends FragmentDialog {
    @BindView(R.id.image_iv)
    ImageView mIvCover;
    @BindView(R.id.layout_view)
    View mLayoutView;
    @BindView(R.id.tv_oc_nick)
    TextView mTvOcNick;
    @BindView(R.id.tv_identity)
    TextView mTvId;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.ch_cl)
    View mViewTitle;
    @BindView(R.id.cj_cl)
    View mViewAchieve;

    @BindView(R.id.tv_success_chance)
    TextView mSuccessTv;
    @BindView(R.id.tv_exp_chance)
    TextView mExpTv;
    @BindView(R.id.chengjiu_fl)
    FlowLayout mAchieveFl;
    @BindView(R.id.tv_chenghao)
    TextView mCallTv;

    /**
     * Must not be null; the description is read from it without a check. Its character id is used
     * by both the estimate request and the attack request.
     */
    private ZoneMemberInfo memberInfo;
    private long zoneId;
    private long gameId;
    /**
     * Passed unchanged to both the estimate and the attack, so the shown estimate matches the
     * level submitted.
     */
    private int powerLevel;
    /**
     * Called only when the attack succeeds; on error the user sees a toast instead.
     */
    private ACallbackP<SkillAttackRsp> resultCallback;
    /**
     * Created lazily and set back to null on hide, so each submission gets a new loading dialog.
     */
    private MaterialLoadingDialog loadingDialog;

    public DialogUsePower(ZoneMemberInfo info, long zid, long gid, int powerLevel) {
        this.memberInfo = info;
        this.zoneId = zid;
        this.gameId = gid;
        this.powerLevel = powerLevel;
    }

    /**
     * Fills the labels from the response; for example, a successRate of 35 shows as "35%" and the
     * score shows as plain digits. On error only the base handling runs, so the labels keep what
     * the layout gives them.
     */
    private void loadEstimate() {
        RxThreadUtil.autoDispose(OcLiveApi.getAttackEstimate2(zoneId, memberInfo.ocInfo.id, gameId, powerLevel), this).subscribe(new ArkObserver<GetAttackEstimateRsp>() {
            @Override
            public void onSuccess(@NonNull GetAttackEstimateRsp data) {
                mSuccessTv.setText(data.successRate + "%");
                mExpTv.setText(data.score + "");
            }

            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_use_power_dialog;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ZoneAttachInfo zoneAttachInfo = memberInfo.identityInfo;
        if (zoneAttachInfo != null) {
            // Zero marks "no usable color": an empty or unparseable string, or a parsed value of
            // 0, falls back to the default color resource. The badge here uses a 30dp radius on
            // all four corners.
            int safeColor = 0;
            if (Kits.NonEmpty.string(zoneAttachInfo.color)) {
                try {
                    safeColor = Color.parseColor(zoneAttachInfo.color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (safeColor == 0) {
                safeColor = Kits.Res.getColor(R.color.color_ffa1ce);
            }
            float radius = Kits.Dimens.dpToPx(30);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
            shapeDrawable.getPaint().setColor(safeColor);
            mTvId.setBackground(shapeDrawable);
            mTvId.setText(zoneAttachInfo.name);
        }
        ZoneMemberInfo zoneMember = memberInfo;

        OrganicCharacterInfo ocInfo = zoneMember.ocInfo;
        if (Kits.NonEmpty.string(zoneMember.description)) {
            mTvDesc.setText(memberInfo.description);
        } else {
            // Fixed placeholder text shown when the member has no description.
            mTvDesc.setText("无");
        }

        // Both sections start hidden. The title section shows only when gameInfo exists, and the
        // achievements section only when its list is also non-empty.
        mViewAchieve.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        UserZoneGameInfo game = zoneMember.gameInfo;
        if (game != null) {
            mViewTitle.setVisibility(View.VISIBLE);
            // The level and title are joined with no separator; for example, level 3 with title
            // "T" shows "LV3T".
            mCallTv.setText("LV" + game.level + game.levelTitle);

            // Unlike the identity badge, the title badge always uses the default color resource.
            float callRadius = Kits.Dimens.dpToPx(30);
            int callColor = Kits.Res.getColor(R.color.color_ffa1ce);
            ShapeDrawable callDrawable = new ShapeDrawable(new RoundRectShape(new float[]{callRadius, callRadius, callRadius, callRadius, callRadius, callRadius, callRadius, callRadius}, null, null));
            callDrawable.getPaint().setColor(callColor);
            mCallTv.setBackground(callDrawable);

            if (Kits.NonEmpty.collection(game.achievementList)) {
                mViewAchieve.setVisibility(View.VISIBLE);
                UIUtil.fillTags(getContext(), mAchieveFl, game.achievementList);
            }

        }

        if (ocInfo != null) {
            mTvOcNick.setText(ocInfo.nickName);
            ImageInfo ocImgInfo = ocInfo.origImgInfo;
            if (ocImgInfo != null) {
                // Fit the cover into the layout while keeping the image's aspect ratio
                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) mIvCover.getLayoutParams();
                // Same ratio fit as the join dialog: a taller image fixes the height to the
                // layout's height, and a wider one fixes the width, with the 0 side set from the
                // width:height ratio.
                if (1f * ocImgInfo.hdUrlHeight / ocImgInfo.hdUrlWidth >= 1f * mLayoutView.getHeight() / mLayoutView.getWidth()) {
                    constraintParams.width = 0;
                    constraintParams.height = mLayoutView.getHeight();
                } else {
                    constraintParams.width = mLayoutView.getWidth();
                    constraintParams.height = 0;
                }
                constraintParams.dimensionRatio = ocImgInfo.hdUrlWidth + ":" + ocImgInfo.hdUrlHeight;
                mIvCover.setLayoutParams(constraintParams);

                String resizedUrl = OssImageUtil.buildResizeUrl(ocImgInfo.hdUrl, OssImageUtil.Mode.MODE_720);
                LoaderFactory.getLoader().load(mIvCover, resizedUrl);
            }
        }

        // Called last, after the labels it fills have been bound and the rest of the view set up.
        loadEstimate();
    }

    public void setResultCallback(ACallbackP<SkillAttackRsp> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(View v) {
        // Does nothing when the member has no character, so no request is sent.
        OrganicCharacterInfo ocInfo = memberInfo.ocInfo;
        if (ocInfo != null) {
            submitSkill(ocInfo.id);
        }
    }


    private void submitSkill(long ocId) {
        // Shown before the request starts; because it cannot be cancelled, the user cannot tap
        // again until hideLoading runs.
        showLoading();
        RxThreadUtil.autoDispose(OcLiveApi.skillAttack2(zoneId, ocId, gameId, powerLevel), this).subscribe(new ArkObserver<SkillAttackRsp>() {
            @Override
            public void onSuccess(@NonNull SkillAttackRsp data) {
                // The callback runs before the loading dialog is hidden.
                if (resultCallback != null) {
                    resultCallback.accept(data);
                }
                hideLoading();
            }

            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
                // Shows the server's error message to the user as a toast before hiding the
                // loading dialog.
                Kits.ToastUtil.showToast(errorMsg);
                hideLoading();
            }
        });
    }

    public void showLoading() {
        // Reuses the current instance and only shows it when it is not already showing, so
        // repeated calls never stack loading dialogs.
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(getContext());
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Set to null even when nothing was showing, so the next showLoading builds a new dialog.
        loadingDialog = null;
    }

}
