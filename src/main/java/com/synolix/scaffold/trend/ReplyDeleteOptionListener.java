/*
 * Handles the "删除" choice for the user's own reply. It closes the options dialog, asks the
 * presenter to delete the reply at the position captured by its ReplyItemClickListener, and
 * reports the click. Unlike comment deletion, it asks for no confirmation.
 */
package com.synolix.scaffold.trend;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OptionSelectListener;
import com.dallevex.feedback.ReportUtil;

class ReplyDeleteOptionListener implements OptionSelectListener {
    final ReplyItemClickListener listener;
    ReplyDeleteOptionListener(ReplyItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onSelected(FragmentDialog dialog, Object item) {
        dialog.dismiss();
        TrendCommentDetailPresenter presenter = listener.delegate.activity.presenter();
        presenter.deleteReply(listener.info, listener.position);
        // This reports the same event key and label as comment deletion.
        ReportUtil.reportEvent("usr/click/delete/comment","点击/世界/删除评论");
    }
}
