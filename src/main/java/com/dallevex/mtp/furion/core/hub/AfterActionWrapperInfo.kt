/*
 * Scheduling record for an after-action: it keeps its bound NormalWrapperInfo and a mutable list
 * of message classes, empty by default. It always passes 0 as the last WrapperInfo argument.
 */
package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.IMessage
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.Dispatchers

class AfterActionWrapperInfo(wrapperString: String, clazz: Class<out ISDKWrapper>, wrapperInstance: ISDKWrapper, inWhichThread: Dispatchers, tag: String, val affinityWrapper: NormalWrapperInfo, val pendingMessage: MutableList<Class<out IMessage>> = mutableListOf()) : WrapperInfo(wrapperString, clazz, wrapperInstance, inWhichThread, tag, 0)
