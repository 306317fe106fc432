/*
 * Completion message carrying the name of the wrapper a before-action is bound to.
 */
package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class BeforeActionDone(val affinityWrapper: String) : INecessaryMessage
