package com.dallevex.mtp.furion.core.hub

import android.util.Log
import com.dallevex.mtp.furion.core.ErrorMessageMap
import com.dallevex.mtp.furion.core.message.IMessage
import com.dallevex.mtp.furion.core.tools.ProcessUtils
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.furiondsl.core.Dispatchers
import com.dallevex.mtp.furiondsl.core.Job
import com.dallevex.mtp.furiondsl.core.TaskForest
import com.dallevex.mtp.furiondsl.core.inLooperThread
import com.dallevex.mtp.furiondsl.core.inMainThread
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.lang.reflect.Proxy

/**
 * The wrappers of the start-up graph and what each still waits for. A wrapper waits for the done
 * message of each job it depends on (a root job for [RootInitDone]) and for the done message of
 * each of its before-actions; it is handed out to run once all of them have arrived.
 */
internal object NewWrapperStorage {

    private const val TAG = "NewWrapperStorage"

    /** Wrappers by the wrapper interface they are registered under. */
    private val wrappers = LinkedHashMap<Class<*>, NormalWrapperInfo>()
    /** Wrappers and actions not yet handed out. */
    private val waiting = mutableListOf<WrapperInfo>()
    /** Wrapper interfaces whose init has run. */
    private val initDone = mutableSetOf<Class<*>>()

    @Synchronized
    fun initParseDependency(forest: TaskForest) {
        wrappers.clear()
        waiting.clear()
        initDone.clear()
        addJobs(forest.allNodes)
    }

    /**
     * Adds the jobs of forest not known yet; their dependencies may be jobs of earlier forests
     * (those already done count as arrived). The new root jobs start at once.
     */
    fun addMoreDependency(forest: TaskForest, historyForests: List<TaskForest>) {
        synchronized(this) {
            val known = historyForests.flatMap { it.allNodes }.map { it.clazzStr }.toSet()
            addJobs(forest.allNodes.filter { it.clazzStr !in known && findInfo(it.clazzStr) == null })
        }
        Kernel.postMessage(RootInitDone())
    }

    private fun findInfo(clazzStr: String): NormalWrapperInfo? = wrappers.values.firstOrNull { it.wrapperString == clazzStr }

    private fun addJobs(jobs: Collection<Job>) {
        val added = mutableListOf<Pair<Job, NormalWrapperInfo>>()
        for (job in jobs) {
            val info = createInfo(job) ?: continue
            wrappers[info.clazz] = info
            added.add(job to info)
        }
        for ((job, info) in added) {
            val pending = info.pendingMessage
            if (job.dep.isEmpty()) {
                pending.add(RootInitDone::class.java)
            }
            for (dep in job.dep) {
                // a dependency whose wrapper is missing counts as done
                val depInfo = findInfo(dep.clazzStr) ?: continue
                if (depInfo.clazz in initDone) continue
                pending.add(depInfo.wrapperInstance.getInitDoneMsg().javaClass)
            }
            val beforeWaits = ArrayList(pending)
            for (subJob in job.pre) {
                val thread = when {
                    subJob.inMainThread() -> Dispatchers.Main
                    subJob.inLooperThread() -> Dispatchers.Looper
                    else -> Dispatchers.Default
                }
                val before = BeforeActionWrapperInfo(job.clazzStr, BeforeActionWrapper::class.java,
                        BeforeActionWrapper(subJob, job.clazzStr), thread, "before:${job.clazzStr}", info,
                        ArrayList(beforeWaits))
                pending.add(BeforeActionDone::class.java)
                if (before.pendingMessage.isEmpty()) before.pendingMessage.add(RootInitDone::class.java)
                waiting.add(before)
            }
            if (pending.isEmpty()) pending.add(RootInitDone::class.java)
            waiting.add(info)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createInfo(job: Job): NormalWrapperInfo? {
        val clazz = try {
            Class.forName(job.clazzStr) as Class<out ISDKWrapper>
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "no wrapper interface ${job.clazzStr}, add ${ErrorMessageMap.depMap[job.clazzStr]}")
            return null
        }
        val wrapper: ISDKWrapper? = ServiceCenter.getService(clazz)
        if (wrapper == null || Proxy.isProxyClass(wrapper.javaClass)) {
            Log.e(TAG, "no wrapper registered for ${job.clazzStr}, add ${ErrorMessageMap.depMap[job.clazzStr]}")
            return null
        }
        val thread = job.inWhatThread ?: when {
            wrapper.initInMainThread() -> Dispatchers.Main
            wrapper.supportHandler() -> Dispatchers.Looper
            else -> Dispatchers.Default
        }
        return NormalWrapperInfo(job.clazzStr, clazz, wrapper, thread, clazz.simpleName, job.priority)
    }

    @Synchronized
    fun isSDKInitDone(iSDKWrapper: Class<*>): Boolean = iSDKWrapper in initDone

    @Suppress("UNCHECKED_CAST")
    fun <T : ISDKWrapper> getSDKWrapper(iSDKWrapperClass: Class<T>): T? {
        synchronized(this) {
            wrappers[iSDKWrapperClass]?.let { return it.wrapperInstance as T }
        }
        return ServiceCenter.getService(iSDKWrapperClass)
    }

    /**
     * Takes one arrival of the message off every waiting wrapper and returns those that wait for
     * nothing more.
     */
    @Synchronized
    fun getWrappers2RunByMsg(msgClass: Class<out IMessage>): List<WrapperInfo> {
        val ready = mutableListOf<WrapperInfo>()
        val iterator = waiting.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            val pending = when (info) {
                is NormalWrapperInfo -> info.pendingMessage
                is BeforeActionWrapperInfo -> info.pendingMessage
                is AfterActionWrapperInfo -> info.pendingMessage
                else -> continue
            }
            if (pending.remove(msgClass) && pending.isEmpty()) {
                iterator.remove()
                ready.add(info)
            }
        }
        return ready
    }

    @Synchronized
    fun noTasks2Run(): Boolean = waiting.isEmpty()

    /**
     * Runs the wrapper's init when this process is one it names (or it names none).
     */
    fun runNormalWrapper(iSdkWrapper: ISDKWrapper) {
        val info = synchronized(this) { wrappers.values.firstOrNull { it.wrapperInstance === iSdkWrapper } }
        val processes = iSdkWrapper.initProcessCluster()
        if (processes.isEmpty() || ProcessUtils.getProcessName(Kernel.application) in processes) {
            Log.i(Kernel.TAG, "init ${info?.wrapperString ?: iSdkWrapper.javaClass.name} on ${Thread.currentThread().name}")
            iSdkWrapper.init()
        } else {
            Log.i(Kernel.TAG, "skip ${info?.wrapperString} in this process")
        }
        if (info != null) {
            synchronized(this) { initDone.add(info.clazz) }
        }
    }
}
