/*
 * Sends one startup-time metric to the monitor service. reportStartUpTime fills a MonitorReqData
 * with platform, package, model, app version and SDK dimensions plus a single time field taken
 * from startUpTime. It then hands the request to MTPApi.MONITOR from a GlobalScope coroutine.
 */
package com.example.kotlinfurion

import android.content.Context
import android.os.Build
import android.util.Log
import com.dallevex.data.MonitorReqData
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.utils.DeviceUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object InitUtil {
    /**
     * Value sent under the field key time_in_millis. It stays 0 unless it is assigned before the
     * coroutine builds the request, in which case the report carries 0.
     */
    var startUpTime: Long = 0

    /**
     * 上报启动时间
     */
    fun reportStartUpTime(context: Context) {
        Log.i("InitUtil", "report staruptime to statistic and apm, time is $startUpTime")
        // The work runs in GlobalScope, so this call returns before anything is sent. startUpTime
        // is read here for the log, but it is read again later when the field is built.
        GlobalScope.launch {
            // Any exception from building or sending the request lands in the catch below, where
            // it is logged under the WupWriter tag and dropped without a retry.
            try {
                val pkgName = context.packageName
                val reqData = MonitorReqData()
                reqData.let {
                    it.vDimension.add(MonitorReqData.DimensionWrapper("platform", "android"))
                    it.vDimension.add(MonitorReqData.DimensionWrapper("pkgname", pkgName))
                    it.vDimension.add(MonitorReqData.DimensionWrapper("model", Build.MODEL))
                    it.vDimension.add(
                        MonitorReqData.DimensionWrapper(
                            "appversionname",
                            DeviceUtils.getVersionName(context)
                        )
                    )
                    it.vDimension.add(
                        MonitorReqData.DimensionWrapper(
                            "appversioncode",
                            DeviceUtils.getVersionCode(context).toString() + ""
                        )
                    )
                    it.vDimension.add(MonitorReqData.DimensionWrapper("sdkversion", "3.8.301"))
                    it.vDimension.add(
                        MonitorReqData.DimensionWrapper(
                            "usefurion",
                            "true" + ""
                        )
                    )
                    it.vField.add(MonitorReqData.FieldWrapper("time_in_millis", startUpTime))
                    it.sMetricName = "mtp.statistic.report.furion.app.startup"
                }

                // vField holds only the one field added above, so first() yields the startup time
                // being reported.
                Log.d(
                    "InitUtil",
                    "report " + (reqData.vField.first() as MonitorReqData.FieldWrapper).value
                )

                MTPApi.MONITOR.request(reqData)

            } catch (e: java.lang.Exception) {
                Log.e("WupWriter", e.message ?: "")
            }
        }
    }
}
