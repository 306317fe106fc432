/*
 * Confirmation dialog shown after a skin update or a new OC, chosen by which Parcelable the
 * arguments carry. The title and the share action both follow the same rule: the skin wins over
 * the OC when both are present.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.NewTrendActivity;
import com.dallevex.feedback.ReportUtil;

public class NewOcImageDialog extends FragmentDialog {

    public static String skinKey = "KEY_SKIN";
    public static String ocKey = "KEY_OC";

    private SkinInfo skinInfo;
    private OrganicCharacterInfo ocInfo;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.btn_close)
    View mBtnClose;

    @BindView(R.id.btn_share)
    View mBtnShare;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_oc_image_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected void onContentViewCreated(View rootView) {
        super.onContentViewCreated(rootView);

        // Requires arguments to be set; either entry may be missing.
        skinInfo = getArguments().getParcelable(skinKey);
        ocInfo = getArguments().getParcelable(ocKey);

        // If neither entry is present the title keeps its layout default.
        if (skinInfo != null) {
            mTvTitle.setText("图鉴更新成功");
        } else if (ocInfo != null) {
            mTvTitle.setText("恭喜妈咪喜得贵子！");
        }

    }

    @OnClick({R.id.btn_close})
    void onClickClose(View view) {
        dismiss();
    }

    /**
     * Reports a share event tagged with the case that applied and opens NewTrendActivity with that
     * item's HD image URL; the dialog is dismissed either way, even if there is nothing to share.
     */
    @OnClick({R.id.btn_share})
    void onClickShare(View view) {
        if (skinInfo != null) {
            ReportUtil.reportEventWithParam("usr/click/share/sharewindow", "点击/OCtab/保存OC/分享至世界", "type", "新增相册");
            NewTrendActivity.start(getContext(), skinInfo.origImgInfo.hdUrl);
        } else if (ocInfo != null) {
            ReportUtil.reportEventWithParam("usr/click/share/sharewindow", "点击/OCtab/保存OC/分享至世界", "type", "上传OC");
            NewTrendActivity.start(getContext(), ocInfo.origImgInfo.hdUrl);
        }

        dismiss();
    }

}
