/*
 * Minimal screen on the shared base activity: it supplies its layout, applies immersive styling to
 * the immersiveView element and keeps a reference to the arkTv text view. initData does nothing.
 */
package com.synolix.ark.runonly;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.dallevex.ark.R;

public class ArkMainActivity extends OXBaseActivity {

    TextView arkTextView;

    @Override
    public int getLayoutId() {
        return R.layout.ark_activity_main;
    }

    @Override
    public void initView(View rootView) {
        ImmersiveUtil.applyImmersiveView(this,findViewById(R.id.immersiveView));
        arkTextView = findViewById(R.id.arkTv);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void finish() {
        super.finish();
    }
}
