/*
 * Shows an archive template as a left column of group tabs beside a stacked content area, lets the
 * user edit its fields and saves it. The launch intent supplies either a serialized template or
 * template, OC and archive ids, and these go to the presenter, which loads the template in
 * initData. renderGroups builds one tab label and one scrolling page per attribute group. onClick
 * shows the page whose index matches the tapped tag. The save action shows a blocking dialog until
 * resetSavingState or navigateToPreview ends it, and navigateToPreview chooses the next screen.
 */
package com.synolix.scaffold.archives;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.ArchiveGroupInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.duowan.oclive.TemplateInfo;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.archives.presenter.FillArchiveTemplatePresenter;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.ui.archive.ArchivesGradeView;
import com.synolix.scaffold.ui.archive.ArchivesInputView;
import com.dallevex.feedback.ReportUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收到的全量模版需要展示成Tab分类列表，并允许编辑
 */
public class FillArchiveTemplateActivity extends OXBaseActivity<FillArchiveTemplatePresenter> implements View.OnClickListener {

    /**
     * Holds one tab label per group; child i here pairs with child i of contentLayout.
     */
    @BindView(R.id.menu) LinearLayout menuLayout;
    /**
     * Stacks one ScrollView page per group, and onClick leaves only the selected page visible.
     */
    @BindView(R.id.content_layout) FrameLayout contentLayout;

    /**
     * Ids read from the launch intent. Each is 0 when its extra is absent, and navigateToPreview
     * treats 0 as not set through its > 0 checks.
     */
    private long ocId;
    private long templateId;
    private long archiveId;
    private MaterialLoadingDialog mLoadingDialog;
    /**
     * Set only when the activity is launched through startWithInfo. It is null after start, and
     * the save report then uses templateId instead.
     */
    private TemplateInfo templateInfo;
    /**
     * Blocks repeated saves. onActionClick sets it, and resetSavingState or navigateToPreview
     * clears it.
     */
    private boolean isSaving;
    /**
     * Reported as the from property on page-show and save events. handleIntent supplies a fixed
     * default when the intent carries none.
     */
    private String source;

    /**
     * Launches clazz with a serialized info object under the base activity's extra key. No ids are
     * put, so handleIntent leaves them at 0.
     */
    public static void startWithInfo(Context context, Class clazz, Serializable info, String source){
        Intent intent = new Intent();
        intent.setClass(context,clazz);
        intent.putExtra(OXBaseActivity.extraKey,info);
        intent.putExtra("source",source);
        context.startActivity(intent);

    }

    /**
     * Launches this activity by ids only. The template object is then absent, and the presenter
     * gets a null template.
     */
    public static void start(Context context, long tplId, long ocId,long archiveId, String source){
        Intent intent = new Intent();
        intent.setClass(context, FillArchiveTemplateActivity.class);
        intent.putExtra("templateId", tplId);
        intent.putExtra("ocId", ocId);
        intent.putExtra("archiveId", archiveId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public FillArchiveTemplatePresenter getPresenter() {
        // Hands the presenter the template and ids that handleIntent read from the intent.
        return new FillArchiveTemplatePresenter(templateInfo, templateId, ocId);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        templateInfo = (TemplateInfo) intent.getSerializableExtra(OXBaseActivity.extraKey);
        ocId = intent.getLongExtra("ocId", 0);
        templateId = intent.getLongExtra("templateId", 0);
        archiveId = intent.getLongExtra("archiveId", 0);
        source = intent.getStringExtra("source");
        if(source == null){
            source = "全量表单编辑";
        }
    }

    @Override
    protected String getActionText() {
        return "保存";
    }

    @Override
    protected String getMiddleTitle() {
        return "编辑档案";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected void onActionClick() {
        // A second tap while a save is in flight returns here, so saveArchive runs once per save.
        if(isSaving) return;
        isSaving = true;
        showLoadingDialog("保存中");
        getCurrentPresenter().saveArchive();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_archive_template;
    }

    /**
     * Hides the dialog and clears isSaving so the save action works again.
     */
    public void resetSavingState() {
        dismissLoadingDialog();
        isSaving = false;
    }

    @Override
    public void initView(View rootView) {
        // The toolbar title and action text are turned white over a transparent status bar. Either
        // view may be missing from the layout, hence the null checks.
        ImmersiveUtil.applyToolbarImmersive(this);
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        TextView titleTv = (TextView) findViewById(R.id.middle_tv);
        if (titleTv != null ) {
            titleTv.setTextColor(0xFFFFFFFF);
        }
        TextView actionTv = (TextView) findViewById(R.id.action_tv);
        if (actionTv != null ) {
            actionTv.setTextColor(0xFFFFFFFF);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("from",source);
        ReportUtil.reportEventWithProps("sys/pageshow/forms/archive","展现/档案/新增档案/表单页",params);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loading is left to the presenter; the tabs appear only once renderGroups is called.
        getCurrentPresenter().loadTemplate();
    }

    /**
     * Groups listed in groupInfos come first, in that order, and each is removed from attrGroup as
     * it is used, so the caller's map loses them. Groups found only in attrGroup follow in HashMap
     * iteration order, which is not defined. A group in groupInfos that has no attributes gets no
     * tab. Example: groupInfos [A, B, C] with attrGroup {B, A, X} gives tabs A(0), B(1), X(2).
     */
    public void renderGroups(HashMap<String, List<ArchiveAttributeInfo>> attrGroup, List<ArchiveGroupInfo> groupInfos) {
        // These static maps are emptied before new views are built, so values from an earlier
        // render do not carry over.
        ArchivesInputView.getInputTextMap().clear();
        ArchivesGradeView.getGradeMap().clear();
        // tagPos counts only the tabs actually added, so each tag equals the tab's child index in
        // menuLayout and in contentLayout.
        int tagPos = 0;
        for(int i = 0; i < groupInfos.size(); i++){
            ArchiveGroupInfo groupInfo = groupInfos.get(i);
            if(attrGroup.containsKey(groupInfo.getGroupName())){
                List<ArchiveAttributeInfo> attrInfos = attrGroup.remove(groupInfo.getGroupName());
                addGroupTab(tagPos++, groupInfo.getGroupName(), attrInfos);
            }
        }

        for(Map.Entry<String, List<ArchiveAttributeInfo>> entry : attrGroup.entrySet()){
            addGroupTab(tagPos++, entry.getKey(), entry.getValue());
        }
        // Selects the first tab so exactly one page is visible. With no groups, nothing is
        // selected.
        if(menuLayout.getChildCount() > 0){
            onClick(menuLayout.getChildAt(0));
        }
    }

    /**
     * Adds a tab label and its page together, which keeps the child counts and orders of both
     * containers equal.
     */
    private void addGroupTab(int tagPos, String groupName, List<ArchiveAttributeInfo> attrInfos){
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(48)));
        tv.setText(groupName);
        tv.setPadding(Kits.Dimens.dpToPx(16), 0,0,0);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTag(tagPos);
        tv.setOnClickListener(this);
        menuLayout.addView(tv);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(rootLayout);
        contentLayout.addView(scrollView);

        // Only the text and progress style types produce a view; any other style type is skipped.
        for(ArchiveAttributeInfo attrInfo : attrInfos){
            String styleType = attrInfo.getStyleType();
            if("text".equals(styleType)){
                ArchivesInputView inputView = new ArchivesInputView(this);
                inputView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                inputView.configure(attrInfo.fieldKey, attrInfo.fieldName, attrInfo.fieldValue,attrInfo.fieldDesc,attrInfo.maxData, true);
                rootLayout.addView(inputView);
            }else if("progress".equals(styleType)){
                ArchivesGradeView gradeView = new ArchivesGradeView(this);
                gradeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(36)));

                // The first two comma-separated parts of the range description become the third
                // and fourth configure arguments. For example, "a,b,c" passes "a" and "b", while
                // "a" alone passes two empty strings.
                String desc = attrInfo.getDataRangeDesc();
                String[] arr = desc.split(",");
                String fieldValue;
                // An empty stored value falls back to the attribute's default data.
                if(Kits.Empty.isEmpty(attrInfo.fieldValue)){
                    fieldValue = attrInfo.defaultData;
                }else {
                    fieldValue = attrInfo.fieldValue;
                }
                if(arr == null || arr.length < 2){
                    gradeView.configure(attrInfo.fieldKey, fieldValue, "", "", attrInfo.maxData);
                }else {
                    gradeView.configure(attrInfo.fieldKey, fieldValue, arr[0], arr[1], attrInfo.maxData);
                }
                rootLayout.addView(gradeView);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The tag is the int set in addGroupTab, so this cast assumes the view came from there.
        int index = (int) v.getTag();
        for(int i = 0; i < menuLayout.getChildCount(); i++){
            if(index == i){
                ((TextView)menuLayout.getChildAt(i)).setTextColor(Kits.Res.getColor(R.color.black));
                menuLayout.getChildAt(i).setBackgroundResource(R.color.white);
            }else {
                ((TextView)menuLayout.getChildAt(i)).setTextColor(Kits.Res.getColor(R.color.color_b0b3bf));
                menuLayout.getChildAt(i).setBackgroundResource(R.color.color_f6f7fb);
            }

            // Relies on contentLayout having a page at every menu index, which addGroupTab
            // guarantees.
            contentLayout.getChildAt(i).setVisibility(index == i ? View.VISIBLE :View.GONE);
        }
    }

    private void showLoadingDialog(String msg){
        // The message is set only when the dialog is created. Because dismissLoadingDialog drops
        // the instance, each later show builds a new dialog with the new message.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialLoadingDialog(this);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setMessage(msg);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Dropping the instance forces showLoadingDialog to build a fresh dialog next time.
        mLoadingDialog = null;
    }

    /**
     * With isTypeList set, the activity just closes. Otherwise isAttrFull picks the full or the
     * short preview, and templateId > 0 together with archiveId > 0 picks the variant that opens
     * an existing card. Each branch that does not close reports a save page-show with a template
     * id.
     */
    public void navigateToPreview(boolean isTypeList, boolean isAttrFull, OrganicCharacterInfo ocInfo, HashMap<String, String> tplMap){
        dismissLoadingDialog();
        isSaving = false;
        if(isTypeList){
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("from",source);
            if (!isAttrFull) {
                //精简版
                List<SkinInfo> list = ocInfo.getSkinInfos();
                SkinInfo mainSkinInfo = null;
                // Takes the first skin with isMain == 1. If there is none, url stays empty.
                for (SkinInfo skinInfo : list) {
                    if (skinInfo.isMain == 1) {
                        mainSkinInfo = skinInfo;
                        break;
                    }
                }
                String url = "";
                if(mainSkinInfo != null){
                    url = mainSkinInfo.origImgInfo.hdUrl;
                }


                if(templateId > 0 && archiveId > 0){
                    ArchivePreviewActivity.launchWithCard(this,archiveId,ocId, url, getCurrentPresenter().getTemplate(), tplMap);
                    params.put("template",templateId+"");
                    ReportUtil.reportEventWithProps("sys/pageshow/save/archive","展现/档案/新增档案/完成页",params);
                }else {
                    // An intent ocId of 0 falls back to the OC currently selected in OcManager.
                    long ocId1 = ocId > 0 ? ocId : OcManager.getInstance().getSelectedId();
                    ArchivePreviewActivity.launch(this, ocId1, url, getCurrentPresenter().getTemplate(), tplMap);
                    // On this path the reported template id comes from the TemplateInfo passed
                    // through the intent, or from the intent's templateId when none was passed.
                    params.put("template",(templateInfo != null ? templateInfo.getId() : templateId)+"");
                    ReportUtil.reportEventWithProps("sys/pageshow/save/archive","展现/档案/新增档案/完成页",params);
                }
            } else {
                //详细版
                if(templateId > 0 && archiveId > 0){
                    ArchiveFullPreviewActivity.startWithCardId(this, archiveId, ocInfo, templateId);
                    params.put("template",templateId+"");
                    ReportUtil.reportEventWithProps("sys/pageshow/save/archive","展现/档案/新增档案/完成页",params);
                }else {
                    // On this path the template id comes from the presenter's template rather than
                    // from the intent.
                    ArchiveFullPreviewActivity.start(this, ocInfo, getCurrentPresenter().getTemplate().tplId);
                    params.put("template",getCurrentPresenter().getTemplate().tplId+"");
                    ReportUtil.reportEventWithProps("sys/pageshow/save/archive","展现/档案/新增档案/完成页",params);
                }
            }
        }
    }


}
