/*
 * Connects TrendCommentDetailActivity to its layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the activity. It also wires debounced click
 * listeners on the submit, delete-image and picker views to clickSubmit, clickDelImage and
 * clickPickImage. unbind reverses this once, clearing the fields and listeners; a second call
 * throws.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class TrendCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TrendCommentDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View viewSubmitTv;

  private View viewDelImageIv;

  private View viewPickerIv;

  @UiThread
  public TrendCommentDetailActivity_ViewBinding(final TrendCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'sinkRefreshLayout'", SinkRefreshLayout.class);
    target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ConstraintLayout.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
    target.mImageCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'mImageCv'", CardView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
    // Submit needs both a field and a click method, so the view is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'clickSubmit'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    viewSubmitTv = view;
    // Debouncing ignores repeated taps in quick succession, so clickSubmit runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit(v);
      }
    });
    target.mOcIv = Utils.findRequiredViewAsType(source, R.id.oc_iv, "field 'mOcIv'", ImageView.class);
    // The delete-image and picker views have click methods but no fields.
    view = Utils.findRequiredView(source, R.id.del_image_iv, "method 'clickDelImage'");
    viewDelImageIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_iv, "method 'clickPickImage'");
    viewPickerIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPickImage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendCommentDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sinkRefreshLayout = null;
    target.mInputContainer = null;
    target.mCommentEt = null;
    target.mImageCv = null;
    target.mImageIv = null;
    target.mSubmitTv = null;
    target.mOcIv = null;

    // Removing the listeners drops their references to the activity.
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewDelImageIv.setOnClickListener(null);
    viewDelImageIv = null;
    viewPickerIv.setOnClickListener(null);
    viewPickerIv = null;
  }
}
