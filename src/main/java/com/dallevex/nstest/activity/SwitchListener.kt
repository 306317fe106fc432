/*
 * Forwards the switch's checked state to HySignalWrapper.setRegisterSync, switching the
 * register-sync flag on or off.
 */
package com.dallevex.nstest.activity

import android.widget.CompoundButton

import com.dallevex.hysignal.wrapper.HySignalWrapper

internal class SwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            HySignalWrapper.getInstance().setRegisterSync(true)
        } else {
            HySignalWrapper.getInstance().setRegisterSync(false)
        }
    }
}
