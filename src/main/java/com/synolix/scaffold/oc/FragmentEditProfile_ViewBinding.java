/*
 * Binds FragmentEditProfile's views and click handlers. It fills the name label, the three radio
 * buttons and the group, and routes clicks on name_tv and save_tv to onClickName and onClickNext;
 * unbind clears the fields and removes both listeners.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentEditProfile_ViewBinding implements Unbinder {
    private FragmentEditProfile target;

    private View nameClickView;
    private View saveClickView;

    @UiThread
    public FragmentEditProfile_ViewBinding(final FragmentEditProfile target, View source) {
        this.target = target;

        View view;
        // name_tv is both a field and a click target, so it is looked up once and then cast; the
        // view is kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.name_tv, "field 'mNameTv' and method 'onClickName'");
        target.mNameTv = Utils.castView(view, R.id.name_tv, "field 'mNameTv'", TextView.class);
        nameClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another too
        // quickly, so a fast double tap reaches onClickName once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickName(source);
            }
        });

        target.mMaleRb = Utils.findRequiredViewAsType(source, R.id.male_rb, "field 'mMaleRb'", RadioButton.class);
        target.mFemaleRb = Utils.findRequiredViewAsType(source, R.id.female_rb, "field 'mFemaleRb'", RadioButton.class);
        target.mUnknownRb = Utils.findRequiredViewAsType(source, R.id.unknown_rb, "field 'mUnknownRb'", RadioButton.class);
        target.mGenderRg = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGenderRg'", RadioGroup.class);

        // save_tv has no field, only the click binding to onClickNext.
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClickNext'");
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickNext(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentEditProfile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw above.
        this.target = null;

        target.mNameTv = null;
        target.mMaleRb = null;
        target.mFemaleRb = null;
        target.mUnknownRb = null;
        target.mGenderRg = null;

        // Removing the listeners drops the views' references to the fragment through them.
        nameClickView.setOnClickListener(null);
        nameClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
    }
}
