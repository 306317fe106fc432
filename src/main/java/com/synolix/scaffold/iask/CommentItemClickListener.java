/*
 * Click handler for the top comment row. When the comment's author id equals the signed-in user's
 * id, it offers a delete menu. Otherwise it makes that comment the reply target and resets the
 * input with focus. It keeps the delegate, comment and position so CommentDeleteListener can reach
 * the activity and presenter.
 */
package com.synolix.scaffold.iask;

import android.view.View;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentOptionsDialog;

class CommentItemClickListener implements View.OnClickListener {

    final PostCommentItemDelegate delegate;
    final TieCmtInfo info;
    final int position;

    CommentItemClickListener(PostCommentItemDelegate delegate, TieCmtInfo info, int position) {
        this.delegate = delegate;
        this.info = info;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (info.user.userId == RouteServiceManager.getInstance().getUserService().getUserId()) {
            FragmentOptionsDialog options = new FragmentOptionsDialog();
            // The first entry is a coloured label with no listener attached; only the second entry
            // leads to deletion.
            options.addColoredOption(
              "删除我的评论",
              0xFFB0B3BF,
              null
            );
            options.addOption(
              "删除",
                new CommentDeleteListener(this)
            );
            options.showDialog(delegate.activity);
        } else {
            // replyTo must be set before resetInput, because resetInput reads it to build the
            // input hint.
            delegate.activity.replyTo = info;
            delegate.activity.resetInput(true);
        }

    }
}
