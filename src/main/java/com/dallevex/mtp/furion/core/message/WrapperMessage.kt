package com.dallevex.mtp.furion.core.message

/**
 * Envelope in which every hub message travels on the event bus.
 */
class WrapperMessage(val message: INecessaryMessage)
