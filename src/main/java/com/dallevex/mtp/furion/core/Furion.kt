package com.dallevex.mtp.furion.core

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.env.MtpDelegate
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.core.TaskForest
import com.dallevex.mtp.furiondsl.core.prescription
import com.dallevex.mtp.furiongen.DescriptionHelper
import com.dallevex.mtp.utils.DeviceUtils
import com.dallevex.oak.componentkit.service.AbsBaseXService
import com.dallevex.oak.componentkit.service.AbsServiceRegister
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback
import com.dallevex.oak.componentkit.service.IEnv
import com.dallevex.oak.componentkit.service.ServiceCenter
import de.greenrobot.event.EventBus

/**
 * Starts the app's SDKs: each wrapper of the start-up graph runs its init once the wrappers it
 * depends on are done, on the thread it names.
 */
object Furion {

    private const val TAG = "Furion"

    lateinit var appContext: Application
        private set

    /**
     * Main process: the graph is the generated one (every Init* prescript). config fills
     * Warehouse before any wrapper runs.
     */
    fun init(application: Application, getParameters: () -> Parameters, config: () -> Unit) {
        start(application, getParameters) {
            config()
            DescriptionHelper().apply { appendDescription() }.descriptions
        }
    }

    /**
     * Other processes: config fills Warehouse and returns the graph to run there.
     */
    fun initSub(application: Application, getParameters: () -> Parameters, config: () -> (Description) -> Unit) {
        start(application, getParameters) {
            listOf(prescription(config()))
        }
    }

    fun <T : ISDKWrapper> getSDKService(clazz: Class<T>): T? = Kernel.getSDKWrapper(clazz)

    fun isSDKInitDone(clazz: Class<*>): Boolean = Kernel.isSDKInitDone(clazz)

    private fun start(application: Application, getParameters: () -> Parameters, descriptions: () -> List<Description>) {
        appContext = application
        Kernel.onAttachContext(application)
        fillDeviceValues(application)
        val graph = descriptions()
        Kernel.init(getParameters())
        MtpDelegate.init()
        initServiceCenter()
        Kernel.parseDependency(TaskForest(graph))
        // a second start in the process (another Application, as under test) runs the graph again
        if (EventBus.getDefault().isRegistered(Kernel)) {
            EventBus.getDefault().unregister(Kernel)
        }
        Kernel.notifyInited()
    }

    private fun fillDeviceValues(application: Application) {
        Warehouse.versionName = DeviceUtils.getVersionName(application)
        Warehouse.versionCode = DeviceUtils.getVersionCode(application)
        Warehouse.manufacturer = Build.MANUFACTURER ?: ""
        Warehouse.debug = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        Warehouse.androidId = androidId
        if (Warehouse.deviceId.isEmpty()) {
            Warehouse.deviceId = androidId
        }
    }

    /**
     * The wrappers are services of the ServiceCenter, found by the interface names that
     * ServiceAutoRegisterHelper binds.
     */
    private fun initServiceCenter() {
        ServiceCenter.getInstance().init(MTPApi.LOGGER, object : IEnv {
            override fun crashIfDebug(format: String, vararg args: Any?) {
                MTPApi.DEBUGGER.crashIfDebug(format, *args)
            }

            override fun crashIfDebug(throwable: Throwable, format: String, vararg args: Any?) {
                MTPApi.DEBUGGER.crashIfDebug(throwable, format, *args)
            }
        }, object : IAbsXServiceCallback {
            override fun onServiceStart(service: AbsBaseXService) {
                Log.i(TAG, "service started: ${service.javaClass.name}")
            }

            override fun onServiceStop(service: AbsBaseXService) {
                Log.i(TAG, "service stopped: ${service.javaClass.name}")
            }
        })
        ServiceCenter.registerServices(object : AbsServiceRegister() {
            override fun getPrimaryServices(): Map<String, String>? = null

            override fun getFallbackServices(): Map<String, String>? = null
        })
    }
}
