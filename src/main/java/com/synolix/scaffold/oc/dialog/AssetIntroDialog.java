/*
 * Modal dialog that fetches the user's asset balances when its content view is built and shows the
 * first balance in the title as a label, an inline carrot icon, the number and a unit. The close
 * button dismisses; the blind-box button reports a page-show event with from "3", opens
 * MainActivity with the extra 2 and dismisses.
 */
package com.synolix.scaffold.oc.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AssetsBalance;
import com.duowan.oclive.GetAssetsRsp;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.ui.CenterImageSpan;
import com.dallevex.feedback.ReportUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AssetIntroDialog extends FragmentDialog {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_asset_intro_dialog;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        RxThreadUtil.autoDispose(OcLiveApi.getAssets2(10000L), this).subscribe(new ArkObserver<com.duowan.oclive.GetAssetsRsp>(){
            @Override
            public void onSuccess(@NotNull GetAssetsRsp rsp) {
                // Defaults to 0 when no balances come back; otherwise only the first entry counts,
                // so balances [120, 5] show 120.
                long isa = 0;
                List<AssetsBalance> list  =  rsp.getAssetsBalances();
                if (!Kits.Empty.list(list)) {
                    isa = list.get(0).getBalance();
                }
                SpannableStringBuilder sbBuilder = new SpannableStringBuilder();

                sbBuilder.append("余额：");
                // A single space carries the icon span so the image sits between label and number;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended after it outside the span.
                sbBuilder.append(" ", new CenterImageSpan(getContext(), R.drawable.ic_oc_machine_carrot), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sbBuilder.append(isa + "" );
                sbBuilder.append("胡萝卜币");
                mTvTitle.setText(sbBuilder);
            }
        });
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @OnClick({R.id.btn_close})
    void onClickClose(View view) {
        dismiss();
    }

    @OnClick({R.id.btn_go_blindbox})
    void onClickBlindBox(View view) {
        // from "3" marks this entry point; AssetNotEnoughDialog sends "4" with the same event.
        ReportUtil.reportEventWithParam("sys/pageshow/iask", "展现/iasktab", "from", "3");
        OXBaseActivity.startActivityWithExtra(getContext(), MainActivity.class, 2);
        dismiss();
    }



}
