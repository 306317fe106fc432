/*
 * Runs a feedback form where the user picks a problem category from a popup, types an optional
 * contact and a description, attaches at most one image, and submits it through InitFeedback
 * together with logs from the app root path. initData fills the category list before any click can
 * open the popup, and initView binds the views that every other method touches. imagePath is the
 * shared state: refreshImage shows it, the add button only opens the picker while it is empty,
 * onSelectionChanged fills it and the delete button clears it. onSubmit calls onSubmitSuccess
 * right after the send call, which resets the form and closes the host activity.
 */
package com.synolix.scaffold.feedback;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.OXConstant;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.ViewBinder;
import com.synolix.ox.ui.widget.OXWebActivity;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.dallevex.feedback.InitFeedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends OXBaseFragment<FeedbackPresent> implements IPickSource {

    /**
     * Category labels shown in the popup; null until initData runs, which onClickSyncOptions
     * checks before opening the popup.
     */
    private List<String> options;
    /**
     * Path of the single attached image; null means no image, and every check of it uses
     * Kits.Empty.isEmpty.
     */
    private String imagePath = null;

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.tv_option)
    TextView mOptionTv;
    @BindView(R.id.contract_et)
    EditText mContractEt;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.add_image_iv)
    ImageView mAddImageIv;
    @BindView(R.id.del_image_iv)
    ImageView mDelImageIv;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.copy_right_tv)
    TextView copyRightTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    //表单置为初始项
    private void resetForm() {
        mOptionTv.setText("");
        mContractEt.setText("");
        mContentEt.setText("");
        imagePath = null;
        refreshImage();
    }

    //更新当前显示图片，以及删除图片键的显示与隐藏
    private void refreshImage() {
        // With no image the delete button is hidden and the add icon comes back; otherwise the
        // image is loaded into the same view, with ic_default_image_holder passed to the loader.
        if (Kits.Empty.isEmpty(imagePath)) {
            mDelImageIv.setVisibility(View.GONE);
            mAddImageIv.setImageResource(R.drawable.ic_feedback_add_img);
        } else {
            mDelImageIv.setVisibility(View.VISIBLE);
            LoaderFactory.getLoader().loadImage(mAddImageIv, imagePath, R.drawable.ic_default_image_holder);
        }
    }

    //点击选择键，弹出选择列表
    private void showOptionsPopup() {
        ListPopupWindow popup = new ListPopupWindow(getContext());
        // Each category is one simple list row, so the clicked position maps straight back into
        // options.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, options));
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnchorView(mOptionTv);
        // Non-modal, so touches outside the popup still reach the form.
        popup.setModal(false);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOptionTv.setText(options.get(position));
                popup.dismiss();
            }
        });
        popup.show();
    }

    @Override
    public void initData(Bundle bundle) {
        // The list is rebuilt on each initData call, and its labels are fixed here rather than
        // read from resources.
        options = new ArrayList<>();
        options.add("OC相关");
        options.add("广场相关");
        options.add("消息相关");
        options.add("妈咪相关");
        options.add("账号相关");
        options.add("功能相关");
    }

    /**
     * 提交意见成功的回调方法
     * 清空表单，提示成功并且退出当前页面
     */
    public void onSubmitSuccess() {
        // The form is cleared before the activity is asked to finish; the submit button is turned
        // back on because onSubmit disabled it.
        resetForm();
        Kits.ToastUtil.showText(Kits.Res.getString(R.string.feedback_success));
        mSubmitTv.setEnabled(true);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.back_iv)
    void back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void initView(View view) {
        ViewBinder.bind(this, view);

        //设置版权保护投诉指引的部分字符染色
        SpannableString string = new SpannableString("侵权投诉请参考版权保护投诉指引");
        // Indices 7 to 15 cover the last eight characters, 版权保护投诉指引, of the 15-character text; the
        // color's alpha byte is FF, so it is fully opaque.
        string.setSpan(new ForegroundColorSpan(0xFF6E1FFF), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        copyRightTv.setText(string);

        // Posted to the main handler so it runs after initView returns; focus moves onto the
        // parents of the two inputs, content last, so neither text field starts focused.
        OXBaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ((View) mContractEt.getParent()).requestFocus();
                ((View) mContentEt.getParent()).requestFocus();
            }
        });
    }

    /**
     * PickSource 回调函数，选择图片后执行，添加图片
     */
    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        // Only items of type 1 are used; the first one whose path fails ImageUtil.isImageValid
        // ends the loop and keeps whatever path was already set.
        for (MediaItem item : items) {
            if (item.type == 1) {
                if (!ImageUtil.isImageValid(item.path)) return;
                imagePath = item.path;
                refreshImage();
            }
        }
    }

    /**
     * 点击添加图片键，打开选择图片窗口
     */
    @OnClick(R.id.add_image_iv)
    void onClickAddImage(View v) {
        // The picker opens only while no image is attached; once one is set, tapping the image
        // does nothing until the delete button clears it.
        if (Kits.Empty.isEmpty(imagePath)) {
            PickBridge bridge = new PickBridge();
            // Picker with 4 columns, spacing 1, a single selectable item and original off, with
            // this fragment as the source that receives onSelectionChanged.
            bridge.setMode(3)
                    .setColumns(4)
                    .setSpacing(1)
                    .setMaxCount(1)
                    .setOriginal(false)
                    .setSource(this);
            bridge.launch(getContext());
        }
    }

    @OnClick(R.id.del_image_iv)
    void onClickDelImage(View v) {
        imagePath = null;
        refreshImage();
    }

    /**
     * 点击版权保护投诉指引，打开WebActivity
     */
    @OnClick(R.id.copy_right_tv)
    void onClickSupportEmail(View view) {

        // The guide URL is the site base plus ocGuide.html, shown with the same title as the
        // highlighted text.
        String replyGuideUrl = OXConstant.siteBaseUrl + "ocGuide.html";
        OXWebActivity.launch(getActivity(), replyGuideUrl, "版权保护投诉指引");
    }

    //点击选择键，开启选择列表
    @OnClick(R.id.tv_option)
    void onClickSyncOptions(View view) {
        // Guards against a tap before initData or with an empty list.
        if (options != null && options.size() > 0) {
            showOptionsPopup();
        }
    }

    //点击提交按钮，将表单数据上传后台，并调用回调函数
    @OnClick(R.id.submit_tv)
    void onSubmit(View view) {

        // A category is required; when it is missing a toast asks for it and nothing is sent.
        if (Kits.Empty.isEmpty(mOptionTv.getText().toString())) {
            Kits.ToastUtil.showText(Kits.Res.getString(R.string.choose_problem_type));
            return;
        }
        // Either an image or a description is enough; the submit is refused only when both are
        // empty.
        if (Kits.Empty.isEmpty(imagePath) && Kits.Empty.isEmpty(mContentEt.getText().toString())) {
            Kits.ToastUtil.showText(Kits.Res.getString(R.string.problem_desc_hint));
            return;
        }
        // Disabled before sending so a second tap cannot submit twice; onSubmitSuccess enables it
        // again.
        mSubmitTv.setEnabled(false);
        String contract = mContractEt.getText().toString();
        // The contact is appended straight after the description with a label, so description
        // "crash" and contact "abc" give "crash联系方式：abc"; an empty contact adds nothing.
        String content = mContentEt.getText().toString() + (Kits.Empty.isEmpty(contract) ? "" : "联系方式：" + contract);

        // Sends the category text, merged content, optional image path, the tag "log" and the app
        // root path; onSubmitSuccess follows at once, with no result checked.
        InitFeedback.sendFeedbackWithLogs(mOptionTv.getText().toString(), content, imagePath, "log", Kits.Path.getRootPath());
        onSubmitSuccess();
    }

    /**
     * Left empty: the fragment keeps no reference to the bridge, so there is nothing to release.
     */
    @Override
    public void detachSource(Bridge source) {
    }

    /**
     * Preview position changes have no effect on the form.
     */
    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {
    }
}
