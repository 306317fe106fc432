/*
 * Handles the verify step for a new story and, on success, posts the same title and content with
 * the response's postToken, passing itself to PostStoryObserver so the later steps share its
 * presenter, character and dialog. On error it closes the dialog and shows the message.
 */
package com.synolix.scaffold.story;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.StoryPostVerifyRsp;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;

import io.reactivex.annotations.NonNull;

class SaveVerifyObserver extends ArkObserver<StoryPostVerifyRsp> {

    final NewStoryPresenter presenter;
    final OrganicCharacterInfo info;
    /**
     * These are the exact strings that were verified, so the post sends what passed verification.
     */
    final String title;
    final String content;
    final MaterialLoadingDialog dialog;

    SaveVerifyObserver(NewStoryPresenter presenter, OrganicCharacterInfo info, String title, String content, MaterialLoadingDialog loadingDialog) {
        this.presenter = presenter;
        this.info = info;
        this.title = title;
        this.content = content;
        this.dialog = loadingDialog;
    }

    @Override
    public void handleError(int errCode, String errStr) {
        dialog.dismiss();
        Kits.ToastUtil.showToastText(errStr);
    }

    @Override
    public void onSuccess(@NonNull StoryPostVerifyRsp storyPostVerifyRsp) {

        RxThreadUtil.autoDispose(OcLiveApi.postStory2(info.id,
                this.title,
                this.content,
                storyPostVerifyRsp.postToken),
                presenter.getView())
                .subscribe(new PostStoryObserver(this));
    }
}
