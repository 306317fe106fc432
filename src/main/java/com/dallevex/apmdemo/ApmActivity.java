/*
 * Adds two demo entries to the list. The first asks the framework whether init has finished for
 * the monitor wrapper and for the statistics wrapper. The second builds a single metric and hands
 * it to MonitorSDK.report, then shows its name.
 */
package com.dallevex.apmdemo;

import android.util.Pair;
import android.view.View;

import com.dallevex.mtp.furion.core.Furion;
import com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper;
import com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.IApmStatisticsWrapper;
import com.dallevex.mtpdemo.DemoListActivity;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * APM demo: shows whether the monitor and statistics wrappers are set up, and reports a metric
 * through the monitor SDK.
 */
public class ApmActivity extends DemoListActivity {

    @Override
    protected void initItems(List<Pair<String, View.OnClickListener>> list) {
        addItems("APM 状态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wrapper interface is asked about separately, so the message carries two
                // independent booleans, e.g. "monitor: true, statistics: false".
                showMsg("monitor: " + Furion.INSTANCE.isSDKInitDone(IApmMonitorWrapper.class)
                        + ", statistics: " + Furion.INSTANCE.isSDKInitDone(IApmStatisticsWrapper.class));
            }
        });

        addItems("上报指标", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Dimension> dimensions = new ArrayList<>();
                dimensions.add(new Dimension("platform", "android"));
                ArrayList<Field> fields = new ArrayList<>();
                // One count of 1 per click, tagged with a single platform dimension.
                fields.add(new Field("count", 1));
                MetricDetail detail = new MetricDetail();
                detail.sMetricName = "mtp.apmdemo.click";
                // Epoch milliseconds taken at click time, so each report carries its own moment.
                detail.iTS = System.currentTimeMillis();
                detail.vDimension = dimensions;
                detail.vFiled = fields;
                MonitorSDK.report(detail);
                // The message follows report's return and reflects no result from it.
                showMsg("reported " + detail.sMetricName);
            }
        });
    }
}
