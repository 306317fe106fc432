/*
 * Handles the delete option on the page's own top comment. It closes the options dialog and opens
 * a confirm dialog warning that deleting the comment also deletes every reply under it. Only "确定"
 * (confirm) passes the comment and its bind-time row position to the detail presenter. The click
 * is reported as soon as the confirm dialog is shown, whether or not the user confirms.
 */
package com.synolix.scaffold.iask;

import android.app.Dialog;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.ui.ConfirmDialog;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OptionSelectListener;
import com.dallevex.feedback.ReportUtil;

class CommentDeleteListener implements OptionSelectListener {

    final CommentItemClickListener itemClickListener;
    CommentDeleteListener(CommentItemClickListener theItemClickListener) {
        itemClickListener = theItemClickListener;
    }

  @Override
  public void onOptionSelected(FragmentDialog dialog, Object data) {
    dialog.dismiss();
    new ConfirmDialog(itemClickListener.delegate.activity)
      .setDescription("删除评论后，评论下所有的回复都会被删除")
      .addButton("取消", Dialog::dismiss)
      .addButton(
        "确定",
        dlg -> deleteComment(
          itemClickListener.info,
          itemClickListener.position,
          dlg
        )

      ).show();
    ReportUtil.reportEvent("usr/click/delete/comment_iask", "点击/iasktab/删除评论");
  }

  /**
   * Dismisses the confirm dialog before asking the presenter to delete, so the dialog is gone
   * whatever the request does.
   */
  private void deleteComment(TieCmtInfo comment, int position, ConfirmDialog dialog) {
    dialog.dismiss();
    PostCommentDetailPresenter presenter = itemClickListener.delegate.activity.presenter();
    presenter.deleteComment(comment, position);

  }

}
