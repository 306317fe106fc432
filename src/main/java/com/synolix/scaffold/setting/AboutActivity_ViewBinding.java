/*
 * Wires AboutActivity's layout to its fields and click handlers. The constructor looks up each
 * required view, assigns it to the target's fields, and routes clicks on the version label and the
 * upgrade button to onClickVersion and onClickUpgrade. unbind reverses this by clearing the fields
 * and listeners, and it may run only once per binding.
 */
package com.synolix.scaffold.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view; the target's own field is
   * nulled separately.
   */
  private View versionView;

  private View upgradeView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view, for the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'versionTv' and method 'onClickVersion'");
    target.versionTv = Utils.castView(view, R.id.tv_version, "field 'versionTv'", TextView.class);
    versionView = view;
    // ButterKnife's debouncing listener drops clicks until the re-enable posted by the previous
    // click has run, so very fast repeated taps on the label may count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_upgrade, "field 'upgradeBtn' and method 'onClickUpgrade'");
    target.upgradeBtn = Utils.castView(view, R.id.check_upgrade, "field 'upgradeBtn'", TextView.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpgrade(v);
      }
    });
    target.mNewTipTv = Utils.findRequiredViewAsType(source, R.id.new_tip, "field 'mNewTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails with an exception instead of dereferencing views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.upgradeBtn = null;
    target.mNewTipTv = null;

    versionView.setOnClickListener(null);
    versionView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
