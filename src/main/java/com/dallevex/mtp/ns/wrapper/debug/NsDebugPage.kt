/*
 * Debug entry point that opens NetServiceTestActivity and closes itself at once, showing no list
 * items of its own.
 */
package com.dallevex.mtp.ns.wrapper.debug

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import com.dallevex.mtpdemo.DemoListActivity
import com.dallevex.nstest.activity.NetServiceTestActivity

class NsDebugPage : DemoListActivity() {

    override fun initItems(nameClickListenerPairs: List<Pair<String, View.OnClickListener>>?) {
        // ignore this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, NetServiceTestActivity::class.java))
        // onCreate runs on the UI thread, so runOnUiThread calls finish immediately instead of
        // queuing it.
        runOnUiThread(object : Runnable {
            override fun run() {
                finish()
            }
        })
    }
}
