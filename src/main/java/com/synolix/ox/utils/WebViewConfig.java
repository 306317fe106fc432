/*
 * Applies one fixed WebView setup: JavaScript, DOM and database storage, a wide viewport with zoom
 * but no on-screen controls, file and content access without cross-file script access, mixed
 * content in compatibility mode, third-party cookies and a user agent suffix. It also installs a
 * key listener, so the back key moves back through the WebView's history before the host gets it.
 */
package com.synolix.ox.utils;

import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfig {

    /**
     * Call this once per WebView. The user agent suffix is added to the current string, so a
     * second call appends ;oclive twice.
     */
    public static void configure(Activity activity, final WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        //将图片调整到适合webview的大小
        webView.getSettings().setUseWideViewPort(true);
        //缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        //支持缩放
        webView.getSettings().setSupportZoom(true);
        //设置可以缩放
        webView.getSettings().setBuiltInZoomControls(true);
        //在UserAgent后追加标识
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";oclive");
        // 隐藏缩放控件
        webView.getSettings().setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //不保存密码,防止密码被窃取
            webView.getSettings().setSavePassword(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //播放媒体需要用户手势
            webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }
        // Mixed content mode and setAcceptThirdPartyCookies exist from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // https页面中按兼容模式加载http内容（图片、媒体等）
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //允许WebView接收第三方Cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        //启用数据库存储API
        webView.getSettings().setDatabaseEnabled(true);
        //使用默认缓存模式
        webView.getSettings().setCacheMode(-1);

        // 加载文件
        webView.getSettings().setAllowFileAccess(true);
        //支持通过content URLs来加载内容提供
        webView.getSettings().setAllowContentAccess(true);
        //不允许file URL中的脚本访问其他file URL的内容
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //支持多窗口
        webView.getSettings().setSupportMultipleWindows(true);

        //自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);

        // TEXT_AUTOSIZING exists from KitKat, so older versions get NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Example: with history, one back press goes back one page on ACTION_DOWN, and
                // both the down and up events are consumed. With no history false is returned, so
                // the back key reaches the activity as usual.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webView.canGoBack()) {
                        //按下和抬起都会回调，只在按下时返回
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            webView.goBack();//返回上一页面
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

}
