/*
 * Connects FragmentOcPrimary's avatar and asset views by id, routes avatar taps to onClickName,
 * and undoes all of this on unbind.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentOcPrimary_ViewBinding implements Unbinder {
  private FragmentOcPrimary target;

  private View avatarView;

  @UiThread
  public FragmentOcPrimary_ViewBinding(final FragmentOcPrimary target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the avatarIv field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_oc_avatar, "field 'avatarIv' and method 'onClickName'");
    target.avatarIv = Utils.castView(view, R.id.iv_oc_avatar, "field 'avatarIv'", ImageView.class);
    // Kept so that unbind can remove the click listener from this view.
    avatarView = view;
    // The debouncing listener drops a second tap that comes right after the first, so one quick
    // double tap opens the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickName(clicked);
      }
    });
    target.mAssetTv = Utils.findRequiredViewAsType(source, R.id.tv_asset, "field 'mAssetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single use: a second call throws. The listener is removed as well, so the view no longer
    // points back into the fragment.
    FragmentOcPrimary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.mAssetTv = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
