/*
 * Starts Furion for the app and picks the entry point by process. The main process calls
 * Furion.init, and any other process calls Furion.initSub, whose block also returns
 * FurionDescriptionConfig. Both blocks run configureWarehouse, which writes the test flag, uid,
 * market channel and fixed ids into the shared Warehouse.
 */
package com.example.kotlinfurion

import android.app.Application
import com.synolix.ox.OXBaseApplication
import com.dallevex.mtp.crash.wrapper.impl.CrashCfgMgr
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.Parameters
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.tools.ProcessUtils

/**
 * furion初始化阶段定义
 */
object KotlinFurion {

    /**
     * testEnv selects the _test variant for both appId and crashAppId. bId and feedbackId are the
     * same in either mode.
     */
    private fun configureWarehouse(testEnv: Boolean, uid: Long) {
        Warehouse.testEnv = testEnv
        Warehouse.uid = uid
        Warehouse.app_market = OXBaseApplication.getInstance().marketChannel()
        if (testEnv) {
            Warehouse.appId = "adr_oclive_test"
        } else {
            Warehouse.appId = "adr_oclive"
        }
        if (testEnv) {
            Warehouse.crashAppId = "adr_oclive_test"
        } else {
            Warehouse.crashAppId = "adr_oclive"
        }
        Warehouse.bId = "licolico"
        Warehouse.feedbackId = "2100"
    }

    fun initFurion(application: Application, testEnv: Boolean, uid: Long, getParameters: () -> Parameters) {
        // The encryption flag is saved before either init path runs, so it is applied in every
        // process.
        CrashCfgMgr.saveEncrpytOn(application, true)

        if (ProcessUtils.isMainProcess(application)) {
            Furion.init(application, getParameters) {
                configureWarehouse(testEnv, uid)
            }
        } else {
            // 子进程额外提供上报配置
            Furion.initSub(application, getParameters) {
                configureWarehouse(testEnv, uid)
                FurionDescriptionConfig
            }
        }
    }

}
