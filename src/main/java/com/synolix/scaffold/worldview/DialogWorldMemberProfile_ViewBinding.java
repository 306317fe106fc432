/*
 * Binds the views of a DialogWorldMemberProfile layout to that dialog's fields and wires the
 * description and "go to profile" views to onClickEdit and onClickGo, following ButterKnife's
 * Unbinder contract. All lookups run in the constructor on the UI thread. unbind must be called at
 * most once to clear the fields and detach both listeners.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.scaffold.R;

public class DialogWorldMemberProfile_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private DialogWorldMemberProfile target;

  /**
   * Both click-target views are kept only so unbind can remove their listeners.
   */
  private View viewDesc;

  private View viewGoProfile;

  @UiThread
  public DialogWorldMemberProfile_ViewBinding(DialogWorldMemberProfile target, View source) {
    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mIvCover'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc' and method 'onClickEdit'");
    target.mTvDesc = Utils.castView(view, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    viewDesc = view;
    // The debouncing listener drops a tap that follows the previous one too closely, so a double
    // tap opens the editor once. Whether the tap reaches it at all depends on the clickable flag
    // the dialog sets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit(v);
      }
    });
    target.mTvOcNick = Utils.findRequiredViewAsType(source, R.id.tv_oc_nick, "field 'mTvOcNick'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvId'", TextView.class);
    // Same pattern as the description: a single view is both the mBtnGoProfile field and the
    // trigger for onClickGo.
    view = Utils.findRequiredView(source, R.id.btn_goto_profile, "field 'mBtnGoProfile' and method 'onClickGo'");
    target.mBtnGoProfile = Utils.castView(view, R.id.btn_goto_profile, "field 'mBtnGoProfile'", TextView.class);
    viewGoProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGo(v);
      }
    });
    target.mLayoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'mLayoutView'");
    target.mChenghaoTV = Utils.findRequiredViewAsType(source, R.id.tv_chenghao, "field 'mChenghaoTV'", TextView.class);
    target.mChengjiuFL = Utils.findRequiredViewAsType(source, R.id.chengjiu_fl, "field 'mChengjiuFL'", FlowLayout.class);
    target.mExpTV = Utils.findRequiredViewAsType(source, R.id.tv_jingyanzhi, "field 'mExpTV'", TextView.class);
    // Plain View lookups with no type check, since the dialog only toggles their visibility.
    target.ch_cl = Utils.findRequiredView(source, R.id.ch_cl, "field 'ch_cl'");
    target.cj_cl = Utils.findRequiredView(source, R.id.cj_cl, "field 'cj_cl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWorldMemberProfile target = this.target;
    // A repeated unbind fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvDesc = null;
    target.mTvOcNick = null;
    target.mTvId = null;
    target.mBtnGoProfile = null;
    target.mLayoutView = null;
    target.mChenghaoTV = null;
    target.mChengjiuFL = null;
    target.mExpTV = null;
    target.ch_cl = null;
    target.cj_cl = null;

    // Removing both listeners keeps late taps from reaching a dialog whose view fields are now
    // null.
    viewDesc.setOnClickListener(null);
    viewDesc = null;
    viewGoProfile.setOnClickListener(null);
    viewGoProfile = null;
  }
}
