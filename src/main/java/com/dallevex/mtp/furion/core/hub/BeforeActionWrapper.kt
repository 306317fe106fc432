/*
 * Before-action step whose completion message is a BeforeActionDone tagged with this step's own
 * affinityWrapper string.
 */
package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furiondsl.core.SubJob

class BeforeActionWrapper(work: SubJob, affinityWrapper: String): ActionWrapper(work, affinityWrapper) {
    override fun getInitDoneMsg(): INecessaryMessage {
        return BeforeActionDone(affinityWrapper)
    }
}
