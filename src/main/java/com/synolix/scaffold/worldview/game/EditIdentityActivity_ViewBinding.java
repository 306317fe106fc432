/*
 * Connects each view field of EditIdentityActivity to the view with the matching id under the
 * given source view, and clears them again. The constructor performs all lookups, so the fields
 * are usable once it returns. unbind sets every field back to null and is valid only once per
 * binding.
 */
package com.synolix.scaffold.worldview.game;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class EditIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks that the bindings have been cleared.
   */
  private EditIdentityActivity target;

  @UiThread
  public EditIdentityActivity_ViewBinding(EditIdentityActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type. The description string names the field in that error.
    target.abilityLayout = Utils.findRequiredViewAsType(source, R.id.ability_layout, "field 'abilityLayout'", ScrollView.class);
    target.skillLayout = Utils.findRequiredViewAsType(source, R.id.skill_layout, "field 'skillLayout'", ScrollView.class);
    target.achievementLayout = Utils.findRequiredViewAsType(source, R.id.achievement_layout, "field 'achievementLayout'", ConstraintLayout.class);
    target.abilityNameEt = Utils.findRequiredViewAsType(source, R.id.ability_name, "field 'abilityNameEt'", EditText.class);
    target.nameNumTv = Utils.findRequiredViewAsType(source, R.id.name_num, "field 'nameNumTv'", TextView.class);
    target.skillTab = Utils.findRequiredViewAsType(source, R.id.skill_tab, "field 'skillTab'", TextView.class);
    target.achievementTab = Utils.findRequiredViewAsType(source, R.id.achievement_tab, "field 'achievementTab'", TextView.class);
    target.abilityTab = Utils.findRequiredViewAsType(source, R.id.ability_tab, "field 'abilityTab'", TextView.class);
    target.addAbilityTv = Utils.findRequiredViewAsType(source, R.id.add_ability, "field 'addAbilityTv'", TextView.class);
    target.abilityGradeLayout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'abilityGradeLayout'", LinearLayout.class);
    target.gradeSkillLayout = Utils.findRequiredViewAsType(source, R.id.grade_skill_layout, "field 'gradeSkillLayout'", LinearLayout.class);
    target.addSkillTv = Utils.findRequiredViewAsType(source, R.id.add_skill, "field 'addSkillTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIdentityActivity target = this.target;
    // A second unbind call fails here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer refers to
    // the activity.
    this.target = null;

    target.abilityLayout = null;
    target.skillLayout = null;
    target.achievementLayout = null;
    target.abilityNameEt = null;
    target.nameNumTv = null;
    target.skillTab = null;
    target.achievementTab = null;
    target.abilityTab = null;
    target.addAbilityTv = null;
    target.abilityGradeLayout = null;
    target.gradeSkillLayout = null;
    target.addSkillTv = null;
    target.recyclerView = null;
  }
}
