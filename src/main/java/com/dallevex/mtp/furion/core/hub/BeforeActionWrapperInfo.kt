/*
 * Scheduling record for a before-action: it keeps its bound NormalWrapperInfo and a mutable list
 * of message classes, empty by default. Unlike the after-action record, which passes 0, it passes
 * the bound wrapper's priority to WrapperInfo.
 */
package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.IMessage
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.Dispatchers

class BeforeActionWrapperInfo(wrapperString: String, clazz: Class<out ISDKWrapper>, wrapperInstance: ISDKWrapper, inWhichThread: Dispatchers, tag: String, val affinityWrapper: NormalWrapperInfo, val pendingMessage: MutableList<Class<out IMessage>> = mutableListOf()) : WrapperInfo(wrapperString, clazz, wrapperInstance, inWhichThread, tag, affinityWrapper.priority)
