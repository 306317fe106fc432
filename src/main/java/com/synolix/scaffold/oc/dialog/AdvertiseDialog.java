/*
 * Modal dialog that shows one ad passed in its arguments under "adinfo": a resized image, a title
 * and a recommendation text. The join button reports a click event with the ad id, opens the ad
 * link tagged with a source label, then dismisses; the close button only dismisses.
 */
package com.synolix.scaffold.oc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.AdsInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

public class AdvertiseDialog extends FragmentDialog {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_ad_img)
    ImageView mIvImg;

    /**
     * Set from the arguments when the content view is built; onClickJoin reads it.
     */
    private AdsInfo adsInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_advertise_dialog;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        Bundle args = getArguments();
        // The arguments Bundle is used without a null check, so the dialog must be created with
        // one.
        adsInfo = args.getParcelable("adinfo");
        // Without an ad there is nothing to show, so the dialog closes before any view is filled.
        if (adsInfo == null) {
            dismiss();
            return;
        }

        // The image is requested in the 480 size mode, with the placeholder shown until it loads.
        String url = OssImageUtil.resizeUrl(adsInfo.imgUrl, OssImageUtil.Mode.MODE_480);
        LoaderFactory.getLoader().loadImage(mIvImg, url, R.drawable.ox_shape_placeholder);
        mTvDesc.setText(adsInfo.recomReason);
        mTvTitle.setText(adsInfo.title);
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @OnClick({R.id.btn_close})
    void onClickClose(View view) {
        dismiss();
    }

    @OnClick({R.id.btn_join})
    void onClickJoin(View view) {
        ReportUtil.reportEventWithParam("usr/click/join/activity", "点击/活动弹窗/立即参与", "adid", adsInfo.id + "");
        AppUtil.openLinkWithSource(getActivity(), adsInfo.linkUrl, "活动弹窗");
        dismiss();
    }
}
