package com.dallevex.mtp.furion.core.message

/**
 * Any message of the Furion start-up hub.
 */
interface IMessage
