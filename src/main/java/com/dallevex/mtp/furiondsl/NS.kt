package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Job

/**
 * The network service wrapper's job and the settings NSWrapper reads: a listener for each guid
 * received, the debug proxy (enable, ip, port) and the messages that must not be lost.
 */
object NS : Job("com.dallevex.mtp.ns.wrapper.api.INSWrapper") {
    var guidListener: ((String) -> Unit)? = null
    var proxy: Triple<Boolean, String, Int>? = null
    var isUnableLostMsg: Boolean? = null
    var unableLostMsgUris: List<String>? = null
}
