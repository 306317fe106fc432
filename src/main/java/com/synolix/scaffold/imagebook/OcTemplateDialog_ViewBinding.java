/*
 * Looks up the four views of the template category dialog by id, assigns them to its fields, and
 * nulls them on unbind. A missing view or a view of the wrong class makes binding fail
 * immediately. A second unbind throws, because the target reference is cleared first.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.R;

public class OcTemplateDialog_ViewBinding implements Unbinder {
  private OcTemplateDialog target;

  @UiThread
  public OcTemplateDialog_ViewBinding(OcTemplateDialog target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", OXNoScrollViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", LoaderLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OcTemplateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the dialog's hold on views of a destroyed layout.
    target.tabLayout = null;
    target.viewPager = null;
    target.rootView = null;
    target.contentLayout = null;
  }
}
