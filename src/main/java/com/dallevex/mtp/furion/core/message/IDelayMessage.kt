package com.dallevex.mtp.furion.core.message

/**
 * A message that wakes a wrapper whose start was put off.
 */
interface IDelayMessage : IMessage
