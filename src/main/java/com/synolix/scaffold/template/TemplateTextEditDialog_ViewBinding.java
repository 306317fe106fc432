/*
 * Binds the dialog's container, EditText and preview fields by view id from a source view. It
 * sends clicks on submit_tv to onClickSubmit through ButterKnife's debouncing listener. unbind
 * clears the fields and that listener.
 */
package com.synolix.scaffold.template;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;
import com.synolix.scaffold.template.widget.TemplateTextView;

public class TemplateTextEditDialog_ViewBinding implements Unbinder {
    private TemplateTextEditDialog target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View viewSubmit;

    @UiThread
    public TemplateTextEditDialog_ViewBinding(final TemplateTextEditDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or has another type.
        target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ConstraintLayout.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mTemplateTv = Utils.findRequiredViewAsType(source, R.id.tv_template_txt, "field 'mTemplateTv'", TemplateTextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClickSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateTextEditDialog target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputContainer = null;
        target.mNameEt = null;
        target.mTemplateTv = null;

        // Removes the listener so the view no longer refers back to the dialog.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
