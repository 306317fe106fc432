/*
 * Turns a DSL SubJob into an ISDKWrapper so that a step bound to the wrapper named by
 * affinityWrapper can be scheduled like an SDK wrapper. The job decides the threading, and
 * subclasses supply the completion message.
 */
package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.SubJob
import com.dallevex.mtp.furiondsl.core.inLooperThread
import com.dallevex.mtp.furiondsl.core.inMainThread

abstract class ActionWrapper(val work: SubJob, val affinityWrapper: String) : ISDKWrapper {
    override fun init() {
        // A job whose run is null does nothing here.
        work.run?.invoke()
    }

    override fun initInMainThread(): Boolean {
        return work.inMainThread()
    }

    override fun initProcessCluster(): List<String> {
        return emptyList()
    }

    @Deprecated("")
    override fun needJoin(): Boolean {
        return super.needJoin()
    }

    override fun supportHandler(): Boolean {
        return work.inLooperThread()
    }
}
