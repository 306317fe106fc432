/*
 * Builds and submits a report form for either a trend (ObjectContent) or a tie (TieInfo) supplied
 * by the host activity. On view creation the presenter fetches the report reasons, and showOptions
 * turns each one into a single-choice row whose tag holds its optionType. The user may pick one
 * image through PickBridge, which calls back onSelectionChanged because this fragment is the
 * IPickSource. On submit the selected reason and the form are validated, the image (if any) is
 * uploaded first, and submitReport sends the request through the presenter. The presenter reports
 * back through onSubmitSuccess or onSubmitFailed.
 */
package com.synolix.scaffold.report;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.InformOption;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.TieInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.BindHelper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.CompatTextView;
import com.synolix.ox.utils.ACallbackOKP;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.util.UploadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 举报
 */
public class ReportFragment extends OXBaseFragment<ReportPresent> implements IPickSource {
    /**
     * These views are assigned by ReportFragment_ViewBinding and set back to null by its unbind,
     * which is why delayed and async callbacks below null-check them.
     */
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.add_image_iv)
    ImageView mAddImageIv;
    @BindView(R.id.del_image_iv)
    ImageView mDelImageIv;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.options_fl)
    LinearLayout mOptionsFl;
    @BindView(R.id.name_tv)
    TextView mNickNameTV;
    @BindView(R.id.name_tip)
    TextView mNameTip;
    /**
     * Local path of the single picked image; null or empty means no image. It decides both the
     * preview state and whether submitting uploads a file first.
     */
    private String imagePath = null;
    /**
     * Integer.MIN_VALUE marks "no reason chosen"; onClickAction replaces it only when it finds a
     * selected row.
     */
    private int reasonType = Integer.MIN_VALUE;
    private ObjectContent trendInfo;
    private TieInfo tieInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        extraList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public ReportPresent createPresenter() {
        return new ReportPresent(getActivity());
    }

    public void showOptionsLoadError() {
        Kits.ToastUtil.show("拉取举报列表失败，请稍后重试");
    }

    /**
     * Each option becomes a 20dp-high row with a 12dp top margin and a 16dp checkbox drawable; the
     * selector color and drawable follow the row's selected state. Rows are appended without
     * clearing, so a second call adds duplicates. The tag stores optionType, which onClickAction
     * casts back to int.
     */
    public void showOptions(List<InformOption> options) {
        for (InformOption option : options) {
            CompatTextView optionCtv = new CompatTextView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPxRound(20.0F));
            lp.topMargin = Kits.Dimens.dpToPx(12.0F);
            optionCtv.setLayoutParams(lp);
            optionCtv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Kits.Res.getDimenPx(R.dimen.dp_14));
            optionCtv.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_option));
            optionCtv.setDrawableWithSize(Kits.Res.getDrawable(R.drawable.selector_login_checkbox), Kits.Res.getDimenPx(R.dimen.dp_16), Kits.Res.getDimenPx(R.dimen.dp_16));
            optionCtv.setCompoundDrawablePadding(Kits.Res.getDimenPx(R.dimen.dp_14));
            optionCtv.setText(option.content);
            optionCtv.setTag(option.optionType);
            optionCtv.setOnClickListener(this::selectOption);
            mOptionsFl.addView(optionCtv);
        }
    }

    /**
     * Single choice: every child is deselected before the tapped row is selected. Each child is
     * cast to CompatTextView, so mOptionsFl must contain only rows added by showOptions.
     */
    private void selectOption(View option) {
        for (int i = 0; i < mOptionsFl.getChildCount(); i++) {
            CompatTextView optionCtv = (CompatTextView) mOptionsFl.getChildAt(i);
            optionCtv.setSelected(false);
        }

        option.setSelected(true);
    }

    public void setTieInfo(TieInfo tieInfo) {
        this.tieInfo = tieInfo;
    }

    @OnClick(R.id.back_iv)
    void back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setTrendInfo(ObjectContent trendInfo) {
        this.trendInfo = trendInfo;
    }

    /**
     * Re-enables the submit button that onClickAction disabled, so the user can retry.
     */
    public void onSubmitFailed(String msg) {
        mSubmitTv.setEnabled(true);
        Kits.ToastUtil.show(msg);
    }

    /**
     * trendInfo is checked first, so when both targets are set the trend is reported. For example,
     * a trend with no image sends (10, publishLogId, reasonType, text, ""), while a tie sends 7
     * and its id. When neither is set nothing is sent and the submit button stays disabled.
     */
    private void submitReport(String fileUrl) {
        if (trendInfo != null) {
            getCurrentPresenter().submitReport(10, trendInfo.publishLogId, reasonType, mContentEt.getText().toString(), fileUrl);
        } else if (tieInfo != null) {
            getCurrentPresenter().submitReport(7, tieInfo.id, reasonType, mContentEt.getText().toString(), fileUrl);
        }
    }

    /**
     * Waits 500 ms on the main handler before finishing. The view may be unbound or the activity
     * gone by then, hence the null checks around each step.
     */
    public void onSubmitSuccess() {
        OXBaseApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentEt != null) {
                    resetForm();
                }
                Kits.ToastUtil.show(Kits.Res.getString(R.string.report_success));
                if (mSubmitTv != null) {
                    mSubmitTv.setEnabled(true);
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 500);
    }

    private void resetForm() {
        mContentEt.setText("");
        imagePath = null;
        refreshImagePreview();
    }

    public void onUploadFailed() {
        mSubmitTv.setEnabled(true);
        Kits.ToastUtil.show("图片上传失败，请稍后尝试");
    }

    @Override
    public void initView(View rootView) {
        BindHelper.bind(this, rootView);
        // Posted to the main handler, so the focus request runs only after the current main-thread
        // work, including this initView, has finished.
        OXBaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ((View) mContentEt.getParent()).requestFocus();
            }
        });
        // The request is asynchronous; the rows appear later through showOptions, or a toast
        // through showOptionsLoadError.
        getCurrentPresenter().loadInformOptions();
        if (trendInfo != null) {
            OrganicCharacterInfo ocInfo = trendInfo.ocInfo;
            if (ocInfo != null) {
                mNickNameTV.setText(ocInfo.nickName);
            }
        }
        // Runs after the trend branch, so if both targets were set the tie's nickname and label
        // overwrite the trend's nickname.
        if (tieInfo != null) {
            mNickNameTV.setText(tieInfo.user.nickName);
            mNameTip.setText("妈咪名称");
        }
    }

    private List<String> extraList;

    /**
     * Only image items are considered. The first invalid image returns immediately and skips the
     * rest of the list. Each valid image overwrites imagePath, so the last valid one wins.
     */
    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> list) {
        for (MediaItem item : list) {
            // only image items are accepted
            if (item.type == 1) {
                if (!ImageUtil.isValidImage(item.path)) {
                    return;
                }
                imagePath = item.path;
                refreshImagePreview();
            }
        }
    }

    @Override
    public void detachSource(Bridge bridge) {

    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

    }

    @OnClick(R.id.submit_tv)
    protected void onClickAction() {
        // The first selected row sets reasonType. Because selectOption keeps at most one row
        // selected, there is at most one match.
        for (int i = 0; i < mOptionsFl.getChildCount(); i++) {
            View optionView = mOptionsFl.getChildAt(i);
            if (optionView.isSelected()) {
                reasonType = (int) optionView.getTag();
                break;
            }
        }

        if (reasonType == Integer.MIN_VALUE) {
            Kits.ToastUtil.show("请选择举报理由");
            return;
        }

        // A report needs at least an image or some text; a reason alone is refused.
        if (Kits.Empty.check(imagePath) && Kits.Empty.check(mContentEt.getText().toString())) {
            Kits.ToastUtil.show("请填写举报图片或者举报内容");
            return;
        }
        // Disabled so that repeated taps cannot start a second upload or request. It is re-enabled
        // by onUploadFailed, onSubmitFailed or onSubmitSuccess.
        mSubmitTv.setEnabled(false);
        if (Kits.NonEmpty.check(imagePath)) {
            Kits.ToastUtil.show("正在上传图片");
            UploadUtil.uploadBatchWithCallback(imagePath, 0, new ACallbackOKP<String>() {

                @Override
                public void onResult(int resultCode, int fileIndex, String fileName, String url) {
                    // The upload callback can arrive after the views have been unbound; a null
                    // mContentEt means the form is gone, so the result is dropped.
                    if (mContentEt == null) {
                        return;
                    }
                    // -1 counts as failure. 100 with a non-empty fileName submits the returned
                    // url. Any other code is ignored and leaves the button disabled.
                    if (resultCode == -1) {
                        onUploadFailed();
                    } else if (resultCode == 100) {
                        if (Kits.NonEmpty.check(fileName)) {
                            submitReport(url);
                        }
                    }
                }
            });
        } else {
            submitReport("");
        }

    }

    @OnClick(R.id.add_image_iv)
    void onClickAddImage(View view) {
        // The picker opens only while no image is held, and it is capped at one item. Passing this
        // as the source routes the result to onSelectionChanged.
        if (Kits.Empty.check(imagePath)) {
            PickBridge bridge = new PickBridge();
            bridge.setMode(3)
                    .setColumns(4).setSpacing(1).setMaxCount(1)
                    .setOriginal(false).setSource(this);
            bridge.launch(getContext());
        }

    }

    @OnClick(R.id.del_image_iv)
    void onClickDelImage(View view) {
        imagePath = null;
        refreshImagePreview();
    }

    /**
     * A null mDelImageIv means the views are not bound, so there is nothing to update. With no
     * image, the delete icon is hidden and the add icon is restored. Otherwise the image is loaded
     * into the add view with a placeholder.
     */
    private void refreshImagePreview() {
        if (mDelImageIv == null) {
            return;
        }

        if (Kits.Empty.check(imagePath)) {
            mDelImageIv.setVisibility(View.GONE);
            mAddImageIv.setImageResource(R.drawable.ic_feedback_add_img);
        } else {
            mDelImageIv.setVisibility(View.VISIBLE);
            LoaderFactory.getLoader().loadImage(mAddImageIv, imagePath, R.drawable.ic_default_image_holder);
        }
    }
}
