/*
 * Binds the fragment's views by id into its fields and connects the join and avatar views to
 * onClickConfirm and onClickSwitch through debounced click listeners. unbind reverses this: it
 * nulls every field, detaches both listeners and throws on a second call.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentSelectIdentity_ViewBinding implements Unbinder {
  private FragmentSelectIdentity target;

  /**
   * The join and avatar views are kept so unbind can remove their click listeners.
   */
  private View joinView;

  private View avatarView;

  @UiThread
  public FragmentSelectIdentity_ViewBinding(final FragmentSelectIdentity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout lacks this id; the description names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onClickConfirm'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    joinView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap sends a single confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickConfirm(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_oc_nick, "field 'mTvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_oc_avatar, "field 'mIvAvatar' and method 'onClickSwitch'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_oc_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitch(clickedView);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_self_desc, "field 'mEtDesc'", EditText.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectIdentity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvJoin = null;
    target.mTvTitle = null;
    target.mTvNick = null;
    target.mIvAvatar = null;
    target.mEtDesc = null;
    target.mIvSwitch = null;

    // Detach the listeners so these views stop referring to the fragment once the bindings are
    // cleared.
    joinView.setOnClickListener(null);
    joinView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
