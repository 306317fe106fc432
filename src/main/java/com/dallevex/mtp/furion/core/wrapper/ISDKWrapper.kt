package com.dallevex.mtp.furion.core.wrapper

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * One SDK as Furion starts it.
 */
interface ISDKWrapper {
    /**
     * Starts the SDK; runs once, after the wrappers it depends on are done.
     */
    fun init()

    /**
     * Names of the processes the SDK starts in; empty: every process.
     */
    fun initProcessCluster(): List<String>

    fun initInMainThread(): Boolean

    /**
     * Posted when init has run; wrappers that depend on this one wait for it.
     */
    fun getInitDoneMsg(): INecessaryMessage

    /**
     * True: init runs on a thread with a Looper, so it may create Handlers.
     */
    fun supportHandler(): Boolean = false

    @Deprecated("")
    fun needJoin(): Boolean = true
}
