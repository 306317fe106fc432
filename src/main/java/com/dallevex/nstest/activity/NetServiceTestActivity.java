/*
 * Menu screen listing NS test pages. Each of its five items starts one activity with an explicit
 * Intent from this context and does nothing else.
 */
package com.dallevex.nstest.activity;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;

import com.dallevex.mtpdemo.DemoListActivity;

import java.util.List;

public class NetServiceTestActivity extends DemoListActivity {
    @Override
    protected void initItems(List<Pair<String, OnClickListener>> pairs) {
        // Items appear in the order they are added here. Each Intent names its target class
        // directly, so every target must be declared in the app manifest.
        addItems("NS使用Demo", new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetServiceTestActivity.this, HyNSTestActivity.class));
            }
        });


        addItems("信令P0用例测试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetServiceTestActivity.this, HySignalBaseTestActivity.class));
            }
        });

        addItems("连通性测试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity entry opens HttpDebugPage, the list of raw, async, sync and Rx
                // request buttons.
                startActivity(new Intent(NetServiceTestActivity.this, HttpDebugPage.class));

            }
        });

        addItems("进退组同步方案测试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetServiceTestActivity.this, PushTestActivity.class));
            }
        });

        addItems("新小游戏信令测试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetServiceTestActivity.this, IAGameTestActivity.class));
            }
        });
    }

}
