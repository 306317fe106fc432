/*
 * Decides what a tap on a comment does. If the comment's author id equals the logged-in user's id,
 * it opens an options dialog whose delete entry hands off to DeleteCommentListener. For any other
 * author it stores the comment as the activity's reply target and switches the input to reply
 * mode.
 */
package com.synolix.scaffold.iask;

import android.view.View;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentOptionsDialog;

class CommentClickListener implements View.OnClickListener {

    final CommentAdapterDelegate delegate;
    final TieCmtInfo comment;
    final int position;

    CommentClickListener(CommentAdapterDelegate delegate, TieCmtInfo comment, int pos) {
        this.delegate = delegate;
        this.comment = comment;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (comment.user.userId == RouteServiceManager.getInstance().getUserService().getUserId().longValue()) {
            FragmentOptionsDialog dialog = new FragmentOptionsDialog();
            dialog.addColoredOption("删除我的评论", -5196865, null);
            dialog.addOption("删除", new DeleteCommentListener(this));
            dialog.showDialog(delegate.activity);
        } else {
            // mReplyTo must be set before setReplyTarget, which reads it to build the hint.
            delegate.activity.mReplyTo = comment;
            delegate.activity.setReplyTarget(true);
        }

    }
}
