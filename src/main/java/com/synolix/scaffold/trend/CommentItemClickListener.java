/*
 * Handles clicks on a comment row. When the comment belongs to the current character, it offers
 * deletion through an options dialog; otherwise it makes that comment the reply target of the
 * input box. The delegate, comment and position captured at bind time are read later by
 * CommentDeleteOptionListener.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import com.duowan.oclive.CmtInfo;
import com.synolix.ox.ui.FragmentOptionsDialog;
import com.synolix.scaffold.util.OcHelper;

class CommentItemClickListener implements View.OnClickListener {
    final CommentItemDelegate delegate;
    final CmtInfo info;
    final int position;
    CommentItemClickListener(CommentItemDelegate delegate, CmtInfo info, int position){
        this.delegate = delegate;
        this.info = info;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // 删除自己评论;(删除评论，回复全部删除)
        if(info.ocInfo.id == OcHelper.getOcId(delegate.activity.resolveOcInfo())){
            // Clearing focus hides the keyboard, through the activity's focus listener, before the
            // dialog opens.
            delegate.activity.mCommentEt.clearFocus();
            FragmentOptionsDialog dialog = new FragmentOptionsDialog();
            // This first option has a null listener; only the "删除" option acts.
            dialog.addColoredOption("删除我的评论", 0xffb0b3bf, null);
            dialog.addOption("删除", new CommentDeleteOptionListener(this));
            dialog.showDialog(delegate.activity);
        }else{//回复该评论
            delegate.activity.replyToComment = info;
            delegate.activity.setReplyTarget(true, false);
        }
    }
}
