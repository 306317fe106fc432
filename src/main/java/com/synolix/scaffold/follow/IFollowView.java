/*
 * Contract for a view that shows follow state and exposes the view receiving follow taps.
 */
package com.synolix.scaffold.follow;

import android.view.View;

public interface IFollowView {

    void updateFollowState(long targetId, int targetType, int state, int actionType, boolean
            anim);

    View getActionView();

    default void setActionChecked(boolean checked) {
        getActionView().setSelected(checked);
    }
}
