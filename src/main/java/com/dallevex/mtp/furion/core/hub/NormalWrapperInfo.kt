package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.IMessage
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.Dispatchers

/**
 * A wrapper of the graph; pendingMessage holds the messages it still waits for (one entry per
 * dependency, plus one per before-action).
 */
class NormalWrapperInfo(
    wrapperString: String,
    clazz: Class<out ISDKWrapper>,
    wrapperInstance: ISDKWrapper,
    inWhichThread: Dispatchers,
    tag: String,
    priority: Int,
    val pendingMessage: MutableList<Class<out IMessage>> = mutableListOf()
) : WrapperInfo(wrapperString, clazz, wrapperInstance, inWhichThread, tag, priority)
