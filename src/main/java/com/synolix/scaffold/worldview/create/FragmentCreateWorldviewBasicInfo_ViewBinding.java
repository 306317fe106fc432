/*
 * Connects the fragment's annotated fields and click handler to views in an inflated layout. The
 * constructor looks up each required view by id, checks its type and assigns it to the matching
 * field of the target fragment. The three radio buttons and the next button also get a debounced
 * listener that forwards to onViewClicked. unbind nulls every field, detaches those four listeners
 * and drops the target, and a second call throws.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXSelectTextView;
import com.synolix.scaffold.R;

public class FragmentCreateWorldviewBasicInfo_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FragmentCreateWorldviewBasicInfo target;

  /**
   * Kept so unbind can remove the listener from the exact view that received it.
   */
  private View viewRadioPublicFree;

  private View viewRadioPublicCheck;

  private View viewRadioPrivate;

  private View viewNext;

  @UiThread
  public FragmentCreateWorldviewBasicInfo_ViewBinding(
      final FragmentCreateWorldviewBasicInfo target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up untyped, then cast and stored.
    View view;
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    // The description string names both the field and the method so a lookup failure reports what
    // needed this view.
    view = Utils.findRequiredView(source, R.id.radio_public_free, "field 'radioPublicFree' and method 'onViewClicked'");
    target.radioPublicFree = Utils.castView(view, R.id.radio_public_free, "field 'radioPublicFree'", RadioButton.class);
    viewRadioPublicFree = view;
    // The debounced listener forwards only the first click of a rapid series to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_public_check, "field 'radioPublicCheck' and method 'onViewClicked'");
    target.radioPublicCheck = Utils.castView(view, R.id.radio_public_check, "field 'radioPublicCheck'", RadioButton.class);
    viewRadioPublicCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_private, "field 'radioPrivate' and method 'onViewClicked'");
    target.radioPrivate = Utils.castView(view, R.id.radio_private, "field 'radioPrivate'", RadioButton.class);
    viewRadioPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for the field only. No click handler is attached to this view.
    target.genderRadio = Utils.findRequiredViewAsType(source, R.id.gender_radio, "field 'genderRadio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", OXSelectTextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCreateWorldviewBasicInfo target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEt = null;
    target.wordNum = null;
    target.descTV = null;
    target.radioPublicFree = null;
    target.radioPublicCheck = null;
    target.radioPrivate = null;
    target.genderRadio = null;
    target.nextTv = null;
    target.scrollView = null;

    // Detaching the listeners stops them from calling onViewClicked on a fragment whose view
    // fields are now null.
    viewRadioPublicFree.setOnClickListener(null);
    viewRadioPublicFree = null;
    viewRadioPublicCheck.setOnClickListener(null);
    viewRadioPublicCheck = null;
    viewRadioPrivate.setOnClickListener(null);
    viewRadioPrivate = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
