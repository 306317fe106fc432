package com.dallevex.mtp.ns.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the network service wrapper has run its init.
 */
class NsInitDone : INecessaryMessage
