package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * First message of a start: the wrappers that depend on nothing wait for it.
 */
class RootInitDone : INecessaryMessage
