/*
 * Binds the views of FragmentArchives for ButterKnife: the constructor looks up every annotated id
 * in the inflated root and assigns the fragment's fields, and unbind clears them again. A binding
 * object serves one bind and one unbind, and the fragment's view fields are usable only between
 * the two calls.
 */
package com.synolix.scaffold.archives;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class FragmentArchives_ViewBinding implements Unbinder {
  private FragmentArchives target;

  @UiThread
  public FragmentArchives_ViewBinding(FragmentArchives target, View source) {
    this.target = target;

    target.basicInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'basicInfoTv'", TextView.class);
    target.personalExperienceTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_experience, "field 'personalExperienceTv'", TextView.class);
    target.mentalWorldTv = Utils.findRequiredViewAsType(source, R.id.tv_mental_world, "field 'mentalWorldTv'", TextView.class);
    target.physicalFeaturesTv = Utils.findRequiredViewAsType(source, R.id.tv_physical_features, "field 'physicalFeaturesTv'", TextView.class);
    target.worldViewTv = Utils.findRequiredViewAsType(source, R.id.tv_world_view, "field 'worldViewTv'", TextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menuLayout'", LinearLayout.class);
    target.basicLayout = Utils.findRequiredView(source, R.id.basic_layout, "field 'basicLayout'");
    target.physicalLayout = Utils.findRequiredView(source, R.id.physical_features_layout, "field 'physicalLayout'");
    target.personalLayout = Utils.findRequiredView(source, R.id.personal_experience_layout, "field 'personalLayout'");
    target.worldViewLayout = Utils.findRequiredView(source, R.id.world_view_layout, "field 'worldViewLayout'");
    target.mentalWorldLayout = Utils.findRequiredView(source, R.id.mental_world_layout, "field 'mentalWorldLayout'");
    target.mBtnShare = Utils.findRequiredView(source, R.id.btn_archive_share, "field 'mBtnShare'");
    target.mBtnSave = Utils.findRequiredView(source, R.id.btn_archive_save, "field 'mBtnSave'");
    target.mGenderRadioGroup = Utils.findRequiredViewAsType(source, R.id.gender_radio, "field 'mGenderRadioGroup'", RadioGroup.class);
    target.mMaleRadio = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'mMaleRadio'", RadioButton.class);
    target.mFemaleRadio = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'mFemaleRadio'", RadioButton.class);
    target.mOtherRadio = Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'mOtherRadio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentArchives target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicInfoTv = null;
    target.personalExperienceTv = null;
    target.mentalWorldTv = null;
    target.physicalFeaturesTv = null;
    target.worldViewTv = null;
    target.menuLayout = null;
    target.basicLayout = null;
    target.physicalLayout = null;
    target.personalLayout = null;
    target.worldViewLayout = null;
    target.mentalWorldLayout = null;
    target.mBtnShare = null;
    target.mBtnSave = null;
    target.mGenderRadioGroup = null;
    target.mMaleRadio = null;
    target.mFemaleRadio = null;
    target.mOtherRadio = null;
  }
}
