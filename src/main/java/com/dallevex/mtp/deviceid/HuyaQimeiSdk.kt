/*
 * Obtains a pair of Qimei device identifiers (q16 and q36) from the Qimei SDK and keeps them in
 * SharedPreferences and two volatile fields. init configures the SDK, loads the cached pair,
 * applies any strategy flags and calls getQimeiFromRemoteIfNeeded. That method starts a background
 * request when the network is up and the cached pair is missing or fails the SDK's validity check,
 * then writes the result back to both stores. getQimei returns the cached pair at once, or starts
 * that remote path and answers through its callback. init should run first, because only init
 * loads the fields from preferences.
 */
package com.dallevex.mtp.deviceid

import android.content.Context
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.utils.NetworkUtils
import com.tencent.huya.qimei.log.IObservableLog
import com.tencent.huya.qimei.sdk.QimeiSDK
import kotlin.concurrent.thread

object HuyaQimeiSdk {

    val PARAMETER_DEBUG_ENABLE = "setDebug" // value: 1 | 0
    /**
     * Read by init; a missing key or any value other than exactly "1" turns SDK logging off.
     */
    val PARAMETER_LOG_ENABLE = "setLogAble" // value: 1 | 0

    /**
     * Strategy keys handled by parseStrategy; each one maps to a single enable call on the SDK
     * strategy, where "1" enables and any other value disables.
     */
    val STRATEGY_IMEI = "enableIMEI" // value: 1 | 0
    val STRATEGY_MAC = "enableMAC" // value: 1 | 0
    val STRATEGY_ANDROID_ID = "enableAndroidId" // value: 1 | 0
    val STRATEGY_IMSI = "enableIMSI" // value: 1 | 0
    val STRATEGY_OAID = "enableOAID" // value: 1 | 0
    val STRATEGY_CID = "enableCid" // value: 1 | 0

    /**
     * SharedPreferences keys under HuyaDidSdk.SP_NAME; init reads them and the remote request
     * thread writes them.
     */
    private const val QIMEI_Q16 = "huya_qimei_q16"
    private const val QIMEI_Q36 = "huya_qimei_q36"
    val TAG = "HuyaQimeiSdk"
    internal val APP_KEY = "YOUR_QIMEI_APP_KEY"

    /**
     * In-memory copy of the cached pair; volatile because the request thread writes it while
     * getQimei callers read it.
     */
    @Volatile
    private var qimei16: String? = null
    @Volatile
    private var qimei36: String? = null
    /**
     * Lets only one request thread run at a time, so a later thread sees the pair that an earlier
     * thread cached.
     */
    private val remoteLock = Any()

    /**
     * Set only by init; getQimei merely logs when it is false and still serves the cache.
     */
    var initSuccess: Boolean = false
    private var parameter: Map<String, String>? = null

    /**
     * 初始化 Qimei SDK；parameter 中的日志开关与 strategy 配置会被应用
     */
    fun init(context: Context, parameter: Map<String, String>? = null) {
        this.parameter = parameter
        
        val logAble = parameter?.get(PARAMETER_LOG_ENABLE)== "1"
        initSuccess = QimeiSDK.getInstance(APP_KEY)
            .setLogAble(logAble)
            .setLogObserver(IObservableLog { s -> MTPApi.LOGGER.info(s) })
            .init(context)
        if (!initSuccess) {
            MTPApi.LOGGER.error(TAG, "HuyaQimeiSdk init fail")
        }
        // The "" default means an absent entry becomes empty rather than null, and the
        // isNullOrEmpty checks treat both the same way.
        qimei16 = context.getSharedPreferences(
            HuyaDidSdk.SP_NAME,
            Context.MODE_MULTI_PROCESS
        )
            .getString(QIMEI_Q16, "")
        qimei36 = context.getSharedPreferences(
            HuyaDidSdk.SP_NAME,
            Context.MODE_MULTI_PROCESS
        )
            .getString(QIMEI_Q36, "")
        // Applied before the remote check, so the SDK strategy is already set when a request
        // thread builds its token.
        parameter?.let { parseStrategy(it) }
        // No callback is passed, so the result only fills the cache.
        getQimeiFromRemoteIfNeeded(null)
    }

    /**
     * 相比于[getQimeiForceUpdate]，多一层 net 判断；没拿到直接从网络获取的也会缓存下来
     */
    @Synchronized
    private fun getQimeiFromRemoteIfNeeded(function: ((String?, String?) -> Unit)?) {
        // When offline, the callback gets two empty strings at once and no thread is started.
        if (!NetworkUtils.isNetworkAvailable()) {
            function?.invoke("", "")
            MTPApi.LOGGER.error(TAG, "Network is not available, request from remote to get QIMEI is cancelled")
            return
        }

        // 缓存的 qimei 均非空且合法时无需重新请求
        if (!qimei16.isNullOrEmpty() && !qimei36.isNullOrEmpty()
            && QimeiSDK.getInstance(APP_KEY).isQimeiValid(qimei16, qimei36)
        ) {
            return
        }
        // Resolved on the calling thread; requireNotNull throws IllegalArgumentException if it is
        // null.
        val context = requireNotNull(MTPApi.CONTEXT.applicationContext)
        // The lock from @Synchronized covers only the checks and starting this thread; the
        // request, cache write and callback run on the new thread, under remoteLock.
        thread {
            synchronized(remoteLock) {
                // Another thread may have cached a valid pair while this one waited for the lock.
                if (!qimei16.isNullOrEmpty() && !qimei36.isNullOrEmpty()
                    && QimeiSDK.getInstance(APP_KEY).isQimeiValid(qimei16, qimei36)
                ) {
                    function?.invoke(qimei16, qimei36)
                } else {
                    // If the request throws, getQimeiForceUpdate catches it and this block never
                    // runs, so the cache is left untouched and the callback gets two empty strings.
                    var delivered = false
                    getQimeiForceUpdate(null) { q16, q36 ->
                        run {
                            // apply() writes to disk asynchronously, so the fields are also
                            // updated and getQimei sees the new pair without rereading
                            // preferences.
                            val editor = context.getSharedPreferences(HuyaDidSdk.SP_NAME, Context.MODE_MULTI_PROCESS).edit()
                            editor.putString(QIMEI_Q16, q16)
                            editor.putString(QIMEI_Q36, q36)
                            editor.apply()
                            qimei16 = q16
                            qimei36 = q36
                            delivered = true
                            function?.invoke(q16, q36)
                        }
                    }
                    // Ensures that a failed request still answers the caller, with two empty
                    // strings.
                    if (!delivered) function?.invoke("", "")
                }
            }
        }
    }

    /**
     * @param map 用于配置参数，key 为策略，包括:
     *  - [STRATEGY_IMEI]
     *  - [STRATEGY_MAC]
     *  - [STRATEGY_ANDROID_ID]
     *  - [STRATEGY_IMSI]
     *  - [STRATEGY_OAID]
     *  - [STRATEGY_CID]
     *
     *  以及一些 SDK 配置项。
     */
    private fun parseStrategy(map: Map<String, String>) {
        // Keys that match no strategy, such as the logging key, fall into the empty branch, so one
        // map can carry both kinds of key.
        map.forEach { (key, value) ->
            when (key) {
                STRATEGY_ANDROID_ID -> QimeiSDK.getInstance(APP_KEY).strategy.enableAndroidId(value == "1")
                STRATEGY_CID -> QimeiSDK.getInstance(APP_KEY).strategy.enableCid(value == "1")
                STRATEGY_IMEI -> QimeiSDK.getInstance(APP_KEY).strategy.enableIMEI(value == "1")
                STRATEGY_IMSI -> QimeiSDK.getInstance(APP_KEY).strategy.enableIMSI(value == "1")
                STRATEGY_MAC -> QimeiSDK.getInstance(APP_KEY).strategy.enableMAC(value == "1")
                STRATEGY_OAID -> QimeiSDK.getInstance(APP_KEY).strategy.enableOAID(value == "1")
                else -> {}
            }
        }
    }

    /**
     * The strategy changes made here stay on the shared SDK instance and affect later token
     * requests.
     */
    fun getQimeiToken(map: Map<String, String>? = null): String {
        map?.let { parseStrategy(it) }
        return QimeiSDK.getInstance(APP_KEY).token
    }

    /**
     * 返回自身 SharedPreferences 缓存的。如果缓存里没有再去请求，结果通过 function 回调，此时返回空列表
     */
    fun getQimei(function: ((String?, String?) -> Unit)?): List<String> {
        if (!initSuccess) {
            MTPApi.LOGGER.error(TAG, "HuyaQimeiSdk init fail")
        }
        // Only a pair with both parts non-empty counts as a cache hit; unlike the remote path,
        // validity is not checked here. For example, a cached q16 with an empty q36 sends the call
        // to the remote path.
        if (!qimei16.isNullOrEmpty() && !qimei36.isNullOrEmpty()) {
            MTPApi.LOGGER.info(TAG, "get from cache successfully: [${qimei16}, ${qimei36}]")
            return listOf(qimei16!!, qimei36!!)
        }
        MTPApi.LOGGER.info(TAG, "get from cache fail, try to get from remote")
        getQimeiFromRemoteIfNeeded(function)
        // An empty list means the answer arrives later through function, on the request thread, or
        // at once as empty strings when offline.
        return emptyList()
    }

    /**
     * direct request qimei from remote (force update)
     */
    internal fun getQimeiForceUpdate(parameter: Map<String, String>? = null, function: ((String, String) -> Unit)?) {
        val token = getQimeiToken(parameter)

        try {
            // The callback runs only when the request succeeds; an exception is logged and
            // swallowed, so the callback is skipped.
            val infos = Util.requestQimeiFromRemote(token)
            function?.invoke(infos.first, infos.second)
            MTPApi.LOGGER.debug(TAG, "get qimei from remote: $infos")
        } catch (e: Exception) {
            e.printStackTrace()
            MTPApi.LOGGER.error(TAG, "error occur: ${e.message}")
        }
    }
}
