/*
 * Completion message carrying the name of the wrapper an after-action is bound to.
 */
package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class AfterActionDone(val affinityWrapper: String) : INecessaryMessage
