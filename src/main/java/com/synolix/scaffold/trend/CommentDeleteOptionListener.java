/*
 * Handles the "删除" choice in a comment's options dialog. It closes that dialog and asks the
 * activity's presenter to delete the comment. When the comment has replies, it first shows a
 * confirmation, because the replies are deleted with it. The comment, its position and the
 * activity all come from the CommentItemClickListener it was built with, so it acts only on the
 * row that listener was bound to.
 */
package com.synolix.scaffold.trend;

import android.app.Dialog;

import com.duowan.oclive.CmtInfo;
import com.synolix.ox.ui.ConfirmDialog;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OptionSelectListener;
import com.dallevex.feedback.ReportUtil;

class CommentDeleteOptionListener implements OptionSelectListener {
    final CommentItemClickListener listener;
    CommentDeleteOptionListener(CommentItemClickListener listener){
        this.listener = listener;
    }

    private void deleteCommentAfterConfirm(final CmtInfo info, final int position,
                                           ConfirmDialog dialog) {
        // The confirmation dialog is dismissed first; the delete then uses the info and position
        // passed in from onSelected.
        dialog.dismiss();
        TrendCommentDetailPresenter presenter = listener.delegate.activity.presenter();
        presenter.deleteComment(info, position);
    }

    @Override
    public void onSelected(FragmentDialog dialog, Object item) {
        dialog.dismiss();
        // With at least one reply, the user must confirm: "取消" only dismisses, while "确定" deletes.
        // With no replies, the delete happens at once.
        if (listener.info.getReplyList().size() > 0) {
            new ConfirmDialog(listener.delegate.activity)
                            .setDescription("删除评论后，评论下所有的回复都会被删除")
                            .addButton("取消", Dialog::dismiss)
                            .addButton("确定", (confirm) -> {
                                deleteCommentAfterConfirm(listener.info, listener.position, confirm);
                            }).show();
        } else {
            TrendCommentDetailPresenter presenter = listener.delegate.activity.presenter();
            presenter.deleteComment(listener.info, listener.position);
        }
        // This is reported on every selection, even when the user later cancels the confirmation.
        ReportUtil.reportEvent("usr/click/delete/comment","点击/世界/删除评论");
    }
}
