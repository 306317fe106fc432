/*
 * Injects MascotAdsDialog's loader layout and banner container from the inflated view, and clears
 * both fields in unbind. No click listeners are set here; the dialog sets its own in
 * onContentViewCreated.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.loading.LoaderLayout;
import com.synolix.scaffold.R;

public class MascotAdsDialog_ViewBinding implements Unbinder {
    private MascotAdsDialog target;

    @UiThread
    public MascotAdsDialog_ViewBinding(MascotAdsDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain both views.
        target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'mLoaderLayout'", LoaderLayout.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MascotAdsDialog target = this.target;
        // A null target marks the bindings as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoaderLayout = null;
        target.mBannerContainer = null;
    }
}
