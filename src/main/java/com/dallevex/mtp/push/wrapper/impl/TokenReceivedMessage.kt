package com.dallevex.mtp.push.wrapper.impl

import com.dallevex.mtp.push.PushEnum

/**
 * Posted on the event bus when a push channel gives this device a token.
 */
class TokenReceivedMessage(val token: String, val pushType: PushEnum)
