/*
 * Drives a trend detail screen: it pages the trend and its comments into a list, posts a comment
 * or reply with an optional image, and deletes a comment or the whole trend. Page 1 fetches the
 * trend and the first comment page together; later pages fetch comments only, each item wrapped as
 * type 0 (trend) or type 1 (comment). Posting runs as a chain: optional image upload, then a
 * verify call that yields a post token, then the comment call or the reply call, picked by whether
 * the view has a selected comment. Outcomes go back to the view and out on the event bus, and a
 * loading dialog covers the chain.
 */
package com.synolix.scaffold.trend;

import android.app.Dialog;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.CmtListRsp;
import com.duowan.oclive.CmtPostVerifyRsp;
import com.duowan.oclive.GetTrendInfoRsp;
import com.duowan.oclive.PostCmtRsp;
import com.duowan.oclive.PostReplyRsp;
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
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TrendDetailPresenter extends OXPresent<TrendDetailActivity> implements IDataLoader {

    /**
     * Fixed at construction and sent with the load, post and trend-delete requests.
     */
    private final long trendId;

    public TrendDetailPresenter(long trendId) {
        this.trendId = trendId;
    }

    // 4: reply to the selected comment, 3: comment on the trend
    private int getPostType() {
        // Read again after the verify response arrives, so the choice follows the view's selection
        // at that moment, not at send time.
        return getView().mSelectedComment != null ? 4 : 3;
    }

    @Override
    public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener loadedListener) {
        // zip emits once, only after both requests succeed; if either fails, handleError runs and
        // the listener gets null for page 1.
        if (page == 1) {
            // 如果是 第一页, 需要全部加载，包括头信息, 动态详情
            Observable.zip(OcLiveApi.getTrendInfo2(trendId), OcLiveApi.getCmtList(10, trendId, page),
                    new BiFunction<GetTrendInfoRsp, CmtListRsp, List<JceStruct>>() {
                        @NonNull
                        @Override
                        public List<JceStruct> apply(@NonNull GetTrendInfoRsp getTrendInfoRsp, @NonNull CmtListRsp cmtListRsp) throws Exception {
                            // Order matters: index 0 must be the trend and index 1 the comment
                            // list, matching the casts in onSuccess.
                            return Arrays.asList(getTrendInfoRsp, cmtListRsp);
                        }
                    })
                    .subscribe(new ArkListObserver<List<JceStruct>>(this) {
                        @Override
                        public void handleError(int code, String msg) {
                            Kits.ToastUtil.show(msg);
                            loadedListener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull List<JceStruct> jceStructs) {
                            GetTrendInfoRsp getTrendInfoRsp = (GetTrendInfoRsp) jceStructs.get(0);
                            CmtListRsp cmtListRsp = (CmtListRsp) jceStructs.get(1);
                            TrendDetailPresenter.this.getView().mContent = getTrendInfoRsp.obj;
                            List<DataWrapper> dl = new ArrayList<>();
                            // The trend row goes first, so on page 1 the comments start at list
                            // position 1.
                            dl.add(new DataWrapper(0, getTrendInfoRsp.obj));
                            // A null or empty comment list still delivers the single trend row.
                            if (Kits.NonEmpty.list(cmtListRsp.cmtInfoList))
                                for (CmtInfo cmt : cmtListRsp.cmtInfoList) {
                                    dl.add(new DataWrapper(1, cmt));
                                }
                            loadedListener.onDataChanged(page, dl);

                        }
                    });
        } else {
            // Later pages skip the trend and request only that page of comments.
            OcLiveApi.getCmtList(10, trendId, page).subscribe(new ArkObserver<CmtListRsp>(this) {
                @Override
                public void handleError(int code, String msg) {
                    Kits.ToastUtil.show(msg);
                    loadedListener.onDataChanged(page, null);
                }

                @Override
                public void onSuccess(@NotNull CmtListRsp cmtListRsp) {
                    List<DataWrapper> dl = new ArrayList<>();
                    // An empty page delivers an empty list, while a failed request delivers null.
                    if (Kits.NonEmpty.list(cmtListRsp.cmtInfoList))
                        for (CmtInfo cmt : cmtListRsp.cmtInfoList) {
                            dl.add(new DataWrapper(1, cmt));
                        }
                    loadedListener.onDataChanged(page, dl);
                }
            });
        }
    }

    /**
     * Shows a loading dialog that can't be dismissed by an outside touch, deletes by comment id
     * under the current oc id, and on success hands cmt and pos back to the view unchanged so it
     * can drop that row.
     */
    public void deleteComment(final CmtInfo cmt, final int pos) {
        final MaterialLoadingDialog loadingDialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        OcLiveApi.deleteComment2(cmt.id, OcHelper.getOcId(getView().resolveOcInfo())).subscribe(new ArkObserver<BaseRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                loadingDialog.dismiss();
                Kits.ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(@NotNull BaseRsp baseRsp) {
                loadingDialog.dismiss();
                Kits.ToastUtil.show("删除成功");
                TrendDetailPresenter.this.getView().removeComment(cmt, pos);
            }
        });
    }

    void sendComment() {
        // Rejected only when there is neither a picked image nor typed text; either one alone is
        // enough to send.
        if (getView().mPickedImagePath == null && getView().mCommentEt.length() == 0) {
            Kits.ToastUtil.show("评论内容不可以为空");
            return;
        }
        final MaterialLoadingDialog loadingDialog = new MaterialLoadingDialog(getView(), true, "稍等...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The text is read now, so edits made while the image uploads don't change what gets
        // posted.
        final String commentText = getView().mCommentEt.getText().toString();
        if (getView().mPickedImagePath != null) {
            UploadUtil.uploadBatchWithCallback(getView().mPickedImagePath, 0, new ACallbackOKP<String>() {
                @Override
                public void onResult(int code, int cookie, String imagePath, String url) {
                    // Upload result: -1 shows an error and closes the dialog; 100 with a non-empty
                    // url moves on to verify with that url; other codes are not handled here.
                    if (code == -1) {
                        Kits.ToastUtil.show("图片上传失败");
                        loadingDialog.dismiss();
                    } else if (code == 100) {
                        if (Kits.NonEmpty.text(url)) {
                            verifyAndPost(commentText, url, loadingDialog);
                        }
                    }
                }
            });
        } else {
            // With no image, the request goes straight to verify with a null image url.
            verifyAndPost(commentText, null, loadingDialog);
        }

    }

    private void verifyAndPost(final String txt, final String imgUrl, final Dialog dialog) {
        if (isViewDetached())//防止dialog 发送失败，Activity 已经被销毁的情况
            return;
        // The verify request carries the text but no image url; its postToken is what the
        // following post call sends.
        OcLiveApi.cmtPostVerify2(OcHelper.getOcId(getView().resolveOcInfo()), getPostType(), txt, null).subscribe(new ArkObserver<CmtPostVerifyRsp>(this) {
            @Override
            public void onSuccess(@NotNull CmtPostVerifyRsp cmtPostVerifyRsp) {
                if (getPostType() == 4)
                    postReply(txt, imgUrl, cmtPostVerifyRsp.postToken, dialog);
                else postComment(txt, imgUrl, cmtPostVerifyRsp.postToken, dialog);

            }

            @Override
            public void handleError(int code, String msg) {
                Kits.ToastUtil.show(msg);
                dialog.dismiss();
            }
        });
    }

    /**
     * On success the view is reset to comment mode, the new comment is broadcast, then the dialog
     * closes; on error only the toast and dismiss happen.
     */
    private void postComment(String txt, String imgUrl, String token, final Dialog dialog) {
        OcLiveApi.postCmt2(OcHelper.getOcId(getView().resolveOcInfo()), 10, trendId, txt, imgUrl, token).subscribe(new ArkObserver<PostCmtRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                Kits.ToastUtil.show(msg);
                dialog.dismiss();
            }

            @Override
            public void onSuccess(@NonNull PostCmtRsp postCmtRsp) {
                TrendDetailPresenter.this.getView().resetToComment(false);
                BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.EVENT_COMMENT_POSTED, postCmtRsp.cmtInfo));
                dialog.dismiss();
            }

        });
    }

    private void postReply(String txt, String imgUrl, String token, final Dialog dialog) {
        // The reply targets the selected comment's id and its ocInfo id, each falling back to 0 if
        // the selection was cleared between verify and this call.
        OcLiveApi.postReply2(OcHelper.getOcId(getView().resolveOcInfo()), getView().mSelectedComment != null ? getView().mSelectedComment.id : 0, getView().mSelectedComment != null ? getView().mSelectedComment.ocInfo.id : 0, 0, txt, imgUrl, token).subscribe(new ArkObserver<PostReplyRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                Kits.ToastUtil.show(msg);
                dialog.dismiss();
            }

            @Override
            public void onSuccess(@NonNull PostReplyRsp postReplyRsp) {
                TrendDetailPresenter.this.getView().replyToComment(false);
                BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.EVENT_REPLY_POSTED, postReplyRsp.replyInfo));
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing without a resolved oc info. On success the screen is finished first, then the
     * deletion event carrying trendId is posted.
     */
    private void deleteTrend() {
        if (getView().resolveOcInfo() != null) {
            OcLiveApi.delUserTrends2(getView().resolveOcInfo().id, trendId).subscribe(new ArkObserver<BaseRsp>(this) {
                @Override
                public void handleError(int code, String msg) {
                    Kits.ToastUtil.show(msg);
                }

                @Override
                public void onSuccess(@NotNull BaseRsp baseRsp) {
                    Kits.ToastUtil.show("删除成功");
                    TrendDetailPresenter.this.getView().finish();
                    BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.EVENT_TREND_DELETED, trendId));
                }
            });
        }
    }

    public void showDeleteTrendDialog() {
        OcAlertDialog dialog = new OcAlertDialog();
        // The confirm action receives the dialog so it can be closed before the delete request
        // starts.
        dialog.setTitleText("确定删除这条动态？").setConfirmText("确认删除").setOnConfirm(() -> onDeleteConfirmed(dialog)).showDialogCenter(getView());
    }

    private void onDeleteConfirmed(OcAlertDialog dialog) {
        dialog.dismiss();
        deleteTrend();
    }
}
