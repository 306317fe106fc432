package com.dallevex.mtp.deviceid

import com.dallevex.mtp.httputils.NetworkUtil
import org.json.JSONObject
import java.io.IOException

internal object Util {

    /**
     * Query address of the QIMEI service (the "hyHalConfig" setting sends it elsewhere, see
     * NetworkUtil.post).
     */
    private const val QIMEI_URL = "https://qimei.example/v2/query"

    /**
     * Sends the device token to the QIMEI service; its answer {"q16": .., "q36": ..} gives the
     * pair (q16, q36).
     */
    @JvmStatic
    fun requestQimeiFromRemote(token: String): Pair<String, String> {
        val body = NetworkUtil.post(QIMEI_URL, token.toByteArray(Charsets.UTF_8), null)
                ?: throw IOException("no answer from the QIMEI service")
        val json = JSONObject(String(body, Charsets.UTF_8))
        return Pair(json.getString("q16"), json.getString("q36"))
    }
}
