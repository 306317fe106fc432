/*
 * Butter Knife binding for PostDetailActivity. The constructor looks up each bound view by id in
 * the source view and assigns it to the activity's fields. It also wires four views to
 * clickSubmit, clickShare, clickDelImage and clickPickImage through DebouncingOnClickListener.
 * Those four views are kept in fields so unbind can detach their listeners. unbind clears every
 * field and listener and may run only once.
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

import com.synolix.scaffold.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set; the same holds for the next three
   * fields.
   */
  private View submitView;

  private View shareView;

  private View delImageView;

  private View pickImageView;

  @UiThread
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
    target.mImageCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'mImageCv'", CardView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
    target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ConstraintLayout.class);
    // findRequiredView fails with an error that names the given description when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'clickSubmit'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener lets one click through and ignores further taps until it resets,
    // so a double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIV' and method 'clickShare'");
    target.mShareIV = Utils.castView(view, R.id.share_iv, "field 'mShareIV'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare(p0);
      }
    });
    // The action view gets no click binding here; initView attaches its listener through
    // bindActionButton.
    target.mActionIv = Utils.findRequiredViewAsType(source, R.id.action, "field 'mActionIv'", ImageView.class);
    // del_image_iv and picker_iv are bound only to methods, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.del_image_iv, "method 'clickDelImage'");
    delImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picker_iv, "method 'clickPickImage'");
    pickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPickImage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCommentEt = null;
    target.mImageCv = null;
    target.mImageIv = null;
    target.mInputContainer = null;
    target.mSubmitTv = null;
    target.mShareIV = null;
    target.mActionIv = null;

    // Detaching listeners drops the anonymous listeners' references to the activity before the
    // view fields are cleared.
    submitView.setOnClickListener(null);
    submitView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    delImageView.setOnClickListener(null);
    delImageView = null;
    pickImageView.setOnClickListener(null);
    pickImageView = null;
  }
}
