/*
 * Handles clicks on a reply row. For a reply by the current character, it shows an options dialog
 * whose "删除" entry goes to ReplyDeleteOptionListener; otherwise it points the input box at that
 * reply.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import com.duowan.oclive.ReplyInfo;
import com.synolix.ox.ui.FragmentOptionsDialog;
import com.synolix.scaffold.util.OcHelper;

class ReplyItemClickListener implements View.OnClickListener {
    final ReplyItemDelegate delegate;
    final ReplyInfo info;
    final int position;
    ReplyItemClickListener(ReplyItemDelegate delegate, ReplyInfo replyInfo, int position){
        this.delegate = delegate;
        this.info = replyInfo;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // 删除自己评论

        if(info.ocInfo.id == OcHelper.getOcId(delegate.activity.resolveOcInfo())){
            // Unlike the comment path, input focus is not cleared before this dialog opens.
            FragmentOptionsDialog dialog = new FragmentOptionsDialog();
            dialog.addColoredOption("删除我的评论", 0xffb0b3bf, null);
            dialog.addOption("删除", new ReplyDeleteOptionListener(this));
            dialog.showDialog(delegate.activity);
        }else{
            delegate.activity.replyToReply = info;
            // The true second argument selects reply-to-reply mode, which nulls replyToComment and
            // puts this reply's author in the hint.
            delegate.activity.setReplyTarget(true, true);
        }
    }
}
