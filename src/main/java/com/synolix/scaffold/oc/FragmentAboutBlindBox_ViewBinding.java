/*
 * Binder for FragmentAboutBlindBox: the constructor looks up tv_content as a TextView and stores
 * it in mTvContent, and unbind clears it.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentAboutBlindBox_ViewBinding implements Unbinder {
    private FragmentAboutBlindBox target;

    @UiThread
    public FragmentAboutBlindBox_ViewBinding(FragmentAboutBlindBox target, View source) {
        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentAboutBlindBox target = this.target;
        // Throws on a second call, since the first unbind has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
    }
}
