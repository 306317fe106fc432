/*
 * Each extension sets the dep list of one job, runs the caller's block on that job and then
 * appends it to the description. Crash, Logger, NS, UDB, Push and the two Apm jobs are shared
 * objects, so their settings live on the object itself. did, dynamicConfig and feedBack build a
 * new Job on every call.
 */
package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.core.Job

/**
 * Declares the job in the description: its dependencies, then its settings (block).
 */
private fun <T : Job> Description.declare(job: T, dep: List<Job>, block: T.() -> Unit) {
    // dep is set before block runs, so the block can read it or replace it.
    job.dep = dep
    job.block()
    jobsToDescript.add(job)
}

/**
 * Crash takes no dependency list, so it is always a root job that waits only for RootInitDone.
 */
fun Description.crash(block: Crash.() -> Unit) = declare(Crash, emptyList(), block)

fun Description.logger(dep: List<Job>, block: Logger.() -> Unit) = declare(Logger, dep, block)

fun Description.ns(dep: List<Job>, block: NS.() -> Unit) = declare(NS, dep, block)

fun Description.udb(dep: List<Job>, block: UDB.() -> Unit) = declare(UDB, dep, block)

fun Description.push(dep: List<Job>, block: Push.() -> Unit) = declare(Push, dep, block)

fun Description.apmMonitor(dep: List<Job>, block: ApmMonitor.() -> Unit) = declare(ApmMonitor, dep, block)

fun Description.apmStatistics(dep: List<Job>, block: ApmStatistics.() -> Unit) = declare(ApmStatistics, dep, block)

/**
 * A new Job is created on each call, named by the wrapper interface.
 */
fun Description.did(dep: List<Job>, block: Job.() -> Unit) =
        declare(Job("com.dallevex.mtp.wrapper.did.api.IDeviceIDSDKWrapper"), dep, block)

fun Description.dynamicConfig(dep: List<Job>, block: Job.() -> Unit) =
        declare(Job("com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper"), dep, block)

fun Description.feedBack(dep: List<Job>, block: Job.() -> Unit) =
        declare(Job("com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper"), dep, block)
