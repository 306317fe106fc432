package com.dallevex.mtp.furiondsl.core

/**
 * One wrapper of the start-up graph, named by its wrapper interface. dep: the jobs that must be
 * done first; pre: actions run before it (after its dependencies); priority ranks jobs ready at
 * the same time (TaskForest raises it by the number of jobs depending on it); inWhatThread,
 * when set, takes the place of the thread the wrapper names.
 */
open class Job(val clazzStr: String) {
    var dep: List<Job> = emptyList()
    val pre: MutableList<SubJob> = mutableListOf()
    var priority: Int = 0
    var inWhatThread: Dispatchers? = null

    override fun toString(): String = clazzStr
}
