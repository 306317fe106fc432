/*
 * Publishes a new post for NewPostActivity and loads the topics it can attach. submitPost checks
 * the title and body, shows a loading dialog and snapshots the image paths. uploadAndPost then
 * uploads the images one at a time, calling itself again from each upload callback. Once none
 * remain, it sends the verify request and then the post request with the returned token. Topic ids
 * picked in the activity collect in selectedIds and go into the post; loadTopics caches fetched
 * topics in a static field that getTopics returns.
 */
package com.synolix.scaffold.iask;

import android.app.Dialog;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetTieAttendsTopicsRsp;
import com.duowan.oclive.PostTieRsp;
import com.duowan.oclive.TiePostVerifyRsp;
import com.duowan.oclive.TieTagInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.ACallbackOKP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewPostPresenter extends OXPresent<NewPostActivity> {

    //所有已选的问答主题的id列表
    public ArrayList<Long> selectedIds = new ArrayList<>();

    /**
     * The title must be non-empty, and the body may be empty only when at least one image is
     * picked; text is not trimmed, so spaces alone count as content.
     */
    void submitPost() {
        String title = getView().mTitleEt.getText().toString();
        String content = getView().mContentEt.getText().toString();
        if (title.length() == 0) {
            Kits.ToastUtil.show("还没有填写标题，不能发帖哦");
            return;
        }
        if (content.length() == 0 && Kits.Empty.collection(getView().imagePaths)) {
            Kits.ToastUtil.show("还没有填写正文，不能发帖哦");
            return;
        }
        // The dialog cannot be closed by touching outside it; it is dismissed on success or on any
        // of the error paths below.
        final Dialog dialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The paths are copied so removals in uploadAndPost leave the activity's list intact; e.g.
        // three paths mean three uploads in order, and uploaded gains their results in that same
        // order.
        List<String> srcPost = new ArrayList<>(getView().imagePaths);
        List<String> images = new ArrayList<>();
        // The switch is read once here, so toggling it during the upload has no effect on this
        // post.
        boolean original = getView().copyRightChecked;
        uploadAndPost(title, content, srcPost, images, dialog, original);
    }

    private void uploadAndPost(String title, String content, List<String> pending, List<String> uploaded, Dialog dialog, boolean original) {
        // Checked at every step, so the chain stops before the next upload or request once the
        // view is detached.
        if (isViewDetached()) {
            return;
        }
        if (Kits.NonEmpty.collection(pending)) {
            // remove(0) consumes the head path, so pending shrinks by one each round and the
            // recursion reaches the verify branch when it is empty.
            UploadUtil.uploadBatchWithCallback(
                    pending.remove(0), 0, new ACallbackOKP<String>() {
                        @Override
                        public void onResult(int result, int recordId, String requestId, String info) {
                            // A result of -1 ends the chain: a toast shows, the dialog closes and
                            // nothing is posted.
                            if (result == -1) {
                                Kits.ToastUtil.show("图片上传失败");
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } else if (result == 100) {
                                // Only a result of 100 with non-empty info advances the chain:
                                // info is kept as the uploaded image and the next path goes up.
                                // Empty info ends the chain like -1, and any other result value
                                // changes nothing here.
                                if (Kits.NonEmpty.text(info)) {
                                    uploaded.add(info);
                                    uploadAndPost(title, content, pending, uploaded, dialog, original);
                                } else {
                                    Kits.ToastUtil.show("图片上传失败");
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }
                    });
        } else {
            // The verify response's postToken is passed to postTie2, so the post request only
            // follows a successful verify.
            OcLiveApi.tiePostVerify2(title, content, uploaded).subscribe(new ArkObserver<TiePostVerifyRsp>(this) {
                @Override
                public void handleError(int code, String errorMessage) {
                    Kits.ToastUtil.show(errorMessage);
                    dialog.dismiss();
                }

                @Override
                public void onSuccess(@NonNull TiePostVerifyRsp tiePostVerifyRsp) {
                    // original is sent as 1 or 0; selectedIds is read at this moment, not when
                    // submitPost ran.
                    OcLiveApi.postTie2(title, content, original ? 1 : 0, uploaded, tiePostVerifyRsp.postToken, selectedIds).subscribe(new ArkObserver<PostTieRsp>(NewPostPresenter.this) {
                        @Override
                        public void handleError(int code, String errorMessage) {
                            Kits.ToastUtil.show(errorMessage);
                            dialog.dismiss();
                        }

                        @Override
                        public void onSuccess(@NonNull PostTieRsp tiePostVerifyRsp) {
                            // TIE_POSTED is posted on the bus with no data before the dialog
                            // closes and the screen finishes.
                            BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.TIE_POSTED, null));
                            dialog.dismiss();
                            getView().finish();
                        }
                    });

                }
            });

        }
    }

    public void loadTopics() {
        OcLiveApi.getTieAttendsTopics2().subscribe(new ArkObserver<GetTieAttendsTopicsRsp>(this) {
            @Override
            public void handleError(int code, String errorMessage) {
                super.handleError(code, errorMessage);
            }

            @Override
            public void onSuccess(@NotNull GetTieAttendsTopicsRsp getTieAttendsTopicsRsp) {
                // Stored in a static field, so the list outlives this presenter and is shared by
                // every instance; getTopics returns null until a load has succeeded.
                cachedTopics = getTieAttendsTopicsRsp.getTopics();
                getView().renderTags(getTieAttendsTopicsRsp.getTopics());
            }
        });
    }

    public List<TieTagInfo> getTopics() {
        return cachedTopics;
    }


    /**
     * Only the chosen topic ids are emptied; the cached topics stay.
     */
    public void clearSelection() {
        selectedIds.clear();
    }

    private static List<TieTagInfo> cachedTopics;
}
