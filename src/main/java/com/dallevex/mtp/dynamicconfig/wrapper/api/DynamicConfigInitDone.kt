package com.dallevex.mtp.dynamicconfig.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the dynamic config wrapper has run its init.
 */
class DynamicConfigInitDone : INecessaryMessage
