/*
 * Links TestActivity's six Button fields to views looked up by id under a source view, and clears
 * them again on unbind.
 */
package com.synolix.scaffold;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", Button.class);
        target.mAdmobBtn = Utils.findRequiredViewAsType(source, R.id.admob_btn, "field 'mAdmobBtn'", Button.class);
        target.mAdmobBtn2 = Utils.findRequiredViewAsType(source, R.id.admob_btn2, "field 'mAdmobBtn2'", Button.class);
        target.mAdmobBtn3 = Utils.findRequiredViewAsType(source, R.id.admob_btn3, "field 'mAdmobBtn3'", Button.class);
        target.mSubscribeBtn = Utils.findRequiredViewAsType(source, R.id.subscribe_btn, "field 'mSubscribeBtn'", Button.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException; nulling the
        // fields releases the views.
        TestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtn = null;
        target.mAdmobBtn = null;
        target.mAdmobBtn2 = null;
        target.mAdmobBtn3 = null;
        target.mSubscribeBtn = null;
        target.mShareBtn = null;
    }
}
