package com.dallevex.mtp.furion.core.message

/**
 * A message that wrappers wait for before they start, e.g. a wrapper's init-done message.
 */
interface INecessaryMessage : IMessage
