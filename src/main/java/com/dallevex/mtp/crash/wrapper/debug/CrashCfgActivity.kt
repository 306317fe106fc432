/*
 * Debug screen for pointing crash, ANR and DAU reporting at hosts typed by the user and for
 * setting a branch name and three on/off options. Pressing save builds a ServerCfg from the three
 * host fields and hands it to CrashReport. It also stores the hosts, branch and checkbox states
 * through CrashCfgMgr, then calls refreshView. refreshView reads everything back from CrashReport
 * and CrashCfgMgr, so the screen shows what is in effect rather than what was typed. It also runs
 * on every resume.
 */
package com.dallevex.mtp.crash.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.dallevex.mtp.crash.wrapper.impl.CrashCfgMgr
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.yy.sdk.crashreport.CrashReport
import com.yy.sdk.crashreport.ServerCfg

class CrashCfgActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash_cfg)
        findViewById<Button>(R.id.btn_crash_cfg_save).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val crashHost = findViewById<EditText>(R.id.et_crash_cfg_crash_host).text.toString()
                val anrHost = findViewById<EditText>(R.id.et_crash_cfg_anr_host).text.toString()
                val dauHost =
                    findViewById<EditText>(R.id.et_crash_cfg_dau_host).text.toString()
                // Hosts are passed exactly as typed, empty strings included; the test-environment
                // flag comes from Warehouse.testEnv, not from any field on this screen.
                CrashReport.setServerCfg(
                    ServerCfg()
                        .setCrashHost(crashHost)
                        .setAnrHost(anrHost)
                        .setDauHost(dauHost)
                        .setTestEnv(Warehouse.testEnv)
                )

                // The same host strings are stored separately through CrashCfgMgr, apart from the
                // ServerCfg object handed to CrashReport above.
                CrashCfgMgr.saveCrashHost(this@CrashCfgActivity, crashHost)
                CrashCfgMgr.saveAnrHost(this@CrashCfgActivity, anrHost)
                CrashCfgMgr.saveDauHost(this@CrashCfgActivity, dauHost)

                val branch: String = findViewById<EditText>(R.id.et_branch).text.toString()
                CrashCfgMgr.saveBranch(this@CrashCfgActivity, branch ?: "")
                // The branch is read back from CrashCfgMgr after saving, so CrashReport.setBranch gets the
                // stored value, not the raw field text.
                CrashReport.setBranch(
                    CrashCfgMgr.getBranch(
                        this@CrashCfgActivity
                    )
                )
                // The three checkbox states are only stored here; unlike the hosts and the branch,
                // none of them is passed to CrashReport in this handler.
                CrashCfgMgr.saveEncrpytOn(
                    this@CrashCfgActivity,
                    findViewById<CheckBox>(R.id.cb_encrypt).isChecked
                )

                CrashCfgMgr.saveSystemExitOn(
                    this@CrashCfgActivity,
                    findViewById<CheckBox>(R.id.cb_systemexit_on).isChecked
                )

                CrashCfgMgr.saveSystemExitLogUploadOn(
                    this@CrashCfgActivity,
                    findViewById<CheckBox>(R.id.cb_systemexit_logupload).isChecked
                )

                // Redraw after saving so the URL summary reflects the new ServerCfg and the inputs
                // show the stored values.
                refreshView()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, any unsaved edits in the branch field and checkboxes
        // are replaced by the stored values.
        refreshView()
    }
    /**
     * Builds a three-line summary, one label plus report URL each for crash, ANR and DAU, joined
     * by "\r\n". It then overwrites the branch field and the three checkboxes from CrashCfgMgr.
     */
    fun refreshView(){
        findViewById<TextView>(R.id.tv_crash_cfg_cur_url).text = getString(R.string.crash_cur_url_crash) + CrashReport.getReportUrl(CrashReport.ReportUrlType.crash) + "\r\n" + getString(R.string.crash_cur_url_anr) + CrashReport.getReportUrl(CrashReport.ReportUrlType.anr) + "\r\n" + getString(R.string.crash_cur_url_dau) + CrashReport.getReportUrl(CrashReport.ReportUrlType.dau)
        findViewById<EditText>(R.id.et_branch).setText(CrashCfgMgr.getBranch(this))
        findViewById<CheckBox>(R.id.cb_encrypt).isChecked = CrashCfgMgr.geteEncrpytOn(this)
        findViewById<CheckBox>(R.id.cb_systemexit_on).isChecked = CrashCfgMgr.getSystemExitOn(this)
        findViewById<CheckBox>(R.id.cb_systemexit_logupload).isChecked = CrashCfgMgr.geteSystemExitLogUploadOn(this)
    }



}
