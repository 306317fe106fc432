package com.dallevex.mtp.feedback.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the feedback wrapper has run its init.
 */
class FeedbackInitDone : INecessaryMessage
