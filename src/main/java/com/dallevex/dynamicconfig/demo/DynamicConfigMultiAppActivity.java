/*
 * Offers the same query-and-display screen as DynamicConfigTestActivity, but it works against the
 * DynamicConfigManager instance named "multi", which this activity initialises itself. onCreate
 * registers the listener, shows the maps the instance holds now, and wires the lookup and refresh
 * buttons. It then hides the button that leads to this screen, initialises the named instance and
 * issues the first query. The listener callbacks replace the displayed maps with each new result.
 */
package com.dallevex.dynamicconfig.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;

import java.util.Map;
import java.util.UUID;

public class DynamicConfigMultiAppActivity extends Activity implements IDataConfigListener {

    private TextView experimentView;
    private TextView paramsView;
    private EditText keyInput;
    private TextView resultView;
    private CheckBox experimentCheckBox;

    private static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initMultiAppManager() {
        // getInitInfo builds a new InitInfo on every call. It uses the same UA format and app id
        // as the shared instance in CommonUtils.
        DynamicConfigManager.getInstance("multi").init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return CommonUtils.getDeviceId2(DynamicConfigMultiAppActivity.this);
            }

            @Override
            public InitInfo getInitInfo() {
                InitInfo initInfo = new InitInfo();

                String ver = "1.0";
                String brand = "xiaomi";
                String model = Integer.toString(Build.VERSION.SDK_INT);

                initInfo.setUA(String.format("adr&%s&%s&%s", ver, brand, model));
                initInfo.setAppId("huya");
                return initInfo;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamicconfig_layout);
        // Registration comes before init and the query at the end of onCreate, so that query's
        // results reach this activity.
        DynamicConfigManager.getInstance("multi").registerListener(this);
        experimentView = (TextView) findViewById(R.id.tv_abtest);
        paramsView = (TextView) findViewById(R.id.tv_params);
        keyInput = (EditText) findViewById(R.id.et_key);
        resultView = (TextView) findViewById(R.id.tv_display);
        experimentCheckBox = (CheckBox) findViewById(R.id.cb_checked);
        //显示缓存数据
        paramsView.setText(DynamicConfigManager.getInstance("multi").getParamsConfig().getMap().toString());
        experimentView.setText(DynamicConfigManager.getInstance("multi").getExperimentConfig().getMap().toString());

        findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = keyInput.getText().toString();
                String result;
                // The checkbox selects which map the key is looked up in. When the key has no
                // value there, "defaultvalue" is shown instead.
                if (experimentCheckBox.isChecked()) {
                    result = DynamicConfigManager.getInstance("multi").getExperimentConfig().get(key, "defaultvalue");
                } else {
                    result = DynamicConfigManager.getInstance("multi").getParamsConfig().get(key, "defaultvalue");
                }
                resultView.setText(result);
                hideKeyboard(keyInput);
            }
        });
        findViewById(R.id.btn_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press sets a new random tag before querying. Both result callbacks log the
                // tag, so each log line can be matched to the press that asked for it.
                DynamicConfigManager.getInstance("multi").setRequestTag(UUID.randomUUID().toString());
                DynamicConfigManager.getInstance("multi").queryDynamicConfig();
            }
        });
        // This button opens this activity from the default screen, so it is hidden here.
        findViewById(R.id.btn_multi_appid).setVisibility(View.GONE);
        // Init runs before the query below, so the named instance already has its device-id and
        // InitInfo callbacks when it queries.
        initMultiAppManager();
        DynamicConfigManager.getInstance("multi").queryDynamicConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DynamicConfigManager.getInstance("multi").unregisterListener(this);
    }

    @Override
    public void onExperimentResult(Map<String, String> experimentConfig, String requestTag) {
        // The shown experiment map is replaced with the new result, and the request tag goes only
        // to the log.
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
