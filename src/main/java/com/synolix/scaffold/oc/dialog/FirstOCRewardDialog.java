/*
 * Reward dialog for creating a first OC, shown through attachToActivity: that static method asks
 * the ads API for position 9, reports a page-show event for the first ad and shows this dialog
 * centered with the ad in its arguments. The dialog loads the ad's image; tapping it dismisses and
 * opens the ad link, while the confirm view dismisses and opens OcTemplateDialog at index 0.
 */
package com.synolix.scaffold.oc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.AdsInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.imagebook.OcTemplateDialog;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

import java.util.List;

public class FirstOCRewardDialog extends FragmentDialog {


    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.reward_iv)
    ImageView rewardIv;
    @BindView(R.id.confirm_iv)
    TextView confirmIv;
    /**
     * Read from the "adinfo" argument; onClickReward uses its link.
     */
    private AdsInfo adsInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.firstoc_reward_dialog;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        Bundle args = getArguments();
        // Arguments must be present; they are read without a null check.
        adsInfo = args.getParcelable("adinfo");
        // Closes at once when no ad was passed, before loading any image.
        if (adsInfo == null) {
            dismiss();
            return;
        }

        String url = OssImageUtil.resizeUrl(adsInfo.imgUrl, OssImageUtil.Mode.MODE_480);
        LoaderFactory.getLoader().loadImage(rewardIv, url, R.drawable.ox_shape_placeholder);
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @OnClick({R.id.reward_iv})
    public void onClickReward() {
        dismiss();
        AppUtil.openLink(getActivity(), this.adsInfo.linkUrl);
    }

    public static void attachToActivity(FragmentActivity activity) {
        final int FIRSTOC_REWARD_POS = 9;
        RxThreadUtil.autoDispose(OcLiveApi.getAdsList2(FIRSTOC_REWARD_POS), activity)
                .subscribe(rsp -> {
                    List<AdsInfo> rewards = rsp.adsList;
                    // Nothing is shown unless the list is non-empty and its first entry non-null;
                    // later entries are ignored.
                    if (!Kits.Empty.list(rewards)) {
                        AdsInfo info = rewards.get(0);
                        if (info != null) {
                            // The show event is reported only when a dialog is actually built for
                            // this ad.
                            ReportUtil.reportEventWithParam("sys/pageshow/window/activity", "展现/活动弹窗", "adid", info.id + "");
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("adinfo", info);
                            // Each call builds a new dialog instance.
                            FirstOCRewardDialog rewardDialog = new FirstOCRewardDialog();
                            rewardDialog.setArguments(bundle);
                            rewardDialog.showDialogCenter(activity);
                        }
                    }
                });
    }

    @OnClick({R.id.confirm_iv})
    public void onViewClicked() {
        dismiss();
        // Opens the template dialog with index 0 in its arguments, passing the string to its
        // constructor as is.
        OcTemplateDialog ocTemplateDialog = new OcTemplateDialog("创建首个oc奖励弹窗");
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        ocTemplateDialog.setArguments(bundle);
        ocTemplateDialog.showDialog(getActivity());
    }
}
