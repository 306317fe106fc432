/*
 * Fetches dynamic configuration and passes the experiment part to the push-control service
 * obtained from the NS registry. The activity registers itself as a listener on the default
 * DynamicConfigManager before it issues the first query, and the button repeats that query.
 * onDestroy unregisters the listener, so callbacks stop reaching this activity once it is gone.
 */
package com.dallevex.dynamicconfig.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSPushControlApi;

import java.util.Map;

public class ABTestActivty extends Activity implements IDataConfigListener {

    private TextView resultView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abtest_layout);
        findViewById(R.id.btn_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicConfigManager.getInstance().queryDynamicConfig();
            }
        });
        resultView = (TextView) findViewById(R.id.tv_display);
        // Registering before the query on the next line lets this activity receive the result of
        // that first query.
        DynamicConfigManager.getInstance().registerListener(this);
        DynamicConfigManager.getInstance().queryDynamicConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DynamicConfigManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onExperimentResult(Map<String, String> experimentConfig, String requestTag) {
        // The experiment map is forwarded to NSPushControlApi exactly as it was received. The text
        // view then reports the update, and the request tag is not used here.
        NS.get(NSPushControlApi.class).updateExperimentConfig(experimentConfig);
        resultView.setText("信令ABTest配置更新成功");
    }

    @Override
    public void onParamsConfigResult(Map<String, String> paramsConfig, String requestTag) {

    }

    @Override
    public void onDynamicConfigRequestError(String requestTag, String errorMsg) {

    }
}
