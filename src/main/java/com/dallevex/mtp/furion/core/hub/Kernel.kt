/*
 * Holds the application, copies launch parameters into Warehouse, and drives wrapper start-up
 * through EventBus. postMessage wraps each INecessaryMessage in a WrapperMessage.
 * onMessageReceiver then asks NewWrapperStorage for the wrappers keyed to that message's class and
 * hands them to KeepMainBusyScheduler, which starts each one through initWrapper. onAttachContext
 * must run before application is read, or the lateinit field throws.
 */
package com.dallevex.mtp.furion.core.hub

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import com.dallevex.mtp.furion.core.Parameters
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.message.IDelayMessage
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furion.core.message.WrapperMessage
import com.dallevex.mtp.furion.core.tools.KeepMainBusyScheduler
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.TaskForest
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

internal object Kernel {

    private lateinit var mApp: Application

    var TAG = "SDKWrapper"
    var mainThreadProcessor = -1
    val application: Application
        get() = mApp
    @Volatile
    var physicalCore = false
        private set

    /**
     * The three lambdas let the scheduler start a wrapper, fetch the wrappers tied to a message
     * class, and ask NewWrapperStorage whether nothing is left to run.
     */
    private val newScheduler: KeepMainBusyScheduler =
        KeepMainBusyScheduler(
            {
                initWrapper(it)
            },
            {
                NewWrapperStorage.getWrappers2RunByMsg(it)
            },
            {
                NewWrapperStorage.noTasks2Run()
            })

    fun notifyInited() {
        // Registering before posting matters: EventBus only delivers to subscribers registered at
        // post time, so reversing these lines would lose RootInitDone.
        EventBus.getDefault().register(this)
        postMessage(RootInitDone());
    }

    fun parseDependency(forest: TaskForest) {
        NewWrapperStorage.initParseDependency(forest)
    }

    fun parseDependencyInRuntime(
        forest: TaskForest,
        historyForests: List<TaskForest>
    ) {
        NewWrapperStorage.addMoreDependency(forest, historyForests)
    }

    fun onAttachContext(appContext: Application) {
        mApp = appContext
    }

    fun isSDKInitDone(iSDKWrapper: Class<*>): Boolean {
        return NewWrapperStorage.isSDKInitDone(iSDKWrapper)
    }

    fun <T : ISDKWrapper> getSDKWrapper(iSDKWrapperClass: Class<T>): T? {
        return NewWrapperStorage.getSDKWrapper(iSDKWrapperClass)
    }

    fun init(parameters: Parameters) {
        var warehouse = Warehouse
        warehouse.appSrc = parameters.appSrc
        warehouse.logDir = parameters.logDir
        // The setter is private, so within the shown code this is the only write, and the volatile
        // field makes it visible to other threads.
        physicalCore = parameters.physicalCore
    }

    fun initWrapper(iSdkWrapper: ISDKWrapper) {
        // Before- and after-action steps run their SubJob directly here; only other wrappers go
        // through NewWrapperStorage.runNormalWrapper.
        when (iSdkWrapper) {
            is AfterActionWrapper -> {
                iSdkWrapper.work.run?.invoke()
            }
            is BeforeActionWrapper -> {
                iSdkWrapper.work.run?.invoke()
            }
            else -> {
                NewWrapperStorage.runNormalWrapper(iSdkWrapper)
            }
        }
    }

    fun awakenSDKInit(iEvent: IDelayMessage) {
    }

    fun postMessage(iNecessaryMessage: INecessaryMessage) {
        Log.i(TAG, "postMessage--->${iNecessaryMessage.javaClass}")
        EventBus.getDefault().post(WrapperMessage(iNecessaryMessage))
    }

    @Subscribe
    fun onMessageReceiver(wrapperMessage: WrapperMessage) {
        // Only the message's class drives the lookup, so fields such as affinityWrapper on
        // AfterActionDone play no part in choosing wrappers here.
        newScheduler.dispatchTasks(NewWrapperStorage.getWrappers2RunByMsg(wrapperMessage.message.javaClass))
    }

    // Name of the process this code runs in, looked up once on first use
    private val mCurrentProcessName: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val pid = Process.myPid()
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Yields an empty string when the system returns no process list or no entry matches this
        // pid.
        manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
    }
}
