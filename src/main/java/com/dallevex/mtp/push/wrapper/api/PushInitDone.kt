package com.dallevex.mtp.push.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the push wrapper has run its init.
 */
class PushInitDone : INecessaryMessage
