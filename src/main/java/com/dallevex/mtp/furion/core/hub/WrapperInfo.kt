package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.Dispatchers

/**
 * One runnable unit of the start-up graph: a wrapper, or an action bound to one, with the thread
 * it runs on and its rank (higher runs first among those ready at the same time).
 */
open class WrapperInfo(
    val wrapperString: String,
    val clazz: Class<out ISDKWrapper>,
    val wrapperInstance: ISDKWrapper,
    val inWhichThread: Dispatchers,
    val tag: String,
    val priority: Int
) {
    override fun toString(): String = "$tag($wrapperString, $inWhichThread, priority=$priority)"
}
