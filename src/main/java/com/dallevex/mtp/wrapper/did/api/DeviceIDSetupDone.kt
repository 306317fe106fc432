package com.dallevex.mtp.wrapper.did.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the device id wrapper has run its init.
 */
class DeviceIDSetupDone : INecessaryMessage
