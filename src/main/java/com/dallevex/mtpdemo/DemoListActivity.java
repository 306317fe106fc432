package com.dallevex.mtpdemo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen of the demos: initItems fills the titled click actions (through addItems), each
 * shown as a row (a button) under a text area where showMsg writes.
 */
public abstract class DemoListActivity extends Activity {

    private final List<Pair<String, View.OnClickListener>> items = new ArrayList<>();
    private final List<Boolean> clearFirst = new ArrayList<>();
    private TextView msgView;

    protected abstract void initItems(List<Pair<String, View.OnClickListener>> list);

    /**
     * Adds a row whose click runs listener.
     */
    protected void addItems(String title, View.OnClickListener listener) {
        addItems(title, listener, false);
    }

    /**
     * Adds a row; with clearMsg the message area is cleared before listener runs.
     */
    protected void addItems(String title, View.OnClickListener listener, boolean clearMsg) {
        items.add(new Pair<>(title, listener));
        clearFirst.add(clearMsg);
    }

    /**
     * Adds a line to the message area (from any thread).
     */
    protected void showMsg(final Object msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgView != null) {
                    msgView.append(msg + "\n");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        msgView = new TextView(this);
        content.addView(msgView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initItems(items);
        for (int i = 0; i < items.size(); i++) {
            final Pair<String, View.OnClickListener> item = items.get(i);
            final boolean clear = clearFirst.get(i);
            Button row = new Button(this);
            row.setAllCaps(false);
            row.setText(item.first);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clear) {
                        msgView.setText("");
                    }
                    item.second.onClick(v);
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }
}
