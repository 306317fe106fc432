package com.dallevex.mtp.udb.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the sign-in wrapper has run its init.
 */
class UDBInitDone : INecessaryMessage
