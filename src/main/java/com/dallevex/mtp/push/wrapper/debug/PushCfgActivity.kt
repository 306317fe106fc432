/*
 * Debug screen that shows one stored UmSwitch value as a choice among three radio buttons and
 * saves a new choice through PushCfgMgr. onResume reads the stored value into the radio group each
 * time the screen appears. The save button reads the checked buttons back into a constant. Both
 * directions map the same three buttons to the same three constants.
 */
package com.dallevex.mtp.push.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import com.dallevex.mtp.push.HuyaPushConstants
import com.dallevex.mtp.push.wrapper.impl.PushCfgMgr

/**
 * 推送参数设置页面
 */
class PushCfgActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_cfg)

        // The checks run in order: only-Samsung wins over open, and any other state, including no
        // checked button, saves CLOSE.
        findViewById<Button>(R.id.btn_push_cfg_save).setOnClickListener { v ->

            var umSwitch = if (findViewById<RadioButton>(R.id.rb_um_swich_only_samsung).isChecked) {
                HuyaPushConstants.UmSwitch.ONLY_ON_SAMSUNG
            } else if (findViewById<RadioButton>(R.id.rb_um_swich_open).isChecked) {
                HuyaPushConstants.UmSwitch.OPEN
            } else {
                HuyaPushConstants.UmSwitch.CLOSE
            }
            // The value is written as soon as the button is clicked, and the screen gives no
            // confirmation.
            PushCfgMgr.saveUmSwitch(this@PushCfgActivity, umSwitch)
        }


    }

    override fun onResume() {
        super.onResume()
        // Refreshing here means a value changed elsewhere while this screen was in the background
        // still shows on return.
        refreshView()
    }

    /**
     * 刷新view
     */
    fun refreshView() {
        //友盟开关
        if (HuyaPushConstants.UmSwitch.ONLY_ON_SAMSUNG == PushCfgMgr.getUmSwitch(this)) {
            findViewById<RadioGroup>(R.id.rg_um_swich).check(R.id.rb_um_swich_only_samsung)
        } else if (HuyaPushConstants.UmSwitch.OPEN == PushCfgMgr.getUmSwitch(this)) {
            // getUmSwitch may be read twice here, once per comparison, so both reads must return
            // the same value for one refresh.
            findViewById<RadioGroup>(R.id.rg_um_swich).check(R.id.rb_um_swich_open)
        } else {
            // Any stored value that matches neither of the first two constants is shown as the
            // close button.
            findViewById<RadioGroup>(R.id.rg_um_swich).check(R.id.rb_um_swich_close)
        }
    }


}
