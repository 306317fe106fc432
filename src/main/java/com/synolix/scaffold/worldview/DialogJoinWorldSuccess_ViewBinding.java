/*
 * Finds the dialog's views by id in the source view and assigns them to its fields, then clears
 * those fields again on unbind. Butter Knife's findRequired helpers fail with the quoted field
 * description when an id is missing from the layout.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class DialogJoinWorldSuccess_ViewBinding implements Unbinder {
    private DialogJoinWorldSuccess target;

    @UiThread
    public DialogJoinWorldSuccess_ViewBinding(DialogJoinWorldSuccess target, View source) {
        this.target = target;

        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mIvCover'", ImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvOcNick = Utils.findRequiredViewAsType(source, R.id.tv_oc_nick, "field 'mTvOcNick'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvId'", TextView.class);
        // Uses findRequiredView without a type because the field is a plain View.
        target.mLayoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'mLayoutView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogJoinWorldSuccess target = this.target;
        // Only one unbind is allowed; target is nulled next, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCover = null;
        target.mTvDesc = null;
        target.mTvOcNick = null;
        target.mTvId = null;
        target.mLayoutView = null;
    }
}
