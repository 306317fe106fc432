/*
 * Butter Knife binding for FirstOCRewardDialog: it assigns the background, reward and confirm
 * views to the dialog's fields and attaches debounced click listeners to the reward and confirm
 * views, which call the dialog's no-argument handlers. unbind clears all three fields and both
 * listeners once; a second call throws.
 */
package com.synolix.scaffold.oc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FirstOCRewardDialog_ViewBinding implements Unbinder {
    private FirstOCRewardDialog target;

    /**
     * These are also the views cast into rewardIv and confirmIv, kept so unbind can detach the
     * listeners.
     */
    private View viewReward;
    private View viewConfirm;

    @UiThread
    public FirstOCRewardDialog_ViewBinding(FirstOCRewardDialog target, View source) {
        this.target = target;

        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        // The same view serves as field and click target: it is found once, then castView checks
        // it is an ImageView before assignment.
        viewReward = Utils.findRequiredView(source, R.id.reward_iv, "field 'rewardIv' and method 'onClickReward'");
        target.rewardIv = Utils.castView(viewReward, R.id.reward_iv, "field 'rewardIv'", ImageView.class);
        viewReward.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no View, so the clicked view is not passed on.
                target.onClickReward();
            }
        });
        viewConfirm = Utils.findRequiredView(source, R.id.confirm_iv, "field 'confirmIv' and method 'onViewClicked'");
        target.confirmIv = Utils.castView(viewConfirm, R.id.confirm_iv, "field 'confirmIv'", TextView.class);
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstOCRewardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.bgIv = null;
        target.rewardIv = null;
        target.confirmIv = null;

        viewReward.setOnClickListener(null);
        viewReward = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
