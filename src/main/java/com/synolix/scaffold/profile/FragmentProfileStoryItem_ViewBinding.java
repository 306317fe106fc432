/*
 * Fills FragmentProfileStoryItem's five view fields by looking up their ids under the given root
 * view, and nulls them again on unbind. A required lookup that finds no view, or a view of the
 * wrong class, throws with the quoted field name in the message.
 */
package com.synolix.scaffold.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentProfileStoryItem_ViewBinding implements Unbinder {
    private FragmentProfileStoryItem target;

    @UiThread
    public FragmentProfileStoryItem_ViewBinding(FragmentProfileStoryItem target, View source) {
        this.target = target;

        // mAvatarBg is declared as a plain View, so it needs no type check.
        target.mAvatarBg = Utils.findRequiredView(source, R.id.avatar_bg, "field 'mAvatarBg'");
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentProfileStoryItem target = this.target;
        // A second unbind throws instead of quietly doing nothing, because the target reference is
        // cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's hold on views from a destroyed layout.
        target.mAvatarBg = null;
        target.mAvatarIv = null;
        target.mTitleTv = null;
        target.mContentTv = null;
        target.mAuthorTv = null;
    }
}
