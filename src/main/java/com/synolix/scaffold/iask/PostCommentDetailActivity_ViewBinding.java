/*
 * Binds the views of a PostCommentDetailActivity layout to fields on that activity and connects
 * three click handlers, then undoes all of this in unbind. The constructor finds each required
 * view by id inside the given source view and casts it where a typed field is needed. It keeps the
 * three clickable views so that unbind can detach their listeners later. Each binding may be
 * unbound only once, and a second call throws.
 */
package com.synolix.scaffold.iask;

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

public class PostCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is what tells a later unbind call that the bindings are
   * already cleared.
   */
  private PostCommentDetailActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in the activity's
   * mSubmitTv.
   */
  private View viewSubmitTv;

  private View viewDelImageIv;

  private View viewPickerIv;

  @UiThread
  public PostCommentDetailActivity_ViewBinding(final PostCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'sinkRefreshLayout'", SinkRefreshLayout.class);
    target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ConstraintLayout.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
    target.mImageCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'mImageCv'", CardView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
    // submit_tv is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'clickSubmit'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    viewSubmitTv = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
    // forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit(v);
      }
    });
    // The delete and picker views get no field on the activity; only their click handlers are
    // bound.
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
    PostCommentDetailActivity target = this.target;
    // Copying target into a local lets this.target be nulled before the fields are cleared, so a
    // repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sinkRefreshLayout = null;
    target.mInputContainer = null;
    target.mCommentEt = null;
    target.mImageCv = null;
    target.mImageIv = null;
    target.mSubmitTv = null;

    // Listeners are removed so the views stop holding anonymous listeners that reference the old
    // target.
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewDelImageIv.setOnClickListener(null);
    viewDelImageIv = null;
    viewPickerIv.setOnClickListener(null);
    viewPickerIv = null;
  }
}
