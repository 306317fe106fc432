/*
 * Shows a character drawn as a prize and lets the user adopt it or reject it. handleIntent reads
 * the prize, and initView fills the confirm button from the prize count, then starts two requests:
 * one shows the asset balance, and one loads the character's image, nickname and grade worth. Each
 * button reports an analytics event when grade data is loaded, then sends the adopt request with
 * flag 1 to adopt or 0 to reject, and finishes on success.
 */
package com.synolix.scaffold.oc;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AssetsBalance;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetAssetsRsp;
import com.duowan.oclive.GetOrganicCharacterRsp;
import com.duowan.oclive.GradeInfo;
import com.duowan.oclive.LotteryPrize;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.dialog.AssetIntroDialog;
import com.synolix.scaffold.ui.CenterImageSpan;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 领养OC
 */
public class AdoptOcActivity extends OXBaseActivity {

    @BindView(R.id.btn_adopt)
    TextView mConfirmBtn;
    @BindView(R.id.btn_un_like)
    TextView mUnLikeBtn;
    @BindView(R.id.oc_nick)
    TextView mTvNick;
    @BindView(R.id.tv_qq_group)
    TextView mTvQQ;
    @BindView(R.id.iv_oc_image)
    ImageView mImageIv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.tv_carrot_num)
    TextView mAssetTv;

    /**
     * Set in handleIntent from the intent extra under extraKey; initView and all three requests
     * read it, so it must be set before initView runs.
     */
    private LotteryPrize prize;

    /**
     * Null until loadCharacter succeeds; the click handlers check it only before reporting, not
     * before sending the request.
     */
    private OrganicCharacterInfo characterInfo;

    private void loadCharacter() {
        // Subscribes through RxThreadUtil.autoDispose with this activity; on success it stores the
        // character and redraws the image, nickname and confirm text.
        RxThreadUtil.autoDispose(OcLiveApi.getOrganicCharacter2(prize.prizeId), this)
                .subscribe(new ArkObserver<GetOrganicCharacterRsp>() {
                    @Override
                    public void onSuccess(GetOrganicCharacterRsp result) {
                        characterInfo = result.getOrganicCharacterInfo();
                        showCharacterInfo();
                    }
                });
    }

    private void loadAssetBalance(){
        // Shows only the first balance in the returned list, or 0 when the list is empty; a list
        // whose first entry holds 35 shows "35".
        RxThreadUtil.autoDispose(OcLiveApi.getAssets2(10000L), this)
                .subscribe(new ArkObserver<GetAssetsRsp>() {
                    @Override
                    public void onSuccess(@NotNull GetAssetsRsp result) {
                        List<AssetsBalance> list = result.getAssetsBalances();
                        long balance = 0;
                        if(!Kits.Empty.isEmpty(list)){
                            balance = list.get(0).getBalance();
                        }
                        mAssetTv.setText(balance+"");
                    }
                });
    }

    private void showCharacterInfo() {
        // Requests a resized copy of the character image in the screen-width mode rather than the
        // raw URL.
        String url = OssImageUtil.buildResizeUrl(characterInfo.url, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        LoaderFactory.getLoader().loadImage(mImageIv, url);

        mTvNick.setText("默认编号：" + characterInfo.nickName);
        // Without grade info, the confirm button keeps the prize-count text set in initView.
        if (characterInfo.gradeInfo != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("确认认领");
            builder.append(" ", new CenterImageSpan(this, R.drawable.ic_oc_machine_carrot), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("x");
            builder.append(characterInfo.gradeInfo.worth + "");
            mConfirmBtn.setText(builder);
        }

    }

    @Override
    public void initView(View contentView) {
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        mBackIv.setImageResource(R.drawable.ic_back);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Kits.KeyBoard.hideSoftInput(AdoptOcActivity.this);
                finish();
            }
        });

        // Shows 0 until loadAssetBalance returns, so the field never shows stale layout text.
        mAssetTv.setText("0");
        // The button reads the confirm label, a centered carrot icon span on a single space, then
        // "x" and the count; a count of 3 gives that label, the icon, and "x3".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("确认认领");
        builder.append(" ", new CenterImageSpan(this, R.drawable.ic_oc_machine_carrot), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("x");
        builder.append(prize.iPrizeCount + "");
        mConfirmBtn.setText(builder);

        // Both requests run in parallel; neither depends on the other's result.
        loadAssetBalance();
        loadCharacter();
    }


    /**
     * 点击显示资产说明
     */
    @OnClick(R.id.tv_carrot_num)
    void onClickAsset(View v){
        new AssetIntroDialog().showDialogCenter(this);
    }

    /**
     * 点击认领
     */
    @OnClick(R.id.btn_adopt)
    void onClickConfirm(View v) {
        // The report carries the grade name under "rank", so it is skipped while the character or
        // its grade has not loaded.
        if (characterInfo != null && characterInfo.gradeInfo != null) {
            ReportUtil.reportEventWithParam(
                    "usr/click/adopt/draw",
                    "点击/OCtab/抽设机/认领",
                    "rank",
                    characterInfo.gradeInfo.name);
        }
        // A flag of 1 adopts the prize; on failure the server message is shown as a toast and the
        // activity stays open.
        RxThreadUtil.autoDispose(OcLiveApi.adoptOrganicCharacter2(prize.prizeId, 1), this)
                .subscribe(new ArkObserver<BaseRsp>() {

                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        Kits.ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        // After a successful adoption it hands the loaded character to
                        // CreateNewOCActivity.showFeatureClosed, then closes this screen.
                        CreateNewOCActivity.showFeatureClosed(AdoptOcActivity.this, characterInfo);
                        finish();
                    }
                });

    }

    /**
     * 点击不喜欢
     */
    @OnClick(R.id.btn_un_like)
    void onClickUnLike(View v) {
        if (characterInfo != null && characterInfo.gradeInfo != null) {
            ReportUtil.reportEventWithParam(
                    "usr/click/abandon/draw",
                    "点击/OCtab/抽设机/我不喜欢",
                    "rank",
                    characterInfo.gradeInfo.name);
        }
        // The same adopt call with flag 0 rejects the prize, and the screen closes once the server
        // accepts.
        RxThreadUtil.autoDispose(OcLiveApi.adoptOrganicCharacter2(prize.prizeId, 0), this)
                .subscribe(new ArkObserver<BaseRsp>() {

                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        Kits.ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        finish();
                    }
                });
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads the prize as a Parcelable extra; initView and every request use this value.
        prize = intent.getParcelableExtra(extraKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adopt_oc;
    }
}
