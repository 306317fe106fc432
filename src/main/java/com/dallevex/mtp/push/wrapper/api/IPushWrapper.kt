package com.dallevex.mtp.push.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * 推送
 */
interface IPushWrapper : ISDKWrapper {
    /**
     * The push tokens received so far: push type (PushEnum's value) to token.
     */
    val pushTokenList: HashMap<Int, String>
}
