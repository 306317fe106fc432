/*
 * Fills the sixteen view fields of FragmentPersonalCenter from the root view when constructed, and
 * nulls them in unbind. Each lookup uses findRequiredViewAsType, which throws when the id is
 * missing from the layout or the view is of another type. The quoted string names the field in
 * that error. The fragment's initView, onClick and other methods depend on these fields being set
 * first.
 */
package com.synolix.scaffold.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.CircleImageView;
import com.synolix.scaffold.R;

public class FragmentPersonalCenter_ViewBinding implements Unbinder {
  private FragmentPersonalCenter target;

  @UiThread
  public FragmentPersonalCenter_ViewBinding(FragmentPersonalCenter target, View root) {
    this.target = target;
    // A missing view or a wrong view type makes construction throw before any field after it is
    // set.
    target.headIv = Utils.findRequiredViewAsType(root, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(root, R.id.nick_name_value, "field 'nickNameTv'", TextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(root, R.id.phone_num_value, "field 'phoneNumTv'", TextView.class);
    // headView is bound to title1, the id onClick treats as the trigger for changing the avatar.
    target.headView = Utils.findRequiredViewAsType(root, R.id.title1, "field 'headView'", TextView.class);
    target.nickNameView = Utils.findRequiredViewAsType(root, R.id.nick_name, "field 'nickNameView'", TextView.class);
    target.phoneNumView = Utils.findRequiredViewAsType(root, R.id.tv_phone_num, "field 'phoneNumView'", TextView.class);
    target.carrotNumTv = Utils.findRequiredViewAsType(root, R.id.carrot_value, "field 'carrotNumTv'", TextView.class);
    target.feedbackView = Utils.findRequiredViewAsType(root, R.id.help_feedback, "field 'feedbackView'", TextView.class);
    target.userAgreementView = Utils.findRequiredViewAsType(root, R.id.user_agreement, "field 'userAgreementView'", TextView.class);
    target.privateView = Utils.findRequiredViewAsType(root, R.id.private_agreement, "field 'privateView'", TextView.class);
    target.versionView = Utils.findRequiredViewAsType(root, R.id.version_agreement, "field 'versionView'", TextView.class);
    target.joinUsView = Utils.findRequiredViewAsType(root, R.id.join_us, "field 'joinUsView'", TextView.class);
    target.aboutView = Utils.findRequiredViewAsType(root, R.id.about, "field 'aboutView'", TextView.class);
    target.upgradeTip = Utils.findRequiredViewAsType(root, R.id.upgrade_tip, "field 'upgradeTip'", TextView.class);
    // logoutView is the only Button. The layout's view for login_out_btn must be a Button, or this
    // lookup fails.
    target.logoutView = Utils.findRequiredViewAsType(root, R.id.login_out_btn, "field 'logoutView'", Button.class);
    target.logoffView = Utils.findRequiredViewAsType(root, R.id.logoff_btn, "field 'logoffView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentPersonalCenter target = this.target;
    // The target reference is cleared on the first call, so a second unbind fails here instead of
    // silently doing nothing.
    if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is nulled before the fields, so a repeated call is detected even though the
    // fields below are plain assignments.
    this.target = null;
    // Nulling every field lets the views be released while the fragment object itself may live on;
    // the fragment must not touch them after this.
    target.headIv = null;
    target.nickNameTv = null;
    target.phoneNumTv = null;
    target.headView = null;
    target.nickNameView = null;
    target.phoneNumView = null;
    target.carrotNumTv = null;
    target.feedbackView = null;
    target.userAgreementView = null;
    target.privateView = null;
    target.versionView = null;
    target.joinUsView = null;
    target.aboutView = null;
    target.upgradeTip = null;
    target.logoutView = null;
    target.logoffView = null;
  }
}
