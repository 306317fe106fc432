/*
 * Reports SDK start-up and method-call timings to MonitorSDK by listening on the default EventBus.
 * Each WrapperFinishMessage entry and each MethodInvokeMessage becomes one MetricDetail carrying
 * common dimensions (app id, device, network, platform) plus message-specific ones, with the
 * timing as a field. The network type is computed once when the module is built and reused for
 * every later report.
 */
package com.dallevex.mtp.wrapper.apm.monitor.wrapper

import android.util.Log
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.message.MethodInvokeMessage
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo
import com.dallevex.mtp.utils.NetworkUtils
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

class ApmMonitorModule {
    private val TAG = "ApmMonitorModule"

    init {
        // Registration in the constructor means any created instance starts receiving events
        // immediately; nothing here unregisters it.
        EventBus.getDefault().register(this)
    }

    /**
     * Evaluated once at construction, so later network changes are not reflected. The check is
     * case-sensitive: a network name containing "wifi" reports "wifi", anything else reports the
     * sub-type string from NetworkUtils.
     */
    private val network_type: String =
        if (NetworkUtils.getNetworkName().contains("wifi")) {
            "wifi"
        } else {
            NetworkUtils.getNetWorkSubType()
        }

    @Subscribe
    fun onMessageReceiver(message: WrapperFinishMessage) {
        message.map.apply {
            // Keys are ignored and one metric is sent per value; every value is cast to
            // InitializationInfo, so a value of another type throws ClassCastException and stops
            // the remaining entries.
            for ((_, value) in entries) {
                Log.e(TAG, "sdkname--->${(value as InitializationInfo).sdkName}---threadId--->${(value as InitializationInfo).threadId}---sequence--->${(value as InitializationInfo).sequence}---launchTime--->${(value as InitializationInfo).launchTime}---costTime--->${(value as InitializationInfo).costTime}");
                val dimensions = ArrayList<Dimension>()
                dimensions.add(Dimension("app_id", Warehouse.appId))
                dimensions.add(Dimension("sdk_name", (value as InitializationInfo).sdkName))
                dimensions.add(Dimension("device_model", Warehouse.manufacturer))
                dimensions.add(Dimension("network_type", network_type))
                dimensions.add(Dimension("thread_id", (value as InitializationInfo).threadId))
                dimensions.add(Dimension("launch_time", (value as InitializationInfo).launchTime))
                dimensions.add(Dimension("platform", "android"))
                dimensions.add(Dimension("app_version", Warehouse.versionName))
                // Version code is sent as text, for example 123 becomes "123", because dimensions
                // hold strings.
                dimensions.add(Dimension("app_build", "${Warehouse.versionCode}"))

                val fieldList = ArrayList<Field>()
                fieldList.add(Field("cost_time", (value as InitializationInfo).costTime))
                fieldList.add(Field("sequence_id", (value as InitializationInfo).sequence))
                val metricDetail = MetricDetail()
                metricDetail.sMetricName = "com.mtp.furion.launch"
                // Timestamp is the reporting time, not the SDK launch time, which travels
                // separately as the launch_time dimension.
                metricDetail.iTS = System.currentTimeMillis()
                metricDetail.vFiled = fieldList
                metricDetail.vDimension = dimensions
                MonitorSDK.report(metricDetail)
            }
        }
    }

    /**
     * Overload selected by EventBus on the MethodInvokeMessage type; it sends one metric per call
     * with invokeTime as cost_time.
     */
    @Subscribe
    fun onMessageReceiver(message: MethodInvokeMessage) {
        message.apply {
            val dimensions = ArrayList<Dimension>()
            dimensions.add(Dimension("app_id", Warehouse.appId))
            dimensions.add(Dimension("sdk_name", sdkName))
            dimensions.add(Dimension("device_model", Warehouse.manufacturer))
            dimensions.add(Dimension("network_type", network_type))
            // Name and signature are joined with a colon so overloads of one method stay distinct,
            // for example "init:(Landroid/content/Context;)V".
            dimensions.add(Dimension("method_name", "$methodName:$methodSignature"))
            dimensions.add(Dimension("sdk_version", sdkVersion))
            dimensions.add(Dimension("platform", "android"))
            // this.className refers to the message because of the apply receiver.
            dimensions.add(Dimension("class_name", this.className))

            val fieldList = ArrayList<Field>()
            fieldList.add(Field("cost_time", invokeTime))
            val metricDetail = MetricDetail()
            metricDetail.sMetricName = "mtp.furion.method_cost"
            metricDetail.iTS = System.currentTimeMillis()
            metricDetail.vFiled = fieldList
            metricDetail.vDimension = dimensions
            MonitorSDK.report(metricDetail)
        }
    }
}
