package com.synolix.ox.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ox.R;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.WebViewConfig;

/**
 * Shows a web page, its title in the toolbar; back goes back in the page history first.
 */
public class OXWebActivity extends OXBaseActivity<OXPresent> {
    public static final String EXTRA_URL = "extra_web_url";
    public static final String EXTRA_TITLE = "extra_web_title";

    protected WebView webView;
    protected String url;
    protected String title;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, OXWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String url, String title) {
        start(context, url, title);
    }

    public static void launch(Context context, String url, String title) {
        start(context, url, title);
    }

    @Override
    protected void handleIntent(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ox_activity_web;
    }

    @Override
    protected String getMiddleTitle() {
        return title;
    }

    @Override
    public void initView(View v) {
        webView = findViewById(R.id.web_view);
        initWebView();
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    protected void initWebView() {
        WebViewConfig.configure(this, webView);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
