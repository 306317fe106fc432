/*
 * Plugs the feedback SDK into the service framework. Its init is not requested on the main thread,
 * runs only in the process named after the package, and signals completion with FeedbackInitDone.
 * init gives FeedbackManager a callback whose getters read Warehouse on every call, so the SDK
 * gets whatever values are current when it asks. testSendFeedback queues the work on a shared
 * executor and returns at once.
 */
package com.dallevex.mtp.feedback.wrapper.impl

import android.app.Activity

import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.mtp.feedback.api.FeedbackInitCallback
import com.dallevex.mtp.feedback.api.FeedbackInitInfo
import com.dallevex.mtp.feedback.wrapper.api.FeedbackInitDone
import com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.oak.componentkit.service.AbsXService

/**
 * 反馈SDK服务
 */
open class FeedbackWrapper : AbsXService(), IFeedbackWrapper {

    override fun initInMainThread(): Boolean = false

    override fun needJoin(): Boolean = false

    override fun supportHandler(): Boolean = super<IFeedbackWrapper>.supportHandler()

    /**
     * Only the default process, which carries the package name, is listed, so processes with a
     * suffix such as :push are left out.
     */
    override fun initProcessCluster(): List<String> = mutableListOf(Kernel.application.packageName)

    override fun getInitDoneMsg(): INecessaryMessage = FeedbackInitDone()

    override fun init() {
        FeedbackManager.getInstance().init(object : FeedbackInitCallback {
            override fun getDeviceId(): String = Warehouse.deviceId
            override fun isInter(): Boolean = Warehouse.oversea
            override fun getUid(): Long = Warehouse.uid
            override fun getInitInfo(): FeedbackInitInfo {
                val initInfo = FeedbackInitInfo()
                initInfo.appId = Warehouse.feedbackId
                initInfo.logDirectory = Warehouse.logDir
                // Log files in logDirectory are described to the SDK by name, as logs_ followed by
                // anything and ending in .xlog.
                initInfo.logNamePrefix = "logs_"
                initInfo.logNameSuffix = ".xlog"
                return initInfo
            }
        })
    }

    override fun testSendFeedback(context: Activity, title: String, desc: String) {
        TestUtils.sExecutor.execute(SendFeedbackRunnable(context, title, desc))
    }
}
