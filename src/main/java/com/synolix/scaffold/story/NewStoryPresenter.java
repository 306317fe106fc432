/*
 * Saves the text from NewStoryActivity for the selected character, then reloads the stored story
 * into the activity. save updates an existing story directly, or for a new story runs a verify
 * request whose token SaveVerifyObserver and PostStoryObserver use to post it; each success path
 * ends in loadStory with the same loading dialog, and each error path dismisses that dialog and
 * shows the server message. loadStory writes the activity's story field and panels and posts
 * STORY_SAVED, which FragmentStory uses to refresh its list.
 */
package com.synolix.scaffold.story;

import android.app.Dialog;
import android.view.View;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetStoryRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.dallevex.EventConstant;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class NewStoryPresenter extends OXPresent<NewStoryActivity> {

    /**
     * Only reached after a successful save; the dialog is the one save showed, and it is dismissed
     * here on both outcomes.
     */
    final void loadStory(long ocId, long storyId, final Dialog dialog) {
        RxThreadUtil.autoDispose(OcLiveApi.getStory2(ocId, storyId), getView())
                .subscribe(new ArkObserver<GetStoryRsp>() {
                    @Override
                    public void onSuccess(@NotNull GetStoryRsp storyRsp) {
                        getView().story = storyRsp.info;
                        dialog.dismiss();
                        getView().mViewFl.setVisibility(View.VISIBLE);
                        getView().mEditFl.setVisibility(View.GONE);
                        BusFactory.getBus().post(OXEvent.create().set(EventConstant.STORY_SAVED, null));
                    }

                    @Override
                    public void handleError(int errCode, String errStr) {
                        Kits.ToastUtil.showToastText(errStr);
                        dialog.dismiss();
                    }
                });
    }

    void save() {
        // Matches the activity's rule for enabling save, so a save with both fields empty stops
        // before any request or dialog.
        if (getView().mTitleEt.length() == 0 && getView().mContentEt.length() == 0) {
            Kits.ToastUtil.showToastText("内容为空，无法完成保存");
            return;
        }
        final MaterialLoadingDialog loadingDialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The text is read once and captured, so edits made while the requests run do not change
        // what is sent.
        final String titleStr = getView().mTitleEt.getText().toString();
        final String contentStr = getView().mContentEt.getText().toString();
        final OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();
        if (oc != null) {
            if (getView().story != null) {
                //  更新故事
                RxThreadUtil.autoDispose(OcLiveApi.updateStory2(oc.id,
                        getView().story.id,
                        titleStr,
                        contentStr),
                        getView())
                        .subscribe(new ArkObserver<BaseRsp>() {
                            @Override
                            public void onSuccess(@NonNull BaseRsp baseRsp) {
                                loadStory(oc.id, getView().story.id, loadingDialog);
                            }

                            @Override
                            public void handleError(int errCode, String errStr) {
                                loadingDialog.dismiss();
                                Kits.ToastUtil.showToastText(errStr);
                            }
                        });
            } else {
                //  提交故事进行验证，如果验证通过，则立即通过接口发布
                RxThreadUtil.autoDispose(OcLiveApi.storyPostVerify2(oc.id, titleStr, contentStr), getView())
                        .subscribe(new SaveVerifyObserver(this, oc, titleStr, contentStr, loadingDialog));
            }
        } else {
            // The dialog was already shown above, so it is dismissed before the message.
            loadingDialog.dismiss();
            Kits.ToastUtil.showToastText("未选择角色，无法完成保存");
        }
    }
}
