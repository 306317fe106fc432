/*
 * Starts the crash-reporting SDK as a service. init reads the settings stored through CrashCfgMgr
 * and applies the server hosts, branch, optional system-exit config and encryption flag to
 * CrashReport, then calls init and start with the Kernel application and the Warehouse ids. The
 * user id is set at once if Warehouse already holds a non-zero value; otherwise an observer sets
 * it when a non-zero value arrives. The service asks to be initialised on the main thread and
 * reports completion with CrashInitDone.
 */
package com.dallevex.mtp.crash.wrapper.impl

import android.util.Log
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.crash.wrapper.api.CrashInitDone
import com.dallevex.mtp.crash.wrapper.api.ICrashWrapper
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.utils.bind.DependencyProperty
import com.dallevex.oak.componentkit.service.AbsXService
import com.yy.sdk.crashreport.CrashCfg
import com.yy.sdk.crashreport.CrashHandler
import com.yy.sdk.crashreport.CrashReport
import com.yy.sdk.crashreport.ServerCfg
import com.yy.sdk.crashreport.systemexit.SystemExitCfg

open class CrashWrapper : AbsXService(), ICrashWrapper {

    override fun init() {
        val application = MTPApi.CONTEXT.application
        val cfg = ServerCfg()
        // All settings are applied before CrashReport.init and start below. The test-environment
        // flag is fixed to false whatever is stored.
        CrashReport.setServerCfg(
                cfg.setCrashHost(CrashCfgMgr.getCrashHost(application)).setAnrHost(CrashCfgMgr.getAnrHost(
                        application)).setDauHost(CrashCfgMgr.getDauHost(application)).setTestEnv(false))
        CrashReport.setBranch(CrashCfgMgr.getBranch(application))
        // A SystemExitCfg is installed only if at least one of the two flags is on. With nothing
        // saved, exit is false and upload is true, so it is installed with exit off.
        if(CrashCfgMgr.getSystemExitOn(application)  || CrashCfgMgr.geteSystemExitLogUploadOn(application)) {
            val systemExitcfg = SystemExitCfg()
            systemExitcfg.setExitOn(CrashCfgMgr.getSystemExitOn(application))
            systemExitcfg.setLogUpload(CrashCfgMgr.geteSystemExitLogUploadOn(application))
            CrashReport.setSystemExitCfg(systemExitcfg)
        }
        CrashReport.setCrashCfg(CrashCfg().setEncrypt(CrashCfgMgr.geteEncrpytOn(application)))
        val kernelApplication = Kernel.application
        CrashReport.init(kernelApplication, Warehouse.crashAppId, Warehouse.app_market)
        CrashReport.start(Kernel.application)
        val dependencyUid = Warehouse.dependencyUid
        val uid: Long?
        val getUid = dependencyUid.get()
        // Zero is treated like null as an unknown id; a stored 0L takes the observer branch
        // instead.
        if (getUid != null && getUid != 0L) {
            uid = dependencyUid.get() as Long
            updateUid(uid)
        } else {
            // uid not known yet, report it once it changes
            dependencyUid.bind(object : DependencyProperty.Observer<Long?> {
                override fun onPropChange(aLong: Long?) {
                    // Null and zero updates are ignored, so only a non-zero id reaches
                    // CrashReport.setUid.
                    if (aLong != null && aLong != 0L) {
                        Log.e(Kernel.TAG, "CrashWrapper-------->update uid")
                        this@CrashWrapper.updateUid(aLong!!)
                    }
                }
            })
        }

    }

    private fun updateUid(uid: Long) {
        CrashReport.setUid(uid)
    }

    override fun initProcessCluster(): List<String> {
        return ArrayList()
    }

    override fun initInMainThread(): Boolean {
        return true
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return CrashInitDone()
    }

    override fun supportHandler(): Boolean {
        return super<ICrashWrapper>.supportHandler()
    }

    override fun testCrash() {
        // Triggers a native crash through the SDK on purpose, so crash reporting can be checked
        // end to end.
        CrashHandler.testNativeIllegalCopyCrash()
    }

}
