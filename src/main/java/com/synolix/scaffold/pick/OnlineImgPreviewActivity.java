/*
 * Preview for network images that adds only a top bar: the pick control in it is hidden, and the
 * close control calls the base class's startDismiss.
 */
package com.synolix.scaffold.pick;

import android.view.View;
import android.widget.FrameLayout;

import com.synolix.scaffold.R;

public class OnlineImgPreviewActivity extends BasePreviewActivity {

    private void onCloseClicked(View view) {
        startDismiss();
    }


    @Override
    protected void addExtraChrome(FrameLayout topContainer, FrameLayout bottomContainer) {
        getLayoutInflater().inflate(R.layout.view_pick_preview_top_bar, topContainer, true);

        View check = topContainer.findViewById(R.id.pick);
        check.setVisibility(View.GONE);

        View close = topContainer.findViewById(R.id.close);
        close.setOnClickListener(this::onCloseClicked);
    }
}
