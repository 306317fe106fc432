/*
 * Fills the seven view fields of PostCommentItemView from its inflated layout by id and type, and
 * nulls them on unbind. Each lookup throws if the id is missing or the view has another type, so
 * the layout must contain all seven. This binding adds no click listeners; the item view sets its
 * own in bindComment.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class PostCommentItemView_ViewBinding implements Unbinder {
  private PostCommentItemView target;

  @UiThread
  public PostCommentItemView_ViewBinding(PostCommentItemView target, View source) {
    this.target = target;

    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'mReplyTv'", TextView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentItemView target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mAuthorTv = null;
    target.mTimeTv = null;
    target.mContentTv = null;
    target.mReplyTv = null;
    target.mImageIv = null;
    target.replyLayout = null;
  }
}
