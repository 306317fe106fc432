/*
 * In init it reads the saved Umeng switch and registers with Umeng only when the switch allows it
 * on this device. Each token from the registration callback goes through onToken: stored under its
 * push type number, logged, posted on the event bus, and handed to TokenSyncHelper to bind to the
 * synced user. pushTokenList gives a locked copy of those tokens.
 */
package com.dallevex.mtp.push.wrapper.impl

import android.os.Build
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.push.HuyaPushConstants
import com.dallevex.mtp.push.PushEnum
import com.dallevex.mtp.push.TokenSyncHelper
import com.dallevex.mtp.push.wrapper.api.IPushWrapper
import com.dallevex.mtp.push.wrapper.api.PushInitDone
import com.dallevex.oak.componentkit.service.AbsXService
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import de.greenrobot.event.EventBus

/**
 * 推送: registers the device with the push channels the settings allow; each token is kept,
 * posted as [TokenReceivedMessage] and bound to the synced user.
 */
open class PushWrapper : AbsXService(), IPushWrapper {

    private val TAG = "PushWrapper"
    /**
     * Guarded by its own monitor, because the Umeng callback writes it while callers read
     * pushTokenList.
     */
    private val tokens = HashMap<Int, String>()

    override val pushTokenList: HashMap<Int, String>
        get() = synchronized(tokens) { HashMap(tokens) }

    override fun init() {
        val app = Kernel.application
        val umSwitch = PushCfgMgr.getUmSwitch(app)
        // Switch 1 turns Umeng on. Switch 2 turns it on when the manufacturer is "samsung",
        // compared ignoring case, so "SAMSUNG" also matches. Any other value, 0 included, turns it
        // off.
        val umeng = umSwitch == HuyaPushConstants.UmSwitch.OPEN ||
                (umSwitch == HuyaPushConstants.UmSwitch.ONLY_ON_SAMSUNG && "samsung".equals(Build.MANUFACTURER, true))
        if (!umeng) {
            MTPApi.LOGGER.info(TAG, "umeng push off ($umSwitch)")
            return
        }
        // The token arrives later through the callback. A failure is only logged: no token is
        // stored, and nothing here registers again.
        PushAgent.getInstance(app).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                onToken(PushEnum.UMENG, deviceToken)
            }

            override fun onFailure(code: String, message: String) {
                MTPApi.LOGGER.error(TAG, "umeng register failed: $code $message")
            }
        })
    }

    private fun onToken(type: PushEnum, token: String) {
        // A later token of the same type replaces the earlier one.
        synchronized(tokens) { tokens[type.value] = token }
        MTPApi.LOGGER.info(TAG, "token of $type: $token")
        EventBus.getDefault().post(TokenReceivedMessage(token, type))
        // Called last, after the token has been stored and posted.
        TokenSyncHelper.onTokenReceived(type.value, token)
    }

    override fun getInitDoneMsg(): INecessaryMessage = PushInitDone()

    override fun initProcessCluster(): List<String> = listOf(Kernel.application.packageName)

    override fun initInMainThread(): Boolean = false
}
