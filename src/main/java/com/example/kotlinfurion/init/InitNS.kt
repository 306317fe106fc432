/*
 * Builds the ns module's Description with a list holding Logger, the Looper dispatcher, a guid
 * listener and, in debug builds only, a proxy. The listener runs each time a guid arrives: it
 * pairs that guid with the current Warehouse uid and ua in a UserIdBean and hands the bean to
 * TokenSyncHelper.syncAllToken. The proxy triple of enable flag, ip and port comes from the
 * private hyHalConfig preferences.
 */
package com.example.kotlinfurion.init

import android.content.Context
import android.util.Log
import com.synolix.ox.OXBaseApplication
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furiondsl.Logger
import com.dallevex.mtp.furiondsl.PrescriptWrapper
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.core.Dispatchers
import com.dallevex.mtp.furiondsl.core.prescription
import com.dallevex.mtp.furiondsl.ns
import com.dallevex.mtp.push.TokenSyncHelper
import com.dallevex.mtp.push.UserIdBean

class InitNS : PrescriptWrapper {

    private fun readHalConfig(): Triple<Boolean, String, Int>{
        val sp = OXBaseApplication.getInstance().getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE)
        val enable = sp.getBoolean("enable", false);
        // A missing ip key returns the empty default, so the fallback address applies only when
        // getString returns null.
        val ip = sp.getString("ip", "") ?:"10.69.176.28"
        val port = sp.getInt("port", 9090);
        return Triple(enable, ip, port)
    }

    override fun prescript(): Description  = prescription {
        ns(listOf(Logger)) {
            inWhatThread = Dispatchers.Looper
            guidListener = {
                val info = UserIdBean()
                info.lUid = Warehouse.uid
                info.sGuid = it
                info.sHuyaUa = Warehouse.ua
                Log.d("syncAllToken","listener guid "+it)
                TokenSyncHelper.syncAllToken(MTPApi.CONTEXT.application,info)//同步token信息
            }
            //debug 模式下使用代理配置，方便测试
            val application = OXBaseApplication.getInstance()
            if (application.isDebug) {
                proxy=readHalConfig()
            }

        }
    }
}
