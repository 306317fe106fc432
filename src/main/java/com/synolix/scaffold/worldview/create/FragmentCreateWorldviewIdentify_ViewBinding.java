/*
 * Connects FragmentCreateWorldviewIdentify's bound fields and click handler to its inflated
 * layout. The constructor finds each required view by id, casts it to the field's type, and routes
 * clicks on the two add icons and the next button to onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXSelectTextView;
import com.synolix.scaffold.R;

public class FragmentCreateWorldviewIdentify_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private FragmentCreateWorldviewIdentify target;

  /**
   * Held separately from the fragment fields so unbind can still remove the listener after those
   * fields are cleared.
   */
  private View newIdIvView;

  private View newPropIvView;

  private View nextTvView;

  @UiThread
  public FragmentCreateWorldviewIdentify_ViewBinding(FragmentCreateWorldviewIdentify target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.new_id_iv, "field 'newIdIv' and method 'onViewClicked'");
    target.newIdIv = Utils.castView(view, R.id.new_id_iv, "field 'newIdIv'", ImageView.class);
    newIdIvView = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers are looked up and cast but get no listener.
    target.idLl = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'idLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.new_prop_iv, "field 'newPropIv' and method 'onViewClicked'");
    target.newPropIv = Utils.castView(view, R.id.new_prop_iv, "field 'newPropIv'", ImageView.class);
    newPropIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.propLl = Utils.findRequiredViewAsType(source, R.id.prop_ll, "field 'propLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", OXSelectTextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mRoot'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCreateWorldviewIdentify target = this.target;
    // Throws on a second call instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newIdIv = null;
    target.idLl = null;
    target.newPropIv = null;
    target.propLl = null;
    target.nextTv = null;
    target.mRoot = null;

    // Listeners are removed so the views no longer call into the fragment.
    newIdIvView.setOnClickListener(null);
    newIdIvView = null;
    newPropIvView.setOnClickListener(null);
    newPropIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
