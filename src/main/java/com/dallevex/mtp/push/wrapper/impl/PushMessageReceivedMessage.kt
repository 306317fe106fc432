package com.dallevex.mtp.push.wrapper.impl

import com.dallevex.mtp.push.PushEntity
import com.dallevex.mtp.push.PushEnum

/**
 * Posted on the event bus when a push message arrives.
 */
class PushMessageReceivedMessage(val pushId: Long, val pushType: PushEnum, val entity: PushEntity?)
