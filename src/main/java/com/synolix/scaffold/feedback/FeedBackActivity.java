package com.synolix.scaffold.feedback;

import android.view.View;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.R;

/**
 * Hosts the feedback form (FeedbackFragment); the form's back button closes this screen.
 */
public class FeedBackActivity extends OXBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView(View rootView) {
        replaceFragment(R.id.container, new FeedbackFragment(), "feedbackFragment");
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
    }
}
