/*
 * Lets a debug user store an enable flag, an IP and a port for a hal service in the private
 * hyHalConfig preferences. initView loads the stored values into the form and hooks up the close
 * and save buttons. onClickSave writes the values back, or wipes the whole file when the box is
 * unchecked.
 */
package com.synolix.scaffold.setting;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

/**
 * 用于调试 hal 服务接入，配置其 ip 与端口
 */
public class SetHyHalConfigActivity  extends OXBaseActivity {

    @BindView(R.id.close_btn) Button btClose;
    @BindView(R.id.enable) CheckBox cbEnable;
    @BindView(R.id.bt_save) Button btSave;
    @BindView(R.id.et_ip) EditText etIp;
    @BindView(R.id.et_port) EditText etPort;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_hyhalconfig;
    }

    private void onClickClose(View view) {
        finish();
    }

    /**
     * apply writes asynchronously, so the toast is shown even before the write lands.
     */
    private void onClickSave(View view) {
        SharedPreferences pref = getSharedPreferences(
                "hyHalConfig", MODE_PRIVATE);
        // When enabled, all the keys are written in one edit. When disabled, clear removes every
        // key, so a later read sees enable false, an empty ip and port 0.
        if (cbEnable.isChecked()) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("enable", true);
            editor.putString("ip", etIp.getText().toString());
            // An empty port field leaves the port unset, so readers use their default; otherwise it
            // must hold digits within int range to parse.
            if (etPort.getText().length() == 0) {
                editor.remove("port");
            } else {
                editor.putInt("port", Integer.valueOf(etPort.getText().toString()));
            }
            editor.apply();
        } else {
            pref.edit().clear().apply();
        }

        Kits.ToastUtil.show("已保存");
    }

    @Override
    public void initView(View rootView) {
        SharedPreferences pref = getSharedPreferences(
                "hyHalConfig", MODE_PRIVATE);
        boolean hasEnable = pref.getBoolean("enable", false);
        cbEnable.setChecked(hasEnable);
        String ip = pref.getString("ip", "");
        etIp.setText(ip);
        // A stored port of 0 and an absent key both show as an empty field. For example, saving
        // 8080 reloads as 8080, while saving 0 reloads as blank, and the next save then removes
        // the key.
        int port = pref.getInt("port", 0);
        etPort.setText(port != 0? String.valueOf(port) : "");

        // Listeners are set here rather than by annotation, so these fields must already be bound
        // when initView runs.
        btClose.setOnClickListener(v -> onClickClose(v));
        btSave.setOnClickListener(v -> onClickSave(v));
    }
}
