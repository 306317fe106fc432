/*
 * Handles the delete option on the user's own reply. It closes the options dialog and at once asks
 * the detail presenter to delete the reply at its bind-time position, with no confirmation step.
 * It then reports the click.
 */
package com.synolix.scaffold.iask;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OptionSelectListener;
import com.dallevex.feedback.ReportUtil;

class ReplyDeleteListener implements OptionSelectListener{
    ReplyDeleteListener(ReplyItemClickListener theCommentItemClickListener) {
        listener = theCommentItemClickListener;
    }
    final ReplyItemClickListener listener;
    @Override
    public void onOptionSelected(FragmentDialog dialog, Object data) {
        dialog.dismiss();
        PostCommentDetailPresenter presenter = listener.delegate.activity.presenter();
        presenter.deleteComment(listener.info, listener.position);
        ReportUtil.reportEvent("usr/click/delete/comment_iask", "点击/iasktab/删除评论");
    }
}
