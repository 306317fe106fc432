/*
 * Handles the final post of a new story, reusing the character, presenter and loading dialog held
 * by the SaveVerifyObserver that started it; on success it loads the created story by the returned
 * storyId, on error it closes the dialog and shows the message.
 */
package com.synolix.scaffold.story;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.PostStoryRsp;
import com.synolix.ox.utils.Kits;

import io.reactivex.annotations.NonNull;

class PostStoryObserver extends ArkObserver<PostStoryRsp> {

    final SaveVerifyObserver saveObserver;

    PostStoryObserver(SaveVerifyObserver saveObserver) {
        this.saveObserver = saveObserver;
    }

    @Override
    public void handleError(int errCode, String errStr) {
        saveObserver.dialog.dismiss();
        Kits.ToastUtil.showToastText(errStr);
    }

    @Override
    public void onSuccess(@NonNull PostStoryRsp postStoryRsp) {
        saveObserver.presenter.loadStory(saveObserver.info.id,
                postStoryRsp.storyId,
                saveObserver.dialog);
    }

}
