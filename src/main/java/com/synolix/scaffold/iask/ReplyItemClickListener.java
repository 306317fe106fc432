/*
 * Click handler for a reply row. A reply written by the signed-in user gets an options dialog
 * whose delete entry goes to ReplyDeleteListener. Any other reply becomes the target of the next
 * reply, and the input is cleared and focused. The listener holds the delegate, reply and
 * bind-time position for ReplyDeleteListener.
 */
package com.synolix.scaffold.iask;

import android.view.View;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentOptionsDialog;

class ReplyItemClickListener implements View.OnClickListener {
    final CommentDetailDelegate delegate;
    final TieCmtInfo info;
    final int position;

    ReplyItemClickListener(CommentDetailDelegate delegate, TieCmtInfo info, int position) {
        this.delegate = delegate;
        this.info = info;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (info.user.userId == RouteServiceManager.getInstance().getUserService().getUserId()) {
            // Focus is cleared first so the focus listener hides the keyboard before the dialog
            // opens.
            delegate.activity.mCommentEt.clearFocus();
            FragmentOptionsDialog dialog = new FragmentOptionsDialog();
            dialog.addColoredOption(
              "删除我的评论",
              0xFFB0B3BF,
              null
            );
            dialog.addOption(
              "删除",
                new ReplyDeleteListener(this)
            );
            dialog.showDialog(delegate.activity);

        } else {
            delegate.activity.replyTo = info;
            delegate.activity.resetInput(true);
        }
    }
}
