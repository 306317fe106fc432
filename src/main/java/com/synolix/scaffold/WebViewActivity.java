/*
 * Web screen that adds a JavaScript bridge named "JSProxy" to its WebView, with a helper that
 * starts it for a given URL and title.
 */
package com.synolix.scaffold;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.synolix.ox.ui.widget.OXWebActivity;
import com.synolix.scaffold.util.JSSimpleProxy;

public class WebViewActivity extends OXWebActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_web_url", url);
        intent.putExtra("extra_web_title", title);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected  void initWebView() {
        super.initWebView();
        // Added after super.initWebView so that webView is already set up; page scripts reach it
        // as JSProxy.
        webView.addJavascriptInterface(new JSSimpleProxy(this, webView), "JSProxy");
    }
}
