/*
 * Hosts the report screen for either a trend item or a tie item. Each static starter puts its
 * object into the launching Intent as a Serializable extra under its own key. handleIntent reads
 * both keys back, so the one that was not supplied comes back null. initView then hands both
 * values to a new ReportFragment, which decides what is being reported.
 */
package com.synolix.scaffold.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.TieInfo;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.R;

import java.io.Serializable;

public class ReportActivity extends OXBaseActivity {

    /**
     * Filled only by handleIntent, and null when the screen was opened through startWithTieInfo.
     */
    ObjectContent trendInfo;
    private TieInfo tieInfo;

    /**
     * Casts to Serializable, so the object passed in must implement it or the cast throws
     * ClassCastException.
     */
    public static void startWithTrendInfo(Context context, ObjectContent trendInfo) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("extra_trend_info", (Serializable) trendInfo);
        context.startActivity(intent);
    }

    public static void startWithTieInfo(Context context, TieInfo tieInfo) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("extra_tie_info", (Serializable) tieInfo);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView(final View rootView) {
        // The fragment receives whatever handleIntent has stored by the time initView runs; a null
        // value just leaves that target unset in the fragment.
        ReportFragment fragment = new ReportFragment();
        fragment.setTrendInfo(trendInfo);
        fragment.setTieInfo(tieInfo);
        replaceFragment(R.id.container, fragment, "reportFragment");
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra yields null here, which ReportFragment treats as "not this kind of
        // target".
        trendInfo = (ObjectContent) intent.getSerializableExtra("extra_trend_info");
        tieInfo = (TieInfo) intent.getSerializableExtra("extra_tie_info");
    }
}
