/*
 * Loads a character-sheet template and the character's archive attributes, groups the attributes
 * by group name for the activity to render, and saves the filled-in values. loadTemplate picks one
 * of three modes: a template passed in, a template fetched by templateId, or blank mode showing
 * every attribute. It sets blankMode and template before calling loadAttributes, which reads both.
 * saveArchive merges the text and grade inputs, updates the archive through OcManager, fetches the
 * character again, and asks the view to open the preview.
 */
package com.synolix.scaffold.archives.presenter;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.GetArchivesByOCRsp;
import com.duowan.oclive.GetOrganicCharacterRsp;
import com.duowan.oclive.GetTemplateInfoRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.TemplateInfo;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.archives.FillArchiveTemplateActivity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.synolix.scaffold.ui.archive.ArchivesGradeView;
import com.synolix.scaffold.ui.archive.ArchivesInputView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 填充模板
 */
public class FillArchiveTemplatePresenter extends OXPresent<FillArchiveTemplateActivity> {

    private long templateId;
    private long ocId;
    //模板
    private TemplateEntity template;
    private TemplateInfo templateInfo;
    //是否空白模式
    private boolean blankMode;

    /**
     * A non-null templateInfo takes precedence over templateId in loadTemplate.
     */
    public FillArchiveTemplatePresenter(TemplateInfo templateInfo, long templateId, long ocId) {
        this.templateInfo = templateInfo;
        this.templateId = templateId;
        this.ocId = ocId;
    }

    /**
     * 加载模板：优先使用传入的模板信息，其次在templateId和OC id都存在时按templateId拉取，
     * 否则进入空白模式，展示所有字段
     */
    public void loadTemplate() {
        // Inline template: its JSON is parsed locally with no request, and JSON that fails to
        // parse only shows a toast.
        if (templateInfo != null) {
            blankMode = false;
            String templateJson = templateInfo.getTemplateJson();
            if (Kits.NonEmpty.string(templateJson)) {
                template = Kits.GsonUtil.fromJson(templateJson, TemplateEntity.class);
                if (template != null) {
                    loadAttributes();
                } else {
                    Kits.ToastUtil.show("模板数据异常");
                }
            }
        } else if (templateId > 0 && ocId > 0) {
            blankMode = false;
            OcLiveApi.getTemplateInfo2(templateId).subscribe(new ArkObserver<GetTemplateInfoRsp>() {
                @Override
                public void handleError(int code, String message) {
                    super.handleError(code, message);
                    Kits.ToastUtil.show(message);
                }

                @Override
                public void onSuccess(@NotNull GetTemplateInfoRsp rsp) {
                    String templateJson = rsp.getInfo().getTemplateJson();
                    if (Kits.NonEmpty.string(templateJson)) {
                        template = Kits.GsonUtil.fromJson(templateJson, TemplateEntity.class);
                        if (template != null) {
                            loadAttributes();
                        } else {
                            Kits.ToastUtil.show("模板数据异常");
                        }
                    } else {
                        Kits.ToastUtil.show("模板数据异常");
                    }
                }
            });
        } else {
            blankMode = true;
            loadAttributes();
        }
    }

    /**
     * 枚举所有字段并分组
     */
    public void loadAttributes() {
        //所有属性库
        long innerOcId = ocId > 0 ? ocId : OcManager.getInstance().getSelectedId();
        // Falls back to the currently selected character when no ocId was given. The attribute map
        // returned here is keyed by attribute key.
        OcLiveApi.getArchivesByOc(innerOcId
        ).subscribe(new ArkObserver<GetArchivesByOCRsp>() {
            @Override
            public void handleError(int code, String message) {
                super.handleError(code, message);
                Kits.ToastUtil.show(message);
            }

            @Override
            public void onSuccess(@NotNull GetArchivesByOCRsp rsp) {
                HashMap<String, List<ArchiveAttributeInfo>> groupMap = new HashMap<>();
                // Blank mode groups every attribute the server returned.
                if (blankMode) {
                    List<ArchiveAttributeInfo> attributeInfos = new ArrayList<>(rsp.getAttributeInfos().values());
                    // Sorts by descending orderNum (o2 minus o1): orders 5, 9, 2 become 9, 5, 2.
                    // Each group's list keeps this order because attributes are appended in
                    // sequence.
                    Collections.sort(attributeInfos, new Comparator<ArchiveAttributeInfo>() {
                        @Override
                        public int compare(ArchiveAttributeInfo o1, ArchiveAttributeInfo o2) {
                            return o2.orderNum - o1.orderNum;
                        }
                    });
                    for (ArchiveAttributeInfo attributeInfo : attributeInfos) {
                        // Creates a group's list the first time its group name appears. The
                        // HashMap itself keeps no order between groups.
                        if (groupMap.get(attributeInfo.groupInfo.getGroupName()) == null) {
                            groupMap.put(attributeInfo.groupInfo.getGroupName(), new ArrayList<ArchiveAttributeInfo>());
                        }
                        groupMap.get(attributeInfo.groupInfo.getGroupName()).add(attributeInfo);
                    }
                } else if (Kits.NonEmpty.collection(template.content)) {
                    //组织数据，按事先定好的模板
                    for (WidgetConfig widgetConfig : template.content) {
                        try {
                            // Looks up only the first key of each widget; a key missing from the
                            // server map is skipped.
                            ArchiveAttributeInfo attributeInfo = rsp.getAttributeInfos().get(widgetConfig.key.get(0));
                            if (attributeInfo != null) {
                                if (groupMap.get(attributeInfo.groupInfo.getGroupName()) == null) {
                                    groupMap.put(attributeInfo.groupInfo.getGroupName(), new ArrayList<ArchiveAttributeInfo>());
                                }
                                groupMap.get(attributeInfo.groupInfo.getGroupName()).add(attributeInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached in both modes, including with an empty map when the template has no
                // content.
                getView().renderGroups(groupMap, rsp.getGroupInfos());
            }
        });
    }

    public TemplateEntity getTemplate() {
        return template;
    }

    public void saveArchive() {
        final long innerOcId = ocId > 0 ? ocId : OcManager.getInstance().getSelectedId();

        // Grade values are added after the text inputs, so a key present in both ends up with the
        // grade value.
        final HashMap<String, String> inputMap = ArchivesInputView.getInputTextMap();
        inputMap.putAll(ArchivesGradeView.getGradeMap());
        // The character is fetched again only after the archive update emits; the Boolean result
        // itself is not checked.
        getCompositeDisposable().add(OcManager.getInstance().updateArchive(innerOcId, inputMap).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean ret) throws Exception {
                OcLiveApi.getOrganicCharacter2(innerOcId
                ).subscribe(new ArkObserver<GetOrganicCharacterRsp>() {
                    @Override
                    public void handleError(int code, String message) {
                        super.handleError(code, message);
                        Kits.ToastUtil.show(message);
                        // Both failure paths show the message and call resetSavingState.
                        getView().resetSavingState();
                    }

                    @Override
                    public void onSuccess(@NotNull GetOrganicCharacterRsp rsp) {
                        OrganicCharacterInfo oc = rsp.getOrganicCharacterInfo();
                        // Refreshes OcManager's copy of the character before navigating.
                        OcManager.getInstance().updateOc(oc);
                        // The preview is marked full only for a non-blank mode with a non-null
                        // template whose isFull flag is set.
                        if (blankMode || template == null || !template.isFull) {
                            getView().navigateToPreview(blankMode, false, oc, inputMap);
                        } else {
                            getView().navigateToPreview(blankMode, true, oc, inputMap);
                        }
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Kits.ToastUtil.show(throwable.getMessage());
                getView().resetSavingState();
            }
        }));
    }


}
