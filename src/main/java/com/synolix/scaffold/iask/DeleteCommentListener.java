/*
 * Handles the delete option on the user's own comment. The options dialog is dismissed first. A
 * comment that still has replies needs a confirmation, since its replies go with it; one without
 * replies is deleted at once. Both paths pass the comment and its bound row position to the
 * presenter's deleteComment.
 */
package com.synolix.scaffold.iask;

import android.app.Dialog;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.ui.ConfirmDialog;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OptionSelectListener;

class DeleteCommentListener implements OptionSelectListener {

    final CommentClickListener clickListener;

    DeleteCommentListener(CommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs only from the confirm button: closes the confirm dialog, then asks the presenter to
     * delete.
     */
    private void confirmDelete(TieCmtInfo target, int pos, ConfirmDialog dialog) {
        dialog.dismiss();
        PostDetailPresenter presenter = clickListener.delegate.activity.presenter();
        presenter.deleteComment(target, pos);
    }

    @Override
    public void onOptionSelected(FragmentDialog dialog, Object o) {
        dialog.dismiss();
        // An empty reply list skips the confirmation, because nothing else would be removed.
        if (clickListener.comment.getReplyList().size() > 0) {
            new ConfirmDialog(clickListener.delegate.activity) //
                    .setDescription("删除评论后，评论下所有的回复都会被删除") //
                    .addButton("取消", Dialog::dismiss) //
                    .addButton("确定", dialog1 -> confirmDelete(clickListener.comment, clickListener.position, dialog1)) //
                    .show();
        } else {
            PostDetailPresenter presenter = clickListener.delegate.activity.presenter();
            presenter.deleteComment(clickListener.comment, clickListener.position);
        }
    }
}
