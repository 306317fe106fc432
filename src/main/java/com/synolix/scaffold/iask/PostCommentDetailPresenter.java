/*
 * Loads the replies under one comment in pages for a list, and posts or deletes replies for the
 * activity it is attached to. Posting is a chain of calls. submit first uploads the picked image
 * if there is one, verifyThenPost then gets a post token, and postComment sends the reply and
 * reads the created comment back. One loading dialog, created in submit or deleteComment, is
 * passed down the chain and dismissed at the step that finishes or fails. The reply target, the
 * image path and the comment text are read from the activity at each step.
 */
package com.synolix.scaffold.iask;

import android.app.Dialog;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetTieCmtRsp;
import com.duowan.oclive.PostTieCmtRsp;
import com.duowan.oclive.ReplysByTieCmtRsp;
import com.duowan.oclive.TieCmtInfo;
import com.duowan.oclive.TieCmtPostVerifyRsp;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackOKP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PostCommentDetailPresenter extends OXPresent<PostCommentDetailActivity> implements IDataLoader<DataWrapper> {
    /**
     * The comment whose replies are listed; its id drives paging and its tieId receives new
     * replies.
     */
    private TieCmtInfo comment;

    public PostCommentDetailPresenter(TieCmtInfo comment) {
        this.comment = comment;
    }

    private void postComment(String content, String imagePath, String token, final Dialog loadingDlg) {
        TieCmtInfo replyTo = getView().replyTo;
        // With no replyTo, both ids are 0. Replying to reply 42 under root 7 sends root 7 and
        // reply 42; replying to top-level comment 7 (rootCmtId 0) sends root 7 and reply 7.
        long rootCmtId = replyTo == null ? 0 : replyTo.rootCmtId;
        long replyCmtId = replyTo == null ? 0 : replyTo.id;
        // Replying to a top-level comment: it becomes the root of the thread
        if (replyCmtId != 0 && rootCmtId == 0) rootCmtId = replyCmtId;
        OcLiveApi.postTieCmt2(comment.tieId, rootCmtId, replyCmtId, content, imagePath, token)
            .subscribe(new ArkObserver<PostTieCmtRsp>(this) {
                @Override
                public void onSuccess(@NonNull PostTieCmtRsp rsp) {
                    // The post response only gives the new id, so the full comment is fetched
                    // before the input is reset and TIE_COMMENT_REPLIED is broadcast; the dialog
                    // stays open through this second call.
                    OcLiveApi.getTieCmt2(rsp.tieCmtId).subscribe(new ArkObserver<GetTieCmtRsp>(PostCommentDetailPresenter.this) {
                        @Override
                        public void handleError(int errCode, String msg) {
                            Kits.ToastUtil.showToastText(msg);
                            loadingDlg.dismiss();
                        }

                        @Override
                        public void onSuccess(@NonNull GetTieCmtRsp getTieCmtRsp) {
                            // The input is reset only after the created comment is read back, so
                            // if that read fails the typed text stays.
                            getView().resetInput(false);
                            BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.TIE_COMMENT_REPLIED, getTieCmtRsp.tieCmtInfo));
                            loadingDlg.dismiss();
                        }
                    });
                }

                @Override
                public void handleError(int errCode, String msg) {
                    Kits.ToastUtil.showToastText(msg);
                    loadingDlg.dismiss();
                }
            });
    }

    /**
     * Asks for 20 replies per page. Page 1 begins with the parent comment as a tag-0 item,
     * followed by the replies as tag-1 items; later pages hold replies only.
     */
    @Override
    public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener<DataWrapper> listener) {
        long id = comment.id;
        OcLiveApi.getReplysByTieCmt(id, page, 20, 1).subscribe(new ArkObserver<ReplysByTieCmtRsp>(this) {
            @Override
            public void handleError(int errCode, String msg) {
                super.handleError(errCode, msg);
                // On failure, page 1 still shows the parent comment so the list is not empty,
                // while later pages report null.
                if (page == 1 ) {
                    List<DataWrapper> list = new ArrayList<>();
                    list.add(new DataWrapper(0, comment));
                    listener.onDataChanged(page, list);
                } else {
                    listener.onDataChanged(page, null);
                }
            }

            @Override
            public void onSuccess(@NotNull ReplysByTieCmtRsp replysByTieCmtRsp) {
                List<DataWrapper> list = new ArrayList<>();
                if (page == 1) {
                    list.add(new DataWrapper(0, comment));
                }
                for (TieCmtInfo reply : replysByTieCmtRsp.getReplys()) {
                    list.add(new DataWrapper(1, reply));
                }
                listener.onDataChanged(page, list);
            }
        });
    }

    /**
     * position is passed unchanged to removeComment, and only after the server confirms the
     * delete.
     */
    public void deleteComment(final TieCmtInfo comment, final int position) {
        final MaterialLoadingDialog loadingDlg = new MaterialLoadingDialog(getView(), true, "稍等...");
        loadingDlg.setCanceledOnTouchOutside(false);
        loadingDlg.show();
        OcLiveApi.delTieCmt2(comment.id)
                .subscribe(new ArkObserver<BaseRsp>(this) {
                    @Override
                    public void handleError(int errCode, String msg) {
                        super.handleError(errCode, msg);
                        loadingDlg.dismiss();
                        Kits.ToastUtil.showToastText(msg);
                    }

                    @Override
                    public void onSuccess(@NotNull BaseRsp baseRsp) {
                        loadingDlg.dismiss();
                        Kits.ToastUtil.showToastText("删除成功");
                        getView().removeComment(comment, position);
                    }
                });
    }

    void submit() {
        final MaterialLoadingDialog loadingDlg = new MaterialLoadingDialog(getView(), true, "稍等...");
        loadingDlg.setCanceledOnTouchOutside(false);
        loadingDlg.show();
        // The text is read once, before any upload, so it reflects the field at the moment of
        // submit.
        final String content = getView().mCommentEt.getText().toString();
        // With an image, the upload must return a URL before verification; without one,
        // verification runs with a null image path.
        if (getView().imagePath != null) {
            UploadUtil.uploadBatchWithCallback(getView().imagePath, 0, new ACallbackOKP<String>() {
                @Override
                public void onResult(int event, int key, String fileUrl, String data) {
                    // Event -1 ends the chain with a toast and a dismiss; only event 100 with
                    // non-empty data continues, passing data on as the image path.
                    if (event == -1) {
                        Kits.ToastUtil.showToastText("图片上传失败");
                        loadingDlg.dismiss();
                    } else if (event == 100 && Kits.NonEmpty.isNotEmpty(data)) {
                        verifyThenPost(content, data, loadingDlg);
                    }
                }
            });
        } else {
            verifyThenPost(content, null, loadingDlg);
        }
    }

    /**
     * Verification returns the postToken that postComment needs; on error it shows the message and
     * dismisses the shared dialog.
     */
    void verifyThenPost(final String content, final String imagePath, final Dialog loadingDlg) {
        OcLiveApi.tieCmtPostVerify2(content, imagePath).subscribe(new ArkObserver<TieCmtPostVerifyRsp>(this) {
            @Override
            public void onSuccess(@NonNull TieCmtPostVerifyRsp tieCmtPostVerifyRsp) {
                postComment(content, imagePath, tieCmtPostVerifyRsp.postToken, loadingDlg);
            }

            @Override
            public void handleError(int errCode, String msg) {
                Kits.ToastUtil.showToastText(msg);
                loadingDlg.dismiss();
            }
        });
    }
}
