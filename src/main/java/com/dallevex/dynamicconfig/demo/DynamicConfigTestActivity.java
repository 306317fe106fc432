/*
 * Demo screen for the default DynamicConfigManager, which DynamicApplication has already
 * initialised. At start it shows the cached experiment and params maps. The user can look up one
 * key in either map, request fresh config under a new random tag, or open the multi-instance
 * screen. The listener is registered in onCreate and removed in onDestroy, so results only update
 * this screen while it exists.
 */
package com.dallevex.dynamicconfig.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;

import java.util.Map;
import java.util.UUID;

public class DynamicConfigTestActivity extends Activity implements IDataConfigListener {

    private TextView experimentView;
    private TextView paramsView;
    private EditText keyInput;
    private TextView resultView;
    private CheckBox experimentCheckBox;

    private static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamicconfig_layout);
        // Registration comes before the query at the end of onCreate, so that query's results
        // arrive here.
        DynamicConfigManager.getInstance().registerListener(this);
        experimentView = (TextView) findViewById(R.id.tv_abtest);
        paramsView = (TextView) findViewById(R.id.tv_params);
        keyInput = (EditText) findViewById(R.id.et_key);
        resultView = (TextView) findViewById(R.id.tv_display);
        experimentCheckBox = (CheckBox) findViewById(R.id.cb_checked);
        //显示缓存数据
        paramsView.setText(DynamicConfigManager.getInstance().getParamsConfig().getMap().toString());
        experimentView.setText(DynamicConfigManager.getInstance().getExperimentConfig().getMap().toString());

        // The key typed by the user is looked up in the experiment map when the box is checked and
        // in the params map otherwise. A key with no value shows "defaultvalue", and the keyboard
        // is then closed.
        findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = keyInput.getText().toString();
                String result;
                if (experimentCheckBox.isChecked()) {
                    result = DynamicConfigManager.getInstance().getExperimentConfig().get(key, "defaultvalue");
                } else {
                    result = DynamicConfigManager.getInstance().getParamsConfig().get(key, "defaultvalue");
                }
                resultView.setText(result);
                hideKeyboard(keyInput);
            }
        });
        findViewById(R.id.btn_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new random UUID is set as the request tag on each press, so the tags logged by
                // the callbacks tell the presses apart.
                DynamicConfigManager.getInstance().setRequestTag(UUID.randomUUID().toString());
                DynamicConfigManager.getInstance().queryDynamicConfig();
            }
        });
        // Opens DynamicConfigMultiAppActivity, which works against the separately named "multi"
        // instance.
        findViewById(R.id.btn_multi_appid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DynamicConfigTestActivity.this, DynamicConfigMultiAppActivity.class));
            }
        });
        // Issued on every creation, so the screen asks for fresh config without a button press.
        DynamicConfigManager.getInstance().queryDynamicConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DynamicConfigManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onExperimentResult(Map<String, String> experimentConfig, String requestTag) {
        // Each result overwrites the displayed map, and the request tag is only logged.
        experimentView.setText(experimentConfig.toString());
        Log.i("DynamicConfig", "onExperimentResult requesttag=" + requestTag);
    }

    @Override
    public void onParamsConfigResult(Map<String, String> paramsConfig, String requestTag) {
        Log.i("DynamicConfig", "onParamsConfigResult requesttag=" + requestTag);
        paramsView.setText(paramsConfig.toString());
    }

    @Override
    public void onDynamicConfigRequestError(String requestTag, String errorMsg) {

    }
}
