/*
 * Debug screen with one button that asks the device-ID SDK singleton for its OAID on each click
 * and shows the answer in a text view.
 */
package com.dallevex.mtp.wrapper.did.debug;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dallevex.mtp.deviceid.HuyaDidSdk;

public class DeviceIdDebugActivity extends Activity {
    private static final String TAG="DeviceIdDebugActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_did_main);
        findViewById(R.id.btn_getoaid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oaid = HuyaDidSdk.getInstance().getOaid();
                // A null or empty OAID is replaced by the oaid_empty string resource, so the view
                // is never left blank.
                if(oaid == null || oaid.isEmpty()) {
                    oaid = getString(R.string.oaid_empty);
                }
                TextView tvOaid =(TextView)findViewById(R.id.tv_oaid);
                tvOaid.setText(oaid);
            }
        });
    }
}
