/*
 * Drives a post detail screen: it loads the post and its comments as tagged rows for a recycler
 * helper, deletes comments, and posts new comments. The first page zips the post request with the
 * first comment page, so the header row (tag 0, the post) and the comment rows (tag 1) arrive in
 * one list; later pages carry only comments. Posting runs as a fixed chain: an optional image
 * upload, a verify call that yields a post token, the post itself, then a fetch of the created
 * comment that is broadcast on the event bus. The activity's fields (input text, chosen image,
 * reply target, mTieInfo) are read and written directly as shared state. One loading dialog is
 * passed along the chain so that each ending branch can dismiss it.
 */
package com.synolix.scaffold.iask;

import android.app.Dialog;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetTieCmtRsp;
import com.duowan.oclive.GetTieCmtsByTieIdRsp;
import com.duowan.oclive.GetTieRsp;
import com.duowan.oclive.PostTieCmtRsp;
import com.duowan.oclive.TieCmtInfo;
import com.duowan.oclive.TieCmtPostVerifyRsp;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackOKP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PostDetailPresenter extends OXPresent<PostDetailActivity> implements IDataLoader {
    /**
     * Post id fixed at construction; every request in this presenter is scoped to it.
     */
    private final long tieId;

    public PostDetailPresenter(long tieId) {
        this.tieId = tieId;
    }


    @Override
    public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
        // Page 1 needs the post itself as well as comments, so both requests are zipped.
        // Observable.zip waits for one item from each and fails if either fails, so the header
        // never appears without its first comment page.
        if (page == 1) {
            Observable.zip(OcLiveApi.getTie2(tieId),
                           OcLiveApi.getTieCmtsByTieId2(tieId, 1, page),
                           new BiFunction<GetTieRsp, GetTieCmtsByTieIdRsp, List<JceStruct>>() {
                               @NonNull
                               @Override
                               public List<JceStruct> apply(@NonNull GetTieRsp rsp,
                                                            @NonNull GetTieCmtsByTieIdRsp rsp1) throws Exception {
                                   // The pair is packed as a list of the common JceStruct type;
                                   // onSuccess relies on index 0 being the post and index 1 being
                                   // the comments.
                                   return Arrays.asList(rsp, rsp1);
                               }
                           })
                    .subscribe(new ArkListObserver<List<JceStruct>>(this) {
                                   @Override
                                   public void handleError(int code, String msg) {
                                       // Unlike later pages, super.handleError is not called here;
                                       // the message is toasted directly.
                                       Kits.ToastUtil.show(msg);
                                       // A null list tells the listener that this page produced no
                                       // data.
                                       listener.onDataLoaded(page, null);
                                   }

                                   @Override
                                   public void onSuccess(@NonNull List<JceStruct> list) {
                                       GetTieRsp rsp = (GetTieRsp) list.get(0);
                                       GetTieCmtsByTieIdRsp rsp1 = (GetTieCmtsByTieIdRsp) list.get(1);
                                       // The activity keeps the post info for its own use, and it
                                       // is set before the rows are delivered.
                                       getView().mTieInfo = rsp.tieInfo;
                                       List<DataWrapper> dataList = new ArrayList<>();
                                       // Tag 0 marks the post header row, and each comment becomes
                                       // a tag 1 row after it. So page 1 holds 1 + n rows, e.g. 21
                                       // rows for 20 comments.
                                       dataList.add(new DataWrapper(0, rsp.tieInfo));
                                       // An empty or null comment list still yields the
                                       // header-only list.
                                       if (Kits.NonEmpty.collection(rsp1.tieCmts)) {
                                           for (TieCmtInfo tieCmtInfo : rsp1.tieCmts) {
                                               dataList.add(new DataWrapper(1, tieCmtInfo));
                                           }
                                       }
                                       listener.onDataLoaded(page, dataList);
                                   }
                               }
                    );
        } else {
            // Later pages fetch only comments; the header row from page 1 stays at the front of
            // the list.
            OcLiveApi.getTieCmtsByTieId2(tieId, 1, page)
                    .subscribe(new ArkObserver<GetTieCmtsByTieIdRsp>(this) {

                        @Override
                        public void handleError(int code, String msg) {
                            super.handleError(code, msg);
                            listener.onDataLoaded(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull GetTieCmtsByTieIdRsp rsp) {
                            List<DataWrapper> dataList = new ArrayList<>();
                            for (TieCmtInfo tieCmtInfo : rsp.tieCmts) {
                                dataList.add(new DataWrapper(1, tieCmtInfo));
                            }
                            listener.onDataLoaded(page, dataList);
                        }
                    });
        }
    }

    /**
     * Deletes one comment behind a loading dialog; position is passed back so the activity can
     * remove the row it came from.
     */
    public void deleteComment(final TieCmtInfo cmtInfo, final int position) {
        final Dialog dialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        // Touching outside does not close the dialog, so it stays up until the request ends on
        // either path.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        OcLiveApi.delTieCmt2(cmtInfo.id)
                .subscribe(new ArkObserver<BaseRsp>(this) {
                               @Override
                               public void handleError(int code, String msg) {
                                   super.handleError(code, msg);
                                   dialog.dismiss();
                                   Kits.ToastUtil.show(msg);
                               }

                               @Override
                               public void onSuccess(@NotNull BaseRsp rsp) {
                                   dialog.dismiss();
                                   Kits.ToastUtil.show("删除成功");
                                   // The row is removed only after the server confirms the delete.
                                   getView().removeComment(cmtInfo, position);
                               }
                           }
                );
    }

    /**
     * Validates input, then starts the post chain. A chosen image must be uploaded first, because
     * the verify and post calls take its returned URL rather than the local path.
     */
    void submitComment() {
        // A comment needs text or an image; either one alone is enough.
        if (getView().mImagePath == null && getView().mCommentEt.length() == 0) {
            Kits.ToastUtil.show("评论内容不可以为空");
            return;
        }

        final Dialog progressDialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The text is captured now, so edits made during the upload do not change what is sent.
        final String comment = getView().mCommentEt.getText().toString();
        if (getView().mImagePath != null) {
            UploadUtil.uploadBatchWithCallback(getView().mImagePath, 0, new ACallbackOKP<String>() {
                @Override
                public void onResult(int code, int taskId, String uuid, String returnUrl) {
                    // Code -1 means the upload failed: the dialog is closed and the chain stops.
                    // Code 100 with a non-empty URL continues to verification.
                    if (code == -1) {
                        Kits.ToastUtil.show("图片上传失败");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (code == 100) {
                        if (Kits.NonEmpty.text(returnUrl)) {
                            sendCommentAfterVerify(comment, returnUrl, progressDialog);
                        }
                    }
                }
            });
        } else {
            sendCommentAfterVerify(comment, null, progressDialog);
        }
    }

    /**
     * Asks the server to verify the text and image URL, then hands the returned post token to
     * sendComment; the post call needs that token, so verification must come first.
     */
    void sendCommentAfterVerify(final String comment, final String imageUrl, final Dialog dialog) {
        // The upload callback may arrive after the activity has gone; in that case nothing more is
        // requested.
        if (isViewDetached()) return;

        OcLiveApi.tieCmtPostVerify2(comment, imageUrl)
                .subscribe(new ArkObserver<TieCmtPostVerifyRsp>(this) {
                    @Override
                    public void onSuccess(@NonNull TieCmtPostVerifyRsp rsp) {
                        sendComment(comment, imageUrl, rsp.postToken, dialog);
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        Kits.ToastUtil.show(msg);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Posts the comment under the current reply target and, once it is accepted, fetches the
     * stored comment to broadcast it.
     */
    private void sendComment(String comment, String imageUrl, String postToken, final Dialog dialog) {
        TieCmtInfo replyTo = getView().mReplyTo;
        // With no reply target both ids are 0, giving a top-level comment. Replying to top-level
        // comment 42 (rootCmtId 0) gives parentId 42 and cmtId 42. Replying to comment 57 inside
        // thread 42 (rootCmtId 42) gives parentId 42 and cmtId 57, so replies stay under the
        // thread's root.
        long rootCmtId = replyTo != null ? replyTo.rootCmtId : 0L;
        long cmtId = replyTo != null ? replyTo.id : 0L;
        long parentId = rootCmtId;
        if (cmtId != 0 && rootCmtId == 0) {
            parentId = cmtId;
        }
        OcLiveApi.postTieCmt2(tieId, parentId, cmtId, comment, imageUrl, postToken)
                .subscribe(new ArkObserver<PostTieCmtRsp>(this) {
                    @Override
                    public void handleError(int code, String msg) {
                        Kits.ToastUtil.show(msg);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(@NonNull PostTieCmtRsp rsp) {
                        // The post response gives only the new id, so the full comment is fetched.
                        // This request is tied to the view's lifecycle through autoDispose.
                        RxThreadUtil.autoDispose(OcLiveApi.getTieCmt2(rsp.tieCmtId), getView())
                                .subscribe(new ArkObserver<GetTieCmtRsp>() {
                                    @Override
                                    public void handleError(int code, String msg) {
                                        Kits.ToastUtil.show(msg);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onSuccess(@NonNull GetTieCmtRsp rsp1) {
                                        // Reply mode and plain mode reset the input differently;
                                        // mReplyTo is read again here, after the network round
                                        // trips.
                                        if (getView().mReplyTo != null) {
                                            getView().setReplyTarget(false);
                                        } else {
                                            getView().resetCommentInput(false);
                                        }
                                        // Other listeners learn of the new comment through this
                                        // bus event, which carries the full comment info; the
                                        // dialog is closed last.
                                        BusFactory.getBus().post(OXEvent.create().with(EventConstant.TIE_CMT_POSTED, rsp1.tieCmtInfo));
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
    }
}
