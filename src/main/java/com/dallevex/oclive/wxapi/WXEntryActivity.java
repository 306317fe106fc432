/*
 * Receives WeChat callbacks through the Umeng social library's callback activity and adds no
 * behavior of its own.
 */
package com.dallevex.oclive.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
