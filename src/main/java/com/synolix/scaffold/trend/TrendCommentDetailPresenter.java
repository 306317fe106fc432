/*
 * Shows one comment with its replies, and handles posting and deleting replies and comments.
 * loadData fetches replies newest first, 20 per page, and puts the comment itself at the top of
 * page 1 as type 0, followed by replies as type 1. Posting is a chain: submitComment optionally
 * uploads an image, verifyAndPost gets a post token, and postComment sends the reply and
 * broadcasts it on the event bus. The reply target and input come from the view's fields, and one
 * loading dialog is passed down the chain and dismissed at its end.
 */
package com.synolix.scaffold.trend;

import android.app.Dialog;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.CmtPostVerifyRsp;
import com.duowan.oclive.PostReplyRsp;
import com.duowan.oclive.ReplyInfo;
import com.duowan.oclive.ReplyListRsp;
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
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TrendCommentDetailPresenter extends OXPresent<TrendCommentDetailActivity> implements IDataLoader<DataWrapper> {
    /**
     * The comment whose replies this screen shows. Its id keys every reply list request and every
     * posted reply.
     */
    private CmtInfo comment;

    public TrendCommentDetailPresenter(CmtInfo comment) {
        this.comment = comment;
    }

    /**
     * Final step of posting. It needs the token returned by verifyAndPost and dismisses the dialog
     * it is given on both success and error.
     */
    private void postComment(String content, String imgUrl, String postToken, Dialog dialog) {
        if (isViewDetached()) {
            return;
        }

        // The target being answered: a comment takes precedence over a reply; 0 when replying to nobody
        long replyToUserId = getView().replyToComment == null ? (
                getView().replyToReply == null ? 0 : getView().replyToReply.ocInfo.id) : getView().replyToComment.ocInfo.id;
        // Only a reply target gives a nonzero id. For example, answering reply 57 sends 57, while
        // answering the comment or nobody sends 0.
        long replyToReplyId = getView().replyToReply == null ? 0 : getView().replyToReply.id;

        OcLiveApi.postReply2(OcHelper.getOcId(getView().resolveOcInfo()), comment.id,
                replyToUserId,
                replyToReplyId,
                content,
                imgUrl, postToken).subscribe(new ArkObserver<PostReplyRsp>(this) {
            @Override
            public void onSuccess(@NonNull PostReplyRsp rsp) {
                // Resets the view's reply target, passing whether the target was a reply. The new
                // reply is then published as EVENT_REPLY_ADDED so listeners can insert it.
                getView().setReplyTarget(false, replyToReplyId > 0);
                BusFactory.getBus().post(OXEvent.create().withData(EventConstant.EVENT_REPLY_ADDED, rsp.replyInfo));
                dialog.dismiss();
            }

            @Override
            public void handleError(int code, String message) {
                Kits.ToastUtil.show(message);
                dialog.dismiss();
            }
        });
    }

    /**
     * First step of posting: the server checks the text and returns the post token that
     * postComment sends. On error the message is shown and the dialog is closed, so the chain ends
     * here.
     */
    private void verifyAndPost(String content, String imgUrl, Dialog dialog) {
        if (isViewDetached()) {
            return;
        }
        OcLiveApi.cmtPostVerify2(OcHelper.getOcId(getView().resolveOcInfo()), 4, content, null).subscribe(new ArkObserver<CmtPostVerifyRsp>(this) {
            @Override
            public void onSuccess(@NotNull CmtPostVerifyRsp cmtPostVerifyRsp) {
               postComment(content, imgUrl, cmtPostVerifyRsp.postToken, dialog);
            }

            @Override
            public void handleError(int code, String message) {
                Kits.ToastUtil.show(message);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void loadData(int page, final RecyclerViewHelper.IDataLoadedListener<DataWrapper> listener) {
        // Requests the given page of replies to this comment, 20 per page, newest first.
        OcLiveApi.getReplysByNewest(comment.id, page, 20).subscribe(new ArkObserver<ReplyListRsp>(this) {
            @Override
            public void handleError(int code, String message) {
                super.handleError(code, message);
                // When the first page fails, the comment header is still delivered so the screen
                // is not empty. Later pages report null to the listener instead.
                if (page == 1) {
                    List<DataWrapper> dataWrapperList = new ArrayList<>();
                    dataWrapperList.add(new DataWrapper(0, comment));
                    listener.onDataChanged(page, dataWrapperList);
                } else {
                    listener.onDataChanged(page, null);
                }
            }

            @Override
            public void onSuccess(@NotNull ReplyListRsp rsp) {
                List<DataWrapper> dataWrapperList = new ArrayList<>();
                // The header row is added only on page 1, so appending later pages does not repeat
                // the comment.
                if (page == 1) {
                    dataWrapperList.add(new DataWrapper(0, comment));
                }

                for (ReplyInfo replyInfo : rsp.getReplyInfoList()) {
                    dataWrapperList.add(new DataWrapper(1, replyInfo));
                }
                listener.onDataChanged(page, dataWrapperList);
            }
        });
    }

    /**
     * Deletes a comment after showing a loading dialog that cannot be dismissed by tapping
     * outside. The position is passed back unchanged so the view can remove that row.
     */
    public void deleteComment(final CmtInfo cmtInfo, final int position) {
        final MaterialLoadingDialog loadingDialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        OcLiveApi.deleteComment2(cmtInfo.id, OcHelper.getOcId(getView().resolveOcInfo())).subscribe(new ArkObserver<BaseRsp>(TrendCommentDetailPresenter.this) {
            @Override
            public void onSuccess(@NotNull BaseRsp rsp) {
                loadingDialog.dismiss();
                Kits.ToastUtil.show("删除成功");
                TrendCommentDetailPresenter.this.getView().deleteComment(cmtInfo, position);
            }

            @Override
            public void handleError(int code, String message) {
                super.handleError(code, message);
                loadingDialog.dismiss();
                Kits.ToastUtil.show(message);
            }
        });
    }

    /**
     * Deletes a reply the same way as deleteComment, handing the reply and its row position back
     * to the view on success.
     */
    public void deleteReply(final ReplyInfo info, final int position) {
        final MaterialLoadingDialog loadingDialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        OcLiveApi.deleteReply2(info.id, OcHelper.getOcId(getView().resolveOcInfo())).subscribe(new ArkObserver<BaseRsp>(TrendCommentDetailPresenter.this) {
            @Override
            public void onSuccess(@NotNull BaseRsp rsp) {
                loadingDialog.dismiss();
                Kits.ToastUtil.show("删除成功");
                TrendCommentDetailPresenter.this.getView().deleteReply(info, position);
            }

            @Override
            public void handleError(int code, String message) {
                super.handleError(code, message);
                loadingDialog.dismiss();
                Kits.ToastUtil.show(message);
            }
        });
    }

    /**
     * Entry point for sending the typed text. The dialog is shown before any upload starts, and
     * the text is read once here, so later edits are not sent.
     */
    void submitComment() {
        final MaterialLoadingDialog dialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final String content = getView().mCommentEt.getText().toString();
        if (getView().imagePath != null) {
            // Uploads the image first, because the post needs its resulting URL.
            UploadUtil.uploadBatchWithCallback(getView().imagePath, 0, new ACallbackOKP<String>() {
                @Override
                public void onResult(int progress, int tag, String path, String url) {
                    // The callback reports -1 on failure and 100 when done. Other progress values
                    // are ignored, and posting starts only when a non-empty URL arrives at 100.
                    if (progress == -1) {
                        Kits.ToastUtil.show("图片上传失败");
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (progress == 100) {
                        if (Kits.NonEmpty.isNotEmpty(url)) {
                            verifyAndPost(content, url, dialog);
                        }
                    }
                }
            });
        } else {
            // Without an image, verification starts at once with a null image URL.
            verifyAndPost(content, null, dialog);
        }
    }
}
