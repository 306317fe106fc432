/*
 * Test screen that starts a sample upload from a button and shows each listener event in a status
 * text view.
 */
package com.dallevex.oss.runonly;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.ui.OXBaseActivity;
import com.dallevex.oss.OSSTest;
import com.dallevex.oss.R;

public class OssMainActivity extends OXBaseActivity {
    TextView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.oss_activity_main;
    }

    @Override
    public void initView(View view) {
        // The listener writes to statusView, which is assigned on the next line. Clicks can only
        // arrive after initView returns.
        findViewById(R.id.testUpload).setOnClickListener(view1 -> startUploadTest(view1));
        statusView = (TextView) findViewById(R.id.status);
    }

    @Override
    public void initData(Bundle data) {

    }

    private void startUploadTest(View view) {
        // Each event replaces the previous text, so only the latest progress, success or failure
        // stays visible.
        OSSTest.startUpload(new IOSSService.BatchUploadListener() {
            @Override
            public void onSuccess(String key, String path, String url, int idx) {
                statusView.setText(String.format("upload success , %s , %s , %s", key, path, url));
            }

            @Override
            public void onProgress(String key, String path, int percent, int idx) {
                // percent is formatted with %s, which gives plain text such as 25.
                statusView.setText(String.format("upload progress , %s , %s , %s", key, path, percent));
            }

            @Override
            public void onFailure(String key, String path, String err, int idx) {
                statusView.setText(String.format("upload failed , %s , %s , %s", key, path, err));
            }
        });
    }
}
